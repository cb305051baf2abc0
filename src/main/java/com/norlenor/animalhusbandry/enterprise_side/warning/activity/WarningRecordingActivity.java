/*
 * Plays back recorded video for one device in landscape. The device code and start time come from
 * the "code" and "mTimeScale" Intent extras, and onGetVideoUrl asks the server for a stream URL
 * and loads it into the VideoView. initDKVideoConfig runs first so the controller and its prepare,
 * error, completion and bottom-bar components are attached before playback begins. The play, retry
 * and replay buttons each call onGetVideoUrl again, so every one of them fetches a new URL instead
 * of restarting the old stream. The lifecycle methods pause, resume and release the player.
 */
package com.norlenor.animalhusbandry.enterprise_side.warning.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.base.BaseActivity;
import com.norlenor.animalhusbandry.base.BaseAppActivity;
import com.norlenor.animalhusbandry.common.callback.OnMultiClickListener;
import com.norlenor.animalhusbandry.common.model.PageBean;
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast;
import com.norlenor.animalhusbandry.enterprise_side.warning.model.WarningVideoInfo;
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver;
import com.norlenor.animalhusbandry.retrofit_rxjava.request.EnterpriseSideRequestUtils;
import com.norlenor.animalhusbandry.video.controller.view.VideoErrorView;
import com.norlenor.animalhusbandry.video.controller.view.WarningVideoBottomControlView;
import com.norlenor.animalhusbandry.video.controller.view.WarningVideoPrepareView;

import xyz.doikki.videocontroller.StandardVideoController;
import xyz.doikki.videocontroller.component.CompleteView;
import xyz.doikki.videoplayer.player.VideoView;

public class WarningRecordingActivity extends BaseActivity {

    private VideoView mVideoView;

    private String mDeviceCode;

    private String mStartTime;
    private long mLongStartTime;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_warning_recording;
    }

    @Override
    protected boolean isStatusDarkMode() {
        return false;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        // An alpha of 1 out of 255 makes the status bar an almost fully transparent black over the
        // video.
        BarUtils.setStatusBarColor(mActivity, Color.argb(1, 0, 0, 0), true);
        mDeviceCode = getIntent().getStringExtra("code");
        mStartTime = getIntent().getStringExtra("mTimeScale");

        mVideoView = findViewById(R.id.mVideoView);

        // Order matters: the controller must be attached to mVideoView before onGetVideoUrl can
        // start playback through it.
        initDKVideoConfig();
        onGetVideoUrl();
    }

    @Override
    protected BaseAppActivity.ScreenOrientationMode getScreenOrientationMode() {
        return BaseAppActivity.ScreenOrientationMode.LANDSCAPE;
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mVideoView != null) {
            mVideoView.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mVideoView != null) {
            mVideoView.resume();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mVideoView != null) {
            // After release the player's resources are freed and this screen cannot play again.
            mVideoView.release();
        }
    }

    /**
     * 获取视频地址
     */
    private void onGetVideoUrl() {
        // Each call sends a new request with the device code, the start time and fixed arguments,
        // so every retry path gets a freshly issued URL.
        EnterpriseSideRequestUtils.getVideoUrlByDeviceCodePlus(mActivity, mDeviceCode, mStartTime, "rtmp","0","60", new MyObserver<WarningVideoInfo>(mActivity) {
            @Override
            public void onSuccess(WarningVideoInfo warningVideoInfo) {
                // A null response leaves the player as it was.
                if (null != warningVideoInfo){
                    // Releasing first returns the player to its idle state, so start() opens the
                    // new URL rather than resuming the previous stream after a retry or replay.
                    mVideoView.release();
                    mVideoView.setUrl(warningVideoInfo.getUrl());

                    mVideoView.start();
                }
            }

            @Override
            public void onFailure(int code, Throwable e, String errorMsg) {
                ZhoRonToast.getInstance().showCenterText(errorMsg);
            }

            @Override
            public void onPageBean(PageBean pageBean) {

            }
        });
    }


    private void initDKVideoConfig(){
        StandardVideoController controller = new StandardVideoController(mActivity);
        WarningVideoPrepareView warningVideoPrepareView = new WarningVideoPrepareView(mActivity);
        controller.addControlComponent(warningVideoPrepareView);
        // Tapping play in the prepare view fetches a URL from the server instead of starting one
        // already set on the player.
        warningVideoPrepareView.findViewById(R.id.ivStartPlay).setOnClickListener(new OnMultiClickListener(250) {
            @Override
            protected void onViewClick(View v) {
                onGetVideoUrl();
            }
        });
        warningVideoPrepareView.setOnReturnBackClickListener(new WarningVideoPrepareView.OnReturnBackClickListener() {
            @Override
            public void onReturnBack() {
                // Closing from the prepare view ends the activity, and onDestroy then releases the
                // player.
                finish();
            }
        });


        VideoErrorView warningVideoPlayStatus = new VideoErrorView(mActivity);
        controller.addControlComponent(warningVideoPlayStatus);
        TextView tvHitMessage = warningVideoPlayStatus.findViewById(R.id.tvHitMessage);
        // Tapping the status text in the error view retries by fetching a new URL.
        warningVideoPlayStatus.findViewById(R.id.tvVideoStatus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onGetVideoUrl();
            }
        });

        CompleteView completeView = new CompleteView(mActivity);
        controller.addControlComponent(completeView);
        ImageView iv_replay = completeView.findViewById(R.id.iv_replay);
        // Replaces the replay button's background with the app's own drawable.
        iv_replay.setBackground(ResourceUtils.getDrawable(R.drawable.shape_video_play_bg));
        iv_replay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onGetVideoUrl();
            }
        });

        WarningVideoBottomControlView bottomControlView = new WarningVideoBottomControlView(mActivity);
        controller.addControlComponent(bottomControlView);
        bottomControlView.setOnProgressChangeListener(new WarningVideoBottomControlView.OnProgressChangeListener() {
            @Override
            public void onChangeProgress(long changePosition) {
                // Seeks the playing stream to the dragged position and restarts the progress
                // updates that the drag stopped.
                mVideoView.seekTo(changePosition);
                controller.startProgress();
            }
        });

        mVideoView.setVideoController(controller);


        // Together with the gesture switches below, this leaves dragging the bottom control bar as
        // the only way to seek.
        controller.setCanChangePosition(false);
        controller.setEnableInNormal(false);//竖屏时是否可以上下滑动调节声音和亮度，默认不可以
        controller.setGestureEnabled(false);
        //双击播放暂停，默认开启
        controller.setDoubleTapTogglePlayEnabled(false);

    }

}
