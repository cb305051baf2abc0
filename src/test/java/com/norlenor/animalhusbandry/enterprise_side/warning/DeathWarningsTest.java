/*
 * Follows a death warning from the home screen's to-do entry to a registered death. Setup seeds
 * one homePage record for a tagged cow with markId M1. The test checks the list and the farm
 * filter, then opens the death screen from the row, fills in the time and a note, and submits. It
 * expects a deathAnimal row with the same markId, and the warning gone when the list is opened
 * again.
 */
package com.norlenor.animalhusbandry.enterprise_side.warning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.TestBackend;
import com.norlenor.animalhusbandry.app.MainActivity;
import com.norlenor.animalhusbandry.app.StartJobs;
import com.norlenor.animalhusbandry.enterprise_side.home.FarmScreens;
import com.norlenor.animalhusbandry.enterprise_side.tool.activity.death.DeathActivity;
import com.norlenor.animalhusbandry.enterprise_side.warning.activity.DeathWarningActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

/** A death warning of the seed cow is dealt with by registering its death, and leaves the list. */
@RunWith(RobolectricTestRunner.class)
public class DeathWarningsTest {

    @Before
    public void setUp() {
        FarmScreens.farmLoggedIn();
        // The seeded markId is what links the warning to the death record checked at the end.
        FarmScreens.seed("homePage", "labelNumber", "156000000000001", "markId", "M1", "farmName", "Test Farm",
                "houseName", "Barn A", "columnName", "Pen 1");
    }

    @After
    public void tearDown() {
        TestBackend.stop();
    }

    @Test
    public void registersTheDeathOfAWarning() throws Exception {
        // Kept so the to-do list can be opened afresh from the same main screen at the end.
        MainActivity main = FarmScreens.openApp();
        Activity warnings = FarmScreens.openTodo(main, "Death warnings");
        assertTrue(warnings instanceof DeathWarningActivity);
        RecyclerView list = warnings.findViewById(R.id.mRecyclerView);
        assertTrue(FarmScreens.allText(list).contains("156000000000001"));
        StartJobs.tap(warnings, R.id.tvCommonScreening);   // the farm filter lists the account's farm
        View filter = FarmScreens.popup();
        assertTrue(FarmScreens.allText(filter).contains("Test Farm"));

        // The row's deal button starts the death registration screen for that cow.
        StartJobs.tap(FarmScreens.row(list, 0).findViewById(R.id.tvWarningDeathDealWithEar));
        Activity death = FarmScreens.open(FarmScreens.nextStarted());
        assertTrue(death instanceof DeathActivity);
        // The breed is not among the seeded fields, so seeing it proves the screen loaded the
        // cow's own record.
        assertTrue(FarmScreens.allText(death).contains("Simmental"));
        // The time field takes typed text in the date-time format the form reads.
        StartJobs.type(death, R.id.tvDealSelectTime, "2024-05-01 08:00:00");
        StartJobs.type(death, R.id.mEditNoteInformation, "found in pen");
        StartJobs.tap(death, R.id.onSubmit);

        assertEquals("M1", Backend.store().table("deathAnimal").get(0).get("markId"));
        // Opens the list again from the main screen instead of reusing the first list view.
        list = FarmScreens.openTodo(main, "Death warnings").findViewById(R.id.mRecyclerView);
        assertFalse(FarmScreens.allText(list).contains("156000000000001"));
    }
}
