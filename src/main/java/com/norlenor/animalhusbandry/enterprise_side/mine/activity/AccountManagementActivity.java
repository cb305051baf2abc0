/*
 * Account management hub: each of three rows opens one screen, ChangePhoneActivity,
 * ChangePwdActivity or AccountCancellationActivity.
 */
package com.norlenor.animalhusbandry.enterprise_side.mine.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.base.BaseActivity;

/**
 * 账号管理页
 */
public class AccountManagementActivity extends BaseActivity {
    private AppCompatTextView tvCurrentPhone;

    @Override
    protected boolean isBindEventBusHere() {
        // Returns false to BaseActivity's hook, so this screen opts out of the event bus binding
        // that the hook controls.
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_account_management;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        initToolbar(StringUtils .getString(R.string.account_management_title));
        tvCurrentPhone = findViewById(R.id.tvCurrentPhone);
        // All three rows share the inherited onClickListener, and onViewClick below tells them
        // apart by id.
        findViewById(R.id.clChangePhone).setOnClickListener(onClickListener);//更换手机号
        findViewById(R.id.clChangePassword).setOnClickListener(onClickListener);//修改密码
        findViewById(R.id.clAccountCancellation).setOnClickListener(onClickListener);//账号注销
    }

    @Override
    public void onViewClick(View v) {
        // Any other id falls through the switch with no action.
        switch (v.getId()) {
            case R.id.clChangePhone:
                // Each case starts its screen on top of this one without finishing it, so going
                // back returns here.
                ActivityUtils.startActivity(ChangePhoneActivity.class);
                break;
            case R.id.clChangePassword:
                ActivityUtils.startActivity(ChangePwdActivity.class);
                break;
            case R.id.clAccountCancellation:
                ActivityUtils.startActivity(AccountCancellationActivity.class);
                break;
        }
    }
}
