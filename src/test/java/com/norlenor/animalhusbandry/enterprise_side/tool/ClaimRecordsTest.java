package com.norlenor.animalhusbandry.enterprise_side.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.TestBackend;
import com.norlenor.animalhusbandry.enterprise_side.tool.activity.claim.ClaimDetailsActivity;
import com.norlenor.animalhusbandry.enterprise_side.tool.activity.claim.ClaimRecordsActivity;

import io.reactivex.android.plugins.RxAndroidPlugins;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import backend.Backend;

/** F38: follow a claim in progress and open its details. */
@RunWith(RobolectricTestRunner.class)
public class ClaimRecordsTest {

    @Before
    public void setUp() throws Exception {
        ToolJobs.farmLoggedIn();
        RxAndroidPlugins.reset();   // answers reach the screen through the main looper, as on a device
        Map<String, Object> claim = new HashMap<>();
        claim.put("claimId", "c1");
        claim.put("insuranceName", "Cattle Insurance");
        claim.put("claimNum", 2);
        claim.put("type", 0);   // pending
        claim.put("labelList", new ArrayList<>());
        Backend.store().insert("animalClaim", null, claim);
    }

    @After
    public void tearDown() {
        TestBackend.stop();
    }

    @Test
    public void showsTheClaimInProgressAndItsDetails() throws Exception {
        Activity records = ToolJobs.open(new Intent(RuntimeEnvironment.getApplication(), ClaimRecordsActivity.class)
                .putExtra("type", true));

        RecyclerView list = records.findViewById(R.id.mRecyclerView);
        View row = ToolJobs.row(list, 0);
        assertTrue(ToolJobs.text(row, R.id.tvClaimMessage).contains("Cattle Insurance"));
        ToolJobs.tap(row, R.id.tvCheckDetails);

        Intent details = ToolJobs.nextStarted();
        assertEquals(ClaimDetailsActivity.class.getName(), details.getComponent().getClassName());
        Activity detail = ToolJobs.open(details);
        assertEquals("Cattle Insurance", ToolJobs.text(detail.getWindow().getDecorView(), R.id.tvClaimProducts));
    }
}
