package com.norlenor.animalhusbandry.enterprise_side.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.TestBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import backend.Backend;
import backend.tool.ToolStandIn;

/** Sensors: the farm's sensors are listed and a sensor's mounting place can be changed. */
@RunWith(RobolectricTestRunner.class)
public class SensorListTest {

    private Map<String, Object> sensor;

    @Before
    public void setUp() throws Exception {
        ToolJobs.farmLoggedIn();
        String owner = (String) Backend.store().account(TestBackend.FARM).get("id");
        sensor = Backend.store().insert("sensorTag", owner, ToolStandIn.map("farmId", "1", "farmName", "Test Farm",
                "houseName", "Barn A", "sensorType", "Temperature", "location", "North wall"));
    }

    @After
    public void tearDown() {
        TestBackend.stop();
    }

    @Test
    public void sensorIsListedAndItsPlaceChanged() throws Exception {
        Activity sensors = ToolJobs.open(ToolJobs.tapManagementMenu("Sensors"));
        RecyclerView list = sensors.findViewById(R.id.mRecyclerView);
        assertTrue(ToolJobs.allText(ToolJobs.row(list, 0)).contains("North wall"));

        ToolJobs.tap(ToolJobs.row(list, 0), R.id.tvEditAddress);
        View dialog = ToolJobs.dialog();
        ToolJobs.type(dialog, R.id.etFarmName, "South gate");
        ToolJobs.tap(dialog, R.id.tvConfirm);

        assertEquals("South gate", Backend.store().find("sensorTag", (String) sensor.get("id")).get("location"));
        String shown = ToolJobs.allText(ToolJobs.row(list, 0));
        assertTrue(shown, shown.contains("South gate"));
    }
}
