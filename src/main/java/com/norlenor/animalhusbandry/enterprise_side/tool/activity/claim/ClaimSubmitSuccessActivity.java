/*
 * Shows the result after a claim is submitted and adapts to its caller. Buyers get a bold message
 * and a link to that order's claim details. Other callers have the earlier claim-step screens
 * finished and get a link to the claim records list. Both the toolbar back button and system back
 * run through onBackPressedSupport.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.activity.claim;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.app.MainActivity;
import com.norlenor.animalhusbandry.base.BaseActivity;

/**
 * 理赔申请提交成功界面
 */
public class ClaimSubmitSuccessActivity extends BaseActivity {

    private TextView tvShowMsg, tvViewClaimsProgress;

    private boolean isBuyer;
    private String orderNum;

    //根据来源页面调整UI
    public static void start(Context context, boolean isBuyer, String orderNum) {
        Intent intent = new Intent(context, ClaimSubmitSuccessActivity.class);
        intent.putExtra("isBuyer", isBuyer);
        intent.putExtra("orderNum", orderNum);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_claim_submission;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        tvShowMsg = findViewById(R.id.tvShowMsg);
        tvViewClaimsProgress = findViewById(R.id.tvViewClaimsProgress);
        tvViewClaimsProgress.setOnClickListener(onClickListener);

        isBuyer = getIntent().getBooleanExtra("isBuyer", false);
        orderNum = getIntent().getStringExtra("orderNum");

        if (isBuyer) {
            initToolbar("发起理赔");
            tvViewClaimsProgress.setText("查看理赔记录");
            tvShowMsg.setText("提交成功，待保险公司核实后，理赔到账");
            tvShowMsg.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            // Finishes GoToClaimActivity, ClaimStepAddEarActivity and the upload step so they are
            // no longer on the back stack behind this screen.
            ActivityUtils.finishActivity(GoToClaimActivity.class);
            ActivityUtils.finishActivity(ClaimStepAddEarActivity.class);
            ActivityUtils.finishActivity(ClaimStepUploadInformationActivity.class);
            initToolbar("提交成功");
        }
    }

    @Override
    public void onViewClick(View v) {
        if (v.getId() == R.id.tvViewClaimsProgress) {
            if (isBuyer) {
                ClaimDetailsActivity.start(mActivity, orderNum, false);
            } else {
                // Closes this screen first, then opens the records list with the arguments true
                // and an empty string.
                finish();
                ClaimRecordsActivity.start(mActivity, true, "");
            }
        }
    }

    @Override
    public void onLeftBackClickListener() {
        onBackPressedSupport();
    }

    @Override
    public void onBackPressedSupport() {
        // Non-buyers are sent to MainActivity; the claim steps that were behind this screen were
        // already finished in initViewsAndEvents.
        if (!isBuyer) {
            ActivityUtils.startActivity(MainActivity.class);
        } else {
            finish();
        }
    }
}
