/*
 * Account settings screen with two rows, one opening ChangPhoneActivity and the other
 * ChangePwdActivity; it passes no extras and keeps no state.
 */
package com.norlenor.animalhusbandry.ui.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.base.BaseActivity;

public class AccountManagementActivity extends BaseActivity implements View.OnClickListener{


    private TextView changePwd;
    private TextView changePhone;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_account_management;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        // The toolbar title comes from the account_management_title resource through initToolbar.
        initToolbar(getResources().getString(R.string.account_management_title));
        changePwd = findViewById(R.id.tv_change_pwd);
        changePhone = findViewById(R.id.tv_change_phone);
        changePhone.setOnClickListener(this);
        changePwd.setOnClickListener(this);
    }

    @Override
    public void onRightTitleClickListener() {

    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view id; only the two rows registered in initViewsAndEvents
        // reach here, and each starts its screen without finishing this one.
        switch (v.getId()){
            case R.id.tv_change_phone:
                startActivity(new Intent(this , ChangPhoneActivity.class));
                break;

            case R.id.tv_change_pwd:
                startActivity(new Intent(this , ChangePwdActivity.class));
                break;
        }
    }
}
