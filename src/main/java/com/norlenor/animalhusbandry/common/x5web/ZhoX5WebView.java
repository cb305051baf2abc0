/*
 * A WebView that applies one fixed settings profile from each constructor and adds helpers that
 * call named page JavaScript functions through javascript: URLs. Each constructor clears the cache
 * and history before configuring, so a newly built view starts without earlier cached content.
 */
package com.norlenor.animalhusbandry.common.x5web;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class ZhoX5WebView extends WebView {

    public ZhoX5WebView(Context context) {
        super(context);
        // 初始化设置
        initWebSettings();
    }

    public ZhoX5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 初始化设置
        initWebSettings();
    }


    public ZhoX5WebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 初始化设置
        initWebSettings();
    }

    private void initWebSettings() {
        // The WebView cache is per application, so constructing any instance empties it for every
        // other WebView too; true also removes the files on disk.
        clearCache(true);
        clearHistory();
        WebSettings webSetting = getSettings();
        // 支持js
        webSetting.setJavaScriptEnabled(true);
        // 设置自动加载图片
        webSetting.setLoadsImagesAutomatically(true);
        // 设置不允许JS打开新窗口
        webSetting.setJavaScriptCanOpenWindowsAutomatically(false);
        //设置on5+可用
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Keeps a secure page from loading non-secure scripts and other active content; plain
            // HTTP images and media still load. The setter exists only from API 21, hence the
            // version check.
            webSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        webSetting.setSupportZoom(false);
        webSetting.setDefaultTextEncodingName("UTF-8");
        // Fixes text at 100 percent so the system font-size setting does not rescale page text.
        webSetting.setTextZoom(100);
        webSetting.setGeolocationEnabled(true);
        webSetting.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSetting.setBuiltInZoomControls(false);
        // Together with the next line, lays the page out at its viewport width and zooms out so it
        // fits the screen width.
        webSetting.setUseWideViewPort(true);
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setAllowUniversalAccessFromFileURLs(true);
        webSetting.setAllowContentAccess(false);
        webSetting.setAllowFileAccess(false);
        webSetting.setAllowFileAccessFromFileURLs(false);
        webSetting.setBlockNetworkImage(false);
        setLayerType(LAYER_TYPE_HARDWARE, null);
    }

    /**
     * 设置JS支持
     *
     * @param enabled
     */
    public void onSetJavaScriptEnabled(boolean enabled) {
        getSettings().setJavaScriptEnabled(enabled);
    }

    /**
     * 向JS发送简单的指令
     *
     * @param functionName
     */
    public void onSendParamToJs(String functionName) {
        // functionName goes into the URL unescaped, and the call passes no arguments; for example,
        // refresh runs refresh().
        loadUrl("javascript:" + functionName + "()");
    }

    /**
     * 向JS发送一个字符串
     *
     * @param functionName
     */
    public void onSendDataToJs(String functionName, String data) {
        // A null data value becomes the text null inside the quotes, so the page receives the
        // string 'null', not a JavaScript null.
        loadUrl("javascript:" + functionName + "('" + escapeJsString(data) + "')");
    }

    // 转义数据，使其只能作为单引号JS字符串字面量
    private static String escapeJsString(String value) {
        if (value == null) {
            return null;
        }
        // Backslashes are doubled first so the backslashes added by the later replacements stay
        // single; it's becomes it\'s. U+2028 and U+2029 are escaped because they can end a
        // JavaScript string literal.
        return value.replace("\\", "\\\\").replace("'", "\\'")
                .replace("\n", "\\n").replace("\r", "\\r")
                .replace("\u2028", "\\u2028").replace("\u2029", "\\u2029");
    }

}
