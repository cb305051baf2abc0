/*
 * Creates a push rule on the add screen and then checks it three ways. It must appear as the
 * single userPushConfig row in the backend store and in the text of the first row of a freshly
 * opened Push settings list. It must also fill the edit screen. The farm, the first event type and
 * an audience of one name and number are chosen with the same helpers as a user's taps.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.TestBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import backend.Backend;

/**
 * Push settings: a new rule sends the chosen farm event to a phone number by text message; the
 * list shows it and its edit screen opens with it.
 */
@RunWith(RobolectricTestRunner.class)
public class PushConfigTest {

    @Before
    public void setUp() throws Exception {
        ToolJobs.farmLoggedIn();
    }

    @After
    public void tearDown() {
        TestBackend.stop();
    }

    @Test
    public void newPushRuleIsListedAndOpensForEditing() throws Exception {
        Activity rules = ToolJobs.open(ToolJobs.tapManagementMenu("Push settings"));
        ToolJobs.tap(rules, R.id.tvAddPushConfig);
        Activity add = ToolJobs.open(ToolJobs.nextStarted());

        // The add screen itself is the farm search listener; the first farm the pop-up offers is
        // the account's farm with id 1.
        ToolJobs.pickFirstFarm(add);
        ToolJobs.tapRow((RecyclerView) add.findViewById(R.id.mEventTypeRecycler), 0, R.id.tvEventTypeName);
        ToolJobs.type(add, R.id.mEditUserName, "Li");
        ToolJobs.type(add, R.id.mEditAudienceMobile, "13900000009");
        // The name and number join the audience only with this tap, and the edit screen later
        // shows exactly one audience entry.
        ToolJobs.tap(add, R.id.tvAddAudience);
        ToolJobs.tap(add, R.id.tvSaveConfig);

        List<Map<String, Object>> rows = Backend.store().table("userPushConfig");
        assertEquals(ToolJobs.lastToast(), 1, rows.size());
        assertEquals("1", rows.get(0).get("farmId"));
        // Both lists hold the single id 1: one for the first event type tapped, the other for a
        // push type the test never chooses.
        assertEquals(Arrays.asList("1"), rows.get(0).get("eventTypeList"));
        assertEquals(Arrays.asList("1"), rows.get(0).get("pushTypeList"));

        // The menu is opened again for a new list screen, so the row reflects what the backend
        // returns.
        Activity again = ToolJobs.open(ToolJobs.tapManagementMenu("Push settings"));
        RecyclerView list = again.findViewById(R.id.mRecyclerView);
        String rule = ToolJobs.allText(ToolJobs.row(list, 0));
        // allText joins every TextView of the row with '|', so each part is found wherever it
        // sits, and the joined text becomes the failure message.
        assertTrue(rule, rule.contains("Test Farm") && rule.contains("Oestrus") && rule.contains("SMS")
                && rule.contains("13900000009") && rule.contains("Li"));
        ToolJobs.tapRow(list, 0, R.id.tvEditConfig);
        Activity edit = ToolJobs.open(ToolJobs.nextStarted());
        assertEquals("Test Farm", ToolJobs.text(edit, R.id.mEditFarmSearch));
        assertEquals(1, ((RecyclerView) edit.findViewById(R.id.mPushAudienceRecycler)).getAdapter().getItemCount());
    }
}
