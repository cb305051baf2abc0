/*
 * Tests procurement entry against a LaserDevice that serves a WebSocket. setUp inserts a
 * laserDevice row with board code LD-01 for the farm account and starts the device. openEntry
 * picks that board on the connect screen and points the backend setting at the device only while
 * the entry screen opens and connects. Each test pushes a JSON reading through report, checks what
 * the entry shows, and purchase submits buyer and price and returns the single stored purchase
 * row. tearDown stops the device before the backend.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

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
import backend.tool.LaserDevice;
import backend.tool.ToolStandIn;

/**
 * Procurement entry: the farm's laser weighing device sends each cow it reads over a WebSocket;
 * the buyer and price are added on screen and the purchase is saved.
 */
@RunWith(RobolectricTestRunner.class)
public class PurchaseRegisterTest {

    /**
     * Started in every setUp and stopped in tearDown; openEntry and report both depend on it.
     */
    private LaserDevice device;

    @Before
    public void setUp() throws Exception {
        ToolJobs.farmLoggedIn();
        // Read after farmLoggedIn has started the backend; the device row is owned by this account
        // id, so the farm's connect screen can offer it.
        String owner = (String) Backend.store().account(TestBackend.FARM).get("id");
        Backend.store().insert("laserDevice", owner, ToolStandIn.map("boardCode", "LD-01"));
        device = LaserDevice.start("1");
    }

    @After
    public void tearDown() {
        device.stop();
        TestBackend.stop();
    }

    @Test
    public void cowReadByTheDeviceIsPurchasedWithBuyerAndPrice() throws Exception {
        Activity entry = openEntry();
        // The entry screen connects with the chosen board code as the deviceCode query parameter.
        assertEquals("/animal/app/ws?deviceCode=LD-01", device.lastPath());

        report(entry, reading("R1", "2026-01-05 10:00:00", "M1", "156000000000001", "412000", ""));
        assertEquals("156000000000001", ToolJobs.text(entry, R.id.eartag1));
        // The reading's weight 412000 is shown divided by 1000 as 412kg, while the stored purchase
        // keeps the raw string.
        assertEquals("412kg", ToolJobs.text(entry, R.id.animalWeight));

        Map<String, Object> purchase = purchase(entry, "Zhang", "8800.50");
        assertEquals("M1", purchase.get("markId"));
        assertEquals("Zhang", purchase.get("purchaser"));
        assertEquals("412000", purchase.get("weight"));   // the device's reading, in grams
        // The typed price 8800.50 is stored as 880050, that is, multiplied by 100.
        assertEquals(880050, ((Number) purchase.get("purchaseTotalPrice")).intValue());
        // After a successful submit the tag field is blank again, ready for the next reading.
        assertEquals("", ToolJobs.text(entry, R.id.eartag1));
    }

    @Test
    public void cowOfOneYearIsPurchasedWithItsAgeOfTwelveMonths() throws Exception {
        Activity entry = openEntry();

        report(entry, reading("R2", "2026-01-05 11:00:00", "M2", "156000000000002", "305000", ",\"ageMonths\":12"));
        assertEquals("156000000000002", ToolJobs.text(entry, R.id.eartag1));
        // The reading's ageMonths 12 is shown in the year field as 1 (12 / 12), and the stored
        // purchase keeps 12 months.
        assertEquals("1", ToolJobs.text(entry, R.id.mEditCattleYear));

        Map<String, Object> purchase = purchase(entry, "Li", "6500");
        assertEquals("M2", purchase.get("markId"));
        assertEquals(12, ((Number) purchase.get("ageMonths")).intValue());
    }

    /** Types the buyer and the price, submits, and gives back the one purchase the stand-in stored. */
    private static Map<String, Object> purchase(Activity entry, String buyer, String money) {
        ToolJobs.type(entry, R.id.editBuyerName, buyer);
        ToolJobs.type(entry, R.id.editMoney, money);
        ToolJobs.tap(entry, R.id.submitbtn);

        List<Map<String, Object>> purchases = Backend.store().table("purchase");
        // Exactly one row is expected because each test starts with an empty purchase table.
        assertEquals(ToolJobs.lastToast(), 1, purchases.size());
        return purchases.get(0);
    }

    /** A Simmental cow's reading as the device sends it; more adds fields to the JSON object. */
    private static String reading(String reportId, String time, String markId, String labelNumber, String weight, String more) {
        // Every field except the arguments is fixed, and LD-01 matches the device row from setUp;
        // more is appended after the last field, so it must begin with a comma.
        return "{\"reportId\":\"" + reportId + "\",\"boardCode\":\"LD-01\",\"cameraCode\":\"\",\"imgUrl\":\"\","
                + "\"reportTime\":\"" + time + "\",\"markId\":\"" + markId + "\",\"labelNumber\":\"" + labelNumber + "\","
                + "\"oldLabelNumber\":\"\",\"weight\":\"" + weight + "\",\"breedId\":\"B1\",\"breedName\":\"Simmental\","
                + "\"typeConfId\":\"T1\",\"typeConfName\":\"Cow\",\"purchaser\":\"\",\"treatmentIds\":\"\","
                + "\"treatmentNames\":\"\",\"houseId\":\"\",\"houseName\":\"\",\"columnId\":\"\",\"columnName\":\"\"" + more + "}";
    }

    /** The device reports this reading, and the entry shows its tag. */
    private void report(Activity entry, String reading) throws Exception {
        device.report(reading);
        // The reading arrives asynchronously, so this polls up to 200 times 25 ms (about 5 s),
        // running the looper each round, until the tag field fills. If it never fills, the loop
        // simply ends and the assertions that follow fail.
        for (int i = 0; i < 200 && ToolJobs.text(entry, R.id.eartag1).isEmpty(); i++) {
            Thread.sleep(25);
            ToolJobs.idle();
        }
    }

    /** Procurement entry opened from the menu and connected to the device. */
    private Activity openEntry() throws Exception {
        Activity connect = ToolJobs.open(ToolJobs.tapManagementMenu("Procurement entry"));
        // The connect icon opens a wheel of the farm's devices; confirming its first entry starts
        // the entry screen with that board code as an extra.
        ToolJobs.tap(connect, R.id.connectImageView);
        ToolJobs.confirmWheel();
        Intent entryIntent = ToolJobs.nextStarted();
        assertEquals("LD-01", entryIntent.getStringExtra("boardCode"));

        // the device is its own host: its WebSocket is reached through the backend setting
        System.setProperty(Backend.PROPERTY, device.url());
        Activity entry;
        try {
            entry = ToolJobs.open(entryIntent);
            // Waits up to 10,000 ms for the entry screen's socket to reach the device.
            assertTrue(device.awaitConnection(10_000));
        } finally {
            // Restored in finally so that a failed connection does not leave later requests aimed
            // at the device.
            System.setProperty(Backend.PROPERTY, Backend.url());
        }
        return entry;
    }
}
