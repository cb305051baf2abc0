/*
 * Fills the loan form the way a user would and checks both the stored application and the loan
 * record list. The steps depend on their order: choosing a pledge type fills the pledged-animal
 * list, whose first row then gets a count of 3; the bank dialog is confirmed with its current
 * choice; only then is the amount typed and the form submitted. The saved loanApplyNew row must
 * carry the farm, the bank, the amount and a breedList entry with the typed count. The mine side's
 * Loan records page must show exactly that one record.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool;

import static com.norlenor.animalhusbandry.enterprise_side.tool.ToolJobs.dialog;
import static com.norlenor.animalhusbandry.enterprise_side.tool.ToolJobs.listIn;
import static com.norlenor.animalhusbandry.enterprise_side.tool.ToolJobs.tap;
import static com.norlenor.animalhusbandry.enterprise_side.tool.ToolJobs.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.TestBackend;
import com.norlenor.animalhusbandry.enterprise_side.mine.SidesJobs;
import com.norlenor.animalhusbandry.enterprise_side.tool.fragment.LoanRecordFragment;

import io.reactivex.android.plugins.RxAndroidPlugins;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import backend.Backend;

/** Apply for a loan with a bank and pledged animals, and see the application in the loan records. */
@RunWith(RobolectricTestRunner.class)
public class LoanApplicationTest {

    @Before
    public void setUp() throws Exception {
        ToolJobs.farmLoggedIn();
        RxAndroidPlugins.reset();   // answers reach the screen through the main looper, as on a device
    }

    @After
    public void tearDown() {
        TestBackend.stop();
    }

    @Test
    public void submitsTheLoanApplication() throws Exception {
        Activity loan = ToolJobs.open(ToolJobs.tapManagementMenu("Loans"));
        View screen = loan.getWindow().getDecorView();

        // Opens a dialog that lists the farm's pledge types.
        tap(loan, R.id.tvType);                       // pledge types of the farm
        tap(ToolJobs.row(listIn(dialog()), 0), R.id.clRootView);   // tick the first type
        tap(dialog(), R.id.tvDetermine);
        // Picking a type filled this list; its first row takes the pledged count.
        RecyclerView pledged = loan.findViewById(R.id.animalRecycler);
        ((EditText) ToolJobs.row(pledged, 0).findViewById(R.id.etNumber)).setText("3");

        tap(loan, R.id.tvBank);
        // Confirming without tapping a row accepts the dialog's current choice; the assert below
        // expects it to be bank b1.
        tap(dialog(), R.id.tvDetermine);
        type(screen, R.id.tvLoanAmount, "10");
        tap(loan, R.id.tvSubmit);

        List<Map<String, Object>> applications = Backend.store().table("loanApplyNew");
        assertEquals(1, applications.size());
        Map<String, Object> application = applications.get(0);
        assertEquals("1", application.get("farmId"));
        assertEquals("b1", application.get("bankId"));
        // The amount is stored as the typed string; the record list later shows the same value
        // with one decimal place and a unit suffix, as 10.0万.
        assertEquals("10", application.get("loanAmount"));
        // num is read as a Number and converted with intValue, so the check does not depend on
        // which boxed type the JSON gives.
        assertEquals(3, ((Number) ((Map<?, ?>) ((List<?>) application.get("breedList")).get(0)).get("num")).intValue());
        assertEquals("11", ((Map<?, ?>) ((List<?>) application.get("breedList")).get(0)).get("breedId"));   // the breed of the farm's cow

        FragmentActivity records = SidesJobs.open(SidesJobs.tapMineMenu("Loan records"));
        // The records are in a fragment of the activity, so the list is found through that
        // fragment's view.
        RecyclerView list = ToolJobs.page(records, LoanRecordFragment.class).getView().findViewById(R.id.mRecyclerView);
        // Exactly one record, the application just submitted.
        assertEquals(1, list.getAdapter().getItemCount());
        String record = ToolJobs.allText(ToolJobs.row(list, 0));
        assertTrue(record, record.contains("Test Farm") && record.contains("10.0万"));
    }
}
