/*
 * Drives the pregnancy-check screen end to end and checks what reaches the backend store. A tag
 * number is posted on the EventBus as if it were scanned. The first listed cow then gets today's
 * date from the picker and the first result choice, and submitting must leave exactly one
 * pregnancyCheck row. setUp logs the farm in and tearDown stops the backend, so every test starts
 * from an empty table.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.TimeUtils;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.TestBackend;
import com.norlenor.animalhusbandry.common.model.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import backend.Backend;

/** Pregnancy check: a scanned cow gets a check date and a result and is registered. */
@RunWith(RobolectricTestRunner.class)
public class PregnancyRegistrationTest {

    @Before
    public void setUp() throws Exception {
        ToolJobs.farmLoggedIn();
    }

    @After
    public void tearDown() {
        TestBackend.stop();
    }

    @Test
    public void scannedCowIsRegisteredPregnantOnThePickedDate() throws Exception {
        Activity pregnancy = ToolJobs.open(ToolJobs.tapManagementMenu("Pregnancy check"));
        // The tag arrives as an EventBus message, not through the UI; idle() then runs the main
        // looper so the cow row exists before the list is read.
        EventBus.getDefault().post(new MessageEvent<>(2009, "156000000000001"));
        ToolJobs.idle();

        RecyclerView cows = pregnancy.findViewById(R.id.mPregnancyListRecycler);
        ToolJobs.tap(ToolJobs.row(cows, 0), R.id.tvPregnancyData);
        ToolJobs.confirmDatePicker(pregnancy);
        // Row 0 is fetched again after the picker closes; row() lays the list out afresh, so the
        // result list inside the row is measured before its first entry is tapped.
        View cow = ToolJobs.row(cows, 0);
        ToolJobs.tapRow((RecyclerView) cow.findViewById(R.id.mTypeResultRecycler), 0, R.id.tvEventTypeName);
        ToolJobs.tap(pregnancy, R.id.tvSubmitPregnancyData);

        List<Map<String, Object>> rows = Backend.store().table("pregnancyCheck");
        // The last toast is the assertion message, so a refused submit shows the app's reason
        // instead of a bare count mismatch.
        assertEquals(ToolJobs.lastToast(), 1, rows.size());
        assertEquals("156000000000001", rows.get(0).get("labelNumber"));
        assertEquals("Pregnant", rows.get(0).get("checkResult"));
        SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        dayFormat.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));   // the app's date pickers count days in China time
        // The expected value is today in GMT+08:00, so the comparison matches the app's days
        // whatever zone the test machine runs in.
        assertEquals(TimeUtils.getNowString(dayFormat), rows.get(0).get("checkTime"));
    }
}
