/*
 * Seeds two milkYield rows for the farm and checks the order and units of the list page. The row
 * inserted second, tag ending in 2 with a weight of 18000, must come first, which is what shows
 * the list is newest first. Its weight must read 18.0, that is 18000 divided by 1000 with one
 * decimal place; the other row's 21500 would read 21.5 by the same rule.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool;

import static org.junit.Assert.assertEquals;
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
import backend.tool.ToolStandIn;

/** Milk yield: the farm's milkings are listed, newest first, with the tag and the yield in kilograms. */
@RunWith(RobolectricTestRunner.class)
public class MilkYieldListTest {

    @Before
    public void setUp() throws Exception {
        ToolJobs.farmLoggedIn();
        String owner = (String) Backend.store().account(TestBackend.FARM).get("id");
        Backend.store().insert("milkYield", owner, ToolStandIn.map("farmId", "1", "farmName", "Test Farm",
                "houseName", "Barn A", "columnName", "Pen 1", "labelNumber", "156000000000001", "weight", 21500));
        // Inserted after the first row, so it counts as the newer milking.
        Backend.store().insert("milkYield", owner, ToolStandIn.map("farmId", "1", "farmName", "Test Farm",
                "houseName", "Barn A", "columnName", "Pen 1", "labelNumber", "156000000000002", "weight", 18000));
    }

    @After
    public void tearDown() {
        TestBackend.stop();
    }

    @Test
    public void milkingsOfTheFarmAreListedNewestFirst() throws Exception {
        Activity milk = ToolJobs.open(ToolJobs.tapManagementMenu("Milk yield"));

        RecyclerView list = milk.findViewById(R.id.mRecyclerView);
        // Both rows belong to farm 1, so both are listed.
        assertEquals(2, list.getAdapter().getItemCount());
        String first = ToolJobs.allText(ToolJobs.row(list, 0));
        assertTrue(first, first.contains("156000000000002"));
        // 18000 shown as 18.0 means the list divides the stored weight by 1000.
        assertTrue(first, first.contains("18.0"));
    }
}
