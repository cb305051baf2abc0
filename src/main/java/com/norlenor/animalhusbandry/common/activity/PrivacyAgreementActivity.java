/*
 * Displays either the privacy agreement or the user agreement in an X5 web view, chosen by the
 * boolean passed to start(). The toolbar title and the page URL both follow that flag. The URL
 * also follows the inherited isEnglish setting, which gives four possible pages. onDestroy
 * releases the web view before the base class teardown.
 */
package com.norlenor.animalhusbandry.common.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.StringUtils;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.base.BaseActivity;
import com.norlenor.animalhusbandry.common.utils.X5WebViewUtils;
import com.norlenor.animalhusbandry.common.x5web.ZhoX5WebView;

public class PrivacyAgreementActivity extends BaseActivity{
    private ZhoX5WebView mWebView ;
    /**
     * Read from the "type" extra. An absent extra means false, so the user agreement is shown.
     */
    private boolean isPrivacyAgreement ;//true 隐私协议    false 用户协议
   public static void start(Context context, boolean isPrivacyAgreement) {
        Intent intent = new Intent(context, PrivacyAgreementActivity.class);
        intent.putExtra("type", isPrivacyAgreement);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        FrameLayout mWebLayout = findViewById(R.id.mWebLayout);
        mWebView = X5WebViewUtils.getInstance().onCreateX5WebView(mActivity,mWebLayout);
        isPrivacyAgreement = getIntent().getBooleanExtra("type",false);
        initToolbar(StringUtils.getString(isPrivacyAgreement ? R.string.privacy_agreement : R.string.user_agreement));
        // Every branch below assigns a URL, so this empty default is never loaded.
        String webUrl = "";
        if (isEnglish) {
            if (isPrivacyAgreement) {
                webUrl = "http://agreement.example/userAgreementcopyen.html";
            } else {
                webUrl = "http://agreement.example/userAgreementen.html";
            }
        } else {
            if (isPrivacyAgreement) {
                webUrl = "http://agreement.example/userAgreementcopy.html";
            } else {
                webUrl = "http://agreement.example/userAgreement.html";
            }
        }
        mWebView.loadUrl(webUrl);
    }
    @Override
    protected void onDestroy() {
        // Removal runs before super.onDestroy here.
        X5WebViewUtils.getInstance().onRemoveWebView(mWebView);
        super.onDestroy();
    }
}
