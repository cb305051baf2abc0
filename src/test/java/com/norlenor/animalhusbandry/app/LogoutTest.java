/*
 * Each test starts from a fresh install with the backend running, logs an account in and ends the
 * login a different way. The three ways are: tapping exit on the Mine tab and confirming; calling
 * the buyer home page's JavaScript bridge; or replacing the account's token on the server, so the
 * main screen shows a notice. assertLoggedOut then requires that the last screen asked for is
 * InputPhoneActivity and that the stored login has lost its token.
 */
package com.norlenor.animalhusbandry.app;

import static com.norlenor.animalhusbandry.app.StartJobs.dialog;
import static com.norlenor.animalhusbandry.app.StartJobs.mainOnTab;
import static com.norlenor.animalhusbandry.app.StartJobs.nextStarted;
import static com.norlenor.animalhusbandry.app.StartJobs.open;
import static com.norlenor.animalhusbandry.app.StartJobs.screenOf;
import static com.norlenor.animalhusbandry.app.StartJobs.tap;
import static com.norlenor.animalhusbandry.app.StartJobs.tapInDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.TestBackend;
import com.norlenor.animalhusbandry.common.utils.UserInfoUtils;
import com.norlenor.animalhusbandry.login.activity.InputPhoneActivity;
import com.norlenor.animalhusbandry.trading_side.fragment.TradingMainFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;

import backend.Backend;

/** Log out: by hand from Mine, from the buyer's home web page, and when the server reports the login expired. */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest {

    @Before
    public void setUp() {
        StartJobs.freshInstall();
        TestBackend.start();
    }

    @After
    public void tearDown() {
        TestBackend.stop();
    }

    @Test
    public void confirmingExitOnMineEndsTheLoginOnTheServerAndInTheApp() {
        TestBackend.login(TestBackend.FARM);
        MainActivity main = mainOnTab(3);
        tap(main, R.id.tvExitAccount);
        tapInDialog(R.id.tvDetermine);

        assertLoggedOut();
        // The server's record of the account must no longer hold a token.
        assertNull(Backend.store().account(TestBackend.FARM).get("token"));
    }

    @Test
    public void theBuyerHomePageLogsOut() throws Exception {
        TestBackend.login(TestBackend.BUYER);
        MainActivity main = open(MainActivity.class);
        WebView page = null;
        // The last TradingMainFragment found wins; its web view is the first child of its home
        // container.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof TradingMainFragment) {
                page = (WebView) ((android.view.ViewGroup) fragment.getView().findViewById(R.id.flHomeContent)).getChildAt(0);
            }
        }
        // The bridge is fetched from Robolectric's WebView shadow by the name it was added under,
        // and showOutLogin is called as page script would call it. setAccessible lets the call
        // through even if the method or its class is not public.
        Object bridge = shadowOf(page).getJavascriptInterface("jsinterface");
        Method showOutLogin = bridge.getClass().getDeclaredMethod("showOutLogin");
        showOutLogin.setAccessible(true);
        showOutLogin.invoke(bridge);
        // idle runs whatever the call posted to the main looper before the checks.
        StartJobs.idle();

        assertLoggedOut();
    }

    @Test
    public void anExpiredLoginAsksToLogInAgain() {
        TestBackend.login(TestBackend.FARM);
        // Replacing the server's token for the account leaves it different from the one the app
        // stored at login.
        Backend.store().account(TestBackend.FARM).put("token", "expired");
        open(MainActivity.class);

        TextView notice = dialog().findViewById(R.id.tvTipContent);
        assertEquals("Your account has logged in on another device. Please log in again.", notice.getText().toString());
        tapInDialog(R.id.tvTipButton);

        assertLoggedOut();
    }

    private static void assertLoggedOut() {
        Intent next;
        String last = null;
        // Start requests are drained in order and only the last counts, so screens opened on the
        // way do not matter. If nothing was started, last stays null and the assertion fails.
        while ((next = nextStarted()) != null) {
            last = screenOf(next);
        }
        assertEquals(InputPhoneActivity.class.getName(), last);
        // The stored login must have no token, and the first-time flag must read false.
        assertNull(UserInfoUtils.getUserLoginInfo().getToken());
        assertFalse(UserInfoUtils.getUserIsFirst());
    }
}
