package com.norlenor.animalhusbandry.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.norlenor.animalhusbandry.TestBackend;
import com.norlenor.animalhusbandry.bean.claim_settlement.SendEarBeanList;
import com.norlenor.animalhusbandry.tool.device_warning.DeviceWarningActivity;
import com.norlenor.animalhusbandry.ui.claim_settlement.ChangeClaimSettlementActivity;
import com.norlenor.animalhusbandry.ui.claim_settlement.ClaimSettlementAddEarActivity;
import com.norlenor.animalhusbandry.ui.claim_settlement.CompleteInformationActivity;
import com.norlenor.animalhusbandry.ui.claim_settlement.SuccessActivity;
import com.norlenor.animalhusbandry.ui.ear.EarTagRegistationActivity;
import com.norlenor.animalhusbandry.ui.insured.InsuranceInformationActivity;
import com.norlenor.animalhusbandry.ui.insured.InsuranceOptionsActivity;
import com.norlenor.animalhusbandry.ui.insured.NewInsuranceOptionsActivity;
import com.norlenor.animalhusbandry.ui.login.InputPhoneActivity;
import com.norlenor.animalhusbandry.ui.login.PwdActivity;
import com.norlenor.animalhusbandry.ui.login.RegisterActivity;
import com.norlenor.animalhusbandry.ui.login.VerificationActivity;
import com.norlenor.animalhusbandry.ui.me.AccountManagementActivity;
import com.norlenor.animalhusbandry.ui.me.AddFarmActivity;
import com.norlenor.animalhusbandry.ui.me.ChangPhoneActivity;
import com.norlenor.animalhusbandry.ui.me.ChangePwdActivity;
import com.norlenor.animalhusbandry.ui.me.FarmManagementActivity;
import com.norlenor.animalhusbandry.ui.tool.VideoSurveillanceActivity;
import com.norlenor.animalhusbandry.ui.warning.DeathTreatmentActivity;
import com.norlenor.animalhusbandry.ui.warning.DiseaseTemperaturDetailActivity;
import com.norlenor.animalhusbandry.ui.warning.DiseaseWarningActivity;
import com.norlenor.animalhusbandry.ui.warning.DiseaseWarningNewActivity;
import com.norlenor.animalhusbandry.ui.warning.EnvironmentaControlEarlyWarningActivity;
import com.norlenor.animalhusbandry.ui.warning.EnvironmentalControlActivity;
import com.norlenor.animalhusbandry.ui.warning.GoAwayActivity;
import com.norlenor.animalhusbandry.ui.warning.HealthDeDealActivity;
import com.norlenor.animalhusbandry.ui.warning.HealthWarningActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The older version's screens: nothing current starts them, so each is started directly and must open. */
@RunWith(RobolectricTestRunner.class)
public class OlderScreensTest {

    private static final List<Class<? extends Activity>> SCREENS = Arrays.asList(
            SplashActivity.class, FindPwdActivity.class, RegisteredActivity1.class, WebViewActivity.class,
            WebView2Activity.class, ChangeClaimSettlementActivity.class, ClaimSettlementAddEarActivity.class,
            CompleteInformationActivity.class, SuccessActivity.class, EarTagRegistationActivity.class,
            InsuranceInformationActivity.class, InsuranceOptionsActivity.class, NewInsuranceOptionsActivity.class,
            InputPhoneActivity.class, PwdActivity.class, RegisterActivity.class, VerificationActivity.class,
            AccountManagementActivity.class, AddFarmActivity.class, ChangPhoneActivity.class,
            ChangePwdActivity.class, FarmManagementActivity.class, VideoSurveillanceActivity.class,
            DeathTreatmentActivity.class, DiseaseTemperaturDetailActivity.class, DiseaseWarningActivity.class,
            DiseaseWarningNewActivity.class, EnvironmentaControlEarlyWarningActivity.class,
            EnvironmentalControlActivity.class, GoAwayActivity.class, HealthDeDealActivity.class,
            HealthWarningActivity.class, DeviceWarningActivity.class);

    @Before
    public void setUp() {
        TestBackend.start();
        TestBackend.login(TestBackend.FARM);
        // CompleteInformationActivity reads the ear tags the claim screen before it hands over.
        SendEarBeanList.getInstance().setEarEditBeanList(new ArrayList<>());
    }

    @After
    public void tearDown() {
        TestBackend.stop();
    }

    @Test
    public void everyOlderScreenOpens() {
        for (Class<? extends Activity> screen : SCREENS) {
            // The extras the screens' callers pass.
            Intent intent = new Intent()
                    .putExtra("farmId", "1").putExtra("farmName", "Test Farm").putExtra("houseId", "1")
                    .putExtra("markId", "1").putExtra("label", "A001").putExtra("phone", TestBackend.FARM)
                    .putExtra("temperature", "39.5").putExtra("warnTime", "2024-05-01 08:30:00")
                    .putExtra("create_time", "2024-05-01 08:30:00").putExtra("insuranceBusinessId", "1")
                    .putExtra("webview_title", "Test").putExtra("video_play", "1").putExtra("video_name", "Test Farm")
                    .putExtra("URL_JUST", "file:///android_asset/animalAPP/index.html#overview");
            Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            assertNotNull(screen.getSimpleName(), activity.findViewById(android.R.id.content));
            assertFalse(screen.getSimpleName(), activity.isDestroyed());
        }
    }
}
