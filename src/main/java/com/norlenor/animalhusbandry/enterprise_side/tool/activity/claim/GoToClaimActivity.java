/*
 * Shows the claim notice passed in as HTML and lets a claim start only after a confirmation toggle
 * is on. The intent supplies the notice content and the policy id. The HTML is wrapped, completed
 * by X5WebViewUtils and rendered in an X5 web view added to a frame layout. Tapping apply with the
 * toggle on opens ClaimStepAddEarActivity as a new claim and passes the policy id along.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.activity.claim;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.base.BaseActivity;
import com.norlenor.animalhusbandry.common.utils.X5WebViewUtils;
import com.norlenor.animalhusbandry.common.utils.ZhoDrawableUtils;
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast;
import com.norlenor.animalhusbandry.common.x5web.ZhoX5WebView;

/**
 * Description: 理赔须知
 */
public class GoToClaimActivity extends BaseActivity {
    //H5标签内容
    private String productDetails;
    private FrameLayout flContentH5Layout;
    private TextView tvNoticeForClaims;
    //是否同意理赔须知
    private boolean isAgreeNoticeForClaims = false;
    //保单id
    private String insuredId;
    //x5的WebView
    private ZhoX5WebView mX5WebView;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_go_to_claim;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        initToolbar("理赔须知");
        // Without notice content no web view is created, and mX5WebView stays null.
        productDetails = getIntent().getStringExtra("data");
        insuredId = getIntent().getStringExtra("insuredId");
        flContentH5Layout = findViewById(R.id.flContentH5Layout);
        tvNoticeForClaims = findViewById(R.id.tvNoticeForClaims);
        tvNoticeForClaims.setOnClickListener(onClickListener);
        findViewById(R.id.tvApplyImmediately).setOnClickListener(onClickListener);
        if(!TextUtils.isEmpty(productDetails)){
            StringBuffer mStringBuffer = new StringBuffer();
            // Wraps the content in a font tag that sets a 14px size before getNewContent turns it
            // into a full HTML page.
            mStringBuffer.append("<font size=\"14px\">")
                    .append(productDetails)
                    .append("</font>");
            String newContent = X5WebViewUtils.getInstance().getNewContent(mStringBuffer.toString()); //获取完整的html
            mX5WebView = X5WebViewUtils.getInstance().onCreateX5WebView(mActivity, flContentH5Layout);
            // A null base URL loads the string as standalone HTML.
            mX5WebView.loadDataWithBaseURL(null, newContent, "text/html", "utf-8", null); //设置h5内容

        }

    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            //立即申请
            case R.id.tvApplyImmediately:
                if(!isAgreeNoticeForClaims){
                    ZhoRonToast.getInstance().showCenterText("请先勾选确认项");
                }else{
                    //理赔录入耳号
                    Intent mIntent = new Intent(mActivity, ClaimStepAddEarActivity.class);
                    // A type of false marks a new claim rather than an edit; insuredId carries the
                    // policy on to the next step.
                    mIntent.putExtra("type",false);
                    mIntent.putExtra("insuredId",insuredId);
                    ActivityUtils.startActivity(mIntent);
                }
                break;
            //勾选理赔须知
            case R.id.tvNoticeForClaims:
                // Each tap flips the agreement flag and swaps the left icon between the selected
                // and unselected images.
                isAgreeNoticeForClaims = !isAgreeNoticeForClaims;
                ZhoDrawableUtils.setLeftResource(mActivity, tvNoticeForClaims, isAgreeNoticeForClaims, 6, R.mipmap.register_select, R.mipmap.register_unselect);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hands the web view to X5WebViewUtils for removal when the screen is destroyed.
        X5WebViewUtils.getInstance().onRemoveWebView(mX5WebView);
    }

}
