package com.norlenor.animalhusbandry.login;

import static com.norlenor.animalhusbandry.app.StartJobs.nextStarted;
import static com.norlenor.animalhusbandry.app.StartJobs.open;
import static com.norlenor.animalhusbandry.app.StartJobs.screenOf;
import static com.norlenor.animalhusbandry.app.StartJobs.tap;
import static com.norlenor.animalhusbandry.app.StartJobs.type;
import static org.junit.Assert.assertEquals;

import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.TestBackend;
import com.norlenor.animalhusbandry.app.MainActivity;
import com.norlenor.animalhusbandry.app.StartJobs;
import com.norlenor.animalhusbandry.common.utils.UserInfoUtils;
import com.norlenor.animalhusbandry.login.activity.InputPhoneActivity;
import com.norlenor.animalhusbandry.login.activity.SetPasswordActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

/** First login of an account without a password: the SMS code sent on opening sets the password. */
@RunWith(RobolectricTestRunner.class)
public class SetPasswordTest {

    private static final String MOBILE = "13900000009";

    @Before
    public void setUp() {
        StartJobs.freshInstall();
        TestBackend.start();
        StartJobs.holdCountdowns();
        UserInfoUtils.putShowDialogIsFirst(true);
        Backend.store().addAccount(MOBILE, null, "4");
    }

    @After
    public void tearDown() {
        TestBackend.stop();
    }

    @Test
    public void smsCodeAndNewPasswordLogInAndSetThePassword() throws Exception {
        InputPhoneActivity phone = open(InputPhoneActivity.class);
        type(phone, R.id.etPhoneNumber, MOBILE);
        tap(phone, R.id.btnPhoneNextStep);

        SetPasswordActivity setPassword = open(nextStarted());
        type(setPassword, R.id.editSMSTExt, Backend.store().lastCaptcha(MOBILE));
        type(setPassword, R.id.editLoginPassword, "newpass1");
        tap(setPassword, R.id.tvLogin);

        assertEquals(MainActivity.class.getName(), screenOf(nextStarted()));
        assertEquals("newpass1", Backend.store().account(MOBILE).get("password"));
        assertEquals(MOBILE, UserInfoUtils.getUserLoginInfo().getMobile());
    }
}
