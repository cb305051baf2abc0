package com.norlenor.animalhusbandry.enterprise_side.tool;

import static com.norlenor.animalhusbandry.enterprise_side.tool.ToolJobs.tap;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.TestBackend;
import com.norlenor.animalhusbandry.enterprise_side.mine.model.DrugOrForageList;
import com.norlenor.animalhusbandry.enterprise_side.tool.activity.drug_forage.ConfirmDemandActivity;

import io.reactivex.android.plugins.RxAndroidPlugins;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import backend.Backend;

/** F42: order forage for the farm from the shopping cart. */
@RunWith(RobolectricTestRunner.class)
public class DrugForageOrderTest {

    @Before
    public void setUp() throws Exception {
        ToolJobs.farmLoggedIn();
        RxAndroidPlugins.reset();   // answers reach the screen through the main looper, as on a device
    }

    @After
    public void tearDown() {
        TestBackend.stop();
    }

    @Test
    public void submitsTheForageOrderForTheFarm() throws Exception {
        DrugOrForageList hay = new DrugOrForageList("f1");
        hay.setDrugName("Hay");
        hay.setCount(2);
        ArrayList<DrugOrForageList> cart = new ArrayList<>();
        cart.add(hay);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConfirmDemandActivity.class)
                .putExtra("type", false).putParcelableArrayListExtra("data", cart);
        Activity confirm = ToolJobs.open(intent);

        assertEquals("Test Farm", ToolJobs.text(confirm.getWindow().getDecorView(), R.id.tvSingleFarmName));
        tap(confirm, R.id.tvSubmissionRequirements);

        List<Map<String, Object>> rows = Backend.store().table("forageOrder");
        assertEquals(1, rows.size());
        assertEquals("1", rows.get(0).get("farmId"));
        assertEquals("110101", rows.get(0).get("groupCode"));
        Map<?, ?> item = (Map<?, ?>) ((List<?>) rows.get(0).get("list")).get(0);
        assertEquals("f1", item.get("id"));
        assertEquals(2.0, ((Number) item.get("count")).doubleValue(), 0);
    }
}
