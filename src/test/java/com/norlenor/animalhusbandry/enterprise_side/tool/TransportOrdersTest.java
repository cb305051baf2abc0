/*
 * Checks the buyer's side of a transport. Setup stores one regulatory record owned by the farm
 * with orderStatus 0, then logs in as the buyer. The test finds the order on the in-transit tab,
 * opens its details, confirms the goods, and expects the stored status to become 1 and the order
 * to show on the completed tab. The orders helper finds a tab's list through the index argument
 * each page fragment carries.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool;

import static com.norlenor.animalhusbandry.enterprise_side.tool.ToolJobs.dialog;
import static com.norlenor.animalhusbandry.enterprise_side.tool.ToolJobs.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.TestBackend;
import com.norlenor.animalhusbandry.enterprise_side.mine.SidesJobs;
import com.norlenor.animalhusbandry.enterprise_side.tool.fragment.TransportOrderFragment;

import io.reactivex.android.plugins.RxAndroidPlugins;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Map;

import backend.Backend;

/** The buyer follows a farm's transport to it in transit, confirms the goods, and finds it completed. */
@RunWith(RobolectricTestRunner.class)
public class TransportOrdersTest {

    /**
     * Keeps the stored record map so the test can later read the orderStatus the app writes. This
     * works only if insert returns the same row the backend updates.
     */
    private Map<String, Object> filing;

    @Before
    public void setUp() throws Exception {
        ToolJobs.farmLoggedIn();
        RxAndroidPlugins.reset();   // answers reach the screen through the main looper, as on a device
        // the farm's transport filing to the buyer, as the stand-in stores it
        String farmer = (String) Backend.store().account(TestBackend.FARM).get("id");
        // The record belongs to the farm id read above, while buyerPhone ties it to the buyer
        // account used below. Status 0 is the in-transit state the first tab lists.
        filing = Backend.store().insert("regulatory", farmer, SidesJobs.map("driverName", "Li Driver", "driverPhone", "13900000000",
                "transportCount", 1, "buyerName", "Buyer Tester", "buyerPhone", TestBackend.BUYER, "startLocation", "Test Farm",
                "endLocation", "City Plant", "deviceCode", "T001", "tagList", Arrays.asList("156000000000001"),
                "orderNum", "YS9", "orderStatus", 0));
        // The login switches to the buyer only after the insert, so the screens run as the buyer
        // while the record stays owned by the farm.
        TestBackend.login(TestBackend.BUYER);
    }

    @After
    public void tearDown() {
        TestBackend.stop();
    }

    @Test
    public void confirmsTheGoodsInTransit() throws Exception {
        RecyclerView list = orders(SidesJobs.open(SidesJobs.tapMineMenu("In transit")), 0);
        String order = ToolJobs.allText(ToolJobs.row(list, 0));
        // The shipper text differs from the record's startLocation field, so it is drawn from the
        // farm account rather than from that field.
        assertTrue(order, order.contains("YS9") && order.contains("City Plant") && order.contains("发货人：Test Farm Co."));
        tap(ToolJobs.row(list, 0), R.id.tvOrderDetails);
        tap(dialog(), R.id.tvDetermine);   // may the map use the location
        // The details screen is the next started activity. Its confirm-goods button raises a
        // second dialog.
        tap(ToolJobs.open(ToolJobs.nextStarted()), R.id.tvConfirmGood);
        tap(dialog(), R.id.tvDetermine);
        // Reads the map kept from setup: confirming must have changed that same stored record from
        // 0 to 1.
        assertEquals(1, filing.get("orderStatus"));

        // Tab index 1 is the completed list, and the same order number must now appear there.
        list = orders(SidesJobs.open(SidesJobs.tapMineMenu("Completed")), 1);
        assertTrue(ToolJobs.allText(ToolJobs.row(list, 0)).contains("YS9"));
    }

    /** The list of the orders screen's tab {@code index} (0 in transit, 1 completed). */
    private static RecyclerView orders(FragmentActivity screen, int index) {
        // The fragment this returns is discarded; only the call's effect before the scan below is
        // used.
        ToolJobs.page(screen, TransportOrderFragment.class);
        for (Fragment page : screen.getSupportFragmentManager().getFragments()) {
            // Every fragment in the manager is assumed to have arguments. One without them would
            // throw here instead of being skipped.
            if (page.getArguments().getInt("index") == index) {
                return page.getView().findViewById(R.id.mRecyclerView);
            }
        }
        // Returns null when no page carries the index, and the caller then fails on the null list.
        return null;
    }
}
