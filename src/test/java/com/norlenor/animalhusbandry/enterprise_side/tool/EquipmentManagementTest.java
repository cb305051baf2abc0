package com.norlenor.animalhusbandry.enterprise_side.tool;

import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.TestBackend;
import com.norlenor.animalhusbandry.enterprise_side.tool.fragment.EquipmentManagement;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;
import backend.tool.ToolStandIn;

/** Devices: the farm's base stations are listed with their barn and whether they are online. */
@RunWith(RobolectricTestRunner.class)
public class EquipmentManagementTest {

    @Before
    public void setUp() throws Exception {
        ToolJobs.farmLoggedIn();
        String owner = (String) Backend.store().account(TestBackend.FARM).get("id");
        Backend.store().insert("deviceManage", owner, ToolStandIn.map("deviceId", "D1", "deviceCode", "BS-001",
                "farmId", "1", "farmName", "Test Farm", "placeName", "Barn A", "deviceStatus", 1));
    }

    @After
    public void tearDown() {
        TestBackend.stop();
    }

    @Test
    public void baseStationIsListedOnline() throws Exception {
        FragmentActivity devices = ToolJobs.open(ToolJobs.tapManagementMenu("Devices"));
        View stations = ToolJobs.page(devices, EquipmentManagement.class).getView();

        String row = ToolJobs.allText(ToolJobs.row((RecyclerView) stations.findViewById(R.id.mRecyclerView), 0));
        assertTrue(row, row.contains("BS-001") && row.contains("Barn A"));
        assertTrue(row, row.contains(devices.getString(R.string.online)));
    }
}
