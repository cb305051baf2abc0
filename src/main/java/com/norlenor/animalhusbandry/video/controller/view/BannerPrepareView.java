/*
 * Cover component for banner videos whose play button starts playback through the attached control
 * wrapper, built on PrepareView's show and hide rules.
 */
package com.norlenor.animalhusbandry.video.controller.view;

import android.content.Context;
import android.util.AttributeSet;

import com.norlenor.animalhusbandry.R;

/**
 * 轮播视频的封面，点击播放按钮开始播放
 */
public class BannerPrepareView extends PrepareView {

    public BannerPrepareView(Context context) {
        this(context, null);
    }

    public BannerPrepareView(Context context, AttributeSet attrs) {
        super(context, attrs, R.layout.include_banner_prepare_view);
        findViewById(R.id.ivStartPlay).setOnClickListener(v -> {
            // The wrapper is set only in attach, so a tap before attach does nothing instead of
            // throwing.
            if (mControlWrapper != null) {
                mControlWrapper.start();
            }
        });
    }
}
