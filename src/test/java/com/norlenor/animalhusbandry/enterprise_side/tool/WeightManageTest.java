/*
 * Registers two weights for one cow by hand and checks that they reach the weighing list and its
 * details. The list is built under its own controller so the test can pause and resume it after
 * using the form, which makes it show the new rows. The form is a separate activity that stays
 * open across both submits.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.TestBackend;
import com.norlenor.animalhusbandry.app.StartJobs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import backend.Backend;

/** Weighing: weights registered by hand show in the list and details, the latest against the one before. */
@RunWith(RobolectricTestRunner.class)
public class WeightManageTest {

    @Before
    public void setUp() throws Exception {
        ToolJobs.farmLoggedIn();
    }

    @After
    public void tearDown() {
        TestBackend.stop();
    }

    @Test
    public void weightsRegisteredByHandShowInTheListAndDetails() throws Exception {
        Intent list = ToolJobs.tapManagementMenu("Weighing");
        // Building the list through a controller instead of open keeps its lifecycle in the test's
        // hands for the pause and resume below.
        ActivityController<Activity> weights = Robolectric.buildActivity(StartJobs.<Activity>screen(list), list).setup();
        ToolJobs.tap(weights.get(), R.id.tvManualRegistration);
        Activity form = ToolJobs.open(ToolJobs.nextStarted());
        // Both weights go through the same form. Each submit clears the tag field, so the tag is
        // typed again every round.
        for (String weight : new String[]{"400", "412.5"}) {
            ToolJobs.type(form, R.id.mEditLabelNumber, "156000000000001");
            ToolJobs.type(form, R.id.mEditAnimalWeight, weight);
            ToolJobs.tap(form, R.id.mBtnSubmitData);
        }
        // Two submits should leave two rows in weight3345. If not, the last toast explains why.
        assertEquals(ToolJobs.lastToast(), 2, Backend.store().table("weight3345").size());
        assertEquals("", ToolJobs.text(form, R.id.mEditLabelNumber));

        // Pause then resume brings the list back to the front, which is where it loads again.
        weights.pause().resume();   // back on the list
        // Lets the reload's answer reach the list before row 0 is read.
        ToolJobs.idle();
        View row = ToolJobs.row((RecyclerView) weights.get().findViewById(R.id.mRecyclerView), 0);
        String shown = ToolJobs.allText(row);
        // The row shows the latest weight against the one before it, and prints the house and pen
        // names run together.
        assertTrue(shown, shown.contains("412.5") && shown.contains("400") && shown.contains("Barn APen 1"));
        ToolJobs.tap(row, R.id.tvViewDetail);
        Activity details = ToolJobs.open(ToolJobs.nextStarted());
        shown = ToolJobs.allText(details.findViewById(R.id.llWeightDetailLayout));
        assertTrue(shown, shown.contains("412.5") && shown.contains("400") && shown.contains("Test Farm"));
    }
}
