/*
 * Hosts an H5 page in an X5 web view and links it to native screens. The load URL is built from
 * the route, a numeric page type, an optional query suffix, the login token and the system
 * language. The page type decides the toolbar buttons, the right-title action, what is pushed to
 * the page on return, and whether onResume reloads. The inner bridge class lets page JavaScript
 * open native screens, scanners and dialogs. Their results come back as upload callbacks or
 * EventBus events in onEventMainThread, which push data into the page through onSendDataToJs. The
 * bridge and the event handler share mPageType, mOcrType and isImmunity.
 */
package com.norlenor.animalhusbandry.common.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LanguageUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.app.MenuConfigUtils;
import com.norlenor.animalhusbandry.base.BaseActivity;
import com.norlenor.animalhusbandry.common.callback.OnCenteringPromptClickListener;
import com.norlenor.animalhusbandry.common.dialog.DialogUtils;
import com.norlenor.animalhusbandry.common.dialog.LoadingDialog;
import com.norlenor.animalhusbandry.common.loadH5.X5WebElectronicFileActivity;
import com.norlenor.animalhusbandry.common.model.AppMenuList;
import com.norlenor.animalhusbandry.common.model.LivingWarrant;
import com.norlenor.animalhusbandry.common.model.MessageEvent;
import com.norlenor.animalhusbandry.common.model.OcrData;
import com.norlenor.animalhusbandry.common.model.PageBean;
import com.norlenor.animalhusbandry.common.model.SecondaryMenuItem;
import com.norlenor.animalhusbandry.common.ocr.activity.BaiDuOcrScanActivity;
import com.norlenor.animalhusbandry.common.oss.OnUploadListener;
import com.norlenor.animalhusbandry.common.permission.OnSinglePermissionListener;
import com.norlenor.animalhusbandry.common.permission.XXPermissionsUtils;
import com.norlenor.animalhusbandry.common.pictuerSelect.ChooseOrUploadUtils;
import com.norlenor.animalhusbandry.common.utils.DoubleClickHelper;
import com.norlenor.animalhusbandry.common.utils.ImageDownloader;
import com.norlenor.animalhusbandry.common.utils.UserInfoUtils;
import com.norlenor.animalhusbandry.common.utils.X5WebViewUtils;
import com.norlenor.animalhusbandry.common.utils.ZhoLogUtils;
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast;
import com.norlenor.animalhusbandry.common.x5web.ZhoX5WebView;
import com.norlenor.animalhusbandry.enterprise_side.mine.activity.DetailsOfIntentionSheetActivity;
import com.norlenor.animalhusbandry.enterprise_side.tool.activity.claim.ClaimStepAddEarActivity;
import com.norlenor.animalhusbandry.enterprise_side.tool.activity.death.DeathActivity;
import com.norlenor.animalhusbandry.enterprise_side.tool.activity.transfer.ManualTransferOutActivity;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.EarMsgBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.ManualTransFerOutBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.transfer.AnimalTransferList;
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver;
import com.norlenor.animalhusbandry.retrofit_rxjava.request.EnterpriseSideRequestUtils;
import com.norlenor.animalhusbandry.trading_side.activity.ShippingAddressActivity;
import com.norlenor.animalhusbandry.trading_side.model.ShippingAddressBean;

