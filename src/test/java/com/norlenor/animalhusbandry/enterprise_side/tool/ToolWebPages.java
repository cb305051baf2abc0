/*
 * Gives the tool tests one shared check for Management menu entries that open a web screen. It
 * taps the entry, checks that the intent targets X5WebViewActivity, and builds that activity
 * through resume. It then compares the web view's last loaded URL with one built from the route,
 * the logged-in user's token, the caller's suffix and the system language code.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.blankj.utilcode.util.LanguageUtils;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.common.activity.X5WebViewActivity;
import com.norlenor.animalhusbandry.common.utils.UserInfoUtils;

import org.robolectric.Robolectric;

/** The address a web-page job opens: the app's page route with the login token and the language. */
final class ToolWebPages {

    /**
     * Holds static helpers only, so it is never instantiated.
     */
    private ToolWebPages() {
    }

    /** Taps the Management menu entry and checks the page the web screen loads when it comes up. */
    static void assertMenuOpensPage(String menuName, String route, String suffix) {
        Intent intent = ToolJobs.tapManagementMenu(menuName);
        assertEquals(X5WebViewActivity.class.getName(), intent.getComponent().getClassName());
        // read before the page's later javascript calls replace the last loaded address
        X5WebViewActivity page = Robolectric.buildActivity(X5WebViewActivity.class, intent).create().start().resume().get();
        // The web view is taken as the first child of the flContent container, so the activity
        // must have added it there by the time resume returns.
        WebView webView = (WebView) ((ViewGroup) page.findViewById(R.id.flContent)).getChildAt(0);
        String token = UserInfoUtils.getUserLoginInfo().getToken();
        // The suffix sits between the token and the language parameter, so extra parameters in it
        // need their own leading ampersand. An empty suffix leaves only the token and the
        // language.
        assertEquals("https://h5.app.example/#/" + route + "?token=" + token + suffix
                        + "&language=" + LanguageUtils.getSystemLanguage().getLanguage(),
                shadowOf(webView).getLastLoadedUrl());
    }
}
