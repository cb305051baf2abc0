/*
 * Creates web views and adds them to a layout, tears them down, and rewrites HTML so that images
 * fill the view width. The calls go through a lazily created shared instance. onRemoveWebView also
 * drops that instance, so the next getInstance builds a new one.
 */
package com.norlenor.animalhusbandry.common.utils;

import android.content.Context;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;

import com.norlenor.animalhusbandry.common.x5web.ZhoX5WebView;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class X5WebViewUtils {

    private static X5WebViewUtils x5WebViewUtils;

    /**
     * Double-checked creation: the outer check skips the lock once the instance exists, and the
     * inner check stops a second creation.
     */
    public static X5WebViewUtils getInstance() {
        if (x5WebViewUtils == null) {
            synchronized (X5WebViewUtils.class) {
                if (x5WebViewUtils == null) {
                    x5WebViewUtils = new X5WebViewUtils();
                }
            }
        }
        return x5WebViewUtils;
    }

    /**
     * 移除WebView
     *
     * @param mWebView
     */
    public void onRemoveWebView(ZhoX5WebView mWebView) {
        // Runs only while the shared instance is set; once it has been dropped, later calls
        // through an old reference do nothing.
        if (x5WebViewUtils != null) {
            mWebView.setWebViewClient(null);
            mWebView.setWebChromeClient(null);
            mWebView.clearHistory();
            mWebView.destroy();

            x5WebViewUtils = null;
        }
    }

    public ZhoX5WebView onCreateX5WebView(Context mContext, ViewGroup root) {
        ZhoX5WebView x5WebView = new ZhoX5WebView(mContext);

        // The default clients make links load inside the view and enable the page's chrome
        // callbacks.
        x5WebView.setWebViewClient(new WebViewClient());
        x5WebView.setWebChromeClient(new WebChromeClient());

        root.addView(x5WebView);

        return x5WebView;
    }

    /**
     * 解析Html
     *
     * @param htmlCode  html原始码
     * @return          newHtml
     */
    public String getNewContent(String htmlCode) {
        try {
            // Sets width 100%, height auto and max-width on every img tag; if parsing throws, the
            // input comes back unchanged.
            Document document = Jsoup.parse(htmlCode);
            Elements images = document.getElementsByTag("img");
            for (Element element : images) {
                //max-width = 100%
                element.attr("max-width", "100%")
                        .attr("width", "100%")
                        .attr("height", "auto");
            }
            return document.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return htmlCode;
        }
    }
}
