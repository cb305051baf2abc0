package com.norlenor.animalhusbandry.video.controller.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import com.norlenor.animalhusbandry.R;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * 首页第一路监控的封面：在线时显示设备信息与播放按钮，离线时显示离线提示
 */
public class MainDevicePrepareView extends FrameLayout implements IControlComponent {

    private ControlWrapper mControlWrapper;

    public MainDevicePrepareView(Context context) {
        this(context, null);
    }

    public MainDevicePrepareView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.include_main_device_prepare_view, this, true);
    }

    /**
     * 根据设备是否在线切换界面
     */
    public void onChangeUiForDeviceOnline(boolean isOnline) {
        findViewById(R.id.llDeviceOnlineLayout).setVisibility(isOnline ? VISIBLE : GONE);
        findViewById(R.id.tvDeviceOfflineText).setVisibility(isOnline ? GONE : VISIBLE);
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

    /**
     * 未播放和加载中显示，开始播放后隐藏
     */
    @Override
    public void onPlayStateChanged(int playState) {
        switch (playState) {
            case VideoView.STATE_IDLE:
                setVisibility(VISIBLE);
                break;
            case VideoView.STATE_PREPARING:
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
