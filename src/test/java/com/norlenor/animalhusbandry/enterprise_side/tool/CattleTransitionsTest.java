/*
 * Drives the animal transition screens on a farm account. setUp puts one cow, 156000000000001 of
 * Test Farm, Barn A, Pen 1, in the transfer table. One test searches, moves the cows together
 * through the batch dialog to a pen typed as Pen 9, then follows the top-right menu to the
 * transfer records and their cows. The other picks the cow's farm, barn and pen by hand and moves
 * it to the first pen offered. Both check the stored transfer record and the cow's new pen.
 */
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

import backend.Backend;
import backend.tool.ToolStandIn;

/**
 * Herd transition: the cows read at the farm gate today are moved together into a chosen barn and
 * pen, and the transfer records list the move and its cows.
 */
@RunWith(RobolectricTestRunner.class)
public class CattleTransitionsTest {

    @Before
    public void setUp() throws Exception {
        ToolJobs.farmLoggedIn();
        // The row is inserted under the farm account's id, so login has to come first.
        String owner = (String) Backend.store().account(TestBackend.FARM).get("id");
        Backend.store().insert("transfer", owner, ToolStandIn.map("farmId", "1", "markId", "M1", "labelNumber", "156000000000001",
                "farmName", "Test Farm", "houseName", "Barn A", "columnName", "Pen 1"));
    }

    @After
    public void tearDown() {
        TestBackend.stop();
    }

    @Test
    public void readCowsAreMovedIntoTheChosenBarnAndPen() throws Exception {
        Activity transition = ToolJobs.open(ToolJobs.tapManagementMenu("Animal transitions"));
        // The search runs before the batch move so the list holds the cow.
        ToolJobs.tap(transition, R.id.tvSearch);
        ToolJobs.tap(transition, R.id.tvBatchTransition);

        View dialog = ToolJobs.dialog();
        // Row 0 of the dialog's list is chosen before the pen name is typed.
        ToolJobs.tapRow(ToolJobs.listIn(dialog), 0);
        ToolJobs.type(dialog, R.id.etFarmName, "Pen 9");
        ToolJobs.tap(dialog, R.id.tvConfirm);

        ToolJobs.tap(transition, R.id.mIvRightMore);
        ToolJobs.tap(ToolJobs.popup(), R.id.tvTransitionRecord);
        Activity records = ToolJobs.open(ToolJobs.nextStarted());
        RecyclerView list = records.findViewById(R.id.mRecyclerView);
        String shown = ToolJobs.allText(ToolJobs.row(list, 0));
        // The last toast leads the message, so a failure also shows the app's feedback.
        assertTrue(ToolJobs.lastToast() + shown, shown.contains("Test Farm") && shown.contains("Farm Tester"));
        // Tapping the quantity area of the record opens its cows.
        ToolJobs.tapRow(list, 0, R.id.clTransferQuantityLayout);
        Activity cows = ToolJobs.open(ToolJobs.nextStarted());
        shown = ToolJobs.allText(ToolJobs.row((RecyclerView) cows.findViewById(R.id.mTransferRecycler), 0));
        assertTrue(shown, shown.contains("156000000000001"));
        // The barn stays Barn A while the pen becomes the typed Pen 9, in the record and on the
        // cow alike.
        assertEquals("Barn A", Backend.store().table("transfer/record").get(0).get("houseName"));
        assertEquals("Pen 9", Backend.store().table("transfer/record").get(0).get("columnName"));
        assertEquals("Pen 9", Backend.store().table("animalMark").get(0).get("columnName"));   // the cow moved
    }

    @Test
    public void cowsOfAPenAreMovedByHand() throws Exception {
        Activity transition = ToolJobs.open(ToolJobs.tapManagementMenu("Animal transitions"));
        ToolJobs.tap(transition, R.id.mIvRightMore);
        ToolJobs.tap(ToolJobs.popup(), R.id.tvHandTransfer);
        Activity pick = ToolJobs.open(ToolJobs.nextStarted());
        // Source farm, barn and pen are picked in that order.
        for (int id : new int[]{R.id.tvRollOutFarm, R.id.tvRollOutBreed, R.id.tvRollOutColumn}) {
            ToolJobs.tap(pick, id);
            ToolJobs.confirmWheel();   // Test Farm, Barn A, Pen 1
        }
        String shown = ToolJobs.allText(ToolJobs.row((RecyclerView) pick.findViewById(R.id.mRecyclerView), 0));
        assertTrue(ToolJobs.lastToast() + shown, shown.contains("156000000000001"));
        ToolJobs.tap(pick, R.id.tvNextStep);

        Activity into = ToolJobs.open(ToolJobs.nextStarted());
        for (int id : new int[]{R.id.tvTransferFarm, R.id.tvTransferBreed, R.id.tvTransferColumn}) {
            ToolJobs.tap(into, id);
            ToolJobs.confirmWheel();   // Test Farm, Barn A, the first pen name offered
        }
        ToolJobs.tap(into, R.id.tvSubmitDate);
        // The pen name the wheel offered first is read off the screen and must be the cow's stored
        // pen.
        assertEquals(ToolJobs.text(into, R.id.tvTransferColumn), Backend.store().table("animalMark").get(0).get("columnName"));
        // One cow moved, so the record's count is 1.
        assertEquals(1, Backend.store().table("transfer/record").get(0).get("num"));
    }
}
