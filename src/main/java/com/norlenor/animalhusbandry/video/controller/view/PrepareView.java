/*
 * Base class for the cover components: it inflates the layout a subclass passes in, keeps the
 * control wrapper it receives in attach, and shows or hides itself from the play state. Subclasses
 * use mControlWrapper to start playback. Every other control callback is left empty.
 */
package com.norlenor.animalhusbandry.video.controller.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * 视频播放前的封面：未播放和加载中显示，开始播放后隐藏
 */
public abstract class PrepareView extends FrameLayout implements IControlComponent {

    /**
     * Null until attach is called, so subclasses check it before use.
     */
    protected ControlWrapper mControlWrapper;

    protected PrepareView(Context context, AttributeSet attrs, int layoutId) {
        super(context, attrs);
        // Inflates with attachToRoot true, so the subclass layout becomes this view's children and
        // findViewById works right after super().
        LayoutInflater.from(context).inflate(layoutId, this, true);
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
        // Only idle and preparing keep the cover visible; every other state, such as playing,
        // paused or error, hides it.
        switch (playState) {
            case VideoView.STATE_IDLE:
                setVisibility(VISIBLE);
                break;
            case VideoView.STATE_PREPARING:
                // Raises the cover above the other components in the same parent so it is not
                // hidden behind them while the video loads.
                bringToFront();
                setVisibility(VISIBLE);
                break;
            default:
                setVisibility(GONE);
                break;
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
