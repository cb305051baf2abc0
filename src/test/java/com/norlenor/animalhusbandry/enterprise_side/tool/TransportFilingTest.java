/*
 * Drives the transport supervision screen end to end. The test fills in driver, shipper, quantity,
 * terminal and one ear tag, dispatches, confirms the dialog, and then reads the backend's
 * regulatory table for exactly that record. It then opens the screen again to check the ear-tag
 * suggestions and walks from the records list into one record's details. Each test logs the farm
 * in first, and teardown stops the test backend.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool;

import static com.norlenor.animalhusbandry.enterprise_side.tool.ToolJobs.dialog;
import static com.norlenor.animalhusbandry.enterprise_side.tool.ToolJobs.tap;
import static com.norlenor.animalhusbandry.enterprise_side.tool.ToolJobs.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.TestBackend;
import com.norlenor.animalhusbandry.app.StartJobs;

import io.reactivex.android.plugins.RxAndroidPlugins;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import backend.Backend;

/** File a transport of a tagged cow, and find it in the filing records and their details. */
@RunWith(RobolectricTestRunner.class)
public class TransportFilingTest {

    @Before
    public void setUp() throws Exception {
        // Every step below needs a logged-in farm account.
        ToolJobs.farmLoggedIn();
        RxAndroidPlugins.reset();   // answers reach the screen through the main looper, as on a device
    }

    @After
    public void tearDown() {
        // Runs after every test, whether it passed or failed.
        TestBackend.stop();
    }

    @Test
    public void filesTheTransport() throws Exception {
        Activity transport = ToolJobs.open(ToolJobs.tapManagementMenu("Transport supervision"));

        type(transport, R.id.etTransportSupervisionDriverName, "Li Driver");
        type(transport, R.id.etTransportSupervisionDriverPhone, "13900000000");
        type(transport, R.id.etTransportSupervisionShipperName, "Buyer Tester");
        type(transport, R.id.etShippingQuantity, "1");
        type(transport, R.id.etShippingQuantityTerminalNumber, "T001");
        type(transport, R.id.editAddEarNumber, "156000000000001");
        // Adds the typed ear tag to the filing. The tagList assertion below expects exactly this
        // one tag.
        tap(transport, R.id.tvConfirmAdd);
        tap(transport, R.id.tvDispatched);
        // Dispatching asks for confirmation in a dialog, and the regulatory table is read only
        // after it is confirmed.
        tap(dialog(), R.id.tvDetermine);

        // Exactly one row means one dispatch made one record. The list equality on tagList also
        // proves that no other tag slipped in.
        List<Map<String, Object>> rows = Backend.store().table("regulatory");
        assertEquals(1, rows.size());
        assertEquals("Li Driver", rows.get(0).get("driverName"));
        assertEquals("T001", rows.get(0).get("deviceCode"));
        assertEquals(Arrays.asList("156000000000001"), rows.get(0).get("tagList"));

        // a new filing offers the farm's tags that contain what is typed
        Activity again = ToolJobs.open(ToolJobs.tapManagementMenu("Transport supervision"));
        // Typing only the last digits should still offer the full tag. The 900 ms wait gives the
        // lookup time to answer before the adapter is read.
        type(again, R.id.editAddEarNumber, "0001");
        StartJobs.wait(900);
        AutoCompleteTextView tag = again.findViewById(R.id.editAddEarNumber);
        // Renders the adapter's first suggestion into a view, parented like the field itself, so
        // that its text can be read.
        assertEquals("156000000000001", ((TextView) tag.getAdapter().getView(0, null, (ViewGroup) tag.getParent())).getText().toString());
        // The right title button starts the filing records screen, which is picked up as the next
        // started activity.
        tap(again, R.id.tvRightTitle);
        Activity records = ToolJobs.open(ToolJobs.nextStarted());
        RecyclerView list = records.findViewById(R.id.mRecyclerView);
        String record = ToolJobs.allText(ToolJobs.row(list, 0));
        // Checks the shipper, the count of one head and the in-transit status, using the app's own
        // labels. The assertion message prints the whole row text if it fails.
        assertTrue(record, record.contains("货主：Buyer Tester") && record.contains("运输数量：1头") && record.contains("运输中"));
        // Tapping the first row's detail button starts the details screen, which is read on the
        // next line.
        ToolJobs.tapRow(list, 0, R.id.tvDetail);
        String details = ToolJobs.text(ToolJobs.open(ToolJobs.nextStarted()), R.id.tvOrderMessage);
        assertTrue(details, details.contains("司机名称：Li Driver 13900000000"));
    }
}
