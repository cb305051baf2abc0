/*
 * Error overlay component. It starts hidden, appears and comes to the front when the player
 * reports an error, and hides again on idle or when its retry text is tapped, which calls replay
 * on the attached wrapper.
 */
package com.norlenor.animalhusbandry.video.controller.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import com.norlenor.animalhusbandry.R;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * 播放出错界面：提示文字与重试按钮，只在播放出错时显示
 */
public class VideoErrorView extends LinearLayout implements IControlComponent {

    private ControlWrapper mControlWrapper;

    public VideoErrorView(Context context) {
        this(context, null);
    }

    public VideoErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Hidden from construction, so it shows only after an error state arrives.
        setVisibility(GONE);
        LayoutInflater.from(context).inflate(R.layout.include_video_error_view, this, true);
        //默认点击重试：重新播放当前地址
        findViewById(R.id.tvVideoStatus).setOnClickListener(v -> {
            // Hides itself before replaying, so the overlay disappears even if no wrapper is
            // attached.
            setVisibility(GONE);
            if (mControlWrapper != null) {
                // Passes false to replay on the wrapper, and only when one has been attached.
                mControlWrapper.replay(false);
            }
        });
        // A clickable view consumes touches, so while the overlay is shown taps do not reach the
        // views beneath it.
        setClickable(true);
    }

    @Override
    public void attach(ControlWrapper controlWrapper) {
        mControlWrapper = controlWrapper;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
    }

    @Override
    public void onPlayStateChanged(int playState) {
        // Other states leave visibility unchanged, so once shown it stays until idle arrives or
        // retry is tapped.
        if (playState == VideoView.STATE_ERROR) {
            bringToFront();
            setVisibility(VISIBLE);
        } else if (playState == VideoView.STATE_IDLE) {
            setVisibility(GONE);
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
    }

    @Override
    public void setProgress(int duration, int position) {
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
    }
}
