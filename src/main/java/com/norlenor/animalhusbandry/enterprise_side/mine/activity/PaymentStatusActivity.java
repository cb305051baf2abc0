/*
 * Shows the result after payment and offers two ways out, each of which posts the same
 * MessageEvent (code 188, data 1, false) and closes the page. The detail button also reopens
 * IntentionDetailActivity for the order number received through start.
 */
package com.norlenor.animalhusbandry.enterprise_side.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.base.BaseActivity;
import com.norlenor.animalhusbandry.common.model.MessageEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * @desc 支付状态页面
 */
public class PaymentStatusActivity extends BaseActivity {


    public static void start(Context context, String orderNum) {
        Intent intent = new Intent(context, PaymentStatusActivity.class);
        intent.putExtra("orderNum", orderNum);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_payment_status;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        initToolbar("支付状态");

        findViewById(R.id.tvDetail).setOnClickListener(this::onViewClick);
        findViewById(R.id.tvList).setOnClickListener(this::onViewClick);
        orderNum = getIntent().getStringExtra("orderNum");
    }

    @Override
    protected void onViewClick(View view) {
        super.onViewClick(view);
        int id = view.getId();
        if (id == R.id.tvDetail) {
            // The order number comes from the start extra and is null if the caller passed none.
            IntentionDetailActivity.start(mActivity, orderNum, 1);

            // Both buttons post an identical event, so subscribers on code 188 cannot tell which
            // button was pressed.
            EventBus.getDefault().post(new MessageEvent<Integer>(188, 1, false));

            finish();
        } else if (id == R.id.tvList) {
            EventBus.getDefault().post(new MessageEvent<Integer>(188, 1, false));
            finish();
        }
    }

    private String orderNum;
}
