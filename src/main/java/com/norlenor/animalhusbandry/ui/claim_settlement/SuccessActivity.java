/*
 * Shows the claim submission result screen, with the toolbar title and its single button both set
 * to the bank_hint16 text.
 */
package com.norlenor.animalhusbandry.ui.claim_settlement;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.base.BaseActivity;

/**
 * 保险理成功提交界面
 */

public class SuccessActivity extends BaseActivity implements View.OnClickListener {
    private Button btn_view;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_success;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        initToolbar(getResources().getString(R.string.bank_hint16));
        btn_view = (Button) findViewById(R.id.btn_view);
        // No click listener is attached to btn_view here, so this button does not reach onClick
        // below.
        btn_view.setText(R.string.bank_hint16);
    }

    @Override
    public void onRightTitleClickListener() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }


}
