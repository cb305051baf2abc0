/*
 * Covers the lender and insurer review paths, with records the farm creates through the app's own
 * forms rather than by seeding. passesALoanDemand passes a demand made by applyForALoan with
 * approve, then checks the stored record, the pending list and the farm's loan records.
 * asksAgainForADecimalLoanAmount shows that "8.5" is refused with a toast and the demand stays
 * unreviewed. refusesAnInsuranceApplication submits an insurance form and refuses it, with a
 * reason, from the underwriting to-do. dialog() picks the newest open dialog other than the
 * loading dialog, so taps reach the form's own dialogs.
 */
package com.norlenor.animalhusbandry.enterprise_side.home;

import static com.norlenor.animalhusbandry.enterprise_side.home.FarmScreens.allText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.TestBackend;
import com.norlenor.animalhusbandry.app.MainActivity;
import com.norlenor.animalhusbandry.app.StartJobs;
import com.norlenor.animalhusbandry.common.dialog.LoadingDialog;
import com.norlenor.animalhusbandry.enterprise_side.home.activity.LoanDemandActivity;
import com.norlenor.animalhusbandry.enterprise_side.tool.Photos;
import com.norlenor.animalhusbandry.enterprise_side.tool.fragment.LoanAndUnderwritingFragment;
import com.norlenor.animalhusbandry.enterprise_side.tool.fragment.LoanRecordFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

import backend.Backend;

/**
 * The farm's loan demand is reviewed and passed by the lender (its loan records then show
 * the granted loan), its insurance application is refused by the insurer; each leaves the pending list.
 */
@RunWith(RobolectricTestRunner.class)
public class LoanDemandReviewTest {

    @Before
    public void setUp() {
        FarmScreens.farmLoggedIn();
    }

    @After
    public void tearDown() {
        TestBackend.stop();
    }

    @Test
    public void passesALoanDemand() throws Exception {
        // The demand is made through the form, so the stored record carries the fields the review
        // screens read.
        applyForALoan();

        MainActivity main = FarmScreens.openApp();
        Activity demands = FarmScreens.openTodo(main, "Loan demands");
        assertTrue(demands instanceof LoanDemandActivity);
        RecyclerView list = demands.findViewById(R.id.mRecyclerView);
        assertTrue(allText(list).contains("Test Farm"));
        // The detail link on the first pending row starts the demand's detail screen.
        StartJobs.tap(FarmScreens.row(list, 0).findViewById(R.id.tvOrderDetail));
        Activity detail = FarmScreens.open(FarmScreens.nextStarted());
        String shown = allText(detail);
        // The detail text must name the farm, the contact and the amount "10" entered in
        // applyForALoan, shown in units of 10,000. The full text is the failure message.
        assertTrue(shown, shown.contains("Test Farm提交的贷款需求") && shown.contains("联系人\tFarm Tester") && shown.contains("10万"));

        StartJobs.tapText(detail, "审核通过");
        Activity confirm = FarmScreens.open(FarmScreens.nextStarted());
        // Approves with 8, a whole number of 10,000s. The decimal test shows that a fractional
        // amount is not accepted.
        approve(confirm, "8");

        // get(0) is the demand applyForALoan stored, the only one this test creates.
        Map<String, Object> demand = Backend.store().table("loanApplyNew").get(0);
        // After the pass, the stored status is 2 and the audited amount is the 8 entered.
        assertEquals(2, ((Number) demand.get("status")).intValue());
        assertEquals(8, ((Number) demand.get("auditedAmount")).intValue());
        // Opening the to-do again reloads the list, and the passed demand must no longer appear in
        // it.
        list = FarmScreens.openTodo(main, "Loan demands").findViewById(R.id.mRecyclerView);
        assertFalse(allText(list).contains("Test Farm"));

        // the farm's loan records show the loan as the review granted it
        StartJobs.tapText(main, "Mine");
        StartJobs.tapText(main, "Loan records");
        FragmentActivity records = FarmScreens.open(FarmScreens.nextStarted());
        String granted = allText(FarmScreens.tab(records, LoanRecordFragment.class).getView());
        // The records must show the audited 8, the 12-month term, and the paymentTime the review
        // stored. That time is read back from the record, so the test does not depend on the
        // picked date.
        assertTrue(granted, granted.contains("8.0万") && granted.contains("12个月") && granted.contains((String) demand.get("paymentTime")));
    }

    @Test
    public void asksAgainForADecimalLoanAmount() throws Exception {
        applyForALoan();

        RecyclerView list = FarmScreens.openTodo(FarmScreens.openApp(), "Loan demands").findViewById(R.id.mRecyclerView);
        StartJobs.tap(FarmScreens.row(list, 0).findViewById(R.id.tvOrderDetail));
        Activity detail = FarmScreens.open(FarmScreens.nextStarted());
        StartJobs.tapText(detail, "审核通过");
        Activity confirm = FarmScreens.open(FarmScreens.nextStarted());
        approve(confirm, "8.5");

        // the lender is asked for the amount again, and the demand stays pending
        assertEquals("请输入放贷金额", StartJobs.toast());
        assertFalse(confirm.isFinishing());
        Map<String, Object> demand = Backend.store().table("loanApplyNew").get(0);
        // auditTime stays unset, which shows the review was not saved.
        assertNull(demand.get("auditTime"));
    }

