/*
 * Hosts the home tab as a WebView that shows a bundled HTML app from the assets folder, with the
 * user's token in the URL fragment. initViewsAndEvents finds the view and calls initWebView, which
 * configures it, registers a JavaScript bridge that opens native video playback, loads the tab0
 * route and installs clients that toggle the back button and key handling. Back presses and key
 * events walk the WebView history. When the fragment is hidden after the user has navigated away,
 * the history is cleared and tab0 is reloaded. onDestroy tears the WebView down and nulls it,
 * which the later lifecycle logging checks for.
 */
package com.norlenor.animalhusbandry.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.fragment.base.BaseFragment;
import com.norlenor.animalhusbandry.tool.WebViewUtil;
import com.norlenor.animalhusbandry.ui.tool.VideoSurveillanceActivity;

/**
 * 主Fragment 首页
 */
public class MainFragment extends BaseFragment {
    /**
     * Set in initViewsAndEvents and nulled in onDestroy, so any callback that may run after
     * destruction must check it for null first.
     */
    private WebView webView1;
    WebSettings mWebSettings;

    public static MainFragment getInstance() {
        return new MainFragment();
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        webView1 = getView().findViewById(R.id.webView1);
        initWebView();
    }

    @Override
    protected void initToolbarHere() {
        initToolbarWithMainDrawable(getResources().getString(R.string.main_home), R.color.white);
    }

    @Override
    protected int getContentViewLayoutID() {
        setSwipeBackEnable(false);//设置滑动
        return R.layout.fragment_main;
    }

    @Override
    public void onBackClickLiencese() {

        // Steps back one page inside the HTML app; if there is no history, nothing happens.
        if (webView1.canGoBack()) {
            webView1.goBack();
        }
    }

    class JsInterface {

        @JavascriptInterface
        public void videoPlayback(String url, String name){
            // Passes the page-supplied stream URL and display name to VideoSurveillanceActivity
            // under the "video_play" and "video_name" extras.
            Intent intent=new Intent();
            intent.putExtra("video_play",url);
            intent.putExtra("video_name",name);
            intent.setClass(_mActivity, VideoSurveillanceActivity.class);
            startActivity(intent);

        }

    }

    private void initWebView() {
        Log.e("fargment", "initWebView: " );

        WebViewUtil.configWebView(webView1);
        //webview与js交互
        webView1.addJavascriptInterface(new JsInterface(), "jsinterface");

        String tabUrl="tab0?token="+user.getToken();
        webView1.loadUrl("file:///android_asset/animalAPP/index.html#"+tabUrl);
        webView1.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.i("fargment", "shouldOverrideUrlLoading: "+view.canGoBack());
                // Returning true after loading the URL here keeps every link inside this WebView
                // instead of handing it to another app.
                view.loadUrl(url);
                return true;
            }
        });

        webView1.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                System.out.println("标题在这里");
                Log.i("fargment", "onReceivedTitle: "+view.canGoBack());
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                String str = "";
                if (newProgress < 100) {//页面loading时的进度百分比
                    str = newProgress + "%";
                } else if (newProgress == 100) {
                    str = newProgress + "%";
                }
            }
        });

        webView1.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                Log.d("fargment", "onPageFinished  url  "+url+"  view.canGoBack()  "+ view.canGoBack());

                // Any page whose URL lacks "tab0" counts as a sub-page: the back view is shown and
                // key handling is switched off; on the tab0 home route the back view is hidden
                // again.
                if(!url.contains("tab0")){
                    setOnKeyDown(false);
                    back.setVisibility(View.VISIBLE);
                }else{
                    setOnKeyDown(true);
                    back.setVisibility(View.GONE);
                }
            }
        });
    }



    @Override
    public void onScanResult(String result) {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When the WebView has history, Back goes one page back and passes true to setOnKeyDown;
        // otherwise it passes false.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView1.canGoBack()) {
            Log.d("webview", "啊。啊。 webView 点击了 onKeyDown...");
            webView1.goBack();
            setOnKeyDown(true);
        }else {
            setOnKeyDown(false);
        }
        // Always reports the key as handled, whichever branch ran.
        return true;
    }

    @Override
    public void onDestroy() {
        Log.d("fargment", "onDestroy");
        if (webView1 != null) {
            // An empty page is loaded and the history cleared before the view is detached from its
            // parent and destroyed, because destroy() should only be called once the WebView is no
            // longer attached.
            webView1.loadDataWithBaseURL(null, "", "text/html", "utf-8",
                    null);
            webView1.clearHistory();
            ((ViewGroup) webView1.getParent()).removeView(webView1);
            webView1.destroy();
            webView1 = null;
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // After onDestroy the field is null, so the log is only written while the view exists.
        if (webView1 != null) {
            Log.d("fargment", "onResume   canGoBack()  "+webView1.canGoBack());
        }
    }

    @Override
    public void onPause() {
        if (webView1 != null) {
            Log.d("fargment", "onPause   canGoBack()  "+webView1.canGoBack());
        }
        super.onPause();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (webView1!=null) {
            Log.d("fargment", "setUserVisibleHint"+isVisibleToUser+"   canGoBack()  "+webView1.canGoBack());
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        if (!hidden){
            checkFarmData();
        }
        // Only when the user has left the home route (canGoBack is true) are cache, history and
        // form data wiped and the tab0 URL rebuilt with the current token, so the tab reopens on
        // its home page.
        if(hidden){
            if (webView1.canGoBack()) {
                webView1.clearCache(true);
                //清除历史记录
                webView1.clearHistory();
                //清除表单数据
                webView1.clearFormData();
                StringBuilder url = new StringBuilder();
                url.append("file:///android_asset/animalAPP/index.html#");
                url.append("tab0?token="+user.getToken());
                Log.d("fargment", "重新刷新   canGoBack()  "+webView1.canGoBack());
                setOnKeyDown(true);
                webView1.loadUrl(url.toString());
                // After tab0 is loaded, a forced location reload makes the page fetch its content
                // again instead of keeping the previous in-page state.
                webView1.loadUrl("javascript:window.location.reload( true )");
            }
        }
    }
}
