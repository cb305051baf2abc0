/*
 * Lets the user pick farm or buyer registration. Either choice opens a confirmation dialog, and
 * only confirming stores the choice and opens the registration screen. The choice is a
 * shared-preferences boolean under "loginPersonIsFarm", which SplashActivity also resets to true
 * when it routes to phone input.
 */
package com.norlenor.animalhusbandry.common.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.base.BaseActivity;
import com.norlenor.animalhusbandry.common.callback.OnCenteringPromptClickListener;
import com.norlenor.animalhusbandry.common.dialog.DialogUtils;
import com.norlenor.animalhusbandry.login.activity.RegisterActivity;

public class SelectRoleActivity extends BaseActivity {

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_select_role;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        initToolbar(StringUtils.getString(R.string.enterprise_registration));
        BarUtils.setStatusBarColor(this, ColorUtils.getColor(R.color.white),true);
        findViewById(R.id.tvFarm).setOnClickListener(onClickListener);
        findViewById(R.id.tvBuyer).setOnClickListener(onClickListener);
    }

    @Override
    protected void onViewClick(View v) {
        // The base handler runs first, then the two role views are matched by id; any other id
        // falls through.
        super.onViewClick(v);
        int id = v.getId();
        if (id == R.id.tvBuyer) {// 采购端
            onShowMobileInstructions(false);
        } else if (id == R.id.tvFarm) {// 养殖端
            onShowMobileInstructions(true);
        }
    }

    /**
     * true 养殖端  false：采购端
     */
    private void onShowMobileInstructions(final boolean isFarmPerson) {
        String message = StringUtils.getString(R.string.registration_prompt) ;
        DialogUtils.getInstance().onShowCenterPromptDialog(mActivity,  StringUtils.getString(R.string.login_privacy_agreement_title),message, StringUtils.getString(R.string.no_sure), StringUtils.getString(R.string.sure), new OnCenteringPromptClickListener() {
            // Declining does nothing: no flag is written and no screen opens.
            @Override
            public void onNegativeClick(Dialog dialog) {

            }
            @Override
            public void onPositiveClick(Dialog dialog) {
                // Written before RegisterActivity starts, so the flag is already stored when that
                // screen opens; true means farm, false means buyer.
                SPUtils.getInstance().put("loginPersonIsFarm", isFarmPerson);
                ActivityUtils.startActivity(RegisterActivity.class);
            }
        });
    }



}
