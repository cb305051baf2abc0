/*
 * Drives the farm's and then the buyer's intention-order screens and checks the stored order after
 * each step. setUp logs the farm in, resets the RxAndroid scheduler hook and inserts one order
 * owned by the buyer account with status 0. The test reads that same map after each tap, so status
 * changes the app sends back show up on it. The steps must run in order: the farm accepts the
 * order (status 1) and ships it with vehicle details (status 2, plus a regulatory row), then the
 * buyer logs in and views it as shipped. tearDown stops the backend so the next test starts empty.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool;

import static com.norlenor.animalhusbandry.enterprise_side.tool.ToolJobs.tap;
import static com.norlenor.animalhusbandry.enterprise_side.tool.ToolJobs.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.TestBackend;
import com.norlenor.animalhusbandry.enterprise_side.mine.SidesJobs;

import io.reactivex.android.plugins.RxAndroidPlugins;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import backend.Backend;

/** The farm accepts a buyer's intention order and ships it; the buyer sees it shipped from the farm, with its vehicle. */
@RunWith(RobolectricTestRunner.class)
public class IntentionOrdersTest {

    /**
     * The map returned by insert; the asserts read it after the taps, so they rely on it being the
     * object the backend updates.
     */
    private Map<String, Object> order;

    @Before
    public void setUp() throws Exception {
        ToolJobs.farmLoggedIn();
        RxAndroidPlugins.reset();   // answers reach the screen through the main looper, as on a device
        // the buyer's order for cows of the farm, as the stand-in stores it
        String buyer = (String) Backend.store().account(TestBackend.BUYER).get("id");
        // Status 0 is the state in which the farm's list offers the accept action; farmId "1"
        // links the order to the logged-in farm.
        order = Backend.store().insert("inSale", buyer, SidesJobs.map("orderNum", "Y2024001", "orderStatus", 0, "farmId", "1",
                "breedName", "Simmental", "typeConfName", "Cow", "quantity", 2,
                "shippingAddress", "Test Farm", "receiverAddress", "City Plant"));
    }

    @After
    public void tearDown() {
        TestBackend.stop();
    }

    @Test
    public void acceptsAndShipsTheOrder() throws Exception {
        Activity orders = SidesJobs.open(SidesJobs.tapMineMenu("Letters of intent"));
        RecyclerView list = orders.findViewById(R.id.mRecyclerView);
        String row = ToolJobs.allText(ToolJobs.row(list, 0));
        // The row text is the failure message, so a failed check shows what the row actually
        // contained.
        assertTrue(row, row.contains("买家名称:Buyer Tester") && row.contains("City Plant"));
        tap(ToolJobs.row(list, 0), R.id.tvAcceptOrders);
        // Accepting moves the order from status 0 to 1.
        assertEquals(1, order.get("orderStatus"));

        tap(ToolJobs.row(list, 0), R.id.tvDealWith);   // fill in the shipment
        Activity details = ToolJobs.open(ToolJobs.nextStarted());
        type(details, R.id.editLicensePlateNumber, "A12345");
        type(details, R.id.editDriverName, "Li Driver");
        type(details, R.id.editDriverMobile, "13900000000");
        type(details, R.id.editVehicleTerminalNumber, "T001");
        tap(details, R.id.tvConfirmTheDelivery);
        // Confirming the delivery updates the order (status 2 and the plate number) and also files
        // a regulatory record with the same order number.
        assertEquals(2, order.get("orderStatus"));
        assertEquals("A12345", order.get("truckNum"));
        assertEquals("Y2024001", Backend.store().table("regulatory").get(0).get("orderNum"));

        // After switching accounts, the same menu lists the order from the buyer's side, labelled
        // with the farm name and marked as shipped.
        TestBackend.login(TestBackend.BUYER);
        list = SidesJobs.open(SidesJobs.tapMineMenu("Letters of intent")).findViewById(R.id.mRecyclerView);
        row = ToolJobs.allText(ToolJobs.row(list, 0));
        assertTrue(row, row.contains("养殖场名称:Test Farm") && row.contains("已发货"));
        tap(ToolJobs.row(list, 0), R.id.tvDealWith);
        Activity shipped = ToolJobs.open(ToolJobs.nextStarted());
        // The detail screen shows the receiver address from setUp and the driver name typed by the
        // farm.
        assertEquals("City Plant", ToolJobs.text(shipped, R.id.tvDrugSendAddress));
        assertEquals("Li Driver", ToolJobs.text(shipped, R.id.editDriverName));
    }
}
