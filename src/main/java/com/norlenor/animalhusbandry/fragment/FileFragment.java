/*
 * Hosts a local web app from android_asset as the file tab and passes the user's token in the URL
 * fragment. Page scripts call JsInterface to go back, to pick an image or to scan. Results return
 * to the page through evaluateJavascript calls to receiveImage and showLabel. onHiddenChanged
 * drives loading: hiding after navigating away from the start page resets the WebView to tab3, and
 * any other change runs initWebView. onPageFinished keeps the toolbar title and the setOnKeyDown
 * flag in step with the current URL, and onDestroy tears the WebView down.
 */
package com.norlenor.animalhusbandry.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.baoyz.actionsheet.ActionSheet;
import com.google.gson.JsonArray;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.common.model.MessageEvent;
import com.norlenor.animalhusbandry.fragment.base.BaseFragment;
import com.norlenor.animalhusbandry.common.utils.ZhoLogUtils;
import com.norlenor.animalhusbandry.tool.PermissionUtils;
import com.norlenor.animalhusbandry.tool.ScanUtil;
import com.norlenor.animalhusbandry.tool.WebViewUtil;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class FileFragment extends BaseFragment {

    /**
     * Request codes for the permission helper and GalleryFinal. The camera path also requests
     * storage under PS_STORAGE_REQ.
     */
    private static final int PS_CAMERA_REQ = 242;
    private static final int PS_STORAGE_REQ = 241;
    /**
     * Set to 2 when the gallery is chosen and 1 when the camera is chosen; it starts at 0.
     */
    private int camara_gallery = 0;


    WebSettings mWebSettings;
    private WebView webView1;
    /**
     * This code is matched both by MessageEvent events and by onActivityResult when scan results
     * arrive.
     */
    private final static int SCANNIN_GREQUEST_CODE = 255;

    public static FileFragment getInstance() {
        FileFragment fragment = new FileFragment();
        Log.w("fargment", "getInstance");
        return fragment;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        Log.w("fargment", "initViewsAndEvents");
        // Only the view is looked up here. Settings, the bridge and the URL are applied in
        // initWebView, which onHiddenChanged calls.
        webView1 = (WebView) getView().findViewById(R.id.webView1);
    }

    @Override
    protected void initToolbarHere() {
        Log.w("fargment", "initToolbarHere");
        initToolbarWithMainDrawable(getResources().getString(R.string.main_file), R.color.white);
    }

    /**
     * Shared by the gallery and camera paths; only the first photo in the result list is sent to
     * the page.
     */
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {

            if (resultList != null) {
                String imgPath = resultList.get(0).getPhotoPath();

                JsonArray sendImage = new JsonArray();
                sendImage.add("file://" + imgPath);

                Log.w("webview", "javascript:receiveImage('" + sendImage + "')");


                // evaluateJavascript runs asynchronously, and the callback only logs what the page
                // function returns.
                webView1.evaluateJavascript("javascript:receiveImage('" + sendImage + "')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        //js方法返回值的处理
                        Log.w("webview", "valeu " + value);
                    }
                });
            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {

        }
    };


    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    private void initWebView() {

        WebViewUtil.configWebView(webView1);

        // Registered before loadUrl so the bridge object is present when the page loads.
        webView1.addJavascriptInterface(new JsInterface(), "jsinterface");

        String params = "tab3" + "?token=" + user.getToken();

        webView1.loadUrl("file:///android_asset/animalAPP/index.html#" + params);
        webView1.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {// 重写此方法表明点击网页里面的链接还是在当前的webview里跳转，不跳到浏览器那边
                view.loadUrl(url);
                return true;//返回false,调用系统或第三方浏览器
            }
        });

        webView1.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                System.out.println("标题在这里");
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress < 100) {
                    String progress = newProgress + "%";
                } else if (newProgress == 100) {
                    String progress = newProgress + "%";
                    ZhoLogUtils.w("onProgressChanged");
                }
            }
        });

        // onPageFinished uses the finished URL to choose the setOnKeyDown flag and the toolbar
        // title.
        webView1.setWebViewClient(new WebViewClient() {  //缺少这个控件则用系统或第三方游览器打开
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                System.out.println("开始加载了");
            }

            @Override
            public void onPageFinished(WebView view, String url) {

                ZhoLogUtils.d("onPageFinished");

                Log.w("fargment", "onPageFinished  url  " + url + "  view.canGoBack()  " + view.canGoBack());

                // The tab3 start page passes true and any other page passes false; onKeyDown sets
                // the same flag when it handles Back.
                if (url.contains("tab3")) {
                    setOnKeyDown(true);
                } else {
                    setOnKeyDown(false);
                }

                {
                    // The first match wins, and contains is case-sensitive. A URL with
                    // moveHouseDetail gets the immunity title, while one with movehouse only
                    // reaches the transfer check. Any URL that matches nothing, tab3 included,
                    // falls back to the file title.
                    if (url.contains("moveHouseDetail")) {
                        mTvTitle.setText(R.string.immunity);
                    } else if (url.contains("control")) {
                        mTvTitle.setText(R.string.control);
                    } else if (url.contains("pregnancy")) {
                        mTvTitle.setText(R.string.pregnancy_test);
                    } else if (url.contains("breeding")) {
                        mTvTitle.setText(R.string.childbirth);
                    } else if (url.contains("eliminated")) {
                        mTvTitle.setText(R.string.eliminated);
                    } else if (url.contains("deathAnimal")) {
                        mTvTitle.setText(R.string.death);
                    } else if (url.contains("movehouse")) {
                        mTvTitle.setText(R.string.transfer);
                    } else if (url.contains("detailedInformation")) {
                        mTvTitle.setText(R.string.warning_title_change_msg);
                    } else {
                        mTvTitle.setText(R.string.main_file);
                    }
                }
            }
        });
    }

    @Override
    protected int getContentViewLayoutID() {
        Log.w("fargment", "getContentViewLayoutID");

        setSwipeBackEnable(false);
        return R.layout.fragment_file;
    }


    /**
     * Back with WebView history steps back one page and passes true to setOnKeyDown. Both branches
     * return true, so this method always consumes the key; only the flag differs.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView1.canGoBack()) {
            Log.w("webview", "啊。啊。 webView 点击了 onKeyDown...");
            webView1.goBack(); //goBack()表示返回WebView的上一页面
            setOnKeyDown(true);
            return true;
        } else {
            setOnKeyDown(false);
            return true;
        }

    }


    /**
     * Navigates only inside the WebView; when there is no history, nothing happens.
     */
    @Override
    public void onBackClickLiencese() {

        if (webView1.canGoBack()) {
            webView1.goBack();
        }
    }



    @Override
    public void onDestroy() {
        Log.w("fargment", "onDestroy");

        // The page is replaced with a blank document and its history cleared before the view is
        // detached and destroyed. The field is then set to null, so later onHiddenChanged calls
        // return early.
        if (this.webView1 != null) {
            webView1.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView1.clearHistory();

            ((ViewGroup) webView1.getParent()).removeView(webView1);
            webView1.destroy();
            webView1 = null;
        }

        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        if (webView1 == null) {
            return;
        }

        // Hiding after leaving the start page clears cache, history and form data, hides the
        // toolbar back button and returns the tab to tab3. Hiding at the start page, or showing
        // the tab, runs initWebView instead.
        if (hidden && webView1.canGoBack()) {

            // 清除缓存
            webView1.clearCache(true);
            // 清除历史记录
            webView1.clearHistory();
            // 清空表单数据
            webView1.clearFormData();

            StringBuilder baseHtmlPath = new StringBuilder("file:///android_asset/animalAPP/index.html#");
            baseHtmlPath.append("tab3" + "?token=" + user.getToken());
            Log.w("fargment", "重新刷新  " + baseHtmlPath);
            back.setVisibility(View.GONE);

            setOnKeyDown(true);
            // Loads the start route, then asks the page to reload itself through a javascript:
            // URL.
            webView1.loadUrl(baseHtmlPath.toString());
            webView1.loadUrl("javascript:window.location.reload( true )");
        } else {
            initWebView();
        }

    }

    /**
     * Methods are called from the page on the WebView's background thread, not the UI thread, so
     * finish() hands its WebView calls to the UI thread.
     */
    class JsInterface {
        /**
         * doScan uses this code for both the camera request and the storage request.
         */
        public static final int REQUEST_READ_CODE = 51;

        @JavascriptInterface
        public void finish() {
            _mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Logs canGoBack, then steps the WebView back one history entry.
                    Log.w("webview", "调用了 finish  " + webView1.canGoBack());

                    webView1.goBack();
                }
            });
        }

        /**
         * Lets the page open the gallery/camera chooser. The picked image reaches the page later
         * through mOnHanlderResultCallback as receiveImage.
         */
        @JavascriptInterface
        public void showImageSelect() {
            showPicSelect();
        }

        /**
         * 扫描
         */
        @JavascriptInterface
        public void doScan(String param) {

            // When requestPermission returns true for CAMERA, the scanner starts. When it returns
            // false, the storage permission is requested under the same code instead. The scan
            // text reaches the page later through onScanResult, onEventMainThread or
            // onActivityResult, and each of these calls showLabel.
            if (PermissionUtils.requestPermission(_mActivity, Manifest.permission.CAMERA, REQUEST_READ_CODE, "权限申请：\n我们需要读取您相机权限")) {
                Log.w("webview", "调用了 finish  " + param);
                ScanUtil.scan(_mActivity);
            } else {
                PermissionUtils.requestPermission(_mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE, REQUEST_READ_CODE, "权限申请：\n我们需要您开启相机存储权限");
            }

        }
    }

    /**
     * 展示图像选择框
     */
    private void showPicSelect() {
        // Index 0 is the gallery and index 1 is the camera, in the order given to
        // setOtherButtonTitles; cancel or an outside touch only closes the sheet.
        ActionSheet.createBuilder(_mActivity, _mActivity.getSupportFragmentManager())
                .setCancelButtonTitle("取消(Cancel)")
                .setOtherButtonTitles("打开相册(Open Gallery)", "拍照(Camera)")
                .setCancelableOnTouchOutside(true).setListener(new ActionSheet.ActionSheetListener() {
            @Override
            public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

            }

            @Override
            public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                String[] permission;
                switch (index) {
                    case 0: {
                        // 文件访问权限
                        camara_gallery = 2;
                        // The single-photo picker opens only when the storage check returns true;
                        // otherwise nothing opens until the user chooses again.
                        if (PermissionUtils.requestPermission(_mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE, PS_STORAGE_REQ, "权限申请：\n我们需要您开启设备存储权限")) {
                            {

                                GalleryFinal.openGallerySingle(PS_STORAGE_REQ, mOnHanlderResultCallback);
                            }
                        }
                    }

                    return;
                    case 1:
                        //相机和存储
                        camara_gallery = 1;

                        permission = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                        // Both checks must return true. The storage check runs only after the
                        // camera check passes, and if either one fails the camera stays closed.
                        if (PermissionUtils.requestPermission(_mActivity, permission[0], PS_CAMERA_REQ, "权限申请：\n我们需要您开启拍照权限")) {
                            if (PermissionUtils.requestPermission(_mActivity, permission[1], PS_STORAGE_REQ, "权限申请：\n我们需要您开启设备存储权限")) {
                                //进行相机存储操作
                                GalleryFinal.openCamera(PS_CAMERA_REQ, mOnHanlderResultCallback);
                            }
                        }
                        return;

                    default:
                        return;
                }
            }
        }).show();

    }



    /**
     * The text is wrapped in a JSON object under resultStr, and that JSON text is passed as one
     * string argument. For example, a scan of ab gives the page the string {"resultStr":"ab"} to
     * parse.
     */
    @Override
    public void onScanResult(String result) {
        JSONObject resultObj = new JSONObject();
        try {

            resultObj.put("resultStr", result);

            String resultJson = resultObj.toString();
            // 以JS字符串字面量传入, 防止扫描内容中的引号破坏脚本
            webView1.evaluateJavascript("javascript:showLabel(" + JSONObject.quote(resultJson) + ")", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {
                    //js方法返回值的处理
                    Log.w("webview", "valeu " + value);
                }
            });

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * A sticky subscription on the main thread, so an event posted before this subscriber
     * registers is still delivered. Only SCANNIN_GREQUEST_CODE events are forwarded to showLabel.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent event) {
        int eventCode = event.getEventCode();
        String result = (String) event.getData();
        if (eventCode == SCANNIN_GREQUEST_CODE) {

            JSONObject resultObj = new JSONObject();
            try {

                // Adding an empty string turns a null result into the text null instead of leaving
                // a null value in the JSON.
                result = result + "";
                resultObj.put("resultStr", result);

                String resultJson = resultObj.toString();
                webView1.evaluateJavascript("javascript:showLabel(" + JSONObject.quote(resultJson) + ")", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        //js方法返回值的处理
                        Log.w("webview", "valeu " + value);
                    }
                });

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case SCANNIN_GREQUEST_CODE:
                if (resultCode == Activity.RESULT_OK) {
                    // The scanner returns its text in the qr_scan_result extra, which is trimmed
                    // before it is wrapped.
                    String result = data.getStringExtra("qr_scan_result").trim();
                    JSONObject resultObj = new JSONObject();
                    try {
                        result = result + "";
                        resultObj.put("resultStr", result);
                        String resultJson = resultObj.toString();
                        webView1.evaluateJavascript("javascript:showLabel(" + JSONObject.quote(resultJson) + ")", new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String value) {
                                //js方法返回值的处理
                                Log.w("webview", "valeu " + value);
                            }
                        });

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // Any other request code, and any result other than RESULT_OK, is ignored.
                break;
        }

    }


}
