/*
 * Robolectric tests that open the app's older activities and fragments directly against an
 * in-process test backend, which is started and logged into as the farm account before each test
 * and stopped after it. Each test builds a screen, idles the main looper so posted work and
 * backend callbacks run, then checks views, toasts, dialogs or the intent recorded as the next
 * started activity. Tests share state through the backend store (rows keyed by the logged-in
 * user's id), the SendEarBeanList singleton and shared preferences.
 */
package com.norlenor.animalhusbandry.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.example.refreshview.CustomRefreshView;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.TestBackend;
import com.norlenor.animalhusbandry.bean.claim_settlement.SendEarBeanList;
import com.norlenor.animalhusbandry.bean.ear.EarBean;
import com.norlenor.animalhusbandry.bean.ear.EarSaveBean;
import com.norlenor.animalhusbandry.bean.ear.PlaceLabelPictureEntitiesBean;
import com.norlenor.animalhusbandry.common.model.UserDataBean;
import com.norlenor.animalhusbandry.fragment.FileFragment;
import com.norlenor.animalhusbandry.fragment.MainFragment;
import com.norlenor.animalhusbandry.fragment.MeFragment;
import com.norlenor.animalhusbandry.fragment.ToolFragment;
import com.norlenor.animalhusbandry.fragment.WarningFragment;
import com.norlenor.animalhusbandry.tool.SharedPreferencesUtil;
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
import com.norlenor.animalhusbandry.ui.warning.WarningDeathActivity;

import backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The older version's screens: nothing current starts them, so each is started directly and must open. */
@RunWith(RobolectricTestRunner.class)
public class OlderScreensTest {

