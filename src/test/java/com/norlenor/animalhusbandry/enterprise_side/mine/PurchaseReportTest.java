/*
 * Drives the buyer's purchase report screens the way a person would. setUp logs in the buyer
 * account on the test backend and stores three purchase records, two of them for one purchaser.
 * Each test opens the report from the Mine menu, taps down through a purchaser's days to the
 * records, and checks what the screens show or what the backend then stores. SidesJobs carries
 * every tap, wait and screen start, and tearDown closes the screens it opened and stops the
 * backend, so tests don't see each other's records.
 */
package com.norlenor.animalhusbandry.enterprise_side.mine;

import static com.norlenor.animalhusbandry.enterprise_side.mine.SidesJobs.map;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.TestBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import backend.Backend;

/** The buyer reads today's purchase report, one purchaser's days down to one record, and corrects its weight. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseReportTest {

    /**
     * The third record, kept so the test can read it back by its id once its weight is corrected.
     */
    private Map<String, Object> second;

    @Before
    public void setUp() {
        // Login must come first: the records are inserted under the buyer account's id, which is
        // read on the next line.
        SidesJobs.loggedIn(TestBackend.BUYER);
        String buyer = (String) Backend.store().account(TestBackend.BUYER).get("id");
        // Weights are stored in grams and prices in cents, as the totals asserted below show.
        Backend.store().insert("purchase", buyer, map("labelNumber", "L1000", "purchaser", "Li Si", "weight", 300000,
                "purchaseTotalPrice", 800000, "breedName", "Simmental", "typeName", "Calf", "qualityLevel", "3", "bodyImgUrl", ""));
        Backend.store().insert("purchase", buyer, map("labelNumber", "L1001", "purchaser", "Zhang San", "weight", 500000,
                "purchaseTotalPrice", 1200000, "breedName", "Simmental", "typeName", "Calf", "qualityLevel", "1", "bodyImgUrl", ""));
        second = Backend.store().insert("purchase", buyer, map("labelNumber", "L1002", "purchaser", "Zhang San", "weight", 400000,
                "purchaseTotalPrice", 1000000, "breedName", "Simmental", "typeName", "Calf", "qualityLevel", "2", "bodyImgUrl", ""));
    }

    @After
    public void tearDown() {
        SidesJobs.stop();
    }

    @Test
    public void readsTheReportAndCorrectsARecord() throws Exception {
        Activity report = SidesJobs.open(SidesJobs.tapMineMenu("Purchase reports"));
        // The totals add all three records: 300000+500000+400000 g show as 1200kg, and
        // 800000+1200000+1000000 cents show as ¥30000.
        assertEquals("3头", SidesJobs.text(report, R.id.tvTotalNumber));
        assertEquals("1200kg", SidesJobs.text(report, R.id.tvTotalWeight));
        assertEquals("¥30000", SidesJobs.text(report, R.id.tvTotalMoney));

        // Lets the list's delayed load run before its first row is read.
        SidesJobs.wait(300);
        SidesJobs.tap(SidesJobs.row((RecyclerView) report.findViewById(R.id.mZCRecyclerView), 0), R.id.llPurchaseReportRootLayout);
        Activity days = SidesJobs.open(SidesJobs.nextStarted());
        SidesJobs.wait(300);
        View day = SidesJobs.row((RecyclerView) days.findViewById(R.id.mRecyclerView), 0);
        // Zhang San has L1001 and L1002, so his day totals two head.
        assertEquals("合计：2头", ((TextView) day.findViewById(R.id.tvTotalTitle)).getText().toString());   // Zhang San's alone
        SidesJobs.tap(SidesJobs.row((RecyclerView) days.findViewById(R.id.mRecyclerView), 0), R.id.llPurchaseContentLayout);
        Activity records = SidesJobs.open(SidesJobs.nextStarted());
        SidesJobs.tap(SidesJobs.row((RecyclerView) records.findViewById(R.id.mRecyclerView), 0), R.id.tvUpdateContent);

        Activity record = SidesJobs.open(SidesJobs.nextStarted());
        // Row 0 of the records is L1002, the kept record. Its 400000 g show as 400, so typing 420
        // must store 420000.
        assertEquals("400", SidesJobs.text(record, R.id.editWeight));
        SidesJobs.type(record, R.id.editWeight, "420");
        SidesJobs.tap(record, R.id.submitbtn);

        assertEquals(420000L, ((Number) Backend.store().find("purchase", (String) second.get("id")).get("weight")).longValue());
    }

    @Test
    public void filtersOnePurchasersRecordsByAPriceWithCents() throws Exception {
        Activity report = SidesJobs.open(SidesJobs.tapMineMenu("Purchase reports"));
        SidesJobs.wait(300);
        SidesJobs.tap(SidesJobs.row((RecyclerView) report.findViewById(R.id.mZCRecyclerView), 0), R.id.llPurchaseReportRootLayout);
        Activity days = SidesJobs.open(SidesJobs.nextStarted());
        SidesJobs.wait(300);
        SidesJobs.tap(SidesJobs.row((RecyclerView) days.findViewById(R.id.mRecyclerView), 0), R.id.llPurchaseContentLayout);
        Activity records = SidesJobs.open(SidesJobs.nextStarted());

        SidesJobs.tap(records, R.id.tvCommonScreening);
        // The screening form is a PopupWindow, so it is reached through the application's latest
        // popup rather than the activity's views.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View filter = popup.getContentView();
        ((TextView) filter.findViewById(R.id.editMoneyLeft)).setText("9999.5");
        ((TextView) filter.findViewById(R.id.editMoneyRight)).setText("12000.75");
        SidesJobs.tap(filter, R.id.rvSubmit);

        assertFalse(popup.isShowing());
        assertEquals(2, ((RecyclerView) records.findViewById(R.id.mRecyclerView)).getAdapter().getItemCount());
    }
}
