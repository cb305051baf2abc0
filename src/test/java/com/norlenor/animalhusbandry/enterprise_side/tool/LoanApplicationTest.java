package com.norlenor.animalhusbandry.enterprise_side.tool;

import static com.norlenor.animalhusbandry.enterprise_side.tool.ToolJobs.dialog;
import static com.norlenor.animalhusbandry.enterprise_side.tool.ToolJobs.listIn;
import static com.norlenor.animalhusbandry.enterprise_side.tool.ToolJobs.tap;
import static com.norlenor.animalhusbandry.enterprise_side.tool.ToolJobs.type;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.TestBackend;

import io.reactivex.android.plugins.RxAndroidPlugins;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import backend.Backend;

/** F39: apply for a loan with a bank and pledged animals. */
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

        tap(loan, R.id.tvType);                       // pledge types of the farm
        tap(ToolJobs.row(listIn(dialog()), 0), R.id.clRootView);   // tick the first type
        tap(dialog(), R.id.tvDetermine);
        RecyclerView pledged = loan.findViewById(R.id.animalRecycler);
        ((EditText) ToolJobs.row(pledged, 0).findViewById(R.id.etNumber)).setText("3");

        tap(loan, R.id.tvBank);
        tap(dialog(), R.id.tvDetermine);
        type(screen, R.id.tvLoanAmount, "10");
        tap(loan, R.id.tvSubmit);

        Map<String, Object> application = null;
        for (Map<String, Object> row : Backend.store().table("loanApplyNew")) {
            if (row.containsKey("bankId")) {
                application = row;
            }
        }
        assertEquals("1", application.get("farmId"));
        assertEquals("b1", application.get("bankId"));
        assertEquals("10", application.get("loanAmount"));
        assertEquals(3, ((Number) ((Map<?, ?>) ((List<?>) application.get("breedList")).get(0)).get("num")).intValue());
    }
}
