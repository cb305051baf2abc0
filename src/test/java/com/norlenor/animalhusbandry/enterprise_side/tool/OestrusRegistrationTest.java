/*
 * Registers one scanned cow in oestrus and checks the stored row. A scan result is posted over
 * EventBus with the code the page listens for, which adds the cow as the first list row. The row's
 * date field opens a date picker that is confirmed without a change, so the saved date is today,
 * and submitting stores one oestrus row. The expected date is formatted in GMT+08:00, so the check
 * agrees with the app even when the machine runs in another time zone.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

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

/** Oestrus registration: a scanned cow gets the oestrus date picked for it and is registered. */
@RunWith(RobolectricTestRunner.class)
public class OestrusRegistrationTest {

    @Before
    public void setUp() throws Exception {
        ToolJobs.farmLoggedIn();
    }

    @After
    public void tearDown() {
        TestBackend.stop();
    }

    @Test
    public void scannedCowIsRegisteredInOestrusOnThePickedDate() throws Exception {
        Activity oestrus = ToolJobs.open(ToolJobs.tapManagementMenu("Oestrus"));
        // The page reacts to this event rather than to a real scanner; idling lets the cow row
        // appear.
        EventBus.getDefault().post(new MessageEvent<>(2021, "156000000000001"));
        ToolJobs.idle();

        RecyclerView cows = oestrus.findViewById(R.id.mOestrusListRecycler);
        ToolJobs.tap(ToolJobs.row(cows, 0), R.id.tvOestrusData);
        // The picker is confirmed on its initial day, which is today.
        ToolJobs.confirmDatePicker(oestrus);
        ToolJobs.tap(oestrus, R.id.tvSubmitData);

        List<Map<String, Object>> rows = Backend.store().table("oestrus");
        // The last toast is the failure message, so a rejected submit shows the app's reason.
        assertEquals(ToolJobs.lastToast(), 1, rows.size());
        assertEquals("156000000000001", rows.get(0).get("labelNumber"));
        SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        dayFormat.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));   // the app's date pickers count days in China time
        assertEquals(TimeUtils.getNowString(dayFormat), rows.get(0).get("oestrusDate"));
    }
}
