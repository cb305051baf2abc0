/*
 * Opens an H5 page in an X5 web view, building its URL from intent extras, the logged-in user's
 * token and the system language. The title bar is styled green with white text and a white back
 * icon. The page calls back through the JavaScript object "jsinterface", whose methods open
 * X5WebViewActivity with a fixed route and page type for each action. start writes the same extra
 * keys that initViewsAndEvents reads, and onDestroy hands the created web view back to
 * X5WebViewUtils.
 */
package com.norlenor.animalhusbandry.common.loadH5;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.LanguageUtils;
import com.blankj.utilcode.util.StringUtils;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.base.BaseActivity;
import com.norlenor.animalhusbandry.common.activity.X5WebViewActivity;
import com.norlenor.animalhusbandry.common.utils.UserInfoUtils;
import com.norlenor.animalhusbandry.common.utils.X5WebViewUtils;
import com.norlenor.animalhusbandry.common.utils.ZhoLogUtils;
import com.norlenor.animalhusbandry.common.x5web.ZhoX5WebView;

public class X5WebElectronicFileActivity extends BaseActivity {

    private ZhoX5WebView mX5WebView;
    private String x5WebLoadUrl;
    private int pageType;

    /**
     * urlRoutingSuffix is appended verbatim right after the token, so it must begin with "&" to
     * form a valid query.
     */
    public static void start(Context context, String title, String url, int type, String urlRoutingSuffix) {
        Intent intent = new Intent(context, X5WebElectronicFileActivity.class);
        intent.putExtra("webview_title", title); //Title
        intent.putExtra("URL_ROUTING", url); //分流
        intent.putExtra("type", type);
        intent.putExtra("URL_ROUTING_SUFFIX", urlRoutingSuffix);
        context.startActivity(intent);
    }


    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        String title = getIntent().getStringExtra("webview_title");
        String urlRouting = getIntent().getStringExtra("URL_ROUTING");
        // Falls back to -1 when the launching intent carried no type; the value is only logged.
        pageType = getIntent().getIntExtra("type", -1);
        String urlRoutingSuffix = getIntent().getStringExtra("URL_ROUTING_SUFFIX");

        StringBuilder url = new StringBuilder("https://h5.app.example/#/");
        url.append(urlRouting + "?token=" + UserInfoUtils.getUserLoginInfo().getToken());
        if (!TextUtils.isEmpty(urlRoutingSuffix)) {
            url.append(urlRoutingSuffix);
        }
        BarUtils.setStatusBarColor(mActivity, ColorUtils.getColor(R.color.color_00A505));
        initToolbar(title);
        String language = LanguageUtils.getSystemLanguage().getLanguage();
        url.append("&language=" + language);
        x5WebLoadUrl = url.toString();

        // The web view is placed inside the flContent container; the same instance is released in
        // onDestroy.
        mX5WebView = X5WebViewUtils.getInstance().onCreateX5WebView(mActivity, (ViewGroup) findViewById(R.id.flContent));
        // Registered before loadUrl so the page can reach these callbacks from its first load.
        mX5WebView.addJavascriptInterface(new X5WebElectronicFileJsInterfaceHolder(), "jsinterface");
        // the token is masked before the url is logged
        ZhoLogUtils.i("X5WebElectronicFileActivity   pageType=" + pageType + " <---> title=" + tvTitleView.getText() + " \nUrl:" + x5WebLoadUrl.replaceAll("token=[^&]*", "token=***"));

        mX5WebView.loadUrl(x5WebLoadUrl);
        mTitleLayout.setBackgroundColor(ColorUtils.getColor(R.color.color_00A505));
        mBarViewLine.setBackgroundColor(ColorUtils.getColor(R.color.color_00A505));
        tvTitleView.setTextColor(ColorUtils.getColor(R.color.white));
        ivReturnBack.setImageResource(R.mipmap.icon_white_back);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ZhoLogUtils.i("X5WebElectronicFileActivity onDestroy ");
        X5WebViewUtils.getInstance().onRemoveWebView(mX5WebView);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_x5web_view;
    }


    /**
     * Non-static so its callbacks can launch screens from the enclosing activity's mActivity.
     */
    public class X5WebElectronicFileJsInterfaceHolder {

        @JavascriptInterface
        public void cattleFileJumpToRegisterDetails(int type, String labelNumber) {
            ZhoLogUtils.i("X5WebElectronicFileActivity页面 点击了右下角加号按钮");
            // Example: labelNumber "A12" gives "&labelNumber=A12&checkNumber=1"; types 1 to 6 map
            // to page types 46 to 51, and any other type opens nothing.
            String urlRoutingSuffix = "&labelNumber=" + labelNumber + "&checkNumber=1";
            switch (type) {
                case 1: //免疫登记

                    X5WebViewActivity.start(mActivity, StringUtils.getString(R.string.immunization_registration), "Immunity317", 46, urlRoutingSuffix);
                    break;

                case 2: //诊治登记

                    X5WebViewActivity.start(mActivity, StringUtils.getString(R.string.treatment_registration), "Control317", 47, urlRoutingSuffix);
                    break;

                case 3: //发情登记

                    X5WebViewActivity.start(mActivity, StringUtils.getString(R.string.oestrus), "oestrus317", 48, urlRoutingSuffix);
                    break;

                case 4: //配种登记

                    X5WebViewActivity.start(mActivity, StringUtils.getString(R.string.breeding_registration), "hybridization317", 49, urlRoutingSuffix);
                    break;

                case 5: //妊检登记

                    X5WebViewActivity.start(mActivity, StringUtils.getString(R.string.pregnancy_test_registration), "Pregnancy317", 50, urlRoutingSuffix);
                    break;

                case 6: //分娩登记

                    X5WebViewActivity.start(mActivity, StringUtils.getString(R.string.birth_registration), "breeding317", 51, urlRoutingSuffix);
                    break;
            }
        }

        @JavascriptInterface
        public void onInformationChanges(String title, String url, String routingSuffix) {
            ZhoLogUtils.i("X5WebElectronicFileActivity页面 点击了基础信息变更 routingSuffix:" + routingSuffix);
            // A null or empty suffix opens nothing; only the exact "&language=en" text is stripped
            // before opening page type 45.
            if (!TextUtils.isEmpty(routingSuffix)) {
                if (routingSuffix.contains("&language=en")) {
                    routingSuffix = routingSuffix.replace("&language=en", "");
                }
                X5WebViewActivity.start(mActivity, title, url, 45, routingSuffix);
            }
        }

        @JavascriptInterface
        public void filePageJustMovementTrackPage(String urlRouting, String markId, String title) {
            // Opens page type 53, passing markId as the only query suffix.
            X5WebViewActivity.start(mActivity, title, urlRouting, 53, "&markId=" + markId);
        }

    }


}
