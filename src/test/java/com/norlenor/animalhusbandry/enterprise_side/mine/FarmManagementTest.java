/*
 * Tests the farm management list of the farm account under Robolectric. The edit test opens the
 * list through an ActivityController so it can pause the list while the edit screen runs and
 * resume it afterwards, and then checks that the saved name is stored and shown. The other tests
 * insert more farms and use dragUp to page through the list with synthetic touch events: one drags
 * past the last farm, and one loads a second page and then checks that returning from an edit
 * shows only the first page again.
 */
package com.norlenor.animalhusbandry.enterprise_side.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.TestBackend;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import backend.Backend;

/** The farm account edits its farm from the farm management list, and the list shows the change. */
@RunWith(RobolectricTestRunner.class)
public class FarmManagementTest {

    @Before
    public void setUp() {
        SidesJobs.loggedIn(TestBackend.FARM);
    }

    @After
    public void tearDown() {
        SidesJobs.stop();
    }

    @Test
    public void editsTheFarmFromTheList() throws Exception {
        // A controller, not a bare activity, so pause and resume can be driven around the edit
        // screen.
        ActivityController<Activity> farms = SidesJobs.openController(SidesJobs.tapMenu("Management", "Farm management"));
        RecyclerView list = farms.get().findViewById(R.id.mRecyclerView);
        assertTrue(SidesJobs.allText(SidesJobs.row(list, 0)).contains("Test Farm"));

        SidesJobs.tap(SidesJobs.row(list, 0), R.id.tvEditFarm);
        Intent edit = SidesJobs.nextStarted();
        // The edit intent carries the id of the logged-in account's seeded farm, "1".
        assertEquals("1", edit.getStringExtra("farmId"));
        // Pausing before the edit screen opens and resuming after the save gives the list the same
        // lifecycle as on a device.
        farms.pause();
        Activity farm = SidesJobs.open(edit);
        assertEquals("Test Farm", SidesJobs.text(farm, R.id.etFarmName));
        SidesJobs.type(farm, R.id.etFarmName, "North Farm");
        SidesJobs.tap(farm, R.id.btn_save);

        assertEquals("North Farm", Backend.store().find("sysFarm", "1").get("name"));
        // Only the name was typed; the person field keeps its stored value through the save.
        assertEquals("Farm Tester", Backend.store().find("sysFarm", "1").get("person"));
        farms.resume();
        SidesJobs.idle();
        // After resume and idle, row 0 shows the new name, so the list picks up the edit on
        // return.
        assertTrue(SidesJobs.allText(SidesJobs.row(list, 0)).contains("North Farm"));
    }

    @Test
    public void dragsUpPastTheLastFarm() throws Exception {
        String farmer = (String) Backend.store().account(TestBackend.FARM).get("id");
        for (String name : new String[]{"East Farm", "West Farm", "South Farm"}) {
            // Three farms added to the seeded one, for 4 in total, all owned by the logged-in farm
            // account.
            Backend.store().insert("sysFarm", farmer, SidesJobs.map("name", name, "typeIds", "1", "person", "Farm Tester"));
        }
        Activity farms = SidesJobs.open(SidesJobs.tapMenu("Management", "Farm management"));
        RecyclerView list = farms.findViewById(R.id.mRecyclerView);
        SmartRefreshLayout refresh = farms.findViewById(R.id.mRefreshLayout);
        // Drags stop once the list can no longer scroll down, with at most 20 tries so a list that
        // never settles cannot hang the test.
        for (int i = 0; i < 20 && list.canScrollVertically(1); i++) {
            dragUp(refresh);   // up to the last farm
        }
        dragUp(refresh);   // and once more

        assertEquals(4, list.getAdapter().getItemCount());
        // The seeded farm is row 3, the last of the four, after the three added later.
        assertTrue(SidesJobs.allText(SidesJobs.row(list, 3)).contains("Test Farm"));
        // The extra drag at the end makes the list report that no more data is left.
        assertTrue(SidesJobs.screenText(farms).contains("No More Data"));
    }

    @Test
    public void returnsToTheFirstFarmsAfterTheSecondPage() throws Exception {
        String farmer = (String) Backend.store().account(TestBackend.FARM).get("id");
        // Eleven farms plus the seeded one make 12, which takes a second page to load in full.
        for (int i = 1; i <= 11; i++) {
            Backend.store().insert("sysFarm", farmer, SidesJobs.map("name", "Farm " + i, "typeIds", "1", "person", "Farm Tester"));
        }
        ActivityController<Activity> farms = SidesJobs.openController(SidesJobs.tapMenu("Management", "Farm management"));
        RecyclerView list = farms.get().findViewById(R.id.mRecyclerView);
        SmartRefreshLayout refresh = farms.get().findViewById(R.id.mRefreshLayout);
        for (int i = 0; i < 20 && list.getAdapter().getItemCount() < 12; i++) {
            dragUp(refresh);   // down to the second page
        }
        // Both pages loaded: 10 rows from the first page and 2 from the second.
        assertEquals(12, list.getAdapter().getItemCount());

        SidesJobs.tap(SidesJobs.row(list, 0), R.id.tvEditFarm);   // opens a farm and comes back unchanged
        farms.pause();
        SidesJobs.open(SidesJobs.nextStarted()).finish();
        farms.resume();
        SidesJobs.idle();

        // After returning from the edit screen the list holds 10 rows again, led by the last
        // inserted farm, so only the first page was reloaded.
        assertTrue(SidesJobs.allText(SidesJobs.row(list, 0)).contains("Farm 11"));
        assertEquals(10, list.getAdapter().getItemCount());
    }

    /** A finger drags the list up by its height and lifts. */
    private static void dragUp(SmartRefreshLayout refresh) {
        // The drag starts one pixel above the bottom edge, so the down event falls inside the
        // layout.
        int y = refresh.getHeight() - 1;
        long t = SystemClock.uptimeMillis();
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, y, 0));
        for (int i = 1; i <= 10; i++) {
            // Ten moves, 50 ms apart, each reaching a further tenth of y; e.g. y = 799 gives 719,
            // 639, … and 7990 / 10 = 799 at the tenth, which ends at 0.
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 50, MotionEvent.ACTION_MOVE, 100, y - i * y / 10, 0));
        }
        // The finger lifts at the top 550 ms after the down event.
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 550, MotionEvent.ACTION_UP, 100, 0, 0));
        // The two-second wait lets any load started by the drag finish before the caller reads the
        // list.
        SidesJobs.wait(2000);
    }
}
