package com.norlenor.animalhusbandry.enterprise_side.tool;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.TestBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import backend.Backend;
import backend.tool.ToolStandIn;

/** Herd transition: the cows read at the farm gate today are moved together into a chosen barn and pen. */
@RunWith(RobolectricTestRunner.class)
public class CattleTransitionsTest {

    @Before
    public void setUp() throws Exception {
        ToolJobs.farmLoggedIn();
        String owner = (String) Backend.store().account(TestBackend.FARM).get("id");
        Backend.store().insert("transfer", owner, ToolStandIn.map("farmId", "1", "markId", "M1", "labelNumber", "860010001",
                "farmName", "Test Farm", "houseName", "Barn A", "columnName", "Pen 1"));
    }

    @After
    public void tearDown() {
        TestBackend.stop();
    }

    @Test
    public void readCowsAreMovedIntoTheChosenBarnAndPen() throws Exception {
        Activity transition = ToolJobs.open(ToolJobs.tapManagementMenu("Animal transitions"));
        ToolJobs.tap(transition, R.id.tvSearch);
        ToolJobs.tap(transition, R.id.tvBatchTransition);

        View dialog = ToolJobs.dialog();
        ToolJobs.tapRow(ToolJobs.listIn(dialog), 0);
        ToolJobs.type(dialog, R.id.etFarmName, "Pen 9");
        ToolJobs.tap(dialog, R.id.tvConfirm);

        List<Map<String, Object>> moves = Backend.store().table("transferUpdate");
        assertEquals(ToolJobs.lastToast(), 1, moves.size());
        Object barnId = Backend.store().list("animalFarmPlace", null, Collections.singletonMap("placeName", "Barn A")).get(0).get("id");
        assertEquals(barnId, moves.get(0).get("houseId"));
        assertEquals("Pen 9", moves.get(0).get("columnName"));
        assertEquals("860010001", ((Map<?, ?>) ((List<?>) moves.get(0).get("animalDtoList")).get(0)).get("labelNumber"));
    }
}
