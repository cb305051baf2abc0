/*
 * Opens the live-animal ownership certificate page of the farm account from the Mine tab under
 * Robolectric. The test builds the activity from the menu's intent, checks the title bar text, and
 * reads the URL that the page's WebView last loaded. The helper webView searches the decor view
 * tree to find that WebView.
 */
package com.norlenor.animalhusbandry.enterprise_side.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.TestBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The farm opens the live-animal ownership certificate page from the Mine tab. */
@RunWith(RobolectricTestRunner.class)
public class OwnershipCertificateTest {

    @Before
    public void setUp() {
        SidesJobs.loggedIn(TestBackend.FARM);
    }

    @After
    public void tearDown() {
        SidesJobs.stop();
    }

    @Test
    public void opensTheCertificatePageWithItsTitle() throws Exception {
        Activity page = SidesJobs.created(SidesJobs.tapMineMenu("Certificate of ownership")).get();
        assertEquals("Certificate of ownership of live animals", SidesJobs.text(page, R.id.tvTitleView));
        // Robolectric's WebView shadow records the last URL passed to it, so the URL can be
        // checked without loading anything.
        String url = shadowOf(webView(page.getWindow().getDecorView())).getLastLoadedUrl();
        // The URL must carry the certificate route fragment and a token query parameter.
        assertTrue(url, url.contains("#/CertificateOfOwnership") && url.contains("token="));
    }

    /**
     * Depth-first over the view tree: returns the view itself if it is a WebView, else the first
     * WebView found among the children in index order, else null.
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
}
