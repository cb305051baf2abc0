/*
 * A PrepareView for rutting-alert videos with its own layout and a public method that starts
 * playback once a wrapper is attached.
 */
package com.norlenor.animalhusbandry.video.controller.view;

import android.content.Context;
import android.util.AttributeSet;

import com.norlenor.animalhusbandry.R;

/**
 * 发情提醒视频的封面与位置，点击播放后开始播放
 */
public class RuttingPrepareView extends PrepareView {

    public RuttingPrepareView(Context context) {
        this(context, null);
    }

    public RuttingPrepareView(Context context, AttributeSet attrs) {
        super(context, attrs, R.layout.include_rutting_prepare_view);
    }

    /**
     * 开始播放
     */
    public void onStartVideo() {
        // Does nothing if called before attach has supplied a wrapper.
        if (mControlWrapper != null) {
            mControlWrapper.start();
        }
    }
}
