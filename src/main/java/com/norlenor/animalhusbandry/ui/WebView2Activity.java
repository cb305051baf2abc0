/*
 * Hosts a WebView that loads a local or remote page chosen from intent extras and bridges it to
 * native features. The page calls the "jsinterface" object to set the title bar, open native
 * insurance and claim screens, pick or shoot a photo, scan a code, or close pages. Results flow
 * back by evaluating page functions: receiveImage for photos, showLabel for scan results (from
 * onActivityResult or a sticky EventBus event), androidInputMethodCollapse when the keyboard
 * height changes, and heightChange from the layout listener. A Stack of titles follows the page's
 * setTitle calls so back navigation can restore the previous title and the subtitle link's
 * visibility. The back key and back icon share logic that replaces the insured-list page with a
 * fresh insurance-product screen.
 */
package com.norlenor.animalhusbandry.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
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
import com.norlenor.animalhusbandry.common.AppManager;
import com.norlenor.animalhusbandry.common.model.MessageEvent;
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver;
import com.norlenor.animalhusbandry.retrofit_rxjava.RequestUtils;
import com.norlenor.animalhusbandry.common.utils.ZhoLogUtils;
import com.norlenor.animalhusbandry.tool.PermissionUtils;
import com.norlenor.animalhusbandry.tool.ScanUtil;
import com.norlenor.animalhusbandry.tool.TextTools;
import com.norlenor.animalhusbandry.tool.WebViewUtil;
import com.norlenor.animalhusbandry.tool.input.KeyboardHeightObserver;
import com.norlenor.animalhusbandry.tool.input.KeyboardHeightProvider;
import com.norlenor.animalhusbandry.ui.claim_settlement.ChangeClaimSettlementActivity;
import com.norlenor.animalhusbandry.ui.claim_settlement.ClaimSettlementAddEarActivity;
import com.norlenor.animalhusbandry.ui.insured.NewInsuranceOptionsActivity;

