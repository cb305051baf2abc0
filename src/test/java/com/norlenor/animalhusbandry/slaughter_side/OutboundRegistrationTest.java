package com.norlenor.animalhusbandry.slaughter_side;

import static com.norlenor.animalhusbandry.enterprise_side.mine.SidesJobs.map;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.TestBackend;
import com.norlenor.animalhusbandry.enterprise_side.mine.SidesJobs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;
import java.util.Map;

import backend.Backend;

/** Meat of a slaughter record leaves the slaughterhouse to a buyer. */
@RunWith(RobolectricTestRunner.class)
public class OutboundRegistrationTest {

    private Map<String, Object> slaughter;

    @Before
    public void setUp() {
        SidesJobs.loggedIn(TestBackend.SLAUGHTER);
        slaughter = Backend.store().insert("slaughterRecord", SlaughterData.owner(), map("labelNumber", SlaughterData.LABEL,
                "number", "B-17", "farmName", "东方屠宰场", "typeName", "Simmental", "slaughteTime", "2024-05-01 08:00:00"));
    }

    @After
    public void tearDown() {
        SidesJobs.stop();
    }

    @Test
    public void registersTheOutboundOfASlaughterRecord() throws Exception {
        Activity outbound = SidesJobs.open(SidesJobs.tapMineMenu("Outbound registration"));
        SidesJobs.tap(outbound, R.id.tvAssociatedSlaughterRecords);
        ShadowActivity.IntentForResult pick = shadowOf(outbound).getNextStartedActivityForResult();
        Activity records = SidesJobs.open(pick.intent);
        SidesJobs.row((RecyclerView) records.findViewById(R.id.mRecyclerView), 0).performClick();
        SidesJobs.idle();
        shadowOf(outbound).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(records).getResultIntent());
        SidesJobs.idle();
        assertEquals(SlaughterData.LABEL, SidesJobs.text(outbound, R.id.tvAssociatedSlaughterRecords));

        SidesJobs.tap(outbound, R.id.tvOutboundDate);
        // the date picker (on the screen or in a dialog): today
        View picker = outbound.findViewById(R.id.tvDetermine) != null ? outbound.getWindow().getDecorView() : SidesJobs.dialog();
        SidesJobs.tap(picker, R.id.tvDetermine);
        SidesJobs.type(outbound, R.id.mEditBuyerName, "Sun Li");
        SidesJobs.type(outbound, R.id.mEditTransportVehicles, "粤B54321");
        SidesJobs.tap(outbound, R.id.tvSubmitOutboundData);

        List<Map<String, Object>> saved = Backend.store().table("slaughter3345");
        assertEquals(1, saved.size());
        assertEquals(slaughter.get("id"), saved.get(0).get("slaughterRecordId"));
        assertEquals("Sun Li", saved.get(0).get("buyer"));
    }
}
