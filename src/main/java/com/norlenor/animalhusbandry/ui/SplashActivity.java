/*
 * Shows a one-second countdown on launch and moves on when it finishes or when the user taps it. A
 * version request is fired alongside it, and its result, or an empty VersionBean on failure, is
 * saved through Utils.putUpdateVersionInfo. next() chooses MainActivity when
 * Utils.getUserIsFirst() is true and a saved login exists, otherwise InputPhoneActivity, then
 * finishes the splash.
 */
package com.norlenor.animalhusbandry.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.base.BaseActivity;
import com.norlenor.animalhusbandry.common.model.PageBean;
import com.norlenor.animalhusbandry.bean.tool.VersionBean;
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver;
import com.norlenor.animalhusbandry.retrofit_rxjava.RequestUtils;
import com.norlenor.animalhusbandry.tool.LoggingManager;
import com.norlenor.animalhusbandry.tool.Utils;
import com.norlenor.animalhusbandry.app.MainActivity;
import com.norlenor.animalhusbandry.common.model.UserDataBean;
import com.norlenor.animalhusbandry.common.utils.UserInfoUtils;
import com.norlenor.animalhusbandry.ui.login.InputPhoneActivity;
import com.norlenor.animalhusbandry.common.view.CountDownProgress;

//启动页面
public class SplashActivity extends BaseActivity {
    /**
     * Read once when the activity object is created, so next() uses the login state from that
     * moment.
     */
    private UserDataBean user = UserInfoUtils.getUserLoginInfo();
    private CountDownProgress mCountdownView;
    private ImageView imageView;

    @Override
    public void onRightTitleClickListener() {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_splash;
    }

    @Override
    protected boolean isBindEventBusHere() {//是否把EventBus绑定在这个baseActivity上
        return false;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        imageView = (ImageView) findViewById(R.id.iv_advertisement);
        mCountdownView = (CountDownProgress) findViewById(R.id.countdown_view);
        // When this activity is not the root of its task it closes at once, with no countdown and
        // no version request.
        if (!isTaskRoot()) {
            finish();
            return;
        }

        //获取版本号
        getVersion();
        mCountdownView.setTimeMillis(1000L);
        mCountdownView.setProgressColor(getResources().getColor(R.color.login_get_sms_code));
        mCountdownView.start();
        mCountdownView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabling clicks stops a second tap from calling next() again; next() itself
                // stops the countdown before navigating.
                mCountdownView.setClickable(false);
                next();
            }
        });
        mCountdownView.setOnFinishListener(new CountDownProgress.OnFinishListener() {
            @Override
            public void onFinish() {
                next();
            }
        });
        LoggingManager.getInstance().log("啦啦啦啦 ");
    }

    private void next() {
        mCountdownView.stop();
        //判断是否登陆
        Intent toMain = null;
        boolean isFirst = Utils.getUserIsFirst();
        // Both conditions must hold to skip login; a saved user alone is not enough.
        if (isFirst && user != null) {
            toMain = new Intent(SplashActivity.this, MainActivity.class);

        } else {
            toMain = new Intent(SplashActivity.this, InputPhoneActivity.class);

        }
        startActivity(toMain);
        finish();
    }

    /**
     * 获取版本号
     */
    private void getVersion() {
        RequestUtils.getVersion(this, "Android","养殖场",
                new MyObserver<VersionBean>(this, false) {

                    @Override
                    public void onSuccess(VersionBean versionBean) {
                        Utils.putUpdateVersionInfo(versionBean);
                    }

                    @Override
                    public void onPageBean(PageBean pageBean) {

                    }

                    @Override
                    public void onFailure(int code, Throwable e, String message) {
                        // An empty VersionBean is stored on failure, so version info is saved on
                        // both paths.
                        Utils.putUpdateVersionInfo(new VersionBean());
                    }
                });
    }
}
