/*
 * Hosts a web page in a WebView, with the page address taken from the launching Intent, and
 * bridges the page to native features. initViewsAndEvents sets up the WebView and registers
 * JsInterface under the name "jsinterface". It then picks the address to load and may start server
 * requests, depending on the title extra. The page calls back through JsInterface to scan a code,
 * close the screen or pick an image. Results go back into the page by evaluating showLabel or
 * receiveImage scripts, from onActivityResult, the sticky EventBus handler or the GalleryFinal
 * callback. HeightVisibleChangeListener reports every change in the WebView height or the visible
 * window height to the page's heightChange function.
 */
package com.norlenor.animalhusbandry.ui;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.baoyz.actionsheet.ActionSheet;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.common.model.UserDataBean;
import com.norlenor.animalhusbandry.common.utils.UserInfoUtils;
import com.norlenor.animalhusbandry.base.BaseActivity;
import com.norlenor.animalhusbandry.common.model.PageBean;
import com.norlenor.animalhusbandry.bean.ear.FarmBean;
import com.norlenor.animalhusbandry.common.model.MessageEvent;
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver;
import com.norlenor.animalhusbandry.retrofit_rxjava.RequestUtils;
import com.norlenor.animalhusbandry.common.utils.ZhoLogUtils;
import com.norlenor.animalhusbandry.tool.PermissionUtils;
import com.norlenor.animalhusbandry.tool.ScanUtil;
import com.norlenor.animalhusbandry.tool.TextTools;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 展示webview 界面
 */
