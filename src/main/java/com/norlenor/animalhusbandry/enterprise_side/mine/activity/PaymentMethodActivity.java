/*
 * Collects payment for one order through WeChat and then confirms it with the server. start passes
 * the order id, display amount and order number as extras, which initViewsAndEvents reads back
 * into fields. Tapping the WeChat option runs getOrder, which asks the server for payment request
 * data. A successful WeChat result then triggers checkPay. Only a server-confirmed payment moves
 * on to PaymentStatusActivity and closes this screen along with IntentionDetailActivity.
 */
package com.norlenor.animalhusbandry.enterprise_side.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.base.BaseActivity;
import com.norlenor.animalhusbandry.common.model.PageBean;
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast;
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver;
import com.norlenor.animalhusbandry.retrofit_rxjava.request.EnterpriseSideRequestUtils;
import com.norlenor.animalhusbandry.trading_side.model.CreateOrder;
import com.norlenor.animalhusbandry.wxapi.WeiXinPayUtils;
import com.norlenor.animalhusbandry.wxapi.WxPayReqInfo;

/**
 * @desc 支付方式页面
 */
public class PaymentMethodActivity extends BaseActivity {
    private TextView tvPayAmount;

    /**
     * The extra keys must match the ones read in initViewsAndEvents; amount is put into the text
     * view as-is, so whatever string the caller passes is what the user sees.
     */
    public static void start(Context context, String orderId, String amount, String orderNum) {
        Intent intent = new Intent(context, PaymentMethodActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("orderNum", orderNum);
        intent.putExtra("amount", amount);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_payment_method;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        initToolbar("支付方式");
        tvPayAmount = findViewById(R.id.tvPayAmount);
        findViewById(R.id.tvPayTencent).setOnClickListener(this::onViewClick);

        // A missing extra yields null: orderId then goes into the order request unchecked, and a
        // null amount leaves the amount text empty.
        orderId = getIntent().getStringExtra("orderId");
        amount = getIntent().getStringExtra("amount");
        orderNum = getIntent().getStringExtra("orderNum");
        tvPayAmount.setText(amount);
    }

    @Override
    protected void onViewClick(View view) {
        super.onViewClick(view);
        int i = view.getId();
        if (i == R.id.tvPayTencent) {
            getOrder();

        }
    }

    private String orderId;
    private String amount;
    private String orderNum;

    /**
     * Requests WeChat payment data for orderId from the server, then hands it to the WeChat
     * client; the two "1" arguments are the same for every order created here.
     */
    private void getOrder() {
        CreateOrder createOrder = new CreateOrder("1", "1", orderId);
        EnterpriseSideRequestUtils.createOrder(mActivity, createOrder, new MyObserver<WxPayReqInfo>(mActivity) {
            @Override
            public void onSuccess(WxPayReqInfo data) {
                // A null response body is ignored without any message; if WeChat is not installed
                // the user is told and no payment starts.
                if (data != null) {
                    if (!WeiXinPayUtils.isExist(mActivity)) {
                        ZhoRonToast.getInstance().showCenterText("您的手机未安装微信");
                        return;
                    }
                    userWeChatPaymentOrder(data, new WeiXinPayUtils.OnWxPayResultListener() {
                        @Override
                        public void onSuccess() {
                            // The client's success callback is not taken as final; the server is
                            // asked to confirm the payment before anything moves on.
                            checkPay();
                        }

                        @Override
                        public void onFailed() {
                            ZhoRonToast.getInstance().showCenterText("请求失败");
                        }

                        @Override
                        public void onCancel() {
                            ZhoRonToast.getInstance().showCenterText("取消支付");
                        }
                    });

                }
            }

            @Override
            public void onFailure(int code, Throwable e, String msg) {
                // Server or network errors surface only as the message the observer supplies, and
                // the user stays on this page.
                ZhoRonToast.getInstance().showCenterText(msg);
            }

            @Override
            public void onPageBean(PageBean pageBean) {

            }
        });

    }

    /**
     * Asks the server whether orderId is now paid. When it is, shows the status page for orderNum
     * and finishes both this page and IntentionDetailActivity, so neither stays in the back stack.
     * Otherwise the user stays here and can tap the WeChat option again.
     */
    private void checkPay() {
        EnterpriseSideRequestUtils.checkPay(mActivity, orderId, new MyObserver<WxPayReqInfo>(mActivity) {
            @Override
            public void onSuccess(WxPayReqInfo data) {
                if (null != data) {
                    if (data.isIfPay()) {
                        ZhoRonToast.getInstance().showCenterText("支付成功");
                        PaymentStatusActivity.start(mActivity, orderNum);
                        ActivityUtils.finishActivity(IntentionDetailActivity.class);
                        finish();
                    } else {
                        ZhoRonToast.getInstance().showCenterText("支付失败");
                    }
                }
            }

            @Override
            public void onFailure(int code, Throwable e, String msg) {
                ZhoRonToast.getInstance().showCenterText(msg);
            }

            @Override
            public void onPageBean(PageBean pageBean) {

            }
        });
    }

}
