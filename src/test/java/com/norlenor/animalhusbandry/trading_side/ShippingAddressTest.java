/*
 * Logs in as a buyer and drives the shipping address list opened from the Mine menu. Both tests
 * start from listWithOneAddress, which adds a first address through the empty list's own button
 * and returns the list's controller. fillIn completes the add form by picking the first area at
 * each of four levels in the area popup. Pausing and resuming the list controller makes the list
 * load again. Results are checked in the backend store's payerUser table as well as on screen.
 */
package com.norlenor.animalhusbandry.trading_side;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.TestBackend;
import com.norlenor.animalhusbandry.app.StartJobs;
import com.norlenor.animalhusbandry.enterprise_side.mine.SidesJobs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.Map;

import backend.Backend;

/** The buyer adds a shipping address and corrects it from the address list. */
@RunWith(RobolectricTestRunner.class)
public class ShippingAddressTest {

    @Before
    public void setUp() {
        SidesJobs.loggedIn(TestBackend.BUYER);
    }

    @After
    public void tearDown() {
        SidesJobs.stop();
    }

    @Test
    public void addsAnAddressAndEditsItFromTheList() throws Exception {
        ActivityController<Activity> addresses = listWithOneAddress();
        RecyclerView list = addresses.get().findViewById(R.id.mRecyclerView);
        String row = SidesJobs.allText(SidesJobs.row(list, 0));
        // The row must show both the name and the street typed by fillIn.
        assertTrue(row, row.contains("Wang Fang") && row.contains("8 Market Street"));

        SidesJobs.tap(SidesJobs.row(list, 0), R.id.ivEditAddress);
        Activity edit = SidesJobs.open(SidesJobs.nextStarted());
        // The edit form opens with the area picked earlier, which here shows as Liwan.
        assertEquals("Liwan", SidesJobs.text(edit, R.id.tvAddress));
        SidesJobs.type(edit, R.id.etShippingName, "Wang Li");
        SidesJobs.type(edit, R.id.etDetailAddress, "9 Market Street");
        SidesJobs.tap(edit, R.id.tvSave);

        // Still exactly one row, so saving the edit updates the address instead of adding another
        // one.
        List<Map<String, Object>> saved = Backend.store().table("payerUser");
        assertEquals(1, saved.size());
        assertEquals("Wang Li", saved.get(0).get("receiverName"));
        // The phone and groupCode were not retyped, so they must keep the values from the first
        // save.
        assertEquals("13700000000", saved.get(0).get("receiverPhone"));
        assertEquals("9 Market Street", saved.get(0).get("receiverAddress"));
        assertEquals("440103", saved.get(0).get("groupCode"));
    }

    @Test
    public void addsASecondAddressWithTheAddButtonOnceTheListHasOne() throws Exception {
        ActivityController<Activity> addresses = listWithOneAddress();

        // Once the list holds an address, the add button is found by a different text than the
        // empty list's button.
        StartJobs.tapText(addresses.get(), "Add address");   // the list's own add button, back with the first address
        fillIn(SidesJobs.open(SidesJobs.nextStarted()), "Li Lei", "10 Market Street");
        addresses.pause().resume();
        SidesJobs.idle();

        RecyclerView list = addresses.get().findViewById(R.id.mRecyclerView);
        // The adapter and the store must both hold two rows, so the second address is saved and
        // also shown after the reload.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(2, Backend.store().table("payerUser").size());
    }

    /** Opens the addresses from Mine and adds the first one through the empty list's add button; back on the list. */
    private static ActivityController<Activity> listWithOneAddress() throws Exception {
        ActivityController<Activity> addresses = SidesJobs.openController(SidesJobs.tapMineMenu("Shipping address"));
        // Waits before tapping the empty list's button.
        SidesJobs.wait(300);
        StartJobs.tapText(addresses.get(), "新增收货地址");   // the empty list's add button
        fillIn(SidesJobs.open(SidesJobs.nextStarted()), "Wang Fang", "8 Market Street");
        addresses.pause().resume();   // back on the list, which reloads
        SidesJobs.idle();
        return addresses;
    }

    /** The new address form filled in with the first area of each level, and saved. */
    private static void fillIn(Activity add, String name, String street) {
        SidesJobs.type(add, R.id.etShippingName, name);
        SidesJobs.type(add, R.id.etPhone, "13700000000");
        SidesJobs.tap(add, R.id.tvAddress);
        // The popup's address view holds the area list as its child at index 2.
        RecyclerView areas = (RecyclerView) ((ViewGroup) StartJobs.popup().findViewById(R.id.address)).getChildAt(2);
        // Row 0 of the same list is tapped four times, so after each pick the list must show the
        // areas of the next level.
        for (int level = 0; level < 4; level++) {
            StartJobs.tapRow(areas, 0);
        }
        SidesJobs.type(add, R.id.etDetailAddress, street);
        SidesJobs.tap(add, R.id.tvSave);
    }
}
