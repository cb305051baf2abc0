/*
 * Adds no behaviour; it exists only as a separately named subclass with the two standard view
 * constructors of VodControlView.
 */
package com.norlenor.animalhusbandry.video.controller.view;

import android.content.Context;
import android.util.AttributeSet;

import xyz.doikki.videocontroller.component.VodControlView;

/**
 * 发情提醒视频的点播控制栏（播放/暂停、进度、全屏）
 */
public class RuttingVodControlView extends VodControlView {

    public RuttingVodControlView(Context context) {
        super(context);
    }

    public RuttingVodControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
