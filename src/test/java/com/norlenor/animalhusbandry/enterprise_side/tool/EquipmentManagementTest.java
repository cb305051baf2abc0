/*
 * Adds a base station through the devices screens, edits its installation position, and checks
 * that the list shows a single entry with one visible status. The add form takes the first type
 * and farm on wheels and confirms the building dialog. Editing opens from the row's
 * change-association button and must show the farm already filled. stations() reopens the devices
 * menu each time, so the list is reloaded after every submit.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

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

/**
 * Devices: a base station is added to the farm's barn, then its installation position is edited;
 * the list shows it once, changed, with its farm and barn and one status.
 */
@RunWith(RobolectricTestRunner.class)
public class EquipmentManagementTest {

    @Before
    public void setUp() throws Exception {
        ToolJobs.farmLoggedIn();
    }

    @After
    public void tearDown() {
        TestBackend.stop();
    }

    @Test
    public void editedBaseStationIsListedOnceWithItsFarmAndBarn() throws Exception {
        ToolJobs.tap(ToolJobs.open(ToolJobs.tapManagementMenu("Devices")), R.id.tvAddEquipmentButton);
        Activity add = ToolJobs.open(ToolJobs.nextStarted());
        ToolJobs.tap(add, R.id.tvEquipmentType);
        ToolJobs.confirmWheel();
        ToolJobs.type(add, R.id.tvEquipmentSerialNumber, "BS001");
        ToolJobs.tap(add, R.id.tvBreedingFarmName);
        ToolJobs.confirmWheel();
        ToolJobs.tap(add, R.id.tvAssociatedBuilding);
        // The building picker is a dialog holding a wheel; dialogWith finds it, and its
        // tvDetermine accepts the preselected building.
        ToolJobs.tap(ToolJobs.dialogWith(R.id.selectWheelView), R.id.tvDetermine);
        ToolJobs.tap(add, R.id.tvSubmitEquipment);
        // The last toast is the failure message if the device was not stored.
        assertEquals(ToolJobs.lastToast(), 1, Backend.store().table("deviceManage").size());

        ToolJobs.tapRow(stations(), 0, R.id.tvChangeAssociation);
        Activity edit = ToolJobs.open(ToolJobs.nextStarted());
        // The edit screen must show the farm from the stored device without any pick.
        assertEquals("Test Farm", ToolJobs.text(edit, R.id.tvBreedingFarmName));
        ToolJobs.type(edit, R.id.mEditInstallationPosition, "North door");
        ToolJobs.tap(edit, R.id.tvSubmitEquipment);

        RecyclerView stations = stations();
        // A count of 1 shows that editing changed the device rather than adding a second one.
        assertEquals(1, stations.getAdapter().getItemCount());
        View row = ToolJobs.row(stations, 0);
        String text = ToolJobs.allText(row);
        // Barn and position run together as "Barn ANorth door".
        assertTrue(text, text.contains("BS001") && text.contains("Test Farm") && text.contains("Barn ANorth door"));
        ViewGroup lines = row.findViewById(R.id.llEquipmentContentLayout);
        int statuses = 0;
        // isShown() is true only when the view and all its ancestors are visible, so exactly one
        // content line may display a status.
        for (int i = 0; i < lines.getChildCount(); i++) {
            statuses += lines.getChildAt(i).findViewById(R.id.tvEquipmentStatus).isShown() ? 1 : 0;
        }
        assertEquals(text, 1, statuses);
    }

    /** The base-station list of the devices screen, opened from the Management tab. */
    private static RecyclerView stations() throws Exception {
        FragmentActivity devices = ToolJobs.open(ToolJobs.tapManagementMenu("Devices"));
        return ToolJobs.page(devices, EquipmentManagement.class).getView().findViewById(R.id.mRecyclerView);
    }
}
