/*
 * Fills the out-column application form and follows the application into the review list and its
 * detail screen. setUp adds one district row with id 110000, so the destination popup has one
 * entry. The form then takes the current choices of the farm and animal-type dialogs, a place
 * name, that district, today's date, a count of 1 and the seed cow's tag. Submitting must store
 * one outApplication row whose destinationDistrict is the id as a string and whose detail list
 * holds the tag. After the switch to the pending-review tab, the first row and its out-column data
 * must both show a count of 1.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool;

import static com.norlenor.animalhusbandry.enterprise_side.tool.ToolJobs.dialog;
import static com.norlenor.animalhusbandry.enterprise_side.tool.ToolJobs.listIn;
import static com.norlenor.animalhusbandry.enterprise_side.tool.ToolJobs.popup;
import static com.norlenor.animalhusbandry.enterprise_side.tool.ToolJobs.tap;
import static com.norlenor.animalhusbandry.enterprise_side.tool.ToolJobs.tapRow;
import static com.norlenor.animalhusbandry.enterprise_side.tool.ToolJobs.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.TestBackend;
import com.norlenor.animalhusbandry.enterprise_side.tool.fragment.PendingReviewFragment;
import com.norlenor.animalhusbandry.enterprise_side.tool.fragment.PostApplicationFragment;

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
import backend.tool.ToolStandIn;

/** Apply to take a tagged animal out of the column to a slaughterhouse; the review record lists it. */
@RunWith(RobolectricTestRunner.class)
public class OutColumnApplicationTest {

    private static final String TAG = "156000000000001";   // the seed farm's cow

    @Before
    public void setUp() throws Exception {
        ToolJobs.farmLoggedIn();
        RxAndroidPlugins.reset();   // answers reach the screen through the main looper, as on a device
        // This district is the only entry the destination popup offers; its integer id is later
        // stored as the string "110000".
        Backend.store().insert("provinceCityDistrict", null, ToolStandIn.map("id", 110000, "pid", 0, "name", "Beijing"));
    }

    @After
    public void tearDown() {
        TestBackend.stop();
    }

    @Test
    public void submitsTheApplication() throws Exception {
        FragmentActivity screen = ToolJobs.open(ToolJobs.tapManagementMenu("Out-column"));
        View page = ToolJobs.page(screen, PostApplicationFragment.class).getView();

        tap(page, R.id.tvSelectFarmName);
        // Confirming without tapping a row accepts each dialog's current choice.
        tap(dialog(), R.id.tvDetermine);
        tap(page, R.id.tvAnimalType);
        tap(dialog(), R.id.tvDetermine);
        type(page, R.id.mEditNamOfPlace, "\u57ce\u4e1c\u5c60\u5bb0\u573a");
        tap(page, R.id.tvDestinationAddress);
        // Row 0 of the popup is the district inserted in setUp.
        tapRow(listIn(popup()), 0);
        tap(page, R.id.tvTimeOfColumns);
        ToolJobs.confirmDatePicker(screen);
        type(page, R.id.mEditNumberOfColumns, "1");
        type(page, R.id.mEditAddEarNumber, TAG);
        // The tag is added with its button before submitting, so the application's detail list
        // holds it.
        tap(page, R.id.tvConfirmAddEar);
        tap(page, R.id.mBtnConfirmData);

        List<Map<String, Object>> rows = Backend.store().table("outApplication");
        assertEquals(1, rows.size());
        assertEquals("1", rows.get(0).get("farmId"));
        // The integer id from setUp comes back as a string.
        assertEquals("110000", rows.get(0).get("destinationDistrict"));
        Map<?, ?> animal = (Map<?, ?>) ((List<?>) rows.get(0).get("animalApplyOutColumnDetailList")).get(0);
        assertEquals(TAG, animal.get("labelNumber"));

        // the review record lists the application with the count applied
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        View review = ToolJobs.page(screen, PendingReviewFragment.class).getView();
        String listed = ToolJobs.allText(ToolJobs.row((RecyclerView) review.findViewById(R.id.mRecyclerView), 0));
        // allText ends each view's text with a bar, so the label and its count appear as Quantity
        // applied|1|.
        assertTrue(listed, listed.contains("Quantity applied|1|") && listed.contains("Test Farm"));

        // its out-column data shows the count applied
        tapRow((RecyclerView) review.findViewById(R.id.mRecyclerView), 0, R.id.tvSeeOutColumnData);
        // Tapping opens a new activity; nextStarted supplies the intent it was started with, and
        // open starts it.
        String data = ToolJobs.text(ToolJobs.open(ToolJobs.nextStarted()), R.id.tvApplicationTime);
        assertTrue(data, data.contains("\u6570\u91cf\uff1a1"));
    }
}