    @Test
    public void refusesAnInsuranceApplication() throws Exception {
        Activity insure = openManagementMenu("Insurance");
        ((EditText) FarmScreens.row(insure.findViewById(R.id.animalRecycler), 0).findViewById(R.id.etNumber)).setText("1");
        StartJobs.tap(insure, R.id.tvSelectInsure);
        StartJobs.type(insure, R.id.tvContact, "Farm Tester");
        StartJobs.type(insure, R.id.tvMobile, "13800000001");
        // Each ID photo is tapped and then taken from the album through Photos.pickFromAlbum.
        StartJobs.tap(insure, R.id.ivFront);
        Photos.pickFromAlbum();
        StartJobs.tap(insure, R.id.ivBack);
        Photos.pickFromAlbum();
        // Submitting stores the application that the underwriting to-do lists next.
        StartJobs.tap(insure, R.id.btnSubmit);

        Activity underwriting = FarmScreens.openTodo(FarmScreens.openApp(), "Underwriting");
        // The pending list is inside LoanAndUnderwritingFragment, so it is reached through tab
        // rather than from the activity.
        RecyclerView pending = FarmScreens.tab((FragmentActivity) underwriting, LoanAndUnderwritingFragment.class).getView().findViewById(R.id.mRecyclerView);
        String rows = allText(pending);
        // The row must show the contact entered above and the breed of the insured animal.
        assertTrue(rows, rows.contains("Farm Tester") && rows.contains("Simmental"));

        StartJobs.tap(FarmScreens.row(pending, 0).findViewById(R.id.tvRefused));
        ((EditText) dialog().findViewById(R.id.etContent)).setText("ID card photo unreadable");
        StartJobs.tap(dialog().findViewById(R.id.tvDetermine));
        // layout idles and lays out again, so the refused application is gone before allText reads
        // the list.
        FarmScreens.layout(underwriting);

        Map<String, Object> application = Backend.store().table("insuredV2").get(0);
        // After the refusal the stored status is 12, and the reason typed is stored as decision.
        assertEquals(12, ((Number) application.get("status")).intValue());
        assertEquals("ID card photo unreadable", application.get("decision"));
        assertFalse(allText(pending).contains("Farm Tester"));
    }

    /** The farm asks for a loan of 100,000 with one of its animals pledged. */
    private static void applyForALoan() throws Exception {
        Activity apply = openManagementMenu("Loans");
        StartJobs.tap(apply, R.id.tvType);                        // the farm's animals to pledge
        // The first list in the dialog that has rows is the animal choice, and its first row is
        // picked.
        StartJobs.tap(FarmScreens.row(listIn(dialog()), 0).findViewById(R.id.clRootView));
        StartJobs.tap(dialog().findViewById(R.id.tvDetermine));
        ((EditText) FarmScreens.row(apply.findViewById(R.id.animalRecycler), 0).findViewById(R.id.etNumber)).setText("1");
        StartJobs.tap(apply, R.id.tvBank);
        // Confirms the bank dialog with whatever bank it offers first.
        StartJobs.tap(dialog().findViewById(R.id.tvDetermine));
        // "10" in 10,000s is the 100,000 the method comment names.
        StartJobs.type(apply, R.id.tvLoanAmount, "10");
        StartJobs.tap(apply, R.id.tvSubmit);
    }

    /** The lender passes the demand with this amount (in 10,000s) for 12 months from a picked date. */
    private static void approve(Activity confirm, String amount) {
        StartJobs.type(confirm, R.id.etAmount, amount);
        StartJobs.type(confirm, R.id.etTerm, "12");
        StartJobs.tap(confirm, R.id.tvSelectTime);
        // Confirming the picker takes today's date.
        FarmScreens.confirmDatePicker(confirm);
        ((EditText) FarmScreens.row(confirm.findViewById(R.id.animalRecycler), 0).findViewById(R.id.etNumber)).setText("1");
        StartJobs.tap(confirm, R.id.tvConfirm);
    }

    /** Opens the app on the Management tab and the screen its menu entry {@code name} starts. */
    private static Activity openManagementMenu(String name) throws Exception {
        MainActivity main = StartJobs.open(MainActivity.class);
        StartJobs.tapText(main, "Management");
        StartJobs.tapText(main, name);
        return FarmScreens.open(FarmScreens.nextStarted());
    }

    /** The dialog on screen now (not the loading dialog each request shows). */
    private static View dialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Searches from the newest shown dialog back, skipping closed ones and any LoadingDialog,
        // since a request's loading dialog may be the newest. Returns null when none is left, and
        // callers then throw NullPointerException.
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && !(shown.get(i) instanceof LoadingDialog)) {
                return shown.get(i).getWindow().getDecorView();
            }
        }
        return null;
    }

    /** The first list with rows inside a view. */
    private static RecyclerView listIn(View view) {
        // A list counts only when its adapter has rows, so an empty or unset list is passed over.
        // The view tree is searched depth-first, children in index order.
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null
                && ((RecyclerView) view).getAdapter().getItemCount() > 0) {
            return (RecyclerView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView list = listIn(((ViewGroup) view).getChildAt(i));
            if (list != null) {
                return list;
            }
        }
        return null;
    }
}
