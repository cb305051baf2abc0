package com.norlenor.animalhusbandry.enterprise_side.mine;

import static com.norlenor.animalhusbandry.enterprise_side.mine.SidesJobs.map;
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

import backend.Backend;

/** F20: the farm account edits its farm from the farm management list. */
@RunWith(RobolectricTestRunner.class)
public class FarmManagementTest {

    @Before
    public void setUp() {
        SidesJobs.loggedIn(TestBackend.FARM);
        Backend.store().update("sysFarm", "1", map("doorPictureUrl", Backend.url() + "oss/door.jpg", "feedingType", "1",
                "person", "Li Wei", "mobile", "13900000000"));
    }

    @After
    public void tearDown() {
        SidesJobs.stop();
    }

    @Test
    public void editsTheFarmFromTheList() throws Exception {
        Activity farms = SidesJobs.open(SidesJobs.tapMenu("Management", "Farm management"));
        RecyclerView list = farms.findViewById(R.id.mRecyclerView);
        assertTrue(SidesJobs.allText(SidesJobs.row(list, 0)).contains("Test Farm"));

        SidesJobs.tap(SidesJobs.row(list, 0), R.id.tvEditFarm);
        Intent edit = SidesJobs.nextStarted();
        assertEquals("1", edit.getStringExtra("farmId"));
        Activity farm = SidesJobs.open(edit);
        assertEquals("Test Farm", SidesJobs.text(farm, R.id.etFarmName));
        SidesJobs.type(farm, R.id.etFarmName, "North Farm");
        SidesJobs.tap(farm, R.id.btn_save);

        assertEquals("North Farm", Backend.store().find("sysFarm", "1").get("name"));
        assertEquals("Li Wei", Backend.store().find("sysFarm", "1").get("person"));
    }
}
