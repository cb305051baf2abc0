package com.norlenor.animalhusbandry.login;

import static com.norlenor.animalhusbandry.app.StartJobs.nextStarted;
import static com.norlenor.animalhusbandry.app.StartJobs.open;
import static com.norlenor.animalhusbandry.app.StartJobs.popup;
import static com.norlenor.animalhusbandry.app.StartJobs.screenOf;
import static com.norlenor.animalhusbandry.app.StartJobs.tap;
import static com.norlenor.animalhusbandry.app.StartJobs.tapInDialog;
import static com.norlenor.animalhusbandry.app.StartJobs.tapRow;
import static com.norlenor.animalhusbandry.app.StartJobs.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.TestBackend;
import com.norlenor.animalhusbandry.app.StartJobs;
import com.norlenor.animalhusbandry.common.activity.SelectRoleActivity;
import com.norlenor.animalhusbandry.common.utils.UserInfoUtils;
import com.norlenor.animalhusbandry.login.activity.InputPhoneActivity;
import com.norlenor.animalhusbandry.login.activity.RegisterActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Map;

import backend.Backend;

/** Register: a farm (with its type) or a buyer fills the form, confirms by SMS code and gets an account. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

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
    public void farmRegistersFromThePhoneLogin() throws Exception {
        InputPhoneActivity phone = open(InputPhoneActivity.class);
        tap(phone, R.id.tvRegister);
        RegisterActivity register = open(nextStarted());

        tap(register, R.id.tvType);
        tapInDialog(R.id.tvDetermine);
        fillAndRegister(register, "13900000021");

        Map<String, Object> account = Backend.store().account("13900000021");
        assertEquals("1", account.get("companyType"));
        assertEquals(1, ((Number) account.get("companyBreedType")).intValue());
        assertEquals(440103, ((Number) account.get("groupCode")).intValue());
        assertEquals("China-Guangdong-Guangzhou-Liwan", account.get("simpleAddress"));
    }

    @Test
    @Config(qualifiers = "zh-rCN")   // outside English the register link first asks for the role
    public void buyerRegistersAfterChoosingTheRole() throws Exception {
        InputPhoneActivity phone = open(InputPhoneActivity.class);
        tap(phone, R.id.tvRegister);
        SelectRoleActivity role = open(nextStarted());
        tap(role, R.id.tvBuyer);
        tapInDialog(R.id.tvDetermine);
        RegisterActivity register = open(nextStarted());

        fillAndRegister(register, "13900000022");

        Map<String, Object> account = Backend.store().account("13900000022");
        assertEquals("4", account.get("companyType"));
        assertEquals("Li Si", account.get("name"));
    }

    private void fillAndRegister(RegisterActivity register, String mobile) {
        type(register, R.id.et_company_name, "Green Pasture");
        tap(register, R.id.tv_area);
        RecyclerView areas = (RecyclerView) ((ViewGroup) popup().findViewById(R.id.address)).getChildAt(2);
        for (int level = 0; level < 4; level++) {
            tapRow(areas, 0);
        }
        assertNull(popup());
        assertEquals("China-Guangdong-Guangzhou-Liwan", ((TextView) register.findViewById(R.id.tv_area)).getText().toString());
        type(register, R.id.et_address, "8 Meadow Lane");
        type(register, R.id.et_contact_number, "Li Si");
        type(register, R.id.etPhoneNumber, mobile);
        tap(register, R.id.tvSMSCode);
        type(register, R.id.etVerificationCode, Backend.store().lastCaptcha(mobile));
        tap(register, R.id.iv_select_protocol);
        tap(register, R.id.btn_register);

        assertEquals(InputPhoneActivity.class.getName(), screenOf(nextStarted()));
    }
}