import java.io.File;
import java.io.InputStream;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class X5WebViewActivity extends BaseActivity {
    /**
     * Prefix placed before every route except type 55. It is also the reference scheme, host and
     * port that isAppPageUrl compares against.
     */
    private static final String H5_BASE_URL = "https://h5.app.example/#/";
    /**
     * X5 WebView
     */
    private ZhoX5WebView mX5WebView;
    /**
     * Built once in initViewsAndEvents and loaded again on each onResume, so it must be set before
     * the first resume.
     */
    private String x5WebLoadUrl;
    /**
     * Read from the intent, or -1 when absent. filePageJustDetailsPage can change it to 54 at
     * runtime, which stops later reloads in onResume.
     */
    private int mPageType;
    /**
     * The "" defaults are overwritten in initViewsAndEvents by getStringExtra. Only the
     * seven-argument start puts these extras, so other launches leave both null.
     */
    private String mControlMarkId = "";
    private String mControlLabelNumber = "";
    /**
     * Last OCR type passed in by startOcrActivity. It is copied into the returned OcrData before
     * that data is sent back to the page.
     */
    private String mOcrType;
    /**
     * Set by startOcrActivity: true only for type "1.1" or "1.2". It picks both the scanner
     * request code (2048 or 2049) and the JS function that receives the result.
     */
    private boolean isImmunity;//是免疫跳入还是统计跳入   true（免疫跳入）
    private boolean isNeedReloadData;

    /**
     * Delegates with an empty suffix, so the URL carries only the token and language parameters.
     */
    public static void start(Context context, String webViewTitle, String jumpUrl, int type) {
        start(context, webViewTitle, jumpUrl, type, "");
    }
    /**
     * urlSuffix is appended straight after the token value, so it must start with "&", for example
     * "&type=1". markId and labelNumber are not put here.
     */
    public static void start(Context context, String webViewTitle, String jumpUrl, int type,String urlSuffix) {
        Intent intent = new Intent(context, X5WebViewActivity.class);
        intent.putExtra("webview_title", webViewTitle);
        intent.putExtra("URL_ROUTING", jumpUrl);
        intent.putExtra("type", type);
        intent.putExtra("URL_ROUTING_SUFFIX", urlSuffix);
        context.startActivity(intent);
    }

    /**
     * The only overload that carries the mark id and label number. Note the order: labelNum comes
     * before mkId. These extras feed the type 13 right-title suffix.
     */
    public static void start(Context context, String webViewTitle, String jumpUrl,
                             int type, String labelNum, String mkId, String urlSuffix) {
        Intent intent = new Intent(context, X5WebViewActivity.class);
        intent.putExtra("webview_title", webViewTitle);
        intent.putExtra("URL_ROUTING", jumpUrl);
        intent.putExtra("type", type);
        intent.putExtra("markId", mkId);
        intent.putExtra("URL_ROUTING_SUFFIX", urlSuffix);
        intent.putExtra("labelNumber", labelNum);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_x5web_view;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        mControlMarkId = getIntent().getStringExtra("markId");
        mControlLabelNumber = getIntent().getStringExtra("labelNumber");
        String barTitle = getIntent().getStringExtra("webview_title");
        String mWebPageJumpUrl = getIntent().getStringExtra("URL_ROUTING");
        mPageType = getIntent().getIntExtra("type", -1);
        String urlSuffix = getIntent().getStringExtra("URL_ROUTING_SUFFIX");
        // The token is read from the stored login info and sent only when isAppPage is true.
        String token = UserInfoUtils.getUserLoginInfo().getToken();
        StringBuilder sb = new StringBuilder();
        // Type 55 routes arrive as complete URLs (see viewBuyerBlockchain), so the base prefix is
        // skipped for them.
        if (mPageType != 55) {
            sb.append(H5_BASE_URL);
        }
        // Every non-55 type counts as an app page. A type 55 URL counts only if its scheme, host
        // and port match H5_BASE_URL. This flag gates both the token value and the JS bridge.
        boolean isAppPage = mPageType != 55 || isAppPageUrl(mWebPageJumpUrl);
        // Example: route "addHouse" with token "t" gives the base prefix plus "addHouse?token=t".
        // A type 55 link to another host gives the raw link plus "?token=" with an empty value.
        sb.append(mWebPageJumpUrl + "?token=" + (isAppPage ? token : ""));
        if (!TextUtils.isEmpty(urlSuffix)) {
            sb.append(urlSuffix);
        }
        // Types 56 and 57 show their create button only when the matching tertiary menu entry
        // exists. Type 61 always shows it. Type 60 replaces the title with one fetched from the
        // server.
        if (56 == mPageType) {//员工
            initToolbar(barTitle, StringUtils.getString(R.string.new_employee));
            boolean isCreateExist = MenuConfigUtils.getInstance().onCheckTertiaryMenuExist("parenting_tools", "staff_manage_div", "staff_create_btn");
            tvRightTitle.setVisibility(isCreateExist ? View.VISIBLE : View.GONE);
        } else if (57 == mPageType) {//楼栋
            initToolbar(barTitle, StringUtils.getString(R.string.new_building));
            boolean isCreateExist = MenuConfigUtils.getInstance().onCheckTertiaryMenuExist("parenting_tools", "hourse_column_manage_div", "hourse_column_create_btn");
            tvRightTitle.setVisibility(isCreateExist ? View.VISIBLE : View.GONE);
        } else if (60 == mPageType) {//权证标题
            initToolbar(barTitle);
            onGetWarrantTitle();
        } else if (61 == mPageType) {//登记记录
            initToolbar(barTitle, StringUtils.getString(R.string.registration_record));
            tvRightTitle.setVisibility(View.VISIBLE);
        } else {
            initToolbar(barTitle);
        }
        // Language goes last. For example, suffix "&type=1" with English ends as
        // "...?token=t&type=1&language=en".
        x5WebLoadUrl = sb.append("&language=" + LanguageUtils.getSystemLanguage().getLanguage()).toString();

        // The view is created inside flContent through X5WebViewUtils; onDestroy hands the same
        // instance back to that utility to remove it.
        mX5WebView = X5WebViewUtils.getInstance().onCreateX5WebView(mActivity, (ViewGroup) findViewById(R.id.flContent));
        if (isAppPage) {
            // Page scripts reach the holder's @JavascriptInterface methods under the name
            // "jsinterface". Foreign type 55 pages get no bridge.
            mX5WebView.addJavascriptInterface(new X5WebViewJsInterfaceHolder(), "jsinterface");
        }
        // The URL is logged with the token value masked.
        ZhoLogUtils.w("Url:" + maskToken(x5WebLoadUrl));
        // Each soft keyboard height change is pushed to the page's getKeyboardHeight function as a
        // string.
        KeyboardUtils.registerSoftInputChangedListener(mActivity, new KeyboardUtils.OnSoftInputChangedListener() {
            @Override
            public void onSoftInputChanged(int height) {
                mX5WebView.onSendDataToJs("getKeyboardHeight", String.valueOf(height));
            }
        });
        // onPageFinished closes the loading dialog that onResume shows before each load.
        mX5WebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                //页面加载完成
                ZhoLogUtils.i("页面加载完成了~~~");
                LoadingDialog.getInstance(mActivity).onDialogDismiss();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        ZhoLogUtils.w("X5WebViewActivity  pageType=" + mPageType + "--- Url:" + maskToken(x5WebLoadUrl));
        // Every resume reloads the page, including returns from child screens, and shows the
        // loading dialog until onPageFinished. Type 54 loads only on the first resume path that
        // runs before the type changes.
        if (mPageType != 54) {//54类型的不需要重复加载
            mX5WebView.loadUrl(x5WebLoadUrl);
            LoadingDialog.getInstance(mActivity).onDialogShow();
        }
    }

    /**
     * 日志中隐藏token
     */
    private String maskToken(String url) {
        // The regex replaces everything up to the next "&". Example: "?token=abc&language=en"
        // becomes "?token=***&language=en". A null url returns null.
        return url == null ? null : url.replaceAll("token=[^&]*", "token=***");
    }

    /**
     * 判断链接是否属于本应用H5站点
     */
    private boolean isAppPageUrl(String url) {
        // Empty or null input is not an app page, so such a type 55 launch gets neither the token
        // nor the bridge.
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        try {
            URI target = new URI(url);
            URI base = new URI(H5_BASE_URL);
            // String.valueOf turns a missing scheme or host, as in a relative URI, into "null",
            // which never matches the base. Ports must match exactly: both are -1 when unstated,
            // so an explicit port against an unstated one does not match.
            return base.getScheme().equalsIgnoreCase(String.valueOf(target.getScheme()))
                    && base.getHost().equalsIgnoreCase(String.valueOf(target.getHost()))
                    && base.getPort() == target.getPort();
        } catch (URISyntaxException e) {
            // A malformed URL is treated as foreign.
            return false;
        }
    }

    /**
     * 请求头部标题接口
     */
    private void onGetWarrantTitle() {
        // Runs only for type 60. On success a non-null warrant's name replaces the toolbar title;
        // on failure the server message is shown as a toast.
        EnterpriseSideRequestUtils.onGetTheWarrantTitle(mActivity, new MyObserver<LivingWarrant>(mActivity, false) {
            @Override
            public void onSuccess(LivingWarrant livingWarrant) {
                if (livingWarrant != null) {
                    tvTitleView.setText(livingWarrant.getName());
                }
            }

            @Override
            public void onFailure(int code, Throwable e, String message) {
                ZhoRonToast.getInstance().showCenterText(message);
            }

            @Override
            public void onPageBean(PageBean pageBean) {

            }
        });
    }

    @Override
    public void onRightTitleClickListener() {
        // Most cases open another instance of this activity with a new route and page type. Type
        // 13 opens the electronic file activity instead. Types without a case do nothing.
        switch (mPageType) {
            case 6:// 淘汰记录
                start(mActivity, StringUtils.getString(R.string.elimination_record), "eliminatedHistory", 52);
                break;
            case 13:// 健康处理
                //电子畜牧档案
                String tistlr = StringUtils.getString(R.string.electronic_livestock_records);
                String zhPermission = MenuConfigUtils.getInstance().getElectronicFilePermission();
                //传入的参数集合
                String suffix = "&id=" + mControlLabelNumber +
                        "&mark=" + mControlMarkId +
                        "&permissionStr=" + zhPermission;
                // Built from the intent extras. Example: label "A1" and mark "9" give
                // "&id=A1&mark=9&permissionStr=" plus the permission string.
                X5WebElectronicFileActivity.start(mActivity, tistlr, "animalFilecc", 11, suffix);
                break;
            case 23:// 杂交统计
                start(mActivity, StringUtils.getString(R.string.mating_record), "hybridizationStatistics", 24);
                break;
            case 31:// 冻精
                start(mActivity, StringUtils.getString(R.string.new_frozen_essence), "forzenSemenadd", 32);
                break;
            case 56:
                start(mActivity, StringUtils.getString(R.string.new_employee), "peopleDetail", 58,"&type=1");
                break;
            case 57:
                start(mActivity, StringUtils.getString(R.string.new_building), "addHouse", 59,"");
                break;
            case 61://登记记录
                start(mActivity, StringUtils.getString(R.string.registration_record), "bezoarRegistrationRecord", 62);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // onRestart runs only when coming back to an existing instance, before onStart and
        // onResume. These types tell the page to refresh via a parameterless JS call.
        if (9 == mPageType) {//刷新标签列表
            mX5WebView.onSendParamToJs("refreshLabelList");
        } else if (39 == mPageType) {//返回的时候刷新数据源
            mX5WebView.onSendParamToJs("refreshPageData");
        } else if (40 == mPageType) {//返回的时候刷新数据源
            mX5WebView.onSendParamToJs("refreshPageData");
        } else if (41 == mPageType) {//返回的时候刷新数据源
            mX5WebView.onSendParamToJs("refreshPageData");
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start. Types 13 and 31 show the button only when their tertiary menu entry
        // exists. Nothing here hides it again.
        switch (mPageType) {
            case 6:// 淘汰记录
                tvRightTitle.setText(StringUtils.getString(R.string.elimination_record));
                tvRightTitle.setVisibility(View.VISIBLE);
                break;
            case 13:// 健康处理
                boolean isShowHandleBtn = MenuConfigUtils.getInstance().onCheckTertiaryMenuExist("parenting_main", "main_health_warning_div", "warning_health_treatment_btn");
                if (isShowHandleBtn) {
                    tvRightTitle.setText(StringUtils.getString(R.string.health_deal_sub_title));
                    tvRightTitle.setVisibility(View.VISIBLE);
                }
                break;
            case 31:// 冻精
                boolean isPermission = MenuConfigUtils.getInstance().onCheckTertiaryMenuExist("parenting_tools", "tools_frozen_fine_div", "tools_frozen_fine_create_btn");
                if (isPermission) {
                    tvRightTitle.setText(StringUtils.getString(R.string.add_frozen_semen));
                    tvRightTitle.setVisibility(View.VISIBLE);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ZhoLogUtils.i("X5WebViewActivity onDestroy");
        // Removes the web view through the utility that created it, then drops the shared
        // DialogUtils instance.
        X5WebViewUtils.getInstance().onRemoveWebView(mX5WebView);
        DialogUtils.getInstance().onDestroyInstance();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent messageEvent) {
        // Code 2003 is the scan result requested by doScan. Code 204 carries a
        // ShippingAddressBean. Codes 2048 and 2049 carry OcrData and match the types
        // startOcrActivity gives the scanner. Other codes are ignored.
        switch (messageEvent.getEventCode()) {
            case 2003:
                String correctStr = (String) messageEvent.getData();
                ZhoLogUtils.w(" 扫描到的信息:" + correctStr);
                // The scanned text is wrapped as {"resultStr": text}, so the page's showLabel
                // always receives JSON. A JSONException is only printed.
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("resultStr", correctStr);
                    String jsonString = jsonObject.toString();
                    mX5WebView.onSendDataToJs("showLabel", jsonString);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 204:
                // The address is serialized with Gson and passed as JSON to the page's
                // selectAddress.
                ShippingAddressBean addressData = (ShippingAddressBean) messageEvent.getData();
                String parseData = GsonUtils.toJson(addressData);
                mX5WebView.onSendDataToJs("selectAddress", parseData);
                break;
            case 2049:
            case 2048:
                //OCR识别完成后的监听器=>通知js已经识别完成对应返回对应参数
                OcrData ocrData = (OcrData) messageEvent.getData();
                if (ocrData != null) {
                    // Both OCR codes take the same path. The target function comes from
                    // isImmunity, not from the event code: ocrType "1.1" sends to immunityOcrData,
                    // "3" to cureOcrData. A null payload is dropped.
                    ocrData.setTypes(mOcrType);
                    String corStr = GsonUtils.toJson(ocrData);
                    String jsName = isImmunity ? "immunityOcrData" : "cureOcrData";
                    ZhoLogUtils.i("接收到OCR识别的内容：" + jsName + "\n corStr:" + corStr);
                    mX5WebView.onSendDataToJs(jsName, corStr);
                }
                break;
        }
    }


    /**
     * Methods callable from page JavaScript. Bridge calls may not arrive on the UI thread, which
     * is why setTitle posts its view update to it.
     */
    public class X5WebViewJsInterfaceHolder {
        /**
         * 上传图片
         */
        @JavascriptInterface
        public void showImageSelect() {
            // Opens a native dialog to pick or preview a picture and upload it. Both outcomes
            // close the loading dialog. Only a non-empty relative path is sent to the page's
            // receiveImage; a failure shows a toast instead.
            ChooseOrUploadUtils.getInstance().onGainOrPreviewPictureDialog(mActivity, "", new OnUploadListener() {
                @Override
                public void onUploadSuccess(String relativePath) {
                    LoadingDialog.getInstance(mActivity).onDialogDismiss();
                    if (!TextUtils.isEmpty(relativePath)) {
                        mX5WebView.onSendDataToJs("receiveImage", relativePath);
                    }
                }

                @Override
                public void onUploadProgress(int progress) {

                }

                @Override
                public void onUploadFailure(String relativePath, String message) {
                    LoadingDialog.getInstance(mActivity).onDialogDismiss();
                    ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.image_upload_failed_please_try_again_later));
                }
            });
        }

        /**
         * 联系客服
         *
         * @param phone
         */
        @JavascriptInterface
        public void callBuyerPhone(String phone) {
            // Forwards the phone string unchanged to the activity's onContactService.
            onContactService(phone);
        }

        /**
         * 选择地址
         */
        @JavascriptInterface
        public void jumpSelectAddressPage() {
            // Opens the address list with the flag true. The activity's event handler forwards any
            // ShippingAddressBean arriving as event 204 to the page.
            ShippingAddressActivity.start(mActivity, true);
        }

        /**
         * 关闭当前页面
         */
        @JavascriptInterface
        public void finish() {
            ZhoLogUtils.i("调用了finish() 方法 ，pageType=" + mPageType);
            // For type 33 the page is told to run mountedPage just before the activity closes.
            if (mPageType == 33) {
                mX5WebView.onSendParamToJs("mountedPage");//关闭时刷新页面
            }
            // Qualified with X5WebViewActivity.this because this holder method is itself named
            // finish.
            X5WebViewActivity.this.finish();
        }

        /**
         * 弹出退出登录提示框
         */
        @JavascriptInterface
        public void showOutLogin() {
            // Shows the shared logout confirmation dialog.
            DialogUtils.getInstance().showOutLoginDialog(mActivity);
        }

        /**
         * 扫描二维码返回处理
         *
         * @param callback
         */
        @JavascriptInterface
        public void doScan(String callback) {
            //启动扫描二维码
            goToScanQRCodeActivity(2003);
        }

        /**
         * 启动OCR识别
         *
         * @param ocrType   识别类型
         */
        @JavascriptInterface
        public void startOcrActivity(String ocrType) {
            // Logged before the type is stored.
            ZhoLogUtils.d("传递的type:" + ocrType);
            mOcrType = ocrType;
            // Only "1.1" and "1.2" count as immunity. Anything else, including null, is treated as
            // treatment.
            if (TextUtils.equals("1.1", ocrType) || TextUtils.equals("1.2", ocrType)) {
                isImmunity = true;
            } else {
                isImmunity = false;
            }
            // The OCR type and the immunity flag are updated before this one-second guard, so a
            // rapid second call still overwrites them but launches nothing.
            if (DoubleClickHelper.isOnDoubleClick(1000)) {
                return;//防止重复点击
            }
            // Camera permission comes first. When granted, the scanner starts with request code
            // 2048 (immunity) or 2049 (treatment), and its result returns through
            // onEventMainThread. When refused, only a toast is shown.
            XXPermissionsUtils.getInstance().onGetCameraPermissionUseScanOCR(mActivity, new OnSinglePermissionListener() {
                @Override
                public void onRequestResult(boolean hasPermission) {
                    if (hasPermission) {
                        Intent intent = new Intent(mActivity, BaiDuOcrScanActivity.class);
                        if (isImmunity) {
                            intent.putExtra("type", 2048);
                        } else {
                            intent.putExtra("type", 2049);
                        }
                        ActivityUtils.startActivity(intent);
                    } else {
                        ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.please_open_camera_permissions));
                    }
                }
            });
        }

        /**
         * JS中设置页面标题
         *
         * @param pageTitle 参数
         */
        @JavascriptInterface
        public void setTitle(final String pageTitle) {
            // Posts to the UI thread because bridge calls may not arrive on it.
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    tvTitleView.setText(pageTitle);
                }
            });
        }

        /**
         * 前往死淘处理页面
         *
         * @param labelNumber 耳标数字
         */
        @JavascriptInterface
        public void goToDeathPage(String labelNumber) {
            // Opens the death handling screen with the given label number as the "labelNumber"
            // extra.
            Intent deathIntent = new Intent();
            deathIntent.setClass(mActivity, DeathActivity.class);
            deathIntent.putExtra("labelNumber", labelNumber);
            startActivity(deathIntent);
        }

        /**
         * 查看区块链
         *
         * @param jumpUrl  跳转链接
         * @param barTitle 标题栏文本
         */
        @JavascriptInterface
        public void viewBlockchain(String jumpUrl, String barTitle) {
            // Type 15 treats jumpUrl as a route, so the base prefix, token and bridge are all
            // applied.
            X5WebViewActivity.start(mActivity, barTitle, jumpUrl, 15);
        }

        @JavascriptInterface
        public void viewBuyerBlockchain(String jumpUrl, String barTitle,String urlSuffix) {
            // Type 55 uses jumpUrl as a complete URL. Token and bridge are added only if it
            // matches the base scheme, host and port.
            X5WebViewActivity.start(mActivity, barTitle, jumpUrl, 55,urlSuffix);
        }

        /**
         * 筛选配置
         */
        @JavascriptInterface
        public void filePagerFilterConfig(String time) {
            // Other screens get event 2028 with the chosen time. Then the holder's own finish
            // closes this page, so the type 33 hook also applies.
            ZhoLogUtils.i("点击了筛选的确定按钮");
            //发送通知，刷新列表操作
            EventBus.getDefault().post(new MessageEvent<String>(2028, time, false));
            finish();
        }

        /**
         * 查看或编辑耳标信息
         */
        @JavascriptInterface
        public void viewOrEditEarTagInfo(String jumpUrl, String urlSuffix) {
            ZhoLogUtils.e("routing:"+jumpUrl+"---routingSuffix:"+urlSuffix);
            // An empty suffix opens nothing. "&language=en" is removed because the new activity
            // appends its own language parameter. Example: "&id=5&language=en" becomes "&id=5".
            // Other language values pass through unchanged.
            if (!TextUtils.isEmpty(urlSuffix)){
                if(urlSuffix.contains("&language=en")){//去掉英文语言参数
                    urlSuffix = urlSuffix.replace("&language=en","");
                }
                // Opens as type 37 under the registration record title.
                X5WebViewActivity.start(mActivity, StringUtils.getString(R.string.registration_record), jumpUrl, 37 ,urlSuffix);
            }
        }

        /**
         * 电子文件入口主页跳转子页面
         *  @param jumpUrl  跳转的路由
         * @param routingSuffix   参数
         * @param barTitle  标题栏
         */
        @JavascriptInterface
        public void filePageJustDetailsPage(String jumpUrl, String routingSuffix, String barTitle) {
            ZhoLogUtils.i("routing:"+jumpUrl+"---routingSuffix:"+routingSuffix+"---title:"+barTitle);
            // Read before branching, but used only by the animalFilecc branch.
            String zhPermission = MenuConfigUtils.getInstance().getElectronicFilePermission();
            if(TextUtils.equals("intentionOrder",jumpUrl)){
                // Opens nothing. It only switches this page to type 54, so later onResume calls
                // stop reloading it.
                mPageType = 54;
            }else if(TextUtils.equals("animalFilecc",jumpUrl)){//电子畜牧档案
                // Adds the permission string to the suffix. Example: "&id=5" becomes
                // "&id=5&permissionStr=" plus the string.
                X5WebElectronicFileActivity.start(mActivity, barTitle, jumpUrl, 11 , routingSuffix + "&permissionStr=" + zhPermission);
            }else if(TextUtils.equals("screen",jumpUrl)){
                X5WebViewActivity.start(mActivity, barTitle, jumpUrl, 36 ,routingSuffix);
            }else if(TextUtils.equals("hybridization317",jumpUrl)){//杂交统计·记录
                X5WebViewActivity.start(mActivity, barTitle, jumpUrl, 23 ,routingSuffix);
            }else if(TextUtils.equals("Pregnancy317",jumpUrl)){//妊娠检测
                X5WebViewActivity.start(mActivity, barTitle, jumpUrl, 3 ,routingSuffix);
            }else if(TextUtils.equals("TemperatureAndSport",jumpUrl)){//体温与运动
                // Here the suffix is joined to the route with "&" and passed as part of the route.
                // It therefore lands before the "?token=" that initViewsAndEvents appends.
                X5WebViewActivity.start(mActivity, barTitle, jumpUrl +"&"+routingSuffix,53);
            }else{
                // Any other route is only logged.
                ZhoLogUtils.i("暂时没有匹配的路由，需要处理");
            }
        }

        /**
         * 查看订单详情
         * @param urlSuffix
         */
        @JavascriptInterface
        public void checkOrderDetails(String urlSuffix) {
            // Opens the order details with type true and the suffix as the order id. The holder's
            // finish then closes this page.
            Intent orderDetails = new Intent(mActivity, DetailsOfIntentionSheetActivity.class);
            orderDetails.putExtra("type",true);
            orderDetails.putExtra("id",urlSuffix);
            ActivityUtils.startActivity(orderDetails);
            finish();
        }

        /**
         * 查看买家订单详情
         * @param urlSuffix
         */
        @JavascriptInterface
        public void checkBuyerOrderDetails(String urlSuffix) {
            // Same steps as checkOrderDetails: details open with type true and the suffix as id,
            // then this page closes.
            Intent orderDetails = new Intent(mActivity, DetailsOfIntentionSheetActivity.class);
            orderDetails.putExtra("type",true);
            orderDetails.putExtra("id",urlSuffix);
            ActivityUtils.startActivity(orderDetails);
            finish();
        }

        /**
         * 出生(认领)的耳标管理
         *
         * @param claimId 认领id
         */
        @JavascriptInterface
        public void earTagInformation(String claimId) {
            // Opens ear tag management for a claim, with type false.
            Intent intent = new Intent();
            intent.putExtra("claimId",claimId);
            intent.putExtra("type",false);
            intent.setClass(mActivity, ClaimStepAddEarActivity.class);
            startActivity(intent);
        }

        /**
         * 文件页跳转手动转出页面
         *
         * @param jsonData
         */
        @JavascriptInterface
        public void fileJumpTransferPager(String jsonData) {
            // The JSON gives the farm id, the animal id (used as mark id) and the label number.
            // They build a one-animal transfer request.
            EarMsgBean markIdAndLabelNum = GsonUtils.fromJson(jsonData, EarMsgBean.class);
            ManualTransFerOutBean selectAnimal = new ManualTransFerOutBean();
            selectAnimal.setFarmId(markIdAndLabelNum.getFarmId());
            Intent intent = new Intent();
            intent.setClass(mActivity, ManualTransferOutActivity.class);
            List<AnimalTransferList> params = new ArrayList<>();
            AnimalTransferList animalTransferList = new AnimalTransferList();
            animalTransferList.setMarkId(markIdAndLabelNum.getId());
            animalTransferList.setLabelNumber(markIdAndLabelNum.getLabelNumber());//耳标
            params.add(animalTransferList);
            selectAnimal.setAnimalTransferList(params);
            Bundle bundle = new Bundle();
            bundle.putSerializable("farm", selectAnimal);
            // The same list is sent twice: inside the "farm" bean and again as "selectTag". The
            // ArrayList is what makes the Serializable cast hold.
            bundle.putSerializable("selectTag", (Serializable) params);
            // Tells the transfer screen it was opened from the file page.
            bundle.putBoolean("file_pager", true);//来自文件入口的赶牛
            intent.putExtras(bundle);
            ActivityUtils.startActivity(intent);
        }

        /**
         * 刷新电子畜牧档案记录
         *
         * @param labelNumber 耳标号
         * @param markId      标识id
         */
        @JavascriptInterface
        public void onRefreshElectronicFile(String labelNumber, String markId) {
            //处理记录页面过来的，才走下面
            if(45<=mPageType&&mPageType<52){
                // Reached only for page types 45 through 51, the record pages. Empty label or mark
                // values are sent as empty strings, and showMenu is always true.
                ZhoLogUtils.i("X5WebViewActivity页面 点击:提交");
                String tistlr = StringUtils.getString(R.string.livestock_electronic_file);
                String zhPermission = MenuConfigUtils.getInstance().getElectronicFilePermission();
                //传入的参数集合
                String suffix = "&id=" + (TextUtils.isEmpty(labelNumber) ? "" : labelNumber) +
                        "&mark=" + (TextUtils.isEmpty(markId) ? "" : markId) +
                        "&showMenu="+true+
                        "&permissionStr=" + zhPermission;

                //关闭原来的电子畜牧档案页面，打开新的电子畜牧档案
                ActivityUtils.finishActivity(X5WebElectronicFileActivity.class);
                // The existing electronic file activity is closed first so only the refreshed one
                // stays. The record permission list is appended as a JSON array, for example
                // ["tools_immune_div","tools_breeding_div"].
                X5WebElectronicFileActivity.start(mActivity, tistlr, "animalFilecc", 11,
                        suffix+"&recordPermission="+GsonUtils.toJson(getFileRegisterRecordPermission()));
            }
            ZhoLogUtils.i("X5WebViewActivity页面 当前type = "+mPageType);
            // Closes this page whatever the page type.
            finish();
        }

        /**
         * 下载图片到本地
         *
         * @param imageUrl
         */
        @JavascriptInterface
        public void downloadImgToLocal(String imageUrl) {
            // Leads to a confirmation dialog, then a storage permission request, then
            // onDownloadImg.
            onShowDownloadDialog(imageUrl);
        }

        /**
         * 动物资料变动，跳转对应页面
         */
        @JavascriptInterface
        public void onInformationChanges(String barTitle, String jumpUrl, String urlSuffix) {
            ZhoLogUtils.i("X5WebViewActivity页面 点击:"+urlSuffix);
            if (!TextUtils.isEmpty(urlSuffix)){
                if(urlSuffix.contains("&language=en")){//去掉英文语言参数
                    urlSuffix = urlSuffix.replace("&language=en","");
                }
                // The type comes from the title text. A title containing "拆线处理" gives 63, one
                // containing "牛黄提取" gives 64, and anything else gives 65. An empty suffix opens
                // nothing.
                int type = 65;
                if(barTitle.contains("拆线处理"))type = 63;
                else if(barTitle.contains("牛黄提取"))type = 64;
                X5WebViewActivity.start(mActivity, barTitle, jumpUrl, type ,urlSuffix);
            }
        }
    }

    /**
     * 获取档案的记录页面可跳转权限
     * @return 按钮列表
     */
    private ArrayList<String> getFileRegisterRecordPermission() {
        // Collects the second-level menu URLs under parenting_tools that match the six record
        // modules. Order follows the menu, and repeated menu entries give repeated values. The
        // list is empty when none exist.
        ArrayList<String> registerPersonal = new ArrayList<>();
        List<AppMenuList> appMenu = MenuConfigUtils.getInstance().getAppMenu();
        if(!appMenu.isEmpty()){
            for (AppMenuList menu:appMenu) {
                if(TextUtils.equals(menu.getUrl(),"parenting_tools")){
                    List<SecondaryMenuItem> children = menu.getChildren();
                    // Children may be null, so that case is skipped rather than iterated.
                    if(children != null && !children.isEmpty()){
                        for (SecondaryMenuItem item:children) {
                            //二级菜单,如果是免疫、治疗、配种、孕检、产犊、发情，就添加，没有就不添加
                            boolean isPermission = TextUtils.equals(item.getUrl(), "tools_immune_div") ||
                                    TextUtils.equals(item.getUrl(),"tools_treatment_div")||
                                    TextUtils.equals(item.getUrl(),"tools_breeding_div")||
                                    TextUtils.equals(item.getUrl(),"tools_pregnancy_test_div")||
                                   TextUtils.equals(item.getUrl(),"tools_childbirth_div")||
                                    TextUtils.equals(item.getUrl(),"tools_rutting_div");
                            if(isPermission){
                                registerPersonal.add(item.getUrl());
                            }
                        }
                    }
                }
            }
        }
        return registerPersonal;
    }

    /**
     * 下载图片的提示弹框
     * @param imgUrl 图片链接
     */
    private void onShowDownloadDialog(String imgUrl) {
        // The negative button does nothing. The positive one asks for storage permission with an
        // explanatory text, downloads on grant, and shows a toast on refusal.
        DialogUtils.getInstance().onShowCenterPromptDialog(mActivity, "确定要把权证保存到本地吗?", new OnCenteringPromptClickListener() {
            @Override
            public void onPositiveClick(Dialog dialog) {
                String cameraTip = StringUtils.getString(R.string.app_name)+"将要使用系统的存储权限,用于将证书保存到相册。";
                XXPermissionsUtils.getInstance().onGetStoragePermission(mActivity, cameraTip, new OnSinglePermissionListener() {
                    @Override
                    public void onRequestResult(boolean hasPermission) {
                        if (hasPermission) {
                            onDownloadImg(imgUrl);// 执行下载图片功能
                        } else {
                            //如果拒绝权限，则提示用户开启该权限
                            ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.the_storage_permission_was_denied));
                        }
                    }
                });
            }

            @Override
            public void onNegativeClick(Dialog dialog) {

            }
        });
    }

    private void onStartDownloadImg(String imgUrl) {
        LoadingDialog.getInstance(mActivity,"下载中...").onDialogShow();
        // 调用图片下载方法
        ImageDownloader.downloadImageAndSaveToGallery(mActivity, imgUrl, new ImageDownloader.SaveImageCallback() {
            @Override
            public void onSuccess(String imagePath) {
                LoadingDialog.getInstance(mActivity).onDialogDismiss();
                ZhoRonToast.getInstance().showCenterText(R.string.save_successful);
            }

            @Override
            public void onFailure(String errorMsg) {
                LoadingDialog.getInstance(mActivity).onDialogDismiss();
                ZhoRonToast.getInstance().showCenterText(R.string.save_failure);
            }
        });
    }

    public void onDownloadImg(String imgUrl) {
        // The image is fetched with a GET request and a three-second connect timeout, then decoded
        // off the UI thread. Decoding returns null for data that is not an image.
        ThreadUtils.SimpleTask<Bitmap> bitmapSimpleTask = new ThreadUtils.SimpleTask<Bitmap>() {
            @Override
            public Bitmap doInBackground() throws Throwable {
                URL url = new URL(imgUrl);
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                conn.setConnectTimeout(3000);
                conn.setDoInput(true);
                conn.setRequestMethod("GET");
                InputStream inputStream = conn.getInputStream();
                Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                return bitmap;
            }

            @Override
            public void onSuccess(Bitmap bitmap) {
                // A null bitmap is dropped without any message to the user.
                if (bitmap != null) {
                    String path = PathUtils.getExternalDcimPath();
                    // Names the file by the current time in milliseconds, for example
                    // "1700000000000.jpg", inside the external DCIM path.
                    String imageFileName = System.currentTimeMillis() + ".jpg";
                    File file = new File(path,imageFileName);
                    // save2Album returns the saved file, or null on failure; this picks the
                    // success or failure toast.
                    File savePath = ImageUtils.save2Album(bitmap,String.valueOf(file), Bitmap.CompressFormat.JPEG);
                    if (savePath != null) {
                        ZhoRonToast.getInstance().showCenterText(R.string.save_successful);
                    } else {
                        ZhoRonToast.getInstance().showCenterText(R.string.save_failure);
                    }
                }
            }
        };
        // executeBySingle runs tasks on one worker thread, so repeated downloads run one after
        // another.
        ThreadUtils.executeBySingle(bitmapSimpleTask);
    }
}
