/*
 * Robolectric tests of the feeding screens against an in-process backend. The first test registers
 * a fodder delivery through the incoming-material page, checks the stored storage row and the
 * history list, registers use of part of that batch on the usage page, and reads the cost on the
 * statistics screen. The second test opens the statistics for a day with no use and checks that
 * the chart is empty and that no crash report was sent. Each step depends on the row the step
 * before it stored.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.TestBackend;
import com.norlenor.animalhusbandry.enterprise_side.tool.fragment.feed.IncomingMaterialRegistrationFragment;
import com.norlenor.animalhusbandry.enterprise_side.tool.fragment.feed.UsageRegistrationFragment;

import io.reactivex.android.plugins.RxAndroidPlugins;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import backend.Backend;

/**
 * Feed records: a delivery of fodder is registered for the farm and shows in the delivery history;
 * part of its batch is used, and the statistics show what that use cost.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedRegistrationTest {

    @Before
    public void setUp() throws Exception {
        // Both tests need the farm login for the management menu and its requests.
        ToolJobs.farmLoggedIn();
    }

    @After
    public void tearDown() {
        // Stops the in-process backend, so the tables stored by one test do not reach the next.
        TestBackend.stop();
    }

    @Test
    public void deliveredFodderIsListedAndItsUseCosted() throws Exception {
        FragmentActivity feed = ToolJobs.open(ToolJobs.tapManagementMenu("Feeding"));
        // Both pages live as fragments in the same activity, so the form views come from each
        // fragment's own root.
        IncomingMaterialRegistrationFragment incoming = ToolJobs.page(feed, IncomingMaterialRegistrationFragment.class);
        View form = incoming.getView();

        // Picks the first farm the picker offers; the checks below show it is id "1", listed as
        // Test Farm.
        ToolJobs.pickFirstFarm(incoming);
        ToolJobs.type(form, R.id.mIncomingBatch, "B001");
        ToolJobs.type(form, R.id.mEditIncomingUnitPrice, "3.5");
        ToolJobs.type(form, R.id.mEditIncomingWeight, "1000");
        ToolJobs.type(form, R.id.mEditIncomingBrand, "GoodFeed");
        ToolJobs.tap(form, R.id.tvSubmitData);

        List<Map<String, Object>> rows = Backend.store().table("feed/storage");
        // The last toast is the failure message, so a rejected submit shows the reason the app
        // displayed.
        assertEquals(ToolJobs.lastToast(), 1, rows.size());
        assertEquals("1", rows.get(0).get("farmId"));
        assertEquals("B001", rows.get(0).get("batchNum"));
        // feedType is compared through Number.intValue, so the check holds whatever numeric type
        // the store keeps.
        assertEquals(1, ((Number) rows.get(0).get("feedType")).intValue());
        RecyclerView history = form.findViewById(R.id.mHistoryRecycler);
        assertEquals(1, history.getAdapter().getItemCount());
        assertTrue(ToolJobs.allText(ToolJobs.row(history, 0)).contains("Test Farm"));
        // The history heading shows once the list has an entry.
        assertEquals(View.VISIBLE, form.findViewById(R.id.tvIncomingHistory).getVisibility());

        UsageRegistrationFragment use = ToolJobs.page(feed, UsageRegistrationFragment.class);
        View usage = use.getView();
        ToolJobs.pickFirstFarm(use);
        ToolJobs.tap(usage, R.id.llFeedBatchLayout);
        // Confirming the wheel without scrolling takes its first entry, and B001 is the only batch
        // stored.
        ToolJobs.confirmWheel();
        assertEquals("B001", ToolJobs.text(usage, R.id.tvFeedBatch));
        ToolJobs.type(usage, R.id.mEditFeedDosage, "200");
        ToolJobs.tap(usage, R.id.tvSubmitUsageRegistration);
        assertEquals(ToolJobs.lastToast(), 1, Backend.store().table("feed/use").size());

        // The icon at the top right of the feeding screen opens the statistics screen.
        ToolJobs.tap(feed, R.id.mIvRightMore);
        Activity statistics = ToolJobs.open(ToolJobs.nextStarted());
        ToolJobs.pickFirstFarm(statistics);
        // Confirming the filter loads the statistics for the chosen farm.
        ToolJobs.tap(statistics, R.id.flDetermineLayout);
        // 200 kg of the batch bought at 3.5 a kilogram
        assertTrue(ToolJobs.text(statistics, R.id.tvTotalCost), ToolJobs.text(statistics, R.id.tvTotalCost).startsWith("700.00"));
        // The feed cost equals the total because feed use is the only cost this test records.
        assertTrue(ToolJobs.text(statistics, R.id.tvFeedCost).startsWith("700.00"));
    }

    @Test
    public void statisticsOfADayWithoutUseShowNoChart() throws Exception {
        RxAndroidPlugins.reset();   // answers reach the screen through the main looper, as on a device
        // Nothing is registered first, so no fodder has been used for the chosen day.
        FragmentActivity feed = ToolJobs.open(ToolJobs.tapManagementMenu("Feeding"));
        ToolJobs.tap(feed, R.id.mIvRightMore);
        Activity statistics = ToolJobs.open(ToolJobs.nextStarted());
        ToolJobs.pickFirstFarm(statistics);
        ToolJobs.tap(statistics, R.id.flDetermineLayout);
        // no fodder used today: the daily cost chart shows its no-data text, and no crash is reported
        assertNull(((BarChart) statistics.findViewById(R.id.mVerticalWeighingBarChart)).getData());
        // The request log of the backend is searched for a call to the crash-report endpoint; none
        // may appear.
        assertTrue(Backend.store().requests().stream().noneMatch(r -> r.contains("exceptionReported")));
    }
}