    /**
     * Every screen in this list is opened in turn by everyOlderScreenOpens with the same intent,
     * and each assertion carries the class's simple name, so a failure names the screen that
     * broke. A screen added here must find what it needs among the extras built in that loop.
     */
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
            HealthWarningActivity.class, DeviceWarningActivity.class, WarningDeathActivity.class);

    /**
     * Set in setUp from the login; its id keys every row the tests insert into the backend store,
     * and its token is expected in the home tab's URL.
     */
    private UserDataBean user;

    @Before
    public void setUp() {
        // The backend has to be running before login is called below.
        TestBackend.start();
        user = TestBackend.login(TestBackend.FARM);
        // CompleteInformationActivity reads the ear tags the claim screen before it hands over.
        SendEarBeanList.getInstance().setEarEditBeanList(new ArrayList<>());
    }

    @After
    public void tearDown() {
        // Stopped after every test so that the next setUp starts it again before logging in.
        TestBackend.stop();
    }

    @Test
    public void everyOlderScreenOpens() {
        // One intent carries the union of extras for all screens; a screen simply leaves unused
        // the extras it does not read.
        for (Class<? extends Activity> screen : SCREENS) {
            // The extras the screens' callers pass.
            Intent intent = new Intent()
                    .putExtra("farmId", "1").putExtra("farmName", "Test Farm").putExtra("houseId", "1")
                    .putExtra("markId", "1").putExtra("label", "A001").putExtra("phone", TestBackend.FARM)
                    .putExtra("temperature", "39.5").putExtra("warnTime", "2024-05-01 08:30:00")
                    .putExtra("create_time", "2024-05-01 08:30:00").putExtra("insuranceBusinessId", "1")
                    .putExtra("webview_title", "Test").putExtra("video_play", "1").putExtra("video_name", "Test Farm")
                    .putExtra("URL_JUST", "file:///android_asset/animalAPP/index.html#overview");
            // setup() drives the activity through create, start, post-create, resume and visible,
            // so a crash in any of those fails the test here.
            Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
            // Runs tasks queued on the main looper, such as posted backend callbacks, so failures
            // in them surface before the assertions.
            shadowOf(Looper.getMainLooper()).idle();
            assertNotNull(screen.getSimpleName(), activity.findViewById(android.R.id.content));
            // The screen must still be alive after its startup work, not torn down by it.
            assertFalse(screen.getSimpleName(), activity.isDestroyed());
        }
    }

    /** The older warning tab's death entry lists the farm's death warnings and opens the death treatment. */
    @Test
    public void deathWarningsListAndOpenTreatment() {
        // One warning row for farm "1", matching the farmId extra below, so the list is expected
        // to hold exactly one item.
        Map<String, Object> warning = new HashMap<>();
        warning.put("farmId", "1");
        warning.put("labelNumber", "A001");
        Backend.store().insert("homePage", user.getId(), warning);

        // page_Tag 2 is checked at the end to have been passed on unchanged to the next screen.
        Intent intent = new Intent().putExtra("page_Tag", 2).putExtra("farmId", "1");
        WarningDeathActivity activity = Robolectric.buildActivity(WarningDeathActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The list lives inside CustomRefreshView, so its inner RecyclerView is reached through
        // getRecyclerView.
        RecyclerView list = ((CustomRefreshView) activity.findViewById(R.id.recycler)).getRecyclerView();
        assertEquals(1, list.getAdapter().getItemCount());
        // Child 0 is the single warning row; its deal-with button is the entry that opens the
        // treatment.
        list.getChildAt(0).findViewById(R.id.tv_deal_with).performClick();

        // The shadow records the intent instead of starting the activity, so the target class and
        // extras can be read back.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DiseaseTemperaturDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("A001", next.getStringExtra("label"));
        // The fallback of 0 makes a missing page_Tag fail the check rather than pass by accident.
        assertEquals(2, next.getIntExtra("page_Tag", 0));
    }

    /** The older main screen's tabs: nothing hosts them now, so each opens in a plain activity. */
    @Test
    public void everyOlderTabOpens() {
        // The older farm list (bigScreen/farmList) holds the account's farm.
        Backend.store().insert("bigScreen", user.getId(), Collections.singletonMap("name", "Test Farm"));

        // The warning tab's farm selector is expected to show the name of the farm row inserted
        // above.
        View warning = open(WarningFragment.getInstance());
        assertEquals("Test Farm", ((TextView) warning.findViewById(R.id.tv_farm_select)).getText().toString());

        RecyclerView tools = open(ToolFragment.getInstance()).findViewById(R.id.recycler);
        // The tools tab shows three sections, and the first one's title is the ear-tag input
        // string.
        assertEquals(3, tools.getAdapter().getItemCount());
        TextView firstSection = tools.getChildAt(0).findViewById(R.id.title);
        assertEquals(tools.getContext().getString(R.string.ear_tag_input), firstSection.getText().toString());

        View me = open(MeFragment.getInstance());
        // The me tab must show this fixed masked phone text for the logged-in account.
        assertEquals("138****0001", ((TextView) me.findViewById(R.id.tv_phone)).getText().toString());

        WebView home = open(MainFragment.getInstance()).findViewById(R.id.webView1);
        // Only the end of the URL is checked, so the asset path in front does not matter, while
        // the token must be the one from this test's login.
        assertTrue(shadowOf(home).getLastLoadedUrl().endsWith("index.html#tab0?token=" + user.getToken()));

        View file = open(FileFragment.getInstance());
        assertEquals(file.getContext().getString(R.string.main_file), ((TextView) file.findViewById(R.id.tv_title)).getText().toString());
        assertNotNull(file.findViewById(R.id.webView1));
    }

    /** After the older register form's plain hint, the older tools tab's loan entry shows its notice in the phone toast's layout. */
    @Test
    public void loanNoticeAfterAPlainHint() {
        // A farm row so the tools tab's farm-list check finds a farm for the account.
        Backend.store().insert("bigScreen", user.getId(), Collections.singletonMap("name", "Test Farm"));
        // The register form is opened with no intent and submitted untouched, which shows its
        // plain hint toast before the loan notice.
        RegisteredActivity1 register = Robolectric.buildActivity(RegisteredActivity1.class).setup().get();
        register.findViewById(R.id.btn_register).performClick();

        ToolFragment tools = ToolFragment.getInstance();
        RecyclerView sections = open(tools).findViewById(R.id.recycler);
        // the user leaves the tab and comes back, which checks the farm list
        tools.getParentFragmentManager().beginTransaction().hide(tools).commitNow();
        tools.getParentFragmentManager().beginTransaction().show(tools).commitNow();
        // Lets the farm-list check started by the show complete before the loan entry is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        // Section index 2 is the third section; its own inner list holds the entries, and entry
        // index 2 is checked to be the loan entry before it is clicked.
        RecyclerView financial = sections.getChildAt(2).findViewById(R.id.recycler_content);
        assertEquals(financial.getContext().getString(R.string.apply_loan), ((TextView) financial.getChildAt(2).findViewById(R.id.tv_content_name)).getText().toString());
        financial.getChildAt(2).performClick();

        // If the latest toast used the plain layout instead, this id would not be found, the
        // lookup would return null and reading its text would throw.
        TextView notice = ShadowToast.getLatestToast().getView().findViewById(R.id.tv_msg_hxc);
        assertEquals("\u656c\u8bf7\u671f\u5f85", notice.getText().toString());
    }

    private View open(Fragment fragment) {
        // A bare AppCompatActivity hosts the fragment, since none of the app's activities hosts
        // these tabs now.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FrameLayout container = new FrameLayout(host);
        // The container needs an id, because the fragment transaction adds the fragment into a
        // view looked up by id.
        container.setId(View.generateViewId());
        host.setContentView(container);
        // commitNow attaches the fragment synchronously, so its view exists by the time it is
        // returned.
        host.getSupportFragmentManager().beginTransaction().add(container.getId(), fragment).commitNow();
        // Runs work the fragment posted while starting up, such as backend requests, so the
        // returned view holds their results.
        shadowOf(Looper.getMainLooper()).idle();
        return fragment.getView();
    }

    /** The older farm edit, opened for a farm as the farm list's edit does, and saved while its detail has not loaded. */
    @Test
    public void editFarmSavesBeforeItsDetailWithoutCrashing() {
        // This screen reads the farm under the key farm_id, not the farmId used by the other
        // screens.
        Intent intent = new Intent().putExtra("farm_id", "1");
        AddFarmActivity activity = Robolectric.buildActivity(AddFarmActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The save is clicked, then the looper is idled so any work it posted runs before the
        // check.
        activity.findViewById(R.id.btn_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The screen must stay open, not finish, after this save.
        assertFalse(activity.isFinishing());
    }

    /** The older farm edit, saved twice with a typed name before its detail has loaded: each save shows the form's hint. */
    @Test
    public void editFarmSavedTwiceBeforeItsDetailShowsTheHintAgain() {
        Intent intent = new Intent().putExtra("farm_id", "1");
        AddFarmActivity activity = Robolectric.buildActivity(AddFarmActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((TextView) activity.findViewById(R.id.et_farm_name)).setText("Test Farm");
        // The two clicks come back to back with no idle between them, and each is expected to show
        // the hint.
        activity.findViewById(R.id.btn_save).performClick();
        activity.findViewById(R.id.btn_save).performClick();
        // The hint is read from the latest toast's custom view, so the second click must have
        // shown its own toast for this text to match.
        TextView hint = ShadowToast.getLatestToast().getView().findViewById(R.id.tv_msg);
        assertEquals(activity.getString(R.string.edit_farm_door), hint.getText().toString());
    }

    /** The older insurance options in single mode: an animal looked up by its ear tag goes on to the insurance information. */
    @Test
    public void singleInsuranceGoesOnToItsInformation() {
        Map<String, Object> animal = new HashMap<>();
        animal.put("markId", 11);
        animal.put("labelNumber", "A001");
        Map<String, Object> insured = new HashMap<>();
        // insuranceType holds the same label that is typed into the search below, and data nests
        // the animal record.
        insured.put("insuranceType", "A001");
        // Stored as the int 7 but expected as the string extra "7" on the next screen's intent.
        insured.put("animalInsuredId", 7);
        insured.put("data", animal);
        Backend.store().insert("insured", user.getId(), insured);

        Intent intent = new Intent().putExtra("insuranceBusinessId", "1");
        NewInsuranceOptionsActivity activity = Robolectric.buildActivity(NewInsuranceOptionsActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Single mode is switched on before the label is typed, as a user would do it.
        activity.findViewById(R.id.tv_single_insured).performClick();
        ((TextView) activity.findViewById(R.id.et_label)).setText("A001");
        activity.findViewById(R.id.tv_search).performClick();
        // Delivers the search result so that the next button has an animal to go on with.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.tv_next).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(activity).getNextStartedActivity();
        // Checked first so that a missing navigation fails here with a clear assertion, not a null
        // dereference on getComponent.
        assertNotNull(next);
        assertEquals(InsuranceInformationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("7", next.getStringExtra("animalInsuredId"));
    }

    /** The older ear-tag registration, reopened on the draft it kept for a farm, adds a barn to that farm. */
    @Test
    public void earTagDraftAddsABarnToItsFarm() {
        // the draft kept on leaving the screen: farm "Test Farm" and pen 1 with one tag
        EarBean tag = new EarBean();
        tag.setLabelNumber("A001");
        PlaceLabelPictureEntitiesBean pen = new PlaceLabelPictureEntitiesBean();
        pen.setId(1);
        pen.setColumnName("1\u53f7\u680f");
        pen.setMarkList(new ArrayList<>(Collections.singletonList(tag)));
        EarSaveBean draft = new EarSaveBean();
        draft.setFarmId("1");
        draft.setFarmName("Test Farm");
        draft.setPlaceLabelPictureEntities(new ArrayList<>(Collections.singletonList(pen)));
        // The draft is saved into preferences under the same string for both name arguments,
        // before the screen is built, so the screen can load it when it starts.
        SharedPreferencesUtil.saveBean2Sp(RuntimeEnvironment.getApplication(), draft, "save_ear_list", "save_ear_list");

        // Started with no intent: the farm comes only from the draft saved above.
        EarTagRegistationActivity activity = Robolectric.buildActivity(EarTagRegistationActivity.class).setup().get();
        activity.findViewById(R.id.et_selection_breeding_houses).performClick();
        // The barn picker dialog; its reference is kept because the add dialog opened next becomes
        // the latest dialog.
        Dialog houses = ShadowDialog.getLatestDialog();
        houses.findViewById(R.id.tv_add_farm).performClick();
        Dialog add = ShadowDialog.getLatestDialog();
        ((EditText) add.findViewById(R.id.et_farm_name)).setText("Barn B");
        // Confirming sends the new barn to the backend; the idle after it runs the response
        // handling.
        add.findViewById(R.id.tv_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        List<Map<String, Object>> places = Backend.store().table("animalFarmPlace");
        // The new barn is taken to be the last row of the table, the one appended by the confirm
        // above.
        Map<String, Object> barn = places.get(places.size() - 1);
        assertEquals("Barn B", barn.get("placeName"));
        // Read through Number so the check holds whether the farm id was stored as an int or a
        // long; it must match the draft's farm "1".
        assertEquals(1, ((Number) barn.get("farmId")).intValue());
        // the barn picker lists the farm's "Barn A" and the new barn, once each
        assertEquals(2, ((RecyclerView) houses.findViewById(R.id.farm_recycler)).getAdapter().getItemCount());
    }
}
