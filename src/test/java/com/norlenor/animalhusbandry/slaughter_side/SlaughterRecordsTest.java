/*
 * Robolectric test of the slaughter records flow. setUp logs in as TestBackend.SLAUGHTER and only
 * then calls SlaughterData.slaughterhouse() and SlaughterData.cow(); tearDown calls
 * SidesJobs.stop() after every test. The test moves from the records list to the register form,
 * submits it and checks the backend store. It then reloads the same list through its controller
 * and follows the row's details button to a third screen.
 */
package com.norlenor.animalhusbandry.slaughter_side;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.TestBackend;
import com.norlenor.animalhusbandry.enterprise_side.mine.SidesJobs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.Map;

import backend.Backend;

/**
 * A slaughter is registered by ear tag and brand number, shows in the slaughter records and
 * opens its details from the row's labelled details button.
 */
@RunWith(RobolectricTestRunner.class)
public class SlaughterRecordsTest {

    @Before
    public void setUp() {
        SidesJobs.loggedIn(TestBackend.SLAUGHTER);
        SlaughterData.slaughterhouse();
        SlaughterData.cow();
    }

    @After
    public void tearDown() {
        SidesJobs.stop();
    }

    @Test
    public void registersASlaughterAndListsIt() throws Exception {
        // The controller is kept, not just its activity, because the list is later paused and
        // resumed through it to load again after the submit.
        ActivityController<Activity> records = SidesJobs.openController(SidesJobs.tapMineMenu("Slaughter records"));
        Activity list = records.get();
        SidesJobs.tap(list, R.id.tvRightTitle);
        // The register screen is built from the intent that the right-title tap started, and it
        // must already show the slaughterhouse set up before the test.
        Activity register = SidesJobs.open(SidesJobs.nextStarted());
        assertEquals("东方屠宰场", SidesJobs.text(register, R.id.tvAssociatedSlaughter));
        SidesJobs.type(register, R.id.mEditLabelNumber, SlaughterData.LABEL);
        SidesJobs.type(register, R.id.mEditAssociatedBrand, "B-17");
        SidesJobs.tap(register, R.id.tvSubmitSlaughterData);

        // The store is read directly and must hold exactly one row. That row carries the typed
        // brand as number and a typeName that was never typed, so typeName must come from the data
        // set up in setUp.
        List<Map<String, Object>> saved = Backend.store().table("slaughterRecord");
        assertEquals(1, saved.size());
        assertEquals("B-17", saved.get(0).get("number"));
        assertEquals("Simmental", saved.get(0).get("typeName"));

        // Pausing and resuming makes the list load again, and idle lets that load finish; row 0 is
        // read only after both.
        records.pause().resume();
        SidesJobs.idle();
        View row = SidesJobs.row((RecyclerView) list.findViewById(R.id.mRecyclerView), 0);
        String texts = SidesJobs.allText(row);
        // The row's whole text is the assertion message, so a failure shows what the row actually
        // held.
        assertTrue(texts, texts.contains(SlaughterData.LABEL) && texts.contains("B-17"));
        assertEquals("View details", ((TextView) row.findViewById(R.id.tvViewDetail)).getText().toString());

        SidesJobs.tap(row, R.id.tvViewDetail);
        Activity details = SidesJobs.open(SidesJobs.nextStarted());
        assertTrue(SidesJobs.screenText(details).contains("B-17"));
    }
}
