package com.norlenor.animalhusbandry.enterprise_side.tool;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.TestBackend;
import com.norlenor.animalhusbandry.enterprise_side.tool.fragment.immune.ImmuneBatchRegisterFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import backend.Backend;

/** Immunisation: a whole pen is registered as vaccinated today, counting the cows in the pen. */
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
        assertEquals(1, ((Number) rows.get(0).get("count")).intValue());
        assertEquals("", ToolJobs.text(form, R.id.tvBreedingHouseName));
    }
}
