/*
 * Minimal BaseVideoController subclass that overrides only the layout id and the mobile-network
 * check, leaving all other control behaviour to the base class.
 */
package com.norlenor.animalhusbandry.video.controller;

import android.content.Context;

import xyz.doikki.videoplayer.controller.BaseVideoController;

/**
 * 整页视频的控制器：不带自己的布局，界面由每页的 TikTokView 提供
 */
public class TikTokController extends BaseVideoController {

    public TikTokController(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    public boolean showNetWarning() {
        //不显示移动网络提示
        return false;
    }
}
