/*
 * A PrepareView with its own layout plus one method that switches between the online and offline
 * parts of that layout, while the base class still hides the whole view once playback moves past
 * preparing.
 */
package com.norlenor.animalhusbandry.video.controller.view;

import android.content.Context;
import android.util.AttributeSet;

import com.norlenor.animalhusbandry.R;

/**
 * 首页第一路监控的封面：在线时显示设备信息与播放按钮，离线时显示离线提示
 */
public class MainDevicePrepareView extends PrepareView {

    public MainDevicePrepareView(Context context) {
        this(context, null);
    }

    public MainDevicePrepareView(Context context, AttributeSet attrs) {
        super(context, attrs, R.layout.include_main_device_prepare_view);
    }

    /**
     * 根据设备是否在线切换界面
     */
    public void onChangeUiForDeviceOnline(boolean isOnline) {
        // The two parts are always shown one at a time; both views are looked up again on every
        // call, so the layout must contain both ids.
        findViewById(R.id.llDeviceOnlineLayout).setVisibility(isOnline ? VISIBLE : GONE);
        findViewById(R.id.tvDeviceOfflineText).setVisibility(isOnline ? GONE : VISIBLE);
    }
}