public class WebViewActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Captured once, when the activity object is constructed; the log panel check below treats
     * null as no logged-in user.
     */
    private UserDataBean user = UserInfoUtils.getUserLoginInfo();
    /**
     * Request codes for PermissionUtils and GalleryFinal; PS_STORAGE_REQ serves both as the
     * storage permission code and as the gallery request code.
     */
    private static final int PS_STORAGE_REQ = 241;
    private static final int PS_CAMERA_REQ = 242;
    /**
     * Checked both as the onActivityResult request code and as the MessageEvent event code, so
     * both scan result paths key on the same value.
     */
    private static final int SCANNIN_GREQUEST_CODE = 0xFF;
    private String method;
    /**
     * mStartTime is set right after loadUrl; onPageFinished uses it to compute the load time and
     * then sets both values back to 0.
     */
    private long mStartTime, mEndTime;
    private RelativeLayout log;
    TextView beginLoading, endLoading, loading, mtitle;
    private Button button;
    String url = "file:///android_asset/javascript.html";//网页地址
    private TextView tvTitle, subTitle;
    WebView mWebview;
    WebSettings mWebSettings;
    private ImageView back, iv_subtitle;
    /**
     * Address opened by a subtitle click; it is set only when subTitleContent is non-empty.
     */
    private String sub_url;
    private String subTitleContent;
    private String showLabelName;

    /**
     * scan;    //扫描
     * finish;    //  返回
     * updatePeople;    //员工刷新
     * showImageSelect;  // 启动图片选择
     * showLabel;    //  显示耳标信息
     */
    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        button = (Button) findViewById(R.id.btn_logout);
        button.setVisibility(View.VISIBLE);
        mWebview = (WebView) findViewById(R.id.webView1);
        // The constructor registers itself with the view tree observer, so no reference needs to
        // be kept here.
        new HeightVisibleChangeListener(mWebview);

        beginLoading = (TextView) findViewById(R.id.text_beginLoading);
        endLoading = (TextView) findViewById(R.id.text_endLoading);
        loading = (TextView) findViewById(R.id.text_Loading);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        subTitle = (TextView) findViewById(R.id.tv_subtitle);
        iv_subtitle = (ImageView) findViewById(R.id.iv_subtitle);
        log = (RelativeLayout) findViewById(R.id.log);
        back = (ImageView) findViewById(R.id.iv_back);
        back.setVisibility(View.VISIBLE);
        subTitle.setOnClickListener(this);
        back.setOnClickListener(this);
        tvTitle.setOnClickListener(this);
        // The log panel with the load timing texts is shown only for a logged-in user whose mobile
        // number contains a fixed substring.
        if (user != null) {
            if (user.getMobile().contains("5550123")) {
                log.setVisibility(View.VISIBLE);
            } else {
                log.setVisibility(View.GONE);
            }
        } else {
            log.setVisibility(View.GONE);

        }

        mWebSettings = mWebview.getSettings();

        // Plugin state is applied only on API levels strictly between FROYO and KITKAT.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT
                && Build.VERSION.SDK_INT > Build.VERSION_CODES.FROYO) {
            mWebview.getSettings().setPluginState(WebSettings.PluginState.ON);
        }
        /***支持JS****/
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        /***支持JS操作窗口****/
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        /***是否允许缩放****/
        mWebSettings.setSupportZoom(true);
        /***启用内置缩放控件****/
        mWebSettings.setBuiltInZoomControls(true);

        //设置自适应屏幕，两者合用
        mWebSettings.setUseWideViewPort(true); //将图片调整到适合webview的大小
        mWebSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小

        // App cache and DOM storage let the page keep local data between loads.
        mWebSettings.setAppCacheEnabled(true);
        mWebSettings.setDomStorageEnabled(true);
        mWebSettings.setAllowUniversalAccessFromFileURLs(true);
        mWebSettings.setAllowContentAccess(true);

        mWebSettings.setAllowFileAccess(true);   //设置允许访问文件数据
        mWebSettings.setAllowFileAccessFromFileURLs(false);    //设置是否允许通过file url加载的Js代码读取其他的本地文件
        //Web页面加载完成之前/加载之后 隐藏/显示子标题图标
        iv_subtitle.setVisibility(View.GONE);

        // Exposes the @JavascriptInterface methods of JsInterface to page scripts as
        // window.jsinterface; on API 17 and above, unannotated methods are not reachable.
        mWebview.addJavascriptInterface(new JsInterface(), "jsinterface");

        Intent intent = getIntent();

        // When NEW_SUB_TITLE is non-empty it becomes subTitleContent, which is used both as the
        // subtitle label and as the title of the child screen.
        String new_sub_title = intent.getStringExtra("NEW_SUB_TITLE");

        if (!TextTools.isEmpty(new_sub_title))
            subTitleContent = new_sub_title;

        // LETTER_TITLE only decides whether the subtitle is shown; IS_SHOW_SUB_URL defaults to
        // false when the extra is absent.
        String subTitle_cache = intent.getStringExtra("LETTER_TITLE");
        boolean SHOW_SUB_URL = intent.getBooleanExtra("IS_SHOW_SUB_URL", false);
        // 是否显示子标题
        if (!TextTools.isEmpty(subTitle_cache)) {
            subTitle.setText(new_sub_title);
        } else {
            subTitle.setVisibility(View.GONE);
            iv_subtitle.setVisibility(View.GONE);
        }

        String title = intent.getStringExtra("webview_title");
        // Titles are compared exactly. The employee-management title fetches and logs the staff
        // list, and the building-management title shows or hides the subtitle based on the farm
        // list.
        if ("员工管理".equals(title)) {
            checkPerson();
        }
        if ("栋舍管理".equals(title)) {
            checkBuildingBreeding();
        }
        tvTitle.setText(title);

        // SUB_TITLE_URL is both the child link and the page to load when IS_SHOW_SUB_URL is true.
        String farm_url = intent.getStringExtra("SUB_TITLE_URL");

        if (!TextTools.isEmpty(subTitleContent))
            sub_url = farm_url;

        String url_just = farm_url;
        // For example, a subtitle click starts this activity with IS_SHOW_SUB_URL true, so the
        // child loads SUB_TITLE_URL, while a normal launch loads URL_JUST.
        if (!SHOW_SUB_URL) {
            url_just = intent.getStringExtra("URL_JUST");
        }
        Log.d("webview", url_just);
        mWebview.loadUrl(url_just);

        //记录开始加载时间
        mStartTime = System.currentTimeMillis();

        // The button calls the page's showLabel with a fixed string. post queues the call on the
        // UI thread, where evaluateJavascript must run; the callback receives the script result as
        // a JSON string.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mWebview.post(new Runnable() {
                    @Override
                    public void run() {
                        mWebview.evaluateJavascript("javascript:showLabel(" +
                                "'痞子'" + ")", new ValueCallback<String>() {
                            //是否调用成功，成功执行了
                            @Override
                            public void onReceiveValue(String value) {
                                Log.d("webview", "valeu " + value);
                            }
                        });
                    }
                });

            }
        });

        mWebview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);

                return true;
            }


        });

        /**
         * 载入一个新的内容(URL)所调用。
         可以使用这个事件来填充进度指示器，加载完成后可以删除。
         */
        mWebview.setWebChromeClient(new WebChromeClient() {
            // Only logs the page title; tvTitle keeps the title from the Intent extra.
            @Override
            public void onReceivedTitle(WebView view, String title) {
                System.out.println("标题在这里");
                Log.d("webview", "调用了 onReceivedTitle  " + title);

            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress is shown as a percentage text, so 42 becomes "42%".
                if (newProgress < 100) {
                    String progress = newProgress + "%";
                    loading.setText(progress);
                } else if (newProgress == 100) {
                    String progress = newProgress + "%";
                    loading.setText(progress);
                }

            }


        });

        // Reports the start and finish of each page load in the log panel texts.
        mWebview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                System.out.println("开始加载了");
                beginLoading.setText("开始加载了");
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Elapsed time is finish time minus mStartTime, so a start at 1000 and a finish at
                // 1350 shows 350 ms; both fields are then reset to 0.
                endLoading.setText("结束加载了" + String.format("加载耗时%d毫秒", (mEndTime = System.currentTimeMillis()) - mStartTime));
                mStartTime = 0;
                mEndTime = 0;
            }
        });

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through the WebView history, and the activity handles the key only when
        // there is no page to go back to.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebview.canGoBack()) {
            mWebview.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // A null check guards the teardown. The WebView is blanked and its history cleared, then
        // it is removed from its parent before destroy, and the field is nulled so later code sees
        // no WebView.
        if (mWebview != null) {
            mWebview.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            mWebview.clearHistory();

            ((ViewGroup) mWebview.getParent()).removeView(mWebview);
            mWebview.destroy();
            mWebview = null;
        }
        super.onDestroy();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Opens another instance of this activity for the subtitle page; IS_SHOW_SUB_URL true
            // makes that instance load SUB_TITLE_URL.
            case R.id.tv_subtitle:
                Intent intent = new Intent();
                intent.setClass(this, WebViewActivity.class);
                intent.putExtra("SUB_TITLE_URL", sub_url);
                intent.putExtra("webview_title", subTitleContent);
                intent.putExtra("IS_SHOW_SUB_URL", true);

                startActivity(intent);
                break;

        }
    }

    /**
     * Right-title clicks do nothing on this screen.
     */
    @Override
    public void onRightTitleClickListener() {
    }

    /**
     * 返回消息
     *
     * @param messageEvent 消息的通用类
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent messageEvent) {
        // The subscription is sticky, so an event posted before registration is still delivered.
        // Every event reaching this handler must carry String data, because the cast comes before
        // the event code check.
        int eventWhat = messageEvent.getEventCode();
        String reto = (String) messageEvent.getData();

        if (eventWhat == SCANNIN_GREQUEST_CODE) {
            String bundle = "";
            bundle = bundle + "扫描结果：";
            // For example, reto "ABC" gives "扫描结果：ABC". JSONObject.quote turns it into an escaped
            // JavaScript string literal for showLabel.
            String result = bundle + reto;
            mWebview.evaluateJavascript("javascript:showLabel(" + JSONObject.quote(result) + ")", null);

        }
    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_web_view;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        switch (requestCode) {

            case SCANNIN_GREQUEST_CODE:
                if (resultCode == RESULT_OK) {
                    // The scanner returns its text in "qr_scan_result". It is trimmed, wrapped as
                    // {"resultStr":"..."} and quoted, so " 123 " reaches showLabel as the string
                    // '{"resultStr":"123"}' and not as an object.
                    String result = "" + data.getStringExtra("qr_scan_result").trim();
                    JSONObject json = new JSONObject();
                    try {
                        json.put("resultStr", result);
                        String json1 = json.toString();
                        mWebview.evaluateJavascript("javascript:showLabel(" + JSONObject.quote(json1) + ")", new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String value) {
                                Log.d("webview", "valeu " + value);
                            }
                        });

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }


                }

                break;
        }
    }


    class JsInterface {
        /**
         * 如果target 大于等于API 17，则需要加上如下注解
         */
        @JavascriptInterface
        public void doScan(String methodName) {
            // Bridge methods run on the WebView's JavaScript bridge thread. Scanning starts here
            // only when requestPermission returns true; otherwise onRequestPermissionsResult with
            // REQUEST_READ_CODE starts it after a grant.
            if (PermissionUtils.requestPermission(WebViewActivity.this, android.Manifest.permission.CAMERA, REQUEST_READ_CODE, "权限申请：\n我们需要读取您相机权限")) {
                Log.d("webview", "调用了 finish  " + methodName);
                method = methodName;
                ScanUtil.scan(WebViewActivity.this);

            }
        }

        @JavascriptInterface
        public void finish() {
            Log.d("webview", "调用了 finish  ");
            // Calls the activity's finish explicitly, because the bridge method with the same name
            // would otherwise be called.
            WebViewActivity.this.finish();

        }

        //更新数据
        @JavascriptInterface
        public void updatePeople() {
        }


        //扩展功能
        @JavascriptInterface
        public void showImageSelect() {
            // Lets the page open the gallery-or-camera choice; the chosen image comes back through
            // mOnHanlderResultCallback as receiveImage.
            showPicSelect();
        }
    }

    /**
     * Shared by doScan's camera permission request and the matching branch in
     * onRequestPermissionsResult.
     */
    public static final int REQUEST_READ_CODE = 51;

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // PS_STORAGE_REQ and PS_CAMERA_REQ fall into default, so after granting those permissions
        // the gallery or camera is not opened automatically, and the user has to choose again.
        switch (requestCode) {
            case REQUEST_READ_CODE:// 在调用Camera(0)时候的回调
                // Only the first result is checked, matching the single CAMERA permission that
                // doScan requests.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // 打开摄像头
                    ScanUtil.scan(WebViewActivity.this);

                } else {
                    PermissionUtils.sureIfNotNotifiy(WebViewActivity.this, android.Manifest.permission.CAMERA,
                            "app需要开启设备存储权限,是否去设置?", "用户拒绝设备存储授权");
                }


                break;
            default:
                break;
        }
    }

    private void checkPerson() {
        // The staff list is only logged as JSON; failures and page info are ignored.
        RequestUtils.getPersionList(this, user.getToken(), new MyObserver<Object>(this) {
            @Override
            public void onSuccess(Object data) {
                ZhoLogUtils.d("员工数据 " + new Gson().toJson(data));


            }

            @Override
            public void onFailure(int code, Throwable e, String errorMsg) {

            }

            @Override
            public void onPageBean(PageBean pageBean) {

            }
        });
    }

    private void checkBuildingBreeding() {
        // The subtitle is shown when at least one farm place is returned and hidden on an empty
        // list; failures leave it as it is.
        RequestUtils.getFarmPlaceList(this, "0", user.getToken(), new MyObserver<List<FarmBean>>(this) {
            @Override
            public void onSuccess(List<FarmBean> data) {
                if (data.size() > 0) {
                    subTitle.setVisibility(View.VISIBLE);
                } else {
                    subTitle.setVisibility(View.GONE);

                }


            }

            @Override
            public void onFailure(int code, Throwable e, String errorMsg) {

            }

            @Override
            public void onPageBean(PageBean pageBean) {

            }
        });
    }

    /***
     * 监听键盘弹出隐藏，通知网页高度变化
     */
    public static class HeightVisibleChangeListener implements ViewTreeObserver.OnGlobalLayoutListener {

        private WebView webview;
        /**
         * Both values start at 0, so the first layout pass with a non-zero size always notifies
         * the page.
         */
        int lastHeight;
        int lastVisibleHeight;

        public HeightVisibleChangeListener(WebView html) {
            this.webview = html;
            webview.getViewTreeObserver().addOnGlobalLayoutListener(this);
        }

        @Override
        public void onGlobalLayout() {
            Rect visibleFrame = new Rect();
            Rect htmlRect = new Rect();
            webview.getWindowVisibleDisplayFrame(visibleFrame);
            webview.getHitRect(htmlRect);
            // For example, a hit rect from 100 to 1900 gives 1800. If the keyboard shrinks the
            // visible frame from 2000 to 1200, heightChange(1800 , 1200) runs.
            int newHeight = htmlRect.bottom - htmlRect.top;
            int newVisibleHeight = visibleFrame.bottom - visibleFrame.top;
            // Only a change in either height triggers the script, so repeated layout passes with
            // the same sizes send nothing.
            if (newHeight != lastHeight || lastVisibleHeight != newVisibleHeight) {
                lastHeight = newHeight;
                lastVisibleHeight = newVisibleHeight;
                String url = String.format("javascript:heightChange(%1$d , %2$d)", newHeight, newVisibleHeight);
                // Loading a javascript: URL runs the call in the current page without navigating
                // away.
                webview.loadUrl(url);
            }

        }
    }

    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList) {



            if (resultList!=null){
                PhotoInfo photo=resultList.get(0);
                String path=photo.getPhotoPath();

                JsonArray json = new JsonArray();
                json.add("file://"+path);

                Log.d("webview", "javascript:receiveImage('" + json+"')");
                mWebview.evaluateJavascript("javascript:receiveImage('" + json+"')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        Log.d("webview", "valeu "
                                +value);
                    }
                });
            }

        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
        }
    };



    /**
     * Records the last chosen option: 2 for gallery, 1 for camera.
     */
    private int camara_gallery = 0;

    private void showPicSelect() {
        ActionSheet.createBuilder(this, getSupportFragmentManager())
                .setCancelButtonTitle("取消(Cancel)")
                .setOtherButtonTitles("打开相册(Open Gallery)", "拍照(Camera)")
                .setCancelableOnTouchOutside(true)
                .setListener(new ActionSheet.ActionSheetListener() {
                    @Override
                    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

                    }

                    @Override
                    public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                        // Index 0 is the gallery and 1 is the camera, following the order given to
                        // setOtherButtonTitles.
                        switch (index) {
                            case 0:
                                camara_gallery = 2;
                                if (!PermissionUtils.requestPermission(WebViewActivity.this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE, PS_STORAGE_REQ, "权限申请：\n我们需要您开启设备存储权限")) {
                                    return;
                                } else {
                                    // PS_STORAGE_REQ comes back as requestCode in the GalleryFinal
                                    // callback.
                                    GalleryFinal.openGallerySingle(PS_STORAGE_REQ, mOnHanlderResultCallback);
                                }
                                break;

                            case 1:
                                camara_gallery = 1;
                                String[] permissionList = new String[]{
                                        android.Manifest.permission.CAMERA,
                                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                                };
                                // Short-circuit order: storage is requested only after the camera
                                // request returns true, and the camera opens only when both return
                                // true.
                                if (!PermissionUtils.requestPermission(WebViewActivity.this, permissionList[0], PS_CAMERA_REQ, "权限申请：\n我们需要您开启拍照权限") ||
                                        !PermissionUtils.requestPermission(WebViewActivity.this, permissionList[1], PS_STORAGE_REQ, "权限申请：\n我们需要您开启设备存储权限")) {
                                    return;
                                } else {
                                    GalleryFinal.openCamera(PS_CAMERA_REQ, mOnHanlderResultCallback);
                                }
                                break;
                        }
                    }
                }).show();

    }

}
