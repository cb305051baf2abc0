/*
 * Starts ScanQRCodeActivity with event code 0xff; the page that wants the result subscribes and
 * matches SCAN_EVENT_CODE.
 */
package com.norlenor.animalhusbandry.tool;

import android.app.Activity;

import com.norlenor.animalhusbandry.common.activity.ScanQRCodeActivity;

/**
 * 扫一扫：结果以 MessageEvent(0xff, 内容) 发给订阅的页面
 */
public class ScanUtil {

    public static final int SCAN_EVENT_CODE = 0xff;

    public static void scan(Activity activity) {
        ScanQRCodeActivity.start(activity, SCAN_EVENT_CODE, true);
    }
}
