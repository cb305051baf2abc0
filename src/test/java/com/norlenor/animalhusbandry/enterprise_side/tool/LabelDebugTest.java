/*
 * Checks that the tag-debug page shows the last report stored for a tag once a scan result arrives
 * over EventBus. setUp seeds one labelReport row for the farm account with a temperature and three
 * axis values. The test opens the page from the management menu, posts the scan event the page
 * listens for, and lets the main looper run before it reads the views. tearDown calls
 * SidesJobs.stop rather than TestBackend.stop, so the page is closed and its polling ends.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.TestBackend;
import com.norlenor.animalhusbandry.common.model.MessageEvent;
import com.norlenor.animalhusbandry.enterprise_side.mine.SidesJobs;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;
import backend.tool.ToolStandIn;

/** Ear-tag debug: a scanned tag shows the readings the tag last reported. */
@RunWith(RobolectricTestRunner.class)
public class LabelDebugTest {

    @Before
    public void setUp() throws Exception {
        ToolJobs.farmLoggedIn();
        String owner = (String) Backend.store().account(TestBackend.FARM).get("id");
        // The readings are stored as strings; the page shows them as given, adding a unit to the
        // temperature and joining the axes.
        Backend.store().insert("labelReport", owner, ToolStandIn.map("markId", "M1",
                "createTime", "2026-01-01 08:00:00", "temperature", "38.6", "xaxis", "1", "yaxis", "-2", "zaxis", "9"));
    }

    @After
    public void tearDown() {
        SidesJobs.stop();   // the page closes and stops polling the tag
    }

    @Test
    public void scannedTagShowsItsReportedReadings() throws Exception {
        // get() returns the activity from the controller, and the activity stays running until
        // tearDown.
        Activity debug = SidesJobs.openController(ToolJobs.tapManagementMenu("Tag debugging")).get();

        // what the scanner screen posts when it has read the tag's code
        EventBus.getDefault().post(new MessageEvent<>(2004, "156000000000001"));
        // Event delivery and the lookup it triggers finish on the main looper; without idling, the
        // views would not be updated yet.
        ToolJobs.idle();

        assertEquals(View.VISIBLE, debug.findViewById(R.id.clLabelInfoLayout).getVisibility());
        View row = ToolJobs.row((RecyclerView) debug.findViewById(R.id.mLabelNumberRecycler), 0);
        // The temperature is shown with the degree Celsius sign appended.
        assertEquals("38.6\u2103", ToolJobs.text(row, R.id.tvLabelTemperature));
        // The three axis values are joined with commas in x, y, z order, with no spaces.
        assertEquals("1,-2,9", ToolJobs.text(row, R.id.tvLabelAcceleration));
    }
}
