package com.norlenor.animalhusbandry.enterprise_side.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.TestBackend;
import com.norlenor.animalhusbandry.enterprise_side.tool.activity.transport.TransportOrderActivity;

import io.reactivex.android.plugins.RxAndroidPlugins;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import backend.Backend;

/** M02: the seller's transport orders in transit. */
@RunWith(RobolectricTestRunner.class)
public class TransportOrdersTest {

    @Before
    public void setUp() throws Exception {
        ToolJobs.farmLoggedIn();
        RxAndroidPlugins.reset();   // answers reach the screen through the main looper, as on a device
        Map<String, Object> order = new HashMap<>();
        order.put("orderNum", "T2024001");
        order.put("orderStatus", 0);
        order.put("startLocation", "Test Farm");
        order.put("endLocation", "City Plant");
        order.put("buyerName", "Buyer Tester");
        order.put("transportCount", 3);
        Backend.store().insert("transportRegulatory", null, order);
    }

    @After
    public void tearDown() {
        TestBackend.stop();
    }

    @Test
    public void listsTheOrderInTransit() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TransportOrderActivity.class)
                .putExtra("type", false).putExtra("position", 0);
        Activity orders = ToolJobs.open(intent);

        RecyclerView list = orders.findViewById(R.id.mRecyclerView);
        assertEquals(1, list.getAdapter().getItemCount());
        View row = ToolJobs.row(list, 0);
        assertTrue(ToolJobs.text(row, R.id.tvTransportOrder).contains("T2024001"));
        assertEquals("City Plant", ToolJobs.text(row, R.id.tvMDDDName));
    }
}
