/*
 * Changes a buyer's password with an SMS code under Robolectric, reached from account management.
 * The test opens the password screen and checks that the password field is masked. It then
 * requests a code, types the code the backend store recorded and a new password, confirms, and
 * reads the stored password back.
 */
package com.norlenor.animalhusbandry.enterprise_side.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.text.method.PasswordTransformationMethod;
import android.widget.TextView;

import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.TestBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

/** The account changes its password with the SMS code, from account management. */
@RunWith(RobolectricTestRunner.class)
public class AccountSecurityTest {

    @Before
    public void setUp() {
        SidesJobs.loggedIn(TestBackend.BUYER);
    }

    @After
    public void tearDown() {
        SidesJobs.stop();
    }

    @Test
    public void changesThePasswordWithTheSmsCode() throws Exception {
        Activity account = SidesJobs.open(SidesJobs.tapMineMenu("Account management"));
        SidesJobs.tap(account, R.id.clChangePassword);
        Activity password = SidesJobs.open(SidesJobs.nextStarted());
        // The password field uses a password transformation before anything is typed.
        assertTrue(((TextView) password.findViewById(R.id.et_pwd)).getTransformationMethod() instanceof PasswordTransformationMethod);

        // Tapping the code control must come first: the next line reads the captcha that this
        // request leaves in the store.
        SidesJobs.tap(password, R.id.tvSMSCode);
        SidesJobs.type(password, R.id.et_sms, Backend.store().lastCaptcha(TestBackend.BUYER));
        SidesJobs.type(password, R.id.et_pwd, "newpass99");
        SidesJobs.tap(password, R.id.btn_confirm);

        // The stored password equals the text typed into the field.
        assertEquals("newpass99", Backend.store().account(TestBackend.BUYER).get("password"));
    }
}
