/*
 * Plays a local video, whose path comes from the "path" extra, in a looping player with a standard
 * controller. The controller gets restyled error and completion views, plus a custom control bar
 * with its play and fullscreen buttons hidden. Playback pauses and resumes with the activity. The
 * player is released in onDestroy, and the back button pauses before finishing.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.activity.online_sale;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.base.BaseActivity;
import com.norlenor.animalhusbandry.video.controller.view.RuttingVodControlView;

import xyz.doikki.videocontroller.StandardVideoController;
import xyz.doikki.videocontroller.component.CompleteView;
import xyz.doikki.videocontroller.component.ErrorView;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * 视频预览
 */
public class VideoPreviewActivity extends BaseActivity {
    private String mVideoPath;
    private VideoView mVideoView;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_video_preview;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        // A black status bar with light mode off, to match the dark player screen.
        BarUtils.setStatusBarColor(mActivity, ColorUtils.getColor(R.color.black),true);
        BarUtils.setStatusBarLightMode(mActivity, false);
        
        mVideoPath = getIntent().getStringExtra("path");
        mVideoView = findViewById(R.id.mSurfaceView);

        findViewById(R.id.ivBackPreview).setOnClickListener(onClickListener);
        initDKVideConfig();
    }

    /**
     * 初始化播放配置
     */
    private void initDKVideConfig() {
        StandardVideoController controller = new StandardVideoController(mActivity);
        // 设置错误布局样式
        ErrorView errorView = new ErrorView(mActivity);
        // Restyles the retry button of the error view; the replay button of the completion view
        // below is restyled the same way.
        TextView tvErrorRetry = errorView.findViewById(R.id.status_btn);
        tvErrorRetry.setBackground(
                ResourceUtils.getDrawable(R.drawable.shape_video_status_error));
        controller.addControlComponent(errorView);

        CompleteView completeView = new CompleteView(mActivity);
        ImageView ivCompleteReplay = completeView.findViewById(R.id.iv_replay);
        ivCompleteReplay.setBackground(
                ResourceUtils.getDrawable(R.drawable.shape_video_play_bg));
        controller.addControlComponent(completeView);

        // 控制栏配置
        RuttingVodControlView vodControlView = new RuttingVodControlView(mActivity);
        // INVISIBLE rather than GONE keeps the buttons' space in the bar's layout.
        vodControlView.findViewById(R.id.iv_play).setVisibility(View.INVISIBLE);
        vodControlView.findViewById(R.id.fullscreen).setVisibility(View.INVISIBLE);
        controller.addControlComponent(vodControlView);
        mVideoView.setVideoController(controller);
        // 设置循环播放
        mVideoView.setLooping(true);

        if (mVideoView != null) {
            // Playback starts as soon as the page is set up.
            mVideoView.setUrl(mVideoPath);
            mVideoView.start();
        }
    }

    @Override
    protected void onViewClick(View v) {
        if (v.getId() == R.id.ivBackPreview) {
            // Pauses before finishing so playback stops at once.
            onPausePlayVideo();
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        onResumePlayVideo();
    }

    @Override
    protected void onPause() {
        super.onPause();
        onPausePlayVideo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The field is set to null after release, so any later resume or pause call does nothing.
        onStopPlayVideo();
    }

    public void onResumePlayVideo() {
        if (mVideoView != null) {
            mVideoView.resume();
        }
    }

    public void onPausePlayVideo() {
        if (mVideoView != null) {
            mVideoView.pause();
        }
    }

    private void onStopPlayVideo() {
        if (mVideoView != null) {
            mVideoView.release();
            mVideoView = null;
        }
    }
}
