/*
 * Shows a success screen after an insurance application is submitted. Every exit path, the record
 * button, the return icon and system back, closes this screen together with the list, loan, select
 * and information screens of the flow; the record button then opens InsuranceRecordActivity.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.activity.insured;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.base.BaseActivity;
import com.norlenor.animalhusbandry.common.utils.ZhoDrawableUtils;
import com.norlenor.animalhusbandry.enterprise_side.tool.activity.loan.LoadShowActivity;

/**
 * 投保成功页面
 */
public class InsuredSuccessActivity extends BaseActivity {


    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        initView();
    }

    private void initView() {

        Drawable drawable = ZhoDrawableUtils.getShapeDrawable(22, R.color.color_36BE98);
        findViewById(R.id.tvRecord).setBackground(drawable);
        findViewById(R.id.tvRecord).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Earlier flow screens are closed before the record list opens, so going back from
                // the records skips them.
                backToolFragment();

                ActivityUtils.startActivity(InsuranceRecordActivity.class);

            }
        });

        findViewById(R.id.ivReturnBack).setOnClickListener(v -> backToolFragment());
    }

    @Override
    public void onBackPressedSupport() {
        backToolFragment();
    }

    private void backToolFragment() {
        finish();

        ActivityUtils.finishActivity(InsuranceListActivity.class);
        ActivityUtils.finishActivity(LoadShowActivity.class);
        ActivityUtils.finishActivity(InsuredSelectActivity.class);
        ActivityUtils.finishActivity(InsuranceInformationActivity.class);

    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_insuraned_success;
    }
}
