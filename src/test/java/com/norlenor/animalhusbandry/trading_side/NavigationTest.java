/*
 * Logs in as a buyer, clears the saved map privacy answer and registers a map package so that the
 * app finds it installed. The test opens the main screen, agrees to the privacy prompt and calls
 * the page's onStartNavigation bridge with only an address, leaving the next two arguments empty.
 * It then picks that map app in the navigation dialog and checks the view intent the app starts.
 */
package com.norlenor.animalhusbandry.trading_side;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.webkit.WebView;

import androidx.fragment.app.DialogFragment;

import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.TestBackend;
import com.norlenor.animalhusbandry.app.MainActivity;
import com.norlenor.animalhusbandry.common.utils.UserInfoUtils;
import com.norlenor.animalhusbandry.enterprise_side.mine.SidesJobs;
import com.norlenor.animalhusbandry.trading_side.fragment.TradingMainFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The trading page asks for navigation to a farm by its address alone; the geocoder finds its coordinates
 * and the buyer picks the installed map app.
 */
@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

    @Before
    public void setUp() {
        SidesJobs.loggedIn(TestBackend.BUYER);
        // not yet agreed to the map privacy prompt (SPUtils keeps an earlier test's answer in the same run)
        UserInfoUtils.putShowMapPrivacyDialog(false);
        // Registers the package with Robolectric's package manager, so the app's check for this
        // map app finds it.
        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        amap.applicationInfo = new android.content.pm.ApplicationInfo();
        amap.applicationInfo.packageName = amap.packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(amap);
    }

    @After
    public void tearDown() {
        SidesJobs.stop();
    }

    @Test
    public void navigatesWithTheInstalledMapApp() throws Exception {
        ActivityController<MainActivity> main = SidesJobs.openMain();
        TradingMainFragment home = SidesJobs.tab(main.get(), TradingMainFragment.class);
        SidesJobs.tap(SidesJobs.dialog(), R.id.tvDetermine); // agrees to the map privacy prompt
        // The bridge is reached through the WebView that the trading fragment holds, so the
        // fragment's view must already exist.
        WebView page = TradingPages.webView(home.getView());

        // the seed farm's address alone: the geocoder (the stand-in's table) finds its coordinates
        TradingPages.callBridge(page, "onStartNavigation", "Dongcheng 1 Farm Road", "", "");

        // The choice dialog is looked up by the tag "navigation" in the trading fragment's child
        // fragment manager, so it must be shown from that fragment under that tag.
        DialogFragment choice = (DialogFragment) home.getChildFragmentManager().findFragmentByTag("navigation");
        SidesJobs.tap(choice.getDialog().getWindow().getDecorView(), R.id.tvGDNavigation);

        // The started intent must target the registered package with ACTION_VIEW.
        Intent map = SidesJobs.nextStarted();
        assertEquals("com.autonavi.minimap", map.getPackage());
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        // dlat and dlon are compared as text, so the app must write them exactly as 39.9288 and
        // 116.4164.
        assertEquals("39.9288", map.getData().getQueryParameter("dlat"));
        assertEquals("116.4164", map.getData().getQueryParameter("dlon"));
    }
}
