/*
 * Seeds one pending deal for the seed cow, owned by the farm account, and opens the handling
 * records list. It taps the row's label area and inspects the started intent without opening the
 * page. The intent must target the web-view activity with a route and a query suffix built from
 * the record's id, markId and tag.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.TestBackend;
import com.norlenor.animalhusbandry.common.activity.X5WebViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;
import backend.tool.ToolStandIn;

/** Processing records: a pending immunisation is listed and opens its record page for that cow. */
@RunWith(RobolectricTestRunner.class)
public class HandlingMattersTest {

    @Before
    public void setUp() throws Exception {
        ToolJobs.farmLoggedIn();
        // Owning the deal by the farm account's id puts it in the logged-in farm's list.
        String owner = (String) Backend.store().account(TestBackend.FARM).get("id");
        // The id, markId and labelNumber given here reappear in the URL suffix checked below.
        Backend.store().insert("deal", owner, ToolStandIn.map("id", "T1", "markId", "M1", "labelNumber", "156000000000001",
                "farmId", "1", "time", "2026-01-02", "logType", 1));
    }

    @After
    public void tearDown() {
        TestBackend.stop();
    }

    @Test
    public void pendingImmunisationOpensItsRecordPage() throws Exception {
        Activity matters = ToolJobs.open(ToolJobs.tapManagementMenu("Handling records"));
        RecyclerView list = matters.findViewById(R.id.mRecyclerView);
        assertTrue(ToolJobs.allText(ToolJobs.row(list, 0)).contains("156000000000001"));

        ToolJobs.tap(ToolJobs.row(list, 0), R.id.clLabelTypeLayout);

        Intent page = ToolJobs.nextStarted();
        // Only the intent is checked; the web activity itself is never launched.
        assertEquals(X5WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("Immunity317", page.getStringExtra("URL_ROUTING"));
        // The suffix keeps the order id, markId, labelNumber, then the two fixed flags.
        assertEquals("&id=T1&markId=M1&labelNumber=156000000000001&isConfirmModification=1&checkNumber=1",
                page.getStringExtra("URL_ROUTING_SUFFIX"));
    }
}
