/*
 * Applies one fixed set of WebView settings. JavaScript, DOM storage and file access are on, and
 * scripts may open windows. The cache is off, so every load comes fresh. A plain WebViewClient
 * makes links load inside this WebView instead of handing them to another app.
 */
package com.norlenor.animalhusbandry.tool;

import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 加载本地网页（assets）的 WebView 设置
 */
public class WebViewUtil {

    public static void configWebView(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setWebViewClient(new WebViewClient());
    }
}
