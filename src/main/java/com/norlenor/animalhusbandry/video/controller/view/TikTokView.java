/*
 * Per-page control component for the full-page list. It inflates a cover image and a pause icon,
 * hands the cover to the adapter through getThumbView, and toggles playback when the whole view is
 * tapped. onPlayStateChanged keeps the two images in step with the player: cover while idle,
 * nothing while playing, and the play icon while paused.
 */
package com.norlenor.animalhusbandry.video.controller.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.norlenor.animalhusbandry.R;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * 整页视频每一页的界面：封面与暂停图标，点击切换播放/暂停
 */
public class TikTokView extends FrameLayout implements IControlComponent {

    private final ImageView ivVideoThumb;
    private final ImageView ivVideoPlay;
    /**
     * Set only by attach; taps before that do nothing.
     */
    private ControlWrapper mControlWrapper;

    public TikTokView(Context context) {
        this(context, null);
    }

    public TikTokView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.include_tiktok_video_view, this, true);
        ivVideoThumb = findViewById(R.id.ivVideoThumb);
        ivVideoPlay = findViewById(R.id.ivVideoPlay);
        // The listener is on the whole page, so a tap anywhere toggles play and pause.
        setOnClickListener(v -> {
            if (mControlWrapper != null) {
                mControlWrapper.togglePlay();
            }
        });
    }

    /**
     * Exposes the cover image so the adapter can load the thumbnail into it during binding.
     */
    public ImageView getThumbView() {
        return ivVideoThumb;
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
        // States not listed, such as preparing or buffering, leave both images as they were, so
        // the cover from idle stays up until playing starts.
        switch (playState) {
            case VideoView.STATE_IDLE:
                ivVideoThumb.setVisibility(VISIBLE);
                ivVideoPlay.setVisibility(GONE);
                break;
            case VideoView.STATE_PLAYING:
                ivVideoThumb.setVisibility(GONE);
                ivVideoPlay.setVisibility(GONE);
                break;
            case VideoView.STATE_PAUSED:
                ivVideoThumb.setVisibility(GONE);
                ivVideoPlay.setVisibility(VISIBLE);
                break;
            default:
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
