/*
 * Logs in as a buyer and starts MainActivity in two stages. The first stage only creates and
 * starts it, so the URL that the trading tab first loads can be read. The second stage brings the
 * activity to the front, after which the page's last load must be the refresh script. The test
 * then calls the page's jumpSelectAddressPage bridge and checks that the address screen is
 * started.
 */
package com.norlenor.animalhusbandry.trading_side;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.norlenor.animalhusbandry.TestBackend;
import com.norlenor.animalhusbandry.app.MainActivity;
import com.norlenor.animalhusbandry.common.utils.UserInfoUtils;
import com.norlenor.animalhusbandry.enterprise_side.mine.SidesJobs;
import com.norlenor.animalhusbandry.trading_side.activity.ShippingAddressActivity;
import com.norlenor.animalhusbandry.trading_side.fragment.TradingMainFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;


/** The buyer's trading home is the web page with the account's token, and its bridge opens app screens. */
@RunWith(RobolectricTestRunner.class)
public class TradingHomeTest {

    @Before
    public void setUp() {
        SidesJobs.loggedIn(TestBackend.BUYER);
    }

    @After
    public void tearDown() {
        SidesJobs.stop();
    }

    @Test
    public void loadsTheTradingPageAndItsBridgeOpensTheAddresses() throws Exception {
        // the page as the tab loads it, before the tab comes to the front and asks it to refresh
        ActivityController<MainActivity> main = SidesJobs.track(Robolectric.buildActivity(MainActivity.class).create().start());
        // idle runs the work posted at start, so the trading fragment and its WebView exist before
        // they are looked up.
        SidesJobs.idle();
        TradingMainFragment home = SidesJobs.tab(main.get(), TradingMainFragment.class);
        WebView page = TradingPages.webView(home.getView());
        String url = shadowOf(page).getLastLoadedUrl();
        // The token must be the logged-in account's own token, followed by secondBtn=true.
        assertTrue(url, url.contains("#/dealHome?token=" + UserInfoUtils.getUserLoginInfo().getToken() + "&secondBtn=true"));
        main.postCreate(null).resume().visible();
        SidesJobs.idle();
        // Coming to the front replaces the last load with this script call.
        assertEquals("javascript:refreshMainList()", shadowOf(page).getLastLoadedUrl());

        TradingPages.callBridge(page, "jumpSelectAddressPage");
        Intent addresses = SidesJobs.nextStarted();
        assertEquals(ShippingAddressActivity.class.getName(), addresses.getComponent().getClassName());
        // The address screen receives type=true; false is the default when the extra is missing,
        // so the extra must be present.
        assertTrue(addresses.getBooleanExtra("type", false));
    }
}
