/*
 * Logs in as the slaughter account and keeps the slaughterhouse record that setUp creates. The
 * test opens the slaughterhouse list from the Mine menu and checks that row 0 shows the record. It
 * then edits the record from that row's button and reads the saved row back from the backend store
 * by the original id.
 */
package com.norlenor.animalhusbandry.slaughter_side;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.TestBackend;
import com.norlenor.animalhusbandry.enterprise_side.mine.SidesJobs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import backend.Backend;

/** The slaughterhouse account renames its slaughterhouse from the slaughterhouse list. */
@RunWith(RobolectricTestRunner.class)
public class SlaughterhousesTest {

    /**
     * The record returned by SlaughterData.slaughterhouse(); its id is used later to find the same
     * row after the edit.
     */
    private Map<String, Object> house;

    @Before
    public void setUp() {
        SidesJobs.loggedIn(TestBackend.SLAUGHTER);
        house = SlaughterData.slaughterhouse();
    }

    @After
    public void tearDown() {
        SidesJobs.stop();
    }

    @Test
    public void renamesTheSlaughterhouse() throws Exception {
        Activity houses = SidesJobs.open(SidesJobs.tapMineMenu("Slaughterhouses"));
        RecyclerView list = houses.findViewById(R.id.mRecyclerView);
        // Row 0 must show both the name and the address of the record set up before the test.
        String row = SidesJobs.allText(SidesJobs.row(list, 0));
        assertTrue(row, row.contains("东方屠宰场") && row.contains("Liwan屠宰路2号"));

        SidesJobs.wait(300);
        SidesJobs.tap(SidesJobs.row(list, 0), R.id.tvEditDate);
        Activity edit = SidesJobs.open(SidesJobs.nextStarted());
        // The edit form opens prefilled with the record's current contact.
        assertEquals("Zhao Gang", SidesJobs.text(edit, R.id.editSlaughterContact));
        SidesJobs.type(edit, R.id.editSlaughterName, "西城屠宰场");
        SidesJobs.type(edit, R.id.editSlaughterContact, "赵刚");
        SidesJobs.tap(edit, R.id.tvAddAddSlaughter);

        // The row is fetched by the original id, so the edit must update that record rather than
        // add a new one. groupCode was never typed, so it must keep its earlier value.
        Map<String, Object> saved = Backend.store().find("sysFarm", (String) house.get("id"));
        assertEquals("西城屠宰场", saved.get("name"));
        assertEquals("赵刚", saved.get("person"));
        assertEquals("440103", saved.get("groupCode"));
    }
}
