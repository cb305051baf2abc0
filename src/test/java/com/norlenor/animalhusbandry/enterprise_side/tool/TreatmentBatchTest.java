/*
 * Exercises both pages of the treatment screen. The batch test picks the first farm, accepts the
 * house and pen wheels as they open, confirms the date picker, types a drug and submits. It then
 * expects one prevention row that counts the pen's cows, and the form cleared. The multiple test
 * switches tabs and adds a cow by tag through ImmuneBatchRegisterTest's helper. It fills in the
 * form row and submits, then looks the cow up again to see the treatment in its history.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.TestBackend;
import com.norlenor.animalhusbandry.app.StartJobs;
import com.norlenor.animalhusbandry.enterprise_side.tool.fragment.treatment.TreatmentBatchFragment;
import com.norlenor.animalhusbandry.enterprise_side.tool.fragment.treatment.TreatmentMultipleFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import backend.Backend;

/**
 * Treatment: a whole pen is registered as treated today with a drug, counting the cows in the pen;
 * a cow found by its tag is treated and shows it in its history.
 */
@RunWith(RobolectricTestRunner.class)
public class TreatmentBatchTest {

    @Before
    public void setUp() throws Exception {
        ToolJobs.farmLoggedIn();
    }

    @After
    public void tearDown() {
        TestBackend.stop();
    }

    @Test
    public void penIsRegisteredAsTreated() throws Exception {
        FragmentActivity treatment = ToolJobs.open(ToolJobs.tapManagementMenu("Treatment"));
        // All the batch fields live in this fragment's view, which is read from the activity's
        // pages.
        TreatmentBatchFragment batch = ToolJobs.page(treatment, TreatmentBatchFragment.class);
        View form = batch.getView();

        ToolJobs.pickFirstFarm(batch);
        ToolJobs.tap(form, R.id.tvBreedingHouseName);
        // Accepts the house wheel as it opens, without scrolling. The pen wheel next is accepted
        // the same way.
        ToolJobs.confirmWheel();
        ToolJobs.tap(form, R.id.tvBreedingColumnName);
        ToolJobs.confirmWheel();
        ToolJobs.tap(form, R.id.tvDateOfTreatment);
        // The picker is confirmed unchanged, so the treatment date is whatever it opens on.
        ToolJobs.confirmDatePicker(treatment);
        ToolJobs.type(form, R.id.mEditDrugName, "Penicillin");
        ToolJobs.tap(form, R.id.tvSubmitTreatmentBatchData);

        List<Map<String, Object>> rows = Backend.store().table("prevention");
        // Passing the last toast as the message means a refused submit reports its reason, not
        // just a count mismatch.
        assertEquals(ToolJobs.lastToast(), 1, rows.size());
        // Farm id is stored as the string "1", the farm that pickFirstFarm chose.
        assertEquals("1", rows.get(0).get("farmId"));
        assertEquals("Penicillin", rows.get(0).get("medicationName"));
        // The count is read through Number so it passes whatever numeric type the store keeps. One
        // cow sits in the chosen pen.
        assertEquals(1, ((Number) rows.get(0).get("count")).intValue());
        // After a successful submit the form resets, leaving the house field empty.
        assertEquals("", ToolJobs.text(form, R.id.tvBreedingHouseName));
    }

    @Test
    public void cowFoundByTagIsTreatedAndShowsItInItsHistory() throws Exception {
        FragmentActivity treatment = ToolJobs.open(ToolJobs.tapManagementMenu("Treatment"));
        // Switches to the second page by its tab text before its fragment is looked up.
        StartJobs.tapText(treatment, "Multiple registration");
        View page = ToolJobs.page(treatment, TreatmentMultipleFragment.class).getView();
        RecyclerView cows = page.findViewById(R.id.mTreatmentRecycler);

        ImmuneBatchRegisterTest.pickCow(page, R.id.mEditTreatmentLabelNumber);
        // Row 0 holds the picked cow, so the form is row 1.
        View form = ToolJobs.row(cows, 1);   // the form below the cows
        ToolJobs.tap(form, R.id.tvDateOfTreatment);
        ToolJobs.confirmDatePicker(treatment);
        ToolJobs.type(form, R.id.mEditDrugName, "Penicillin");
        ToolJobs.tap(page, R.id.tvSubmitMultipleTreatmentData);

        // Multiple registration writes one history row per cow, so the one picked cow gives
        // exactly one row.
        List<Map<String, Object>> rows = Backend.store().table("preventionHistory");
        assertEquals(ToolJobs.lastToast(), 1, rows.size());
        assertEquals("156000000000001", rows.get(0).get("labelNumber"));
        // Picking the same tag again reloads that cow, and its row should now carry the drug just
        // recorded.
        ImmuneBatchRegisterTest.pickCow(page, R.id.mEditTreatmentLabelNumber);
        String shown = ToolJobs.allText(ToolJobs.row(cows, 0));
        assertTrue(shown, shown.contains("156000000000001") && shown.contains("Penicillin"));
    }
}
