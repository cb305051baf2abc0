/*
 * Runs the login screens against the test backend. The main test registers a farm through the
 * register form, reading each SMS code from the backend's stored captcha. It then sets a password
 * from the phone screen and expects the main activity with four farm tabs, each showing its own
 * fragment when tapped. Two short tests check that the phone screen refuses an empty number
 * without asking for the account, and that it reports a missing network. Setup starts from a fresh
 * install with countdowns held.
 */
package com.norlenor.animalhusbandry.login;

import static com.norlenor.animalhusbandry.app.StartJobs.nextStarted;
import static com.norlenor.animalhusbandry.app.StartJobs.open;
import static com.norlenor.animalhusbandry.app.StartJobs.popup;
import static com.norlenor.animalhusbandry.app.StartJobs.tap;
import static com.norlenor.animalhusbandry.app.StartJobs.tapInDialog;
import static com.norlenor.animalhusbandry.app.StartJobs.tapRow;
import static com.norlenor.animalhusbandry.app.StartJobs.toast;
import static com.norlenor.animalhusbandry.app.StartJobs.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.TestBackend;
import com.norlenor.animalhusbandry.app.MainActivity;
import com.norlenor.animalhusbandry.app.StartJobs;
import com.norlenor.animalhusbandry.common.utils.UserInfoUtils;
import com.norlenor.animalhusbandry.enterprise_side.health.fragment.HealthWarningFragment;
import com.norlenor.animalhusbandry.enterprise_side.home.fragment.MainFragment;
import com.norlenor.animalhusbandry.enterprise_side.mine.fragment.MineFragment;
import com.norlenor.animalhusbandry.enterprise_side.tool.fragment.ManagementFragment;
import com.norlenor.animalhusbandry.login.activity.InputPhoneActivity;
import com.norlenor.animalhusbandry.login.activity.RegisterActivity;
import com.norlenor.animalhusbandry.login.activity.SetPasswordActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

/** The login job end to end against the backend stand-in: a farm registered in the app logs in. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobTest {

    /**
     * Used both to register and at the password step, and as the key for reading back the SMS
     * codes sent to it.
     */
    private static final String NEW_FARM = "13900000009";

    @Before
    public void setUp() {
        // Clears app state first so that no earlier login carries into the test.
        StartJobs.freshInstall();
        TestBackend.start();
        // Holds the app's countdowns so none of them advances on its own while the steps run.
        StartJobs.holdCountdowns();
        // Sets the stored first-dialog flag before any screen opens.
        UserInfoUtils.putShowDialogIsFirst(true);
    }

    @After
    public void tearDown() {
        TestBackend.stop();
    }

    @Test
    public void farmRegisteredInTheAppLogsInAndGetsTheFarmTabs() throws Exception {
        InputPhoneActivity phone = open(InputPhoneActivity.class);
        tap(phone, R.id.tvRegister);
        RegisterActivity register = open(nextStarted());
        tap(register, R.id.tvType);
        // Confirms the type dialog with whatever it has selected.
        tapInDialog(R.id.tvDetermine);
        type(register, R.id.et_company_name, "Green Valley Farm");
        tap(register, R.id.tv_area);
        // In the area popup the address view's third child is a recycler, and tapping its row 0
        // takes the first area offered.
        tapRow((RecyclerView) ((ViewGroup) popup().findViewById(R.id.address)).getChildAt(2), 0);
        type(register, R.id.et_address, "8 River Road");
        type(register, R.id.et_contact_number, "Li Lei");
        type(register, R.id.etPhoneNumber, NEW_FARM);
        tap(register, R.id.tvSMSCode);
        // Reads back the last captcha the backend sent to this number, so the tvSMSCode tap above
        // must come first.
        type(register, R.id.etVerificationCode, Backend.store().lastCaptcha(NEW_FARM));
        // Ticks the protocol box before registering.
        tap(register, R.id.iv_select_protocol);
        tap(register, R.id.btn_register);

        // a new account has no password: the phone screen leads to setting one with an SMS code
        phone = open(nextStarted());
        type(phone, R.id.etPhoneNumber, NEW_FARM);
        // For an account without a password, this step leads to the set-password screen instead of
        // a password login.
        tap(phone, R.id.btnPhoneNextStep);
        SetPasswordActivity setPassword = open(nextStarted());
        // A new code was sent for this step, and lastCaptcha returns the most recent one, not the
        // code used to register.
        type(setPassword, R.id.editSMSTExt, Backend.store().lastCaptcha(NEW_FARM));
        type(setPassword, R.id.editLoginPassword, "green2024");
        tap(setPassword, R.id.tvLogin);

        // The intent's target is checked before the screen is built from it.
        Intent main = nextStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        MainActivity home = open(main);
        ViewGroup tabs = home.findViewById(R.id.mainTabLayout);
        Class<?>[] farmTabs = {MainFragment.class, HealthWarningFragment.class, ManagementFragment.class, MineFragment.class};
        // A farm account gets exactly four tabs, in the order of farmTabs.
        assertEquals(farmTabs.length, tabs.getChildCount());
        for (int i = 0; i < farmTabs.length; i++) {
            // Taps each tab in turn. shown then checks that the matching fragment is the visible
            // one.
            tap(tabs.getChildAt(i));
            assertTrue(farmTabs[i].getSimpleName(), shown(home, farmTabs[i]));
        }
    }

    @Test
    public void anEmptyPhoneIsRefusedBeforeAnyRequest() {
        InputPhoneActivity phone = open(InputPhoneActivity.class);
        tap(phone, R.id.btnPhoneNextStep);
        // The empty number is refused with the screen's own message, read from the string
        // resource.
        assertEquals(phone.getString(R.string.login_empty_phone), toast());
        // the screen's own version check may come and go meanwhile; the account is not asked for
        for (String request : Backend.store().requests()) {
            assertFalse(request, request.contains("/login/check"));
        }
    }

    @Test
    public void withNoNetworkTheNextStepSaysSo() {
        InputPhoneActivity phone = open(InputPhoneActivity.class);
        // Clearing the active network info makes the device look offline while the typed number is
        // a valid one.
        shadowOf((ConnectivityManager) phone.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        type(phone, R.id.etPhoneNumber, TestBackend.FARM);
        tap(phone, R.id.btnPhoneNextStep);
        assertEquals(phone.getString(R.string.network_unavailable), toast());
    }

    /**
     * Returns true only when a fragment of the given class is in the main activity's manager and
     * not hidden. The first match decides, and no match gives false.
     */
    private static boolean shown(MainActivity main, Class<?> page) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(fragment)) {
                return !fragment.isHidden();
            }
        }
        return false;
    }
}
