/*
 * Shows an introduction page for either an insurance product or loans, chosen by whether the
 * "insuredId" extra is non-empty. initViewsAndEvents sets the title and button label for that mode
 * and starts one server request. The request's onSuccess wraps the returned text in a font tag and
 * hands it to showLoaderUrl. showLoaderUrl puts a web view into flIntroduction and loads the text
 * as HTML. The bottom button opens Insure3045Activity or Loan3045Activity, and onDestroy passes
 * the web view to the helper for removal.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.activity.loan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.app.MenuConfigUtils;
import com.norlenor.animalhusbandry.base.BaseActivity;
import com.norlenor.animalhusbandry.common.model.PageBean;
import com.norlenor.animalhusbandry.common.utils.X5WebViewUtils;
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast;
import com.norlenor.animalhusbandry.common.x5web.ZhoX5WebView;
import com.norlenor.animalhusbandry.enterprise_side.tool.activity.insured.Insure3045Activity;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.insurance.InsuredInfoBean;
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver;
import com.norlenor.animalhusbandry.retrofit_rxjava.request.EnterpriseSideRequestUtils;

/**
 * 金融服务页面介绍
 */
public class LoadShowActivity extends BaseActivity {

    /**
     * Assigned only in showLoaderUrl, so it stays null when no content arrives; onDestroy hands it
     * to the removal helper either way.
     */
    private ZhoX5WebView mX5WebView;
    private FrameLayout flIntroduction;
    /**
     * Read once from the "insuredId" extra; null or empty means loan mode, and onViewClick tests
     * it again to pick the next screen.
     */
    private String insuranceId;
    private String insuranceBusinessName;
    private int confId;

    /**
     * Puts the id under "insuredId", the same key initViewsAndEvents reads; passing null or ""
     * opens the loan introduction instead.
     */
    public static void start(Context context, String insuredId) {
        Intent starter = new Intent(context, LoadShowActivity.class);
        starter.putExtra("insuredId", insuredId);
        context.startActivity(starter);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_load_show;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        TextView startStep = findViewById(R.id.btnStartStep);
        startStep.setOnClickListener(onClickListener);
        flIntroduction = findViewById(R.id.flIntroduction);
        insuranceId = getIntent().getStringExtra("insuredId");

        // Insurance mode sends the id with its request; loan mode sends no id.
        if (!TextUtils.isEmpty(insuranceId)) {//保险介绍
            initToolbar("保险介绍");
            startStep.setText("我要投保");
            getInsuredInfo(insuranceId);
        } else {//贷款介绍
            initToolbar(getResources().getString(R.string.loan_show_title));
            startStep.setText("立即申请");
            //页面请求
            loanIntroductionPage();
            //申请贷款按钮是否显示
            boolean onCheckTertiaryMenuExist = MenuConfigUtils.getInstance().onCheckTertiaryMenuExist("parenting_tools", "tools_loan_div", "tools_loan_apply_btn");
            // The apply button shows only when the menu configuration has the
            // "tools_loan_apply_btn" entry under "parenting_tools" / "tools_loan_div"; otherwise
            // it is GONE and the loan form cannot be opened from here.
            startStep.setVisibility(onCheckTertiaryMenuExist ? View.VISIBLE : View.GONE);
        }
    }


    @Override
    public void onViewClick(View v) {
        if (v.getId() == R.id.btnStartStep) {
            if (!TextUtils.isEmpty(insuranceId)) {
                ActivityUtils.startActivity(Insure3045Activity.class);
            } else {
                // Writes 1 under "inType" in shared preferences before the loan form opens.
                SPUtils.getInstance().put("inType", 1);
                ActivityUtils.startActivity(Loan3045Activity.class);
            }
        }
    }


    /**
     * 获取贷款介绍
     */
    private void loanIntroductionPage() {
        //响应观察者
        MyObserver<String> myObserver = new MyObserver<String>(LoadShowActivity.this) {
            @Override
            public void onSuccess(String data) {
                // An empty response leaves flIntroduction without a web view.
                if (!TextUtils.isEmpty(data)) {
                    StringBuffer buffer = new StringBuffer();
                    // For data "abc" the buffer becomes <font size="16px">abc</font>, which then
                    // goes through getNewContent.
                    buffer.append("<font size=\"16px\">").append(data).append("</font>");
                    showLoaderUrl(buffer);
                }
            }

            @Override
            public void onFailure(int code, Throwable e, String msg) {
                ZhoRonToast.getInstance().showCenterText(msg);
            }

            @Override
            public void onPageBean(PageBean pageBean) {

            }
        };
        //网络请求
        EnterpriseSideRequestUtils.loanIntroductionPage(LoadShowActivity.this, myObserver);
    }

    /**
     * 保险信息
     */
    private void getInsuredInfo(String insuranceId) {
        //响应观察者
        MyObserver<InsuredInfoBean> myObserver = new MyObserver<InsuredInfoBean>(LoadShowActivity.this) {
            @Override
            public void onSuccess(InsuredInfoBean data) {
                // A null bean or empty introduction leaves the container blank with no message.
                if (data != null) {
                    String introduction = data.getIntroduction();
                    insuranceBusinessName = data.getInsuranceBusinessName();
                    confId = data.getConfId();
                    if (!TextUtils.isEmpty(introduction)) {
                        StringBuffer buffer = new StringBuffer();
                        buffer.append("<font size=\"16px\">").append(introduction).append("</font>");
                        showLoaderUrl(buffer);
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
        };
        //网络请求
        EnterpriseSideRequestUtils.insuredInfo(LoadShowActivity.this, insuranceId, myObserver);
    }

    /**
     * Runs the markup through the helper's getNewContent, asks the helper for a web view placed in
     * flIntroduction, stores it in mX5WebView, and loads the content as UTF-8 HTML with no base
     * URL.
     */
    private void showLoaderUrl(StringBuffer buffer) {
        String content = X5WebViewUtils.getInstance().getNewContent(buffer.toString());
        mX5WebView = X5WebViewUtils.getInstance().onCreateX5WebView(mActivity, flIntroduction);
        mX5WebView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mX5WebView is still null here if neither request returned content.
        X5WebViewUtils.getInstance().onRemoveWebView(mX5WebView);
    }


}
