/*
 * Drives the breeding screen, opened from the management menu on a farm account. Tests register a
 * whole pen through the batch page, or one cow found by its tag through the multiple-registration
 * page, then read the rows the backend stored. Each registration fills the form in a fixed order:
 * farm, barn and pen (or the cow), then date and straw number, then submit. Two registrations in a
 * row on one page check that the second keeps the insemination method of the first. Each count
 * assertion takes the last toast as its message, so a failure shows what the app reported.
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
import com.norlenor.animalhusbandry.enterprise_side.tool.fragment.breed.BreedBatchFragment;
import com.norlenor.animalhusbandry.enterprise_side.tool.fragment.breed.BreedMultipleFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import backend.Backend;

/**
 * Breeding: a whole pen is registered as inseminated today with one frozen-semen straw number; a
 * cow found by its tag is inseminated and shows it in its history.
 */
@RunWith(RobolectricTestRunner.class)
public class BreedBatchTest {

    @Before
    public void setUp() throws Exception {
        ToolJobs.farmLoggedIn();
    }

    @After
    public void tearDown() {
        TestBackend.stop();
    }

    @Test
    public void penIsRegisteredAsInseminated() throws Exception {
        FragmentActivity breeding = ToolJobs.open(ToolJobs.tapManagementMenu("Breeding"));
        registerPen(breeding, ToolJobs.page(breeding, BreedBatchFragment.class), "FS-2026-01");

        // Pen registrations land in the breeding table.
        List<Map<String, Object>> rows = Backend.store().table("breeding");
        assertEquals(ToolJobs.lastToast(), 1, rows.size());
        // The stored row names farm 1, method 1, the straw typed and a count of 1.
        assertEquals("1", rows.get(0).get("farmId"));
        assertEquals(1, ((Number) rows.get(0).get("way")).intValue());
        assertEquals("FS-2026-01", rows.get(0).get("frozenSemenNumber"));
        assertEquals(1, ((Number) rows.get(0).get("count")).intValue());
    }

    @Test
    public void aSecondPenRegistrationKeepsTheMethodAndStrawNumber() throws Exception {
        FragmentActivity breeding = ToolJobs.open(ToolJobs.tapManagementMenu("Breeding"));
        BreedBatchFragment batch = ToolJobs.page(breeding, BreedBatchFragment.class);

        // The same page is used twice without reopening the screen, so the second submit starts
        // from whatever state the first left.
        registerPen(breeding, batch, "FS-2026-01");
        registerPen(breeding, batch, "FS-2026-02");

        List<Map<String, Object>> rows = Backend.store().table("breeding");
        assertEquals(ToolJobs.lastToast(), 2, rows.size());
        // The second row still has method 1 and carries the new straw number.
        assertEquals(1, ((Number) rows.get(1).get("way")).intValue());
        assertEquals("FS-2026-02", rows.get(1).get("frozenSemenNumber"));
    }

    @Test
    public void aSecondCowRegistrationKeepsTheMethod() throws Exception {
        FragmentActivity breeding = ToolJobs.open(ToolJobs.tapManagementMenu("Breeding"));
        // Switches to the page that registers cows one by one.
        StartJobs.tapText(breeding, "Multiple registration");
        View page = ToolJobs.page(breeding, BreedMultipleFragment.class).getView();

        registerCow(breeding, page, "FS-2026-01");
        registerCow(breeding, page, "FS-2026-02");

        // Cow registrations land in the breedingHistory table, one row per submit.
        List<Map<String, Object>> rows = Backend.store().table("breedingHistory");
        assertEquals(ToolJobs.lastToast(), 2, rows.size());
        assertEquals(1, ((Number) rows.get(1).get("way")).intValue());
        assertEquals("FS-2026-02", rows.get(1).get("frozenSemenNumber"));
    }

    /** Registers the seed farm's cow, found by its tag, as inseminated today with this straw number. */
    private static void registerCow(FragmentActivity breeding, View page, String straw) {
        ImmuneBatchRegisterTest.pickCow(page, R.id.mEditBreedLabelNumber);
        View form = ToolJobs.row((RecyclerView) page.findViewById(R.id.mBreedRecycler), 1);   // the form below the cows
        // The date is picked before the straw number is typed.
        ToolJobs.tap(form, R.id.tvRegistrationDate);
        ToolJobs.confirmDatePicker(breeding);
        ToolJobs.type(form, R.id.mEditFrozenSemenNumber, straw);
        ToolJobs.tap(page, R.id.tvSubmitMultipleBreedData);
    }

    /** Registers the seed farm's pen as inseminated today with this straw number, leaving the method as it is. */
    private static void registerPen(FragmentActivity breeding, BreedBatchFragment batch, String straw) {
        View form = batch.getView();
        // The farm is chosen first, then the barn and pen wheels are each confirmed on the entry
        // they open with.
        ToolJobs.pickFirstFarm(batch);
        ToolJobs.tap(form, R.id.tvBreedingHouseName);
        ToolJobs.confirmWheel();
        ToolJobs.tap(form, R.id.tvBreedingColumnName);
        ToolJobs.confirmWheel();
        ToolJobs.tap(form, R.id.tvRegistrationDate);
        ToolJobs.confirmDatePicker(breeding);
        ToolJobs.type(form, R.id.mEditFrozenSemenNumber, straw);
        ToolJobs.tap(form, R.id.tvSubmitBreedBatchData);
    }

    @Test
    public void cowFoundByTagIsInseminatedAndShowsItInItsHistory() throws Exception {
        FragmentActivity breeding = ToolJobs.open(ToolJobs.tapManagementMenu("Breeding"));
        StartJobs.tapText(breeding, "Multiple registration");
        View page = ToolJobs.page(breeding, BreedMultipleFragment.class).getView();
        RecyclerView cows = page.findViewById(R.id.mBreedRecycler);

        registerCow(breeding, page, "FS-2026-01");

        List<Map<String, Object>> rows = Backend.store().table("breedingHistory");
        assertEquals(ToolJobs.lastToast(), 1, rows.size());
        assertEquals("156000000000001", rows.get(0).get("labelNumber"));
        // Picking the cow again reloads its list, which now holds the registration just stored.
        ImmuneBatchRegisterTest.pickCow(page, R.id.mEditBreedLabelNumber);
        String shown = ToolJobs.allText(ToolJobs.row(cows, 0));
        // Row 0 must show both the tag and the straw number.
        assertTrue(shown, shown.contains("156000000000001") && shown.contains("FS-2026-01"));
    }
}
