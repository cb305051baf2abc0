/*
 * Provides the lifecycle skeleton every screen inherits: onCreate fixes orientation, sets the
 * status-bar text mode, inflates the layout returned by getContentViewLayoutID, optionally
 * registers with EventBus, reads the language flag and only then calls initViewsAndEvents, so
 * subclasses can rely on all of these there. onDestroy undoes the EventBus, network and keyboard
 * registrations and dismisses the loading dialog. EventBus MessageEvents arrive on the main thread
 * and are passed to onHandleEvent when non-null, and network changes reach onDisconnected and
 * onConnected.
 */
package com.norlenor.animalhusbandry.base;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.norlenor.animalhusbandry.common.dialog.LoadingDialog;
import com.norlenor.animalhusbandry.common.model.MessageEvent;
import com.norlenor.animalhusbandry.common.utils.UserInfoUtils;
import com.norlenor.animalhusbandry.common.utils.ZhoLogUtils;
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast;

import me.yokeyword.fragmentation.SupportActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseAppActivity extends SupportActivity implements NetworkUtils.OnNetworkStatusChangedListener {

    public Activity mActivity;
    protected boolean isEnglish;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        // Any exception from setRequestedOrientation is printed and swallowed so the activity
        // still finishes onCreate.
        try {
            if (getScreenOrientationMode() == ScreenOrientationMode.PORTRAIT) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 标记顶部状态栏字体颜色
        BarUtils.setStatusBarLightMode(this, isStatusDarkMode());
        // Must return a positive layout id; zero or a negative value throws before anything is
        // inflated.
        if (getContentViewLayoutID() <= 0) {
            throw new IllegalArgumentException("You must return a right contentView layout resource Id");
        }
        setContentView(getContentViewLayoutID());
        // The isRegistered check prevents a duplicate register, which EventBus rejects with an
        // exception.
        if (isBindEventBusHere() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        isEnglish = UserInfoUtils.isEnglishLanguage();
        initViewsAndEvents(savedInstanceState);
        NetworkUtils.registerNetworkStatusChangedListener(this);
    }

    public Activity getActivity() {
        return mActivity;
    }

    protected abstract int getContentViewLayoutID();

    protected abstract ScreenOrientationMode getScreenOrientationMode();

    protected abstract boolean isBindEventBusHere();

    protected abstract void initViewsAndEvents(Bundle savedInstanceState);

    /**
     * true asks BarUtils for light-mode status bar, i.e. dark icons and text.
     */
    protected boolean isStatusDarkMode() {
        return Boolean.TRUE;
    }

    @Override
    public void onDisconnected() {
        ZhoLogUtils.e("网络已断开");
        ZhoRonToast.getInstance().showNetworkErrorView();
    }

    @Override
    public void onConnected(@NonNull NetworkUtils.NetworkType networkType) {
        ZhoLogUtils.e("网络已连接：" + networkType.name());
    }

    /**
     * Every call overwrites the resources' configuration with defaults, which include a font scale
     * of 1, so the system font size setting does not change text sizes in the app.
     */
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        //修改系统字体大小类型
        return res;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isBindEventBusHere() && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        NetworkUtils.unregisterNetworkStatusChangedListener(this);
        // 注销软键盘状态监听
        KeyboardUtils.unregisterSoftInputChangedListener(mActivity.getWindow());
        // 解决键盘泄露
        KeyboardUtils.fixSoftInputLeaks(mActivity);
        // Dismissing here keeps the loading dialog from outliving the activity that owns it.
        dismissLoadDialog();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent event) {
        if (null != event) {
            onHandleEvent(event);
        }
    }

    protected abstract void onHandleEvent(MessageEvent event);

    public void showLoadDialog() {
        showLoadDialog("");
    }

    public void showLoadDialog(String message) {
        // The 100, 100 arguments are passed through to LoadingDialog unchanged.
        LoadingDialog.getInstance(mActivity, message, 100, 100).onDialogShow();
    }

    public void dismissLoadDialog() {
        // mActivity is null only if onCreate never ran.
        if (null != mActivity) {
            LoadingDialog.getInstance(mActivity).onDialogDismiss();
        }
    }

    /**
     * 屏幕方向
     */
    public enum ScreenOrientationMode {
        /**
         * 竖屏
         */
        PORTRAIT,
        /**
         * 横屏
         */
        LANDSCAPE
    }
}
