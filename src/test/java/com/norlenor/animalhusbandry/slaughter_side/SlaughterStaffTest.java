/*
 * Logs in as the slaughter account, sets up a slaughterhouse, taps the Staff item in the Mine menu
 * and checks the URL that the created screen's WebView last loaded. The screen is only created
 * through SidesJobs.created, and the WebView is found by walking the whole window view tree rather
 * than by an id.
 */
package com.norlenor.animalhusbandry.slaughter_side;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.norlenor.animalhusbandry.TestBackend;
import com.norlenor.animalhusbandry.enterprise_side.mine.SidesJobs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** With a slaughterhouse in place, the staff menu opens the staff management page. */
@RunWith(RobolectricTestRunner.class)
public class SlaughterStaffTest {

    @Before
    public void setUp() {
        SidesJobs.loggedIn(TestBackend.SLAUGHTER);
        SlaughterData.slaughterhouse();
    }

    @After
    public void tearDown() {
        SidesJobs.stop();
    }

    @Test
    public void opensTheStaffPage() throws Exception {
        Activity page = SidesJobs.created(SidesJobs.tapMineMenu("Staff")).get();
        // shadowOf returns the URL that Robolectric recorded for the last load call, and it needs
        // a non-null WebView, so the screen must hold one.
        String url = shadowOf(webView(page.getWindow().getDecorView())).getLastLoadedUrl();
        // Only presence is checked: the route, type=2 and a token parameter may appear in any
        // order.
        assertTrue(url, url.contains("#/peopleManagement") && url.contains("type=2") && url.contains("token="));
    }

    /**
     * Depth-first search that returns the view itself if it is a WebView, otherwise the first hit
     * among the children in index order, or null when the tree holds none.
     */
    private static WebView webView(View view) {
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
}
