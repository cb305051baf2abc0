package com.norlenor.animalhusbandry.enterprise_side.tool;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.TestBackend;
import com.norlenor.animalhusbandry.enterprise_side.tool.fragment.feed.IncomingMaterialRegistrationFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import backend.Backend;

/** Feed records: a delivery of fodder is registered for the farm and shows in the delivery history. */
@RunWith(RobolectricTestRunner.class)
public class FeedRegistrationTest {

    @Before
    public void setUp() throws Exception {
        ToolJobs.farmLoggedIn();
    }

    @After
    public void tearDown() {
        TestBackend.stop();
    }

    @Test
    public void incomingFodderIsRegisteredAndListed() throws Exception {
        FragmentActivity feed = ToolJobs.open(ToolJobs.tapManagementMenu("Feeding"));
        IncomingMaterialRegistrationFragment incoming = ToolJobs.page(feed, IncomingMaterialRegistrationFragment.class);
        View form = incoming.getView();

        ToolJobs.pickFirstFarm(incoming);
        ToolJobs.type(form, R.id.mIncomingBatch, "B001");
        ToolJobs.type(form, R.id.mEditIncomingUnitPrice, "3.5");
        ToolJobs.type(form, R.id.mEditIncomingWeight, "1000");
        ToolJobs.type(form, R.id.mEditIncomingBrand, "GoodFeed");
        ToolJobs.tap(form, R.id.tvSubmitData);

        List<Map<String, Object>> rows = Backend.store().table("feed/storage");
        assertEquals(ToolJobs.lastToast(), 1, rows.size());
        assertEquals("1", rows.get(0).get("farmId"));
        assertEquals("B001", rows.get(0).get("batchNum"));
        assertEquals(1, ((Number) rows.get(0).get("feedType")).intValue());
        RecyclerView history = form.findViewById(R.id.mHistoryRecycler);
        assertEquals(1, history.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, form.findViewById(R.id.tvIncomingHistory).getVisibility());
    }
}
