/*
 * Shows a Bluetooth device instruction page in an embedded X5 web view, and the integer type
 * passed to start() picks the page. initViewsAndEvents reads that extra and builds the URL with
 * the logged-in user's token as a query parameter, then loads it. onDestroy hands the same web
 * view back to X5WebViewUtils for removal.
 */
package com.norlenor.animalhusbandry.common.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.base.BaseActivity;
import com.norlenor.animalhusbandry.common.utils.UserInfoUtils;
import com.norlenor.animalhusbandry.common.utils.X5WebViewUtils;
import com.norlenor.animalhusbandry.common.x5web.ZhoX5WebView;

public class BleOperatingInstructionActivity extends BaseActivity {
    private FrameLayout flOperatingLayout;
    private int pageType;// 1 划区绑定 2 标签绑耳操作入口 3 打印设置操作入口 4 手持机设置操作入口
    private ZhoX5WebView mAgentWeb;

    /**
     * 页面跳转
     *
     * @param pageType 1 划区绑定 2 标签绑耳操作入口 3 打印设置操作入口 4 手持机设置操作入口
     */
    public static void start(Context context, int pageType) {
        Intent intent = new Intent(context, BleOperatingInstructionActivity.class);
        intent.putExtra("type", pageType);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_ble_operating_instruction;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        initToolbar("\u84dd\u7259\u8bbe\u5907\u64cd\u4f5c\u8bf4\u660e");
        flOperatingLayout = findViewById(R.id.flOperatingLayout);
        // A missing extra gives -1, which matches no branch. pageUrl then stays the empty builder
        // and an empty URL is loaded.
        pageType = getIntent().getIntExtra("type", -1);
        StringBuilder pageUrl = new StringBuilder();
        StringBuilder baseUrl = new StringBuilder("https://h5.app.example/#/");
        if (1 == pageType) {
            // pageUrl now refers to the same builder as baseUrl. For example, type 1 yields the
            // base followed by partitionExplain?token= and the current token.
            pageUrl = baseUrl.append("partitionExplain" + "?token=" + UserInfoUtils.getUserLoginInfo().getToken());
        } else if (2 == pageType) {
            pageUrl = baseUrl.append("labelRegistrationExplain" + "?token=" + UserInfoUtils.getUserLoginInfo().getToken());
        } else if (3 == pageType) {
            pageUrl = baseUrl.append("bluetoothPrinter" + "?token=" + UserInfoUtils.getUserLoginInfo().getToken());
        } else if (4 == pageType) {
            pageUrl = baseUrl.append("bluetoothReader" + "?token=" + UserInfoUtils.getUserLoginInfo().getToken());
        }

        String getPageUrl = pageUrl.toString();

        mAgentWeb = X5WebViewUtils.getInstance().onCreateX5WebView(mActivity, flOperatingLayout);
        mAgentWeb.loadUrl(getPageUrl);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the web view created in initViewsAndEvents, the only place mAgentWeb is
        // assigned.
        X5WebViewUtils.getInstance().onRemoveWebView(mAgentWeb);
    }

}
