/*
 * Covers two immunisation paths. The batch page takes the first farm, barn and pen, today's date
 * and a vaccine name, and must store one immunity row counting the pen's cows. The
 * multiple-registration page picks a cow by a tag prefix through pickCow and fills the form row
 * below the cow list. Its submit must store an immunityHistory row, after which picking the cow
 * again shows the vaccine. pickCow types a prefix, idles 300 ms and takes the first suggestion.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.TestBackend;
import com.norlenor.animalhusbandry.app.StartJobs;
import com.norlenor.animalhusbandry.enterprise_side.tool.fragment.immune.ImmuneBatchRegisterFragment;
import com.norlenor.animalhusbandry.enterprise_side.tool.fragment.immune.ImmuneMultipleRegisterFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import backend.Backend;

/**
 * Immunisation: a whole pen is registered as vaccinated today, counting the cows in the pen; a cow
 * found by its tag is vaccinated and shows it in its history.
 */
@RunWith(RobolectricTestRunner.class)
public class ImmuneBatchRegisterTest {

    @Before
    public void setUp() throws Exception {
        ToolJobs.farmLoggedIn();
    }

    @After
    public void tearDown() {
        TestBackend.stop();
    }

    @Test
    public void penIsRegisteredAsVaccinated() throws Exception {
        FragmentActivity immune = ToolJobs.open(ToolJobs.tapManagementMenu("Immunisation"));
        ImmuneBatchRegisterFragment batch = ToolJobs.page(immune, ImmuneBatchRegisterFragment.class);
        View form = batch.getView();

        ToolJobs.pickFirstFarm(batch);
        ToolJobs.tap(form, R.id.tvBreedingHouseName);
        ToolJobs.confirmWheel();
        ToolJobs.tap(form, R.id.tvBreedingColumnName);
        ToolJobs.confirmWheel();
        ToolJobs.tap(form, R.id.tvImmunizationDate);
        ToolJobs.confirmDatePicker(immune);
        ToolJobs.type(form, R.id.mEditVaccineName, "FMD vaccine");
        ToolJobs.tap(form, R.id.tvSubmitImmuneBatchData);

        List<Map<String, Object>> rows = Backend.store().table("immunity");
        assertEquals(ToolJobs.lastToast(), 1, rows.size());
        assertEquals("1", rows.get(0).get("farmId"));
        assertEquals("FMD vaccine", rows.get(0).get("immunityName"));
        // The count is 1 because the pen holds only the seed cow.
        assertEquals(1, ((Number) rows.get(0).get("count")).intValue());
        // After a successful submit the barn field is cleared, so the next registration starts
        // over.
        assertEquals("", ToolJobs.text(form, R.id.tvBreedingHouseName));
    }

    @Test
    public void cowFoundByTagIsVaccinatedAndShowsItInItsHistory() throws Exception {
        FragmentActivity immune = ToolJobs.open(ToolJobs.tapManagementMenu("Immunisation"));
        // Selects the tab by its label before page() looks up the fragment.
        StartJobs.tapText(immune, "Multiple registration");
        View page = ToolJobs.page(immune, ImmuneMultipleRegisterFragment.class).getView();
        RecyclerView cows = page.findViewById(R.id.mImmuneRecycler);

        pickCow(page, R.id.mEditImmuneLabelNumber);
        View form = ToolJobs.row(cows, 1);   // the form below the cows
        ToolJobs.tap(form, R.id.tvImmunizationDate);
        ToolJobs.confirmDatePicker(immune);
        ToolJobs.type(form, R.id.mEditVaccineName, "FMD vaccine");
        ToolJobs.tap(page, R.id.tvSubmitImmuneData);

        List<Map<String, Object>> rows = Backend.store().table("immunityHistory");
        assertEquals(ToolJobs.lastToast(), 1, rows.size());
        assertEquals("156000000000001", rows.get(0).get("labelNumber"));
        // Picking the cow again reloads it, so row 0 shows its history including the new vaccine.
        pickCow(page, R.id.mEditImmuneLabelNumber);
        String shown = ToolJobs.allText(ToolJobs.row(cows, 0));
        assertTrue(shown, shown.contains("156000000000001") && shown.contains("FMD vaccine"));
    }

    /** Types the start of cow 156000000000001's tag in the field and picks the cow from the tags offered. */
    static void pickCow(View page, int field) {
        ToolJobs.type(page, field, "1560000");
        // Lets the delayed suggestion work run so the popup exists before it is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // The first suggestion is expected to be the seed cow.
        ToolJobs.tapRow(ToolJobs.listIn(ToolJobs.popup()), 0);
    }
}
