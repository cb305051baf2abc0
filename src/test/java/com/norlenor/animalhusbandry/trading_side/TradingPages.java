/*
 * Helpers that find the trading page's WebView in a view tree and call its "jsinterface" bridge
 * the way the page's script does. Both helpers are static, and callBridge idles the main looper
 * afterwards, so tests can check the results straight away.
 */
package com.norlenor.animalhusbandry.trading_side;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.norlenor.animalhusbandry.enterprise_side.mine.SidesJobs;

import java.lang.reflect.Method;

/** The trading home's web page and its JavaScript bridge ("jsinterface"), as the page calls it. */
final class TradingPages {

    private TradingPages() {
    }

    /**
     * Depth-first search that returns the first WebView in child index order, or null when the
     * tree holds none.
     */
    static WebView webView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = webView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Calls the bridge method with string arguments, as the page's script does. */
    static void callBridge(WebView page, String method, String... args) throws Exception {
        Object bridge = shadowOf(page).getJavascriptInterface("jsinterface");
        // Every parameter is typed String, one per argument, so only bridge methods that take only
        // Strings are found; for example, calling with no arguments looks up a method with no
        // parameters.
        Class<?>[] types = new Class<?>[args.length];
        java.util.Arrays.fill(types, String.class);
        Method call = bridge.getClass().getMethod(method, types);
        // Makes invoke work even when the bridge's class itself is not public.
        call.setAccessible(true);
        call.invoke(bridge, (Object[]) args);
        // Runs whatever the bridge method posted to the main looper, such as starting a screen.
        SidesJobs.idle();
    }
}
