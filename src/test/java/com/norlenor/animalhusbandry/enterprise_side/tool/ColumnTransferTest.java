/*
 * Drives both pen-transfer paths end to end under Robolectric, against the test backend, and then
 * reads what the backend stored. Each test logs a farm in through ToolJobs.farmLoggedIn and stops
 * the backend afterwards. The manual path types part of a tag, waits for the suggestion popup and
 * picks the cow. On the screen that follows, it confirms breed and pen in dialogs and checks the
 * stored animalTransfer row. The batch path picks the source breed and pen on wheels, checks that
 * the cow is listed, picks the target breed and pen, submits and checks the cow's animalMark row.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool;

import static com.norlenor.animalhusbandry.enterprise_side.tool.ToolJobs.dialog;
import static com.norlenor.animalhusbandry.enterprise_side.tool.ToolJobs.listIn;
import static com.norlenor.animalhusbandry.enterprise_side.tool.ToolJobs.popup;
import static com.norlenor.animalhusbandry.enterprise_side.tool.ToolJobs.tap;
import static com.norlenor.animalhusbandry.enterprise_side.tool.ToolJobs.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.TestBackend;
import com.norlenor.animalhusbandry.enterprise_side.tool.fragment.BatchOperationFragment;
import com.norlenor.animalhusbandry.enterprise_side.tool.fragment.ManualTransferFragment;

import io.reactivex.android.plugins.RxAndroidPlugins;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import backend.Backend;

/** Move a cow found by its ear tag into another pen, or the cows listed in a pen together. */
@RunWith(RobolectricTestRunner.class)
public class ColumnTransferTest {

    @Before
    public void setUp() throws Exception {
        ToolJobs.farmLoggedIn();
        // reset() restores the default scheduler handlers, so AndroidSchedulers.mainThread() posts
        // to the Robolectric main looper rather than to any replacement installed earlier.
        RxAndroidPlugins.reset();   // answers reach the screen through the main looper, as on a device
    }

    @After
    public void tearDown() {
        TestBackend.stop();
    }

    @Test
    public void movesTheCowIntoThePen() throws Exception {
        FragmentActivity transfer = ToolJobs.open(ToolJobs.tapManagementMenu("Pen transfer"));
        View page = ToolJobs.page(transfer, ManualTransferFragment.class).getView();

        ToolJobs.type(page, R.id.mEditLabelNumber, "1560000");
        // Advances the main looper's clock by 300 ms, so delayed work posted by the tag field runs
        // and the popup of matching tags exists before popup() reads it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // Takes the first suggested tag; the assertions below expect it to be the seed cow
        // 156000000000001.
        tapRow(listIn(popup()), 0);
        tap(page, R.id.tvNextStep);

        // nextStarted() returns the intent that tvNextStep started, and open() launches it as the
        // target screen, because Robolectric does not start it by itself.
        Activity into = ToolJobs.open(ToolJobs.nextStarted());
        tap(into, R.id.tvTransferBreed);
        // Each dialog is confirmed with its preselected entry; the assertions expect the resulting
        // pen name to be "Pen 1".
        tap(dialog(), R.id.tvDetermine);
        tap(into, R.id.tvTransferColumn);
        tap(dialog(), R.id.tvDetermine);
        tap(into, R.id.tvConfirmColumnTransfer);

        // Exactly one transfer must be stored, holding a list of moved animals whose first entry
        // is the cow picked from the popup.
        List<Map<String, Object>> rows = Backend.store().table("animalTransfer");
        assertEquals(1, rows.size());
        Map<?, ?> cow = (Map<?, ?>) ((List<?>) rows.get(0).get("animalTransferList")).get(0);
        assertEquals("156000000000001", cow.get("labelNumber"));
        assertEquals("Pen 1", cow.get("newColumnName"));
    }

    @Test
    public void cowsListedInAPenAreMovedTogether() throws Exception {
        FragmentActivity transfer = ToolJobs.open(ToolJobs.tapManagementMenu("Pen transfer"));
        // Selecting the batch radio button comes first, so page() can find the
        // BatchOperationFragment.
        tap(transfer, R.id.rbBatchTransfer);
        View page = ToolJobs.page(transfer, BatchOperationFragment.class).getView();

        tap(page, R.id.tvRollOutBreed);
        ToolJobs.confirmWheel();
        tap(page, R.id.tvRollOutColumn);
        ToolJobs.confirmWheel();
        // Reads all the text of the first roll-out row, to confirm that the seed cow is listed in
        // the chosen source pen before the target is picked.
        String listed = ToolJobs.allText(ToolJobs.row((RecyclerView) page.findViewById(R.id.mZCRecyclerView), 0));
        assertTrue(listed, listed.contains("156000000000001"));
        tap(page, R.id.tvNextStep);
        tap(page, R.id.tvZRBreedName);
        ToolJobs.confirmWheel();
        tap(page, R.id.tvZRColumnName);
        ToolJobs.confirmWheel();
        tap(page, R.id.tvSubmitData);

        // The first animalMark row is the seed cow, so its pen and barn must now be the ones
        // picked on the target wheels.
        Map<String, Object> cow = Backend.store().table("animalMark").get(0);
        // The last toast is the failure message, so a rejected submit reports the app's own
        // reason.
        assertEquals(ToolJobs.lastToast(), "1\u53f7\u680f", cow.get("columnName"));
        assertEquals("Barn A", cow.get("houseName"));
    }
}
