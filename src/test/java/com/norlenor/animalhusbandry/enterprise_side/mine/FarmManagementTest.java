package com.norlenor.animalhusbandry.enterprise_side.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.TestBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import backend.Backend;

/** F20: the farm account edits its farm from the farm management list, and the list shows the change. */
@RunWith(RobolectricTestRunner.class)
public class FarmManagementTest {

    @Before
    public void setUp() {
        SidesJobs.loggedIn(TestBackend.FARM);
    }

    @After
    public void tearDown() {
        SidesJobs.stop();
    }

    @Test
    public void editsTheFarmFromTheList() throws Exception {
        ActivityController<Activity> farms = SidesJobs.openController(SidesJobs.tapMenu("Management", "Farm management"));
        RecyclerView list = farms.get().findViewById(R.id.mRecyclerView);
        assertTrue(SidesJobs.allText(SidesJobs.row(list, 0)).contains("Test Farm"));

        SidesJobs.tap(SidesJobs.row(list, 0), R.id.tvEditFarm);
        Intent edit = SidesJobs.nextStarted();
        assertEquals("1", edit.getStringExtra("farmId"));
        farms.pause();
        Activity farm = SidesJobs.open(edit);
        assertEquals("Test Farm", SidesJobs.text(farm, R.id.etFarmName));
        SidesJobs.type(farm, R.id.etFarmName, "North Farm");
        SidesJobs.tap(farm, R.id.btn_save);

        assertEquals("North Farm", Backend.store().find("sysFarm", "1").get("name"));
        assertEquals("Farm Tester", Backend.store().find("sysFarm", "1").get("person"));
        farms.resume();
        SidesJobs.idle();
        assertTrue(SidesJobs.allText(SidesJobs.row(list, 0)).contains("North Farm"));
    }
}
