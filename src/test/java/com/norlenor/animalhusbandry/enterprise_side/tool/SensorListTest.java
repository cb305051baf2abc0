/*
 * Binds a sensor, lists it and changes its mounting place, all against the backend store. setUp
 * inserts a sensorDevice row with no owner, giving a serial and a type, so typing that serial on
 * the add screen fills the type. The list screen is built with an ActivityController, so the test
 * can pause and resume it after the add screen. The place change is checked both in the sensorTag
 * row and on the list row.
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

import java.util.Map;

import backend.Backend;
import backend.tool.ToolStandIn;

/** Sensors: a sensor the maker registered is bound to a barn by its serial, listed, and its mounting place changed. */
@RunWith(RobolectricTestRunner.class)
public class SensorListTest {

    @Before
    public void setUp() throws Exception {
        ToolJobs.farmLoggedIn();
        // the maker's record of the sensor, as the server knows it
        Backend.store().insert("sensorDevice", null, ToolStandIn.map("sensorNo", "862000000000001", "sensorType", "Temperature"));
    }

    @After
    public void tearDown() {
        TestBackend.stop();
    }

    @Test
    public void sensorIsBoundListedAndItsPlaceChanged() throws Exception {
        Intent list = ToolJobs.tapManagementMenu("Sensors");
        // Keeping the controller lets the test drive the list's lifecycle, which ToolJobs.open
        // would hide by returning only the activity.
        ActivityController<Activity> sensors = Robolectric.buildActivity(StartJobs.<Activity>screen(list), list).setup();
        ToolJobs.tap(sensors.get(), R.id.mIvRightMore);
        Activity add = ToolJobs.open(ToolJobs.nextStarted());
        ToolJobs.tap(add, R.id.tvAssociatedBuilding);
        ToolJobs.confirmWheel();
        ToolJobs.type(add, R.id.mEditSensorSerialNumber, "862000000000001");
        // The type comes from the serial typed above and matches the sensorDevice row inserted in
        // setUp.
        assertEquals("Temperature", ToolJobs.text(add, R.id.tvSensorType));
        ToolJobs.type(add, R.id.mEditInstallationPosition, "North wall");
        ToolJobs.tap(add, R.id.tvSubmitData);

        sensors.pause().resume();   // back on the list
        // The pause and resume stand for coming back from the add screen; idle then runs what they
        // posted, so the new row is bound before it is read.
        ToolJobs.idle();
        RecyclerView rows = sensors.get().findViewById(R.id.mRecyclerView);
        String shown = ToolJobs.allText(ToolJobs.row(rows, 0));
        assertTrue(shown, shown.contains("Test Farm") && shown.contains("Barn A") && shown.contains("Temperature") && shown.contains("North wall"));

        ToolJobs.tap(ToolJobs.row(rows, 0), R.id.tvEditAddress);
        View dialog = ToolJobs.dialog();
        ToolJobs.type(dialog, R.id.etFarmName, "South gate");
        ToolJobs.tap(dialog, R.id.tvConfirm);

        // The single sensorTag row is the one the binding made; confirming the dialog alone
        // updates it.
        Map<String, Object> sensor = Backend.store().table("sensorTag").get(0);
        assertEquals("South gate", sensor.get("location"));
        // Row 0 is read again without resuming, so the list must show the new place as soon as the
        // dialog is confirmed.
        shown = ToolJobs.allText(ToolJobs.row(rows, 0));
        assertTrue(shown, shown.contains("South gate"));
    }
}
