package com.norlenor.animalhusbandry.login;

import static com.norlenor.animalhusbandry.app.StartJobs.nextStarted;
import static com.norlenor.animalhusbandry.app.StartJobs.open;
import static com.norlenor.animalhusbandry.app.StartJobs.screenOf;
import static com.norlenor.animalhusbandry.app.StartJobs.tap;
import static com.norlenor.animalhusbandry.app.StartJobs.toast;
import static com.norlenor.animalhusbandry.app.StartJobs.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.text.method.PasswordTransformationMethod;
import android.widget.TextView;

import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.app.StartJobs;
import com.norlenor.animalhusbandry.TestBackend;
import com.norlenor.animalhusbandry.app.MainActivity;
import com.norlenor.animalhusbandry.common.utils.UserInfoUtils;
import com.norlenor.animalhusbandry.login.activity.InputPhoneActivity;
import com.norlenor.animalhusbandry.login.activity.InputPwdActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

/** Log in: phone number, then password; a wrong password is refused, the right one opens the tabs. */
@RunWith(RobolectricTestRunner.class)
public class PasswordLoginTest {

    @Before
    public void setUp() {
        StartJobs.freshInstall();
        TestBackend.start();
        UserInfoUtils.putShowDialogIsFirst(true);
    }

    @After
    public void tearDown() {
        TestBackend.stop();
    }

    @Test
    public void phoneThenPasswordLogsInAndStoresTheLogin() throws Exception {
        InputPhoneActivity phone = open(InputPhoneActivity.class);
        type(phone, R.id.etPhoneNumber, TestBackend.FARM);
        tap(phone, R.id.btnPhoneNextStep);

        InputPwdActivity password = open(nextStarted());
        // The password starts masked; the eye shows it.
        assertTrue(((TextView) password.findViewById(R.id.et_pwd)).getTransformationMethod() instanceof PasswordTransformationMethod);
        type(password, R.id.et_pwd, "wrong123");
        tap(password, R.id.btnLogin);
        assertEquals("Incorrect account or password", toast());
        assertNull(nextStarted());

        type(password, R.id.et_pwd, TestBackend.PASSWORD);
        tap(password, R.id.btnLogin);
        assertEquals(MainActivity.class.getName(), screenOf(nextStarted()));
        assertEquals(Backend.store().account(TestBackend.FARM).get("token"), UserInfoUtils.getUserLoginInfo().getToken());
        assertEquals(TestBackend.FARM, UserInfoUtils.getUserLoginInfo().getMobile());
    }

    @Test
    public void anUnregisteredOrCancelledNumberGoesNoFurther() {
        Backend.store().account(TestBackend.BUYER).put("logout", true);
        InputPhoneActivity phone = open(InputPhoneActivity.class);

        type(phone, R.id.etPhoneNumber, "13911112222");
        tap(phone, R.id.btnPhoneNextStep);
        assertEquals("This phone number is not registered", toast());

        type(phone, R.id.etPhoneNumber, TestBackend.BUYER);
        tap(phone, R.id.btnPhoneNextStep);
        assertEquals("This account has been cancelled", toast());
        assertNull(nextStarted());
    }
}