import java.util.List;
import java.util.Stack;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class WebView2Activity extends BaseActivity implements View.OnClickListener, KeyboardHeightObserver {
    private static final String TAG = "WebView2Activity";
    /**
     * Read once when the activity is constructed, so it can be null. initViewsAndEvents checks for
     * null, but the token lookups in the back handling and the two list requests do not.
     */
    private UserDataBean user = UserInfoUtils.getUserLoginInfo();
    private long mEndTime;
    private long mStartTime;

    /**
     * Called by KeyboardHeightProvider only while this activity is the registered observer, which
     * is between onResume and onPause. The page is told to collapse its input whenever the height
     * changes away from a non-zero value.
     */
    @Override
    public void onKeyboardHeightChanged(int height, int orientation) {
        String str;
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            str = "portrait";
        } else {
            str = "landscape";
        }
        Log.i(TAG, "onKeyboardHeightChanged in pixels: " + height + " " + str);
        // Example: the keyboard opens (height 800, lastHeight 0), so no script runs and 800 is
        // stored. It closes (height 0, lastHeight 800), so androidInputMethodCollapse() runs and 0
        // is stored.
        if (lastHeight!=0) {
            Log.i(TAG, "onKeyboardHeightChanged in pixels: send js ");
            mWebview.evaluateJavascript("javascript:androidInputMethodCollapse()", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {
                    Log.d("webview", "valeu " + value);
                }
            });

        }
        lastHeight=height;
    }

    /**
     * Layout listener that reports the WebView's own height and the window's visible height to the
     * page. It registers itself on the WebView's ViewTreeObserver in its constructor, so creating
     * it is enough to start reporting.
     */
    public static class HeightVisibleChangeListener implements ViewTreeObserver.OnGlobalLayoutListener {

        int lastVisibleHeight;
        int lastHeight;
        private WebView webview;

        public HeightVisibleChangeListener(WebView webview) {
            this.webview=webview;
            this.webview.getViewTreeObserver().addOnGlobalLayoutListener(this);
        }

        @Override
        public void onGlobalLayout() {
            Rect r = new Rect(), hitRect = new Rect();
            webview.getWindowVisibleDisplayFrame(r);
            webview.getHitRect(hitRect);
            int currentHeight = hitRect.bottom - hitRect.top;
            int visibleHeight = r.bottom - r.top;
            // The script is sent only when either height differs from the last report, because
            // global layout fires often. Example: a 1800 px WebView with 1000 px visible after the
            // keyboard opens loads "javascript:heightChange(1800 , 1000)".
            if (currentHeight != this.lastHeight || lastVisibleHeight != visibleHeight) {
                this.lastHeight = currentHeight;
                this.lastVisibleHeight = visibleHeight;
                String loadUrl = String.format("javascript:heightChange(%1$d , %2$d)", currentHeight, visibleHeight);
                webview.loadUrl(loadUrl);
            }
        }

    }

    /**
     * Request code for the camera permission asked for by doScan. It is the only code that
     * onRequestPermissionsResult acts on.
     */
    public static final int REQUEST_READ_CODE = 51;
    /**
     * Request codes used for the photo picker's permission requests. They are also passed to
     * GalleryFinal as the gallery and camera request ids.
     */
    private static final int PS_STORAGE_REQ = 241;
    private static final int PS_CAMERA_REQ = 242;
    private RelativeLayout log;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_web_view;
    }

    @Override
    public void onRightTitleClickListener() {
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    WebView mWebview;
    TextView beginLoading;
    TextView endLoading;
    TextView loading;
    TextView mtitle;
    private ImageView iv_subtitle;
    private TextView subTitle;
    private TextView tvTitle;
    /**
     * Titles in the order the page set them. The first entry is the intent's webview_title, and
     * each setTitle call from the page pushes another. dropOutSetTitle pops from it on back
     * navigation.
     */
    private Stack stack;
    String url = "file:///android_asset/javascript.html";
    private Button button;
    private KeyboardHeightProvider keyboardHeightProvider;
    private boolean isTriggerkeyboard = false;
    /**
     * Last keyboard height seen by onKeyboardHeightChanged. It is separate from the field of the
     * same name in HeightVisibleChangeListener.
     */
    private int lastHeight = 0;
    /**
     * True while the finished page's URL contains "guaranteeslip". Both back paths then relaunch
     * the insurance-product screen instead of going back in history.
     */
    private boolean isShowInsuredList = false;
    private int camara_gallery = 0;//0 默认 1 相机 2相册
    private String method;
    private String showLabelName;
    private ImageView back;
    private String sub_url;
    private String subTitleContent;

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        button = (Button) findViewById(R.id.btn_logout);
        button.setVisibility(View.VISIBLE);
        mWebview = (WebView) findViewById(R.id.webView1);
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
        // Created here but started only after layout (see the post below). The observer is
        // attached and detached in onResume and onPause.
        keyboardHeightProvider = new KeyboardHeightProvider(this);
        View viewById = findViewById(R.id.webview_layout);



        // The log panel is shown only when a logged-in user's mobile number contains a fixed digit
        // string. With no logged-in user it stays hidden.
        if(user!=null){
            if(user.getMobile().contains("1882926")){
                log.setVisibility(View.VISIBLE);
            }else {
                log.setVisibility(View.GONE);
            }
        }else {
            log.setVisibility(View.GONE);

        }

        // The WebView is configured by WebViewUtil before the JS bridge is added and before any
        // URL is loaded, so the first page already runs with those settings.
        WebViewUtil.configWebView(mWebview);

        stack = new Stack();
        iv_subtitle.setVisibility(View.GONE);

        // Page scripts reach the JsInterface methods as window.jsinterface.<method>.
        mWebview.addJavascriptInterface(new JsInterface(), "jsinterface");
        Intent intent = getIntent();

        // NEW_SUB_TITLE gives the label of the page the subtitle link opens. "我的保险" is renamed to
        // "保险列表" for that page's title, and any other value is used as is.
        String urllet = intent.getStringExtra("NEW_SUB_TITLE");
        if(!TextTools.isEmpty(urllet)){
            if("我的保险".equals(urllet)){
                subTitleContent = "保险列表";
            }else{
                subTitleContent = urllet;
            }
        }

        String letterTitle = intent.getStringExtra("LETTER_TITLE");

        boolean is_show_url = intent.getBooleanExtra("IS_SHOW_SUB_URL",false);
        // LETTER_TITLE only decides whether the subtitle is shown at all. The text shown is the
        // raw NEW_SUB_TITLE value, not the renamed subTitleContent.
        if(!TextTools.isEmpty(letterTitle)){
            subTitle.setText(urllet);
        }else {
            subTitle.setVisibility(View.GONE);
            iv_subtitle.setVisibility(View.GONE);
        }


        String titles = intent.getStringExtra("webview_title");
        // Two titles trigger a server request that decides whether the subtitle link is visible.
        // See checkPerson and checkBuildingBreeding.
        if("员工管理".equals(titles)){
            checkPerson();
        }
        if("栋舍管理".equals(titles)){
            checkBuildingBreeding();
        }
        tvTitle.setText(titles);
        // The starting title forms the bottom of the stack, so going back to the first page
        // restores it.
        stack.push(titles);
        String urlJust = intent.getStringExtra("SUB_TITLE_URL");
        // The subtitle link's target is kept only when there is a label for it. Otherwise sub_url
        // stays null.
        if(!TextTools.isEmpty(subTitleContent)){
            sub_url = urlJust;

        }

        String url_just = intent.getStringExtra("URL_JUST");
        // The subtitle link opens this activity with IS_SHOW_SUB_URL set, so SUB_TITLE_URL
        // replaces URL_JUST as the page to load. In that case URL_JUST may be absent.
        if(is_show_url){
            url_just = urlJust;
        }

        // People-management pages are registered with AppManager so that the page's
        // closePersonnelPage call can finish all of them at once.
        if(url_just.contains("peopleManagement")){
            AppManager.getAppManager().addWebviewActivity(WebView2Activity.this);
        }

        // Started in a post so it runs after the layout view is attached and measured, not during
        // onCreate.
        viewById.post(new Runnable() {
            @Override
            public void run() {
                keyboardHeightProvider.start();
            }
        });


        Log.d("webview", url_just);
        mWebview.loadUrl(url_just);

        // Start time for the load-duration text written in onPageFinished.
        mStartTime = System.currentTimeMillis();

        // The logout-labelled button runs the page's test() function. Its result is only logged.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mWebview.post(new Runnable() {
                    @Override
                    public void run() {
                        mWebview.evaluateJavascript("javascript:test()", new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String value) {
                                Log.d("webview", "valeu " + value);

                            }
                        });
                    }
                });
            }
        });

        // A WebView keeps a single WebViewClient, so the client set after the WebChromeClient
        // below is the one in effect.
        mWebview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });


        mWebview.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onReceivedTitle(WebView view, String title) {
                System.out.println("标题在这里");
                Log.d("webview", "调用了 onReceivedTitle  " + title);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {

                // Both branches write the same "<n>%" text, so the label tracks every progress
                // step up to 100.
                if (newProgress < 100) {

                    String progress = newProgress + "%";
                    loading.setText(progress);
                } else if (newProgress == 100) {

                    String progress = newProgress + "%";
                    loading.setText(progress);

                }
            }
        });
        mWebview.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                Log.d("webview", "调用了 onPageStarted  "+view.getUrl()+"  --  "+url);

                System.out.println("开始加载了");
                beginLoading.setText("开始加载了");
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                Log.d("webview", "调用了 onPageFinished  "+view.getUrl()+"  --  "+url);

                // Decided on every finished page from the WebView's current URL. The back key and
                // back icon read it to choose their path.
                if(view.getUrl().contains("guaranteeslip")){
                    isShowInsuredList = true;
                }else {
                    isShowInsuredList = false;
                }
                // Insurance-product pages are registered so that
                // AppManager.finishInsuredAllActivity can close them when the insured list is
                // left.
                if(view.getUrl().contains("insuranceProject")){
                    AppManager.getAppManager().addInsuredActivity(WebView2Activity.this);
                }


                StringBuffer endString = new StringBuffer().append("结束加载了");

                // Example: with mStartTime 10000 and a finish at 10350, the label reads
                // "结束加载了加载耗时350毫秒". Both times are then zeroed.
                mEndTime = (System.currentTimeMillis());
                endString.append(String.format("加载耗时%d毫秒", mEndTime - mStartTime));
                endLoading.setText(endString.toString());
                mStartTime = 0;
                mEndTime = 0;
            }

        });

    }

    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            if (resultList!=null){
                String photoPath = resultList.get(0).getPhotoPath();
                JsonArray jsonArray = new JsonArray();
                jsonArray.add("file://"+photoPath);
                Log.d("webview","javascript:receiveImage('" + jsonArray + "')");
                mWebview.evaluateJavascript("javascript:receiveImage('" + jsonArray + "')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        Log.d("webview", "valeu " + value);
                    }
                });
            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
        }
    };


    class JsInterface {
        @JavascriptInterface
        public void showImageSelect() {
            showPicSelect();
        }

        @JavascriptInterface
        public void setTitle(final String title) {
            // The push happens on the bridge thread, before the UI update runs.
            stack.push(title);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    tvTitle.setText(title);
                    // The subtitle link is shown only for the "保险产品" and "理赔" titles.
                    // dropOutSetTitle applies the same rule when going back.
                    if("保险产品".equals(title)||"理赔".equals(title)){
                        subTitle.setVisibility(View.VISIBLE);
                    }else{
                        subTitle.setVisibility(View.GONE);
                    }
                }
            });
        }

        @JavascriptInterface
        public void agree(String businessId) {
            Intent intent = new Intent();
            intent.putExtra("insuranceBusinessId",businessId);
            intent.setClass(WebView2Activity.this, NewInsuranceOptionsActivity.class);
            startActivity(intent);
        }

        @JavascriptInterface
        public void finish() {
            Log.d("webview", "调用了 finish  ");
            WebView2Activity.this.finish();
        }

        /**
         * Finishes every activity registered through addWebviewActivity, which covers the
         * peopleManagement pages registered in initViewsAndEvents.
         */
        @JavascriptInterface
        public void closePersonnelPage() {
            AppManager.getAppManager().finishWebviewAllActivity();
        }

        @JavascriptInterface
        public void allDetail(String businessId,String insuranceAmount) {
            Intent intent = new Intent();
            intent.putExtra("insuranceBusinessId",businessId);
            intent.setClass(WebView2Activity.this, ChangeClaimSettlementActivity.class);
            startActivity(intent);
        }

        @JavascriptInterface
        public void earTagInformation(String businessId) {
            Intent intent = new Intent();
            intent.putExtra("insuranceBusinessId",businessId);
            intent.setClass(WebView2Activity.this, ClaimSettlementAddEarActivity.class);
            startActivity(intent);
        }

        // 供js代码调用
        @JavascriptInterface
        public void updatePeople() {
        }

        @JavascriptInterface
        public void doScan(String scanMethod) {

            if(PermissionUtils.requestPermission(WebView2Activity.this,Manifest.permission.CAMERA,REQUEST_READ_CODE,"权限申请：\n我们需要读取您相机权限")){
                Log.d("webview", "调用了 finish  "+scanMethod);
                method = scanMethod;
                ScanUtil.scan(WebView2Activity.this);
            }
        }

    }

    /**
     * Back key: on the insured list, this screen and the other insurance activities are closed and
     * a new insurance-product screen is started. Otherwise, if there is WebView history, the title
     * is restored and the WebView goes back instead of closing.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The relaunch URLs are asset hash routes carrying the user's token. The insurance-product
        // page is loaded, and "我的保险" links to the myinsurance route.
        if (isShowInsuredList && keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            AppManager.getAppManager().finishInsuredAllActivity();
            String urljust   = "file:///android_asset/animalAPP/index.html#";

            String location = "insuranceProject?token=" + user.getToken();
            urljust = urljust + location;

            String urlinsured = "file:///android_asset/animalAPP/index.html#";
            String params = "myinsurance?token=" + user.getToken();
            urlinsured = urlinsured + params;

            Intent tointent=new Intent();
            tointent.setClass(this,WebView2Activity.class);
            String databaojia = urljust;
            tointent.putExtra("URL_JUST",databaojia);
            tointent.putExtra("webview_title","保险产品");
            tointent.putExtra("IS_SHOW_SUB_URL",false);
            tointent.putExtra("NEW_SUB_TITLE","我的保险");
            tointent.putExtra("LETTER_TITLE","我的保险");

            String toTitleUrl = urlinsured;
            tointent.putExtra("SUB_TITLE_URL",toTitleUrl);
            startActivity(tointent);

        }else if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebview.canGoBack()) {
            dropOutSetTitle();
            mWebview.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Detaches the page before tearing down. A blank document replaces it, history is cleared, and
     * the view is removed from its parent before destroy(). The field is set to null so the null
     * check guards later use.
     */
    @Override
    protected void onDestroy() {
        if (mWebview != null) {
            mWebview.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            mWebview.clearHistory();

            ((ViewGroup) mWebview.getParent()).removeView(mWebview);
            mWebview.destroy();
            mWebview = null;
        }
        super.onDestroy();
    }

    /**
     * The back icon repeats the back-key logic, except that without WebView history it finishes
     * the activity directly.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                if(isShowInsuredList){
                    finish();
                    AppManager.getAppManager().finishInsuredAllActivity();
                    String urljust   = "file:///android_asset/animalAPP/index.html#";

                    String location = "insuranceProject?token=" + user.getToken();
                    urljust = urljust + location;

                    String urlinsured = "file:///android_asset/animalAPP/index.html#";
                    String params = "myinsurance?token=" + user.getToken();
                    urlinsured = urlinsured + params;

                    Intent tointent=new Intent();
                    tointent.setClass(this,WebView2Activity.class);
                    String databaojia = urljust;
                    tointent.putExtra("URL_JUST",databaojia);
                    tointent.putExtra("webview_title","保险产品");
                    tointent.putExtra("IS_SHOW_SUB_URL",false);
                    tointent.putExtra("NEW_SUB_TITLE","我的保险");
                    tointent.putExtra("LETTER_TITLE","我的保险");

                    String toTitleUrl = urlinsured;
                    tointent.putExtra("SUB_TITLE_URL",toTitleUrl);
                    startActivity(tointent);

                }else {
                    if (mWebview.canGoBack()) {

                        dropOutSetTitle();
                        mWebview.goBack();
                    } else {
                        finish();
                    }
                }
                break;

            // Opens another WebView2Activity whose page is sub_url. IS_SHOW_SUB_URL makes it load
            // SUB_TITLE_URL, and subTitleContent becomes its title.
            case R.id.tv_subtitle:
                Intent tointent=new Intent();
                tointent.setClass(this,WebView2Activity.class);
                String databaojia = sub_url;
                tointent.putExtra("SUB_TITLE_URL",databaojia);
                tointent.putExtra("webview_title",subTitleContent);
                tointent.putExtra("IS_SHOW_SUB_URL",true);

                startActivity(tointent);
                break;
        }
    }

    /**
     * Pops the current title, then pops and shows the one below it. Example: stack [A, B, C] shows
     * B and leaves [A]. If the page calls setTitle after going back, B is pushed again.
     */
    private void dropOutSetTitle() {
        if (!stack.isEmpty()) {
            stack.pop();
            if (!stack.isEmpty()) {
                String pop = (String) stack.pop();
                tvTitle.setText(pop);
                if(!pop.equals("保险产品")&&!pop.equals("理赔")){
                    subTitle.setVisibility(View.GONE);
                }else {
                    subTitle.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Used as both the EventBus event code and the activity request code for scan results. Both
     * handlers send the same showLabel call.
     */
    private static final int SCANNIN_GREQUEST_CODE = 255;

    /**
     * Sticky, so a scan result posted before this activity registered is still delivered on the
     * main thread once it binds to EventBus.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent event) {
        int event_code = event.getEventCode();
        String data = (String) event.getData();
        if (event_code == SCANNIN_GREQUEST_CODE) {
            JSONObject jsonObject1 = new JSONObject();
            try {
                jsonObject1.put("resultStr", data);
                String s = jsonObject1.toString();
                // The result is wrapped in JSON and then quoted again as a JS string literal.
                // Example: ABC becomes {"resultStr":"ABC"}, which is passed as
                // showLabel("{\"resultStr\":\"ABC\"}"), so the page receives a JSON string to
                // parse.
                mWebview.evaluateJavascript("javascript:showLabel(" + JSONObject.quote(s) + ")", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        Log.d("webview", "valeu " + value);

                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SCANNIN_GREQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                String result = "" + data.getStringExtra("qr_scan_result").trim();
                JSONObject jsonObject1 = new JSONObject();
                try {
                    jsonObject1.put("resultStr", result);
                    String s = jsonObject1.toString();
                    mWebview.evaluateJavascript("javascript:showLabel(" + JSONObject.quote(s) + ")", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {
                            Log.d("webview", "valeu " + value);

                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * Shows the subtitle link only if the staff list from the server is non-empty. On failure,
     * visibility is left as initViewsAndEvents set it.
     */
    private void checkPerson() {
        RequestUtils.getPersionList(this, user.getToken(), new MyObserver<Object>(this){

            @Override
            public void onSuccess(Object object) {
                String json = new Gson().toJson(object);
                ZhoLogUtils.d("员工数据 "+json);
                // The response is serialized back to JSON, and anything of length 2 or less is
                // treated as empty. Example: an empty list serializes to "[]" (length 2), so the
                // link is hidden.
                if (!TextTools.isEmpty(json)&&json.length()>2) {
                    subTitle.setVisibility(View.VISIBLE);

                }else{
                    subTitle.setVisibility(View.GONE);

                }
            }

            @Override
            public void onFailure(int code, Throwable error, String msg) {

            }

            @Override
            public void onPageBean(PageBean pageBean) {

            }

        });
    }

    /**
     * Same visibility rule as checkPerson, based on the size of the returned farm list. A failure
     * leaves the link unchanged.
     */
    private void checkBuildingBreeding() {
        RequestUtils.getFarmPlaceList(this,"0", user.getToken(), new MyObserver<List<FarmBean>>(this) {

            @Override
            public void onSuccess(final List<FarmBean> json) {
                if (json.size()>0) {
                    subTitle.setVisibility(View.VISIBLE);
                }else{
                    subTitle.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(int code, Throwable error, String msg) {

            }

            @Override
            public void onPageBean(PageBean pageBean) {

            }

        });
    }

    /**
     * Bottom sheet opened by the page's showImageSelect. Index 0 opens the gallery and index 1
     * opens the camera, and both deliver to mOnHanlderResultCallback.
     */
    private void showPicSelect() {
        //创建ActionSheet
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
                        switch (index) {
                            case 0: //打开相册
                                camara_gallery = 2;
                                if (PermissionUtils.requestPermission(WebView2Activity.this,Manifest.permission.WRITE_EXTERNAL_STORAGE,PS_STORAGE_REQ,"权限申请：\n我们需要您开启设备存储权限")) {
                                    GalleryFinal.openGallerySingle(PS_STORAGE_REQ,mOnHanlderResultCallback);
                                }

                                break;
                            case 1:  //拍照
                                // 打开相机,绑定回调
                                camara_gallery = 1;
                                String[] permissions = {
                                        Manifest.permission.CAMERA,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                                };
                                // The camera opens only after the camera check and then the
                                // storage check both return true. If either is requested instead,
                                // the picker is not reopened here, because
                                // onRequestPermissionsResult handles only REQUEST_READ_CODE.
                                if(PermissionUtils.requestPermission(WebView2Activity.this,permissions[0],PS_CAMERA_REQ,"权限申请：\n我们需要您开启拍照权限")){
                                    if(PermissionUtils.requestPermission(WebView2Activity.this,permissions[1],PS_STORAGE_REQ,"权限申请：\n我们需要您开启设备存储权限")){
                                        GalleryFinal.openCamera(PS_CAMERA_REQ,mOnHanlderResultCallback);
                                    }
                                }
                                break;
                            default:
                        }
                    }
                })
                .show();
    }

    /**
     * Acts only on the doScan camera request. A denial is passed to
     * PermissionUtils.sureIfNotNotifiy with the camera permission.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == REQUEST_READ_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //req success
                ScanUtil.scan(this);
            } else {
                PermissionUtils.sureIfNotNotifiy(this,Manifest.permission.CAMERA,"app需要开启设备存储权限,是否去设置?","用户拒绝设备存储授权");
                //req fail

            }
        }
    }
    /**
     * The observer is detached while paused, so keyboard changes in another screen don't reach
     * this page.
     */
    @Override
    public void onPause() {
        super.onPause();
        keyboardHeightProvider.setKeyboardHeightObserver(null);
    }
    /**
     * The observer is re-attached on every resume, including the first, which comes after
     * initViewsAndEvents.
     */
    @Override
    public void onResume() {
        super.onResume();
        keyboardHeightProvider.setKeyboardHeightObserver(this);
    }
    /**
     * Runs the page's addper() function and only logs what it returns.
     */
    private void jumpAddEmployee() {
        mWebview.evaluateJavascript("javascript:addper()", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                Log.d("webview", "valeu " + value);

            }
        });

    }




}
