package com.norlenor.animalhusbandry.enterprise_side.mine;

import static com.norlenor.animalhusbandry.enterprise_side.mine.SidesJobs.list;
import static com.norlenor.animalhusbandry.enterprise_side.mine.SidesJobs.map;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.TestBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

/** F42: the farm reads its forage bills, from the list into one bill. */
@RunWith(RobolectricTestRunner.class)
public class DrugForageBillsTest {

    @Before
    public void setUp() {
        SidesJobs.loggedIn(TestBackend.FARM);
        String farmer = (String) Backend.store().account(TestBackend.FARM).get("id");
        Backend.store().insert("forageOrder", farmer, map("farmId", "1", "groupCode", "110101", "address", "1 Farm Road",
                "list", list(map("id", "f1", "productName", "Hay", "amount", 12.5, "count", 2))));
    }

    @After
    public void tearDown() {
        SidesJobs.stop();
    }

    @Test
    public void showsTheForageBillAndItsLines() throws Exception {
        Activity bills = SidesJobs.open(SidesJobs.tapMineMenu("Forage bills"));
        RecyclerView list = bills.findViewById(R.id.mRecyclerView);
        String row = SidesJobs.allText(SidesJobs.row(list, 0));
        assertTrue(row, row.contains("Test Farm") && row.contains("Hay") && row.contains("25.0"));

        SidesJobs.row(list, 0).performClick();
        SidesJobs.idle();
        Activity bill = SidesJobs.open(SidesJobs.nextStarted());
        String shown = SidesJobs.screenText(bill);
        assertTrue(shown, shown.contains("Hay") && shown.contains("Dongcheng1 Farm Road") && shown.contains("Test Farm"));
    }
}
