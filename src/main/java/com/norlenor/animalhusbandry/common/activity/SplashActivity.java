/*
 * Shows a language-specific splash image with a one-second countdown, then routes to either the
 * main screen or phone-number input. Tapping the countdown and letting it finish both call
 * jumpStep. jumpStep stops the countdown, picks the destination from stored login state and
 * finishes the splash. Event bus binding is switched off for this screen.
 */
package com.norlenor.animalhusbandry.common.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SPUtils;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.app.MainActivity;
import com.norlenor.animalhusbandry.base.BaseActivity;
import com.norlenor.animalhusbandry.common.utils.UserInfoUtils;
import com.norlenor.animalhusbandry.common.view.CountDownProgress;
import com.norlenor.animalhusbandry.login.activity.InputPhoneActivity;

public class SplashActivity extends BaseActivity {
    private CountDownProgress mCountdownView;
    private AppCompatImageView ivAdvertisement;

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        /**
         * 防止从桌面启动时重复创建
         */
        if (!isTaskRoot()) {
            finish();
            return;
        }

        this.mCountdownView = findViewById(R.id.countdown_view);
        ivAdvertisement = findViewById(R.id.ivAdvertisement);
        ivAdvertisement.setImageResource(isEnglish ? R.drawable.shape_splash_bg_en : R.drawable.shape_splash_bg_zh);
        this.mCountdownView.setTimeMillis(1000L);
        this.mCountdownView.setProgressColor(ColorUtils.getColor(R.color.color_00B306));
        this.mCountdownView.start();

        this.mCountdownView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blocks a second tap from launching the next screen twice.
                mCountdownView.setClickable(false);
                jumpStep();
            }
        });

        mCountdownView.setOnFinishListener(new CountDownProgress.OnFinishListener() {
            @Override
            public void onFinish() {
                jumpStep();
            }
        });
    }

    private void jumpStep() {
        mCountdownView.stop();
        //判断是否 自动登录了
        if (UserInfoUtils.getUserIsFirst() && !TextUtils.isEmpty(UserInfoUtils.getUserLoginInfo().getToken())) {
            ActivityUtils.startActivity(MainActivity.class);
        } else {
            SPUtils.getInstance().put("loginPersonIsFarm", true);
            ActivityUtils.startActivity(InputPhoneActivity.class);
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers the early finish in initViewsAndEvents, where the view is never
        // looked up.
        if (this.mCountdownView != null) {
            this.mCountdownView.stop();
            this.mCountdownView = null;
        }
    }

}
