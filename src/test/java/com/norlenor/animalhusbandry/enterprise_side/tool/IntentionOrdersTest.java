package com.norlenor.animalhusbandry.enterprise_side.tool;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.TestBackend;
import com.norlenor.animalhusbandry.enterprise_side.tool.activity.transport.IntentionalOrdersActivity;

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

/** M01: the seller accepts a buyer's intention order. */
@RunWith(RobolectricTestRunner.class)
public class IntentionOrdersTest {

    private Map<String, Object> order;

    @Before
    public void setUp() throws Exception {
        ToolJobs.farmLoggedIn();
        RxAndroidPlugins.reset();   // answers reach the screen through the main looper, as on a device
        Map<String, Object> fields = new HashMap<>();
        fields.put("orderNum", "Y2024001");
        fields.put("orderStatus", 0);
        fields.put("sourceName", "Buyer Tester");
        fields.put("shippingAddress", "Test Farm");
        fields.put("receiverAddress", "City Plant");
        fields.put("quantity", 2);
        order = Backend.store().insert("inSale", null, fields);
    }

    @After
    public void tearDown() {
        TestBackend.stop();
    }

    @Test
    public void acceptsTheWaitingOrder() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IntentionalOrdersActivity.class)
                .putExtra("is_buyer", false);
        Activity orders = ToolJobs.open(intent);

        RecyclerView list = orders.findViewById(R.id.mRecyclerView);
        View row = ToolJobs.row(list, 0);
        assertEquals("City Plant", ToolJobs.text(row, R.id.tvMDDDName));
        ToolJobs.tap(row, R.id.tvAcceptOrders);

        assertEquals(1, order.get("orderStatus"));
    }
}
