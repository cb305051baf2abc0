/*
 * A PrepareView that only supplies its own layout; visibility follows the base class, so the cover
 * shows while idle or preparing.
 */
package com.norlenor.animalhusbandry.video.controller.view;

import android.content.Context;
import android.util.AttributeSet;

import com.norlenor.animalhusbandry.R;

/**
 * 监控列表每一项的封面与设备信息，播放前显示
 */
public class DevicePrepareView extends PrepareView {

    public DevicePrepareView(Context context) {
        this(context, null);
    }

    public DevicePrepareView(Context context, AttributeSet attrs) {
        super(context, attrs, R.layout.include_device_prepare_view);
    }
}
