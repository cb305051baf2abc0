package com.norlenor.animalhusbandry.login;

import static com.norlenor.animalhusbandry.app.StartJobs.nextStarted;
import static com.norlenor.animalhusbandry.app.StartJobs.open;
import static com.norlenor.animalhusbandry.app.StartJobs.screenOf;
import static com.norlenor.animalhusbandry.app.StartJobs.tap;
import static com.norlenor.animalhusbandry.app.StartJobs.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.text.method.PasswordTransformationMethod;
import android.widget.TextView;

import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.TestBackend;
import com.norlenor.animalhusbandry.app.MainActivity;
import com.norlenor.animalhusbandry.app.StartJobs;
import com.norlenor.animalhusbandry.common.utils.UserInfoUtils;
import com.norlenor.animalhusbandry.login.activity.ForgetPwdActivity;
import com.norlenor.animalhusbandry.login.activity.InputPhoneActivity;
import com.norlenor.animalhusbandry.login.activity.InputPwdActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

/** Forgotten password: an SMS code and a new password reset it, and the new password logs in. */
@RunWith(RobolectricTestRunner.class)
public class ResetPasswordTest {

    @Before
    public void setUp() {
        StartJobs.freshInstall();
        TestBackend.start();
        StartJobs.holdCountdowns();
        UserInfoUtils.putShowDialogIsFirst(true);
    }

    @After
    public void tearDown() {
        TestBackend.stop();
    }

    @Test
    public void smsCodeResetsThePasswordAndTheNewOneLogsIn() throws Exception {
        InputPhoneActivity phone = open(InputPhoneActivity.class);
        type(phone, R.id.etPhoneNumber, TestBackend.BUYER);
        tap(phone, R.id.btnPhoneNextStep);
        InputPwdActivity password = open(nextStarted());
        tap(password, R.id.tvFindPassword);

        ForgetPwdActivity forget = open(nextStarted());
        assertTrue(((TextView) forget.findViewById(R.id.et_new_pwd)).getTransformationMethod() instanceof PasswordTransformationMethod);
        tap(forget, R.id.get_verification_code);
        type(forget, R.id.et_verification_code, Backend.store().lastCaptcha(TestBackend.BUYER));
        type(forget, R.id.et_new_pwd, "reset456");
        tap(forget, R.id.btn_complete);
        StartJobs.wait(1100);

        assertEquals("reset456", Backend.store().account(TestBackend.BUYER).get("password"));
        InputPwdActivity again = open(nextStarted());
        type(again, R.id.et_pwd, "reset456");
        tap(again, R.id.btnLogin);
        assertEquals(MainActivity.class.getName(), screenOf(nextStarted()));
    }
}
