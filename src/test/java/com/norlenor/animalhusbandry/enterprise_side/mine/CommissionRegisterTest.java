/*
 * Registers per-grade commissions for a breed and type on the farm account under Robolectric. The
 * helper openWithANewRow opens the screen and adds an editable row, and fill picks the first breed
 * and type in that row and types its three prices. The first test saves a row, reads it back from
 * the store and from the now read-only list row, then saves the same pair again and checks that
 * the existing row is replaced, not duplicated. The second test clears one price and checks that
 * nothing is saved.
 */
package com.norlenor.animalhusbandry.enterprise_side.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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

import java.util.List;
import java.util.Map;

import backend.Backend;

/** The farm sets the commission per grade for a breed and type; the saved row shows them, and saving the pair again changes them. */
@RunWith(RobolectricTestRunner.class)
public class CommissionRegisterTest {

    @Before
    public void setUp() {
        SidesJobs.loggedIn(TestBackend.FARM);
    }

    @After
    public void tearDown() {
        SidesJobs.stop();
    }

    @Test
    public void savesTheCommissionOfABreedAndType() throws Exception {
        Activity commission = openWithANewRow();
        RecyclerView list = commission.findViewById(R.id.mRecyclerView);
        fill(list, 0, "31.5", "20", "10");   // a price with decimals, as the field admits
        SidesJobs.tap(commission, R.id.submitbtn);

        List<Map<String, Object>> saved = Backend.store().table("commission");
        assertEquals(1, saved.size());
        // The breed and type ids are those of the first entries the choosers offer, since fill
        // confirms each dialog without changing its selection.
        assertEquals("11", saved.get(0).get("breedIdInput"));
        assertEquals("21", saved.get(0).get("typeIdInput"));
        assertEquals(3150L, ((Number) saved.get(0).get("qualityLevel1Commission")).longValue());   // 31.5 in cents
        // read back from the saved list (a saved row is read-only)
        View listedRow = SidesJobs.row(list, 0);
        assertFalse(listedRow.findViewById(R.id.chooseBreed).isEnabled());
        String listed = SidesJobs.allText(listedRow);
        // The checks match whole fields by the trailing '|' that allText puts after each text, so
        // "31.5|" does not match a longer number.
        assertTrue(listed, listed.contains("Simmental|") && listed.contains("Calf|") && listed.contains("31.5|"));

        // the same breed and type saved again: its commission changes, no second row
        SidesJobs.tap(list, R.id.tvRegisterCommission);
        fill(list, 1, "35", "25", "15");
        // the type picked again after the prices were typed: the unsaved row still shows them as typed
        SidesJobs.tap(SidesJobs.row(list, 1), R.id.chooseType);
        SidesJobs.tap(SidesJobs.dialog(), R.id.tvDetermine);
        // The row ends with the type followed by the three prices in grade order, so re-picking
        // the type kept the typed values.
        assertTrue(SidesJobs.allText(SidesJobs.row(list, 1)).endsWith("Calf|35|25|15|"));
        SidesJobs.tap(commission, R.id.submitbtn);
        // One row above the footer after the second save: the same breed and type replaced the
        // saved commission.
        assertEquals(1, list.getAdapter().getItemCount() - 1);   // the rows above the footer
        listed = SidesJobs.allText(SidesJobs.row(list, 0));
        assertTrue(listed, listed.contains("Simmental|") && listed.contains("Calf|") && listed.contains("35|"));
    }

    @Test
    public void aClearedPriceIsNotSaved() throws Exception {
        Activity commission = openWithANewRow();
        RecyclerView list = commission.findViewById(R.id.mRecyclerView);
        fill(list, 0, "31.5", "20", "10");
        // Setting empty text clears the first grade's price after it was filled; the other two
        // stay typed.
        type(SidesJobs.row(list, 0), R.id.editMoneyOne, "");   // the first grade's price removed again
        SidesJobs.tap(commission, R.id.submitbtn);

        // With one grade's price missing, submit stores no commission row at all.
        assertTrue(Backend.store().table("commission").isEmpty());
    }

    /** Opens commission registration and adds a row to fill. */
    private static Activity openWithANewRow() throws Exception {
        Activity commission = SidesJobs.open(SidesJobs.tapMenu("Management", "Commission registration"));
        RecyclerView list = commission.findViewById(R.id.mRecyclerView);
        // The returned row is not used; the call is made on the list before the register control
        // is looked up inside it.
        SidesJobs.row(list, 0);
        SidesJobs.tap(list, R.id.tvRegisterCommission);

        // A short wait for the added row to appear before the caller fills it.
        SidesJobs.wait(300);
        return commission;
    }

    /** Picks the first breed and type the choosers offer in row {@code position} and types its three prices. */
    private static void fill(RecyclerView list, int position, String one, String two, String three) {
        // Each chooser opens a dialog whose confirm keeps its default selection; the row is
        // fetched again for every tap.
        SidesJobs.tap(SidesJobs.row(list, position), R.id.chooseBreed);
        SidesJobs.tap(SidesJobs.dialog(), R.id.tvDetermine);
        SidesJobs.tap(SidesJobs.row(list, position), R.id.chooseType);
        SidesJobs.tap(SidesJobs.dialog(), R.id.tvDetermine);
        // The row is fetched once more after both picks, and the three prices are typed into that
        // row.
        View row = SidesJobs.row(list, position);
        type(row, R.id.editMoneyOne, one);
        type(row, R.id.editMoneyTwo, two);
        type(row, R.id.editMoneyThree, three);
    }

    /** Touches the price field (it takes the focus) and types the price. */
    private static void type(View row, int id, String text) {
        // Focus is given first, as a touch would, then the text is set and queued work runs on
        // idle.
        row.findViewById(id).requestFocus();
        ((android.widget.TextView) row.findViewById(id)).setText(text);
        SidesJobs.idle();
    }
}
