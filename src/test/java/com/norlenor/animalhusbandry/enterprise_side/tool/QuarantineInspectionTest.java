/*
 * Registers a whole-pen sampling on the batch page of the Quarantine screen. page() lays the
 * screen out so that its tab fragment exists. Each chooser is confirmed on its first entry, and
 * the one stored quarantine row must carry the farm, the sample type and the vet's name.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.TestBackend;
import com.norlenor.animalhusbandry.enterprise_side.tool.fragment.QuarantineBatchFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import backend.Backend;

/** Quarantine: a blood sampling of a whole pen is registered for the farm's only farm. */
@RunWith(RobolectricTestRunner.class)
public class QuarantineInspectionTest {

    @Before
    public void setUp() throws Exception {
        ToolJobs.farmLoggedIn();
    }

    @After
    public void tearDown() {
        TestBackend.stop();
    }

    @Test
    public void penSamplingIsRegistered() throws Exception {
        FragmentActivity quarantine = ToolJobs.open(ToolJobs.tapManagementMenu("Quarantine"));
        // All lookups start from the fragment's own view, because the batch page's ids live inside
        // it.
        View batch = ToolJobs.page(quarantine, QuarantineBatchFragment.class).getView();

        ToolJobs.tap(batch, R.id.tvSelectHouse);
        // Each wheel is confirmed before the next field is tapped, and each takes its first entry:
        // Barn A here and Pen 1 next, as asserted below.
        ToolJobs.confirmWheel();
        ToolJobs.tap(batch, R.id.tvSelectColumn);
        ToolJobs.confirmWheel();
        ToolJobs.tap(batch, R.id.tvSampleType);
        ToolJobs.confirmWheel();
        ToolJobs.type(batch, R.id.mEditVeterinarianName, "Dr Zhao");
        ToolJobs.tap(batch, R.id.tvBatchSubmit);

        List<Map<String, Object>> rows = Backend.store().table("quarantine");
        assertEquals(ToolJobs.lastToast(), 1, rows.size());
        assertEquals("1", rows.get(0).get("farmId"));
        // The house and the pen are checked on screen rather than in the row, which shows which
        // wheel entries were taken.
        assertEquals("Barn A", ToolJobs.text(batch, R.id.tvSelectHouse));
        assertEquals("Pen 1", ToolJobs.text(batch, R.id.tvSelectColumn));
        assertEquals("1", rows.get(0).get("confTypeId"));
        assertEquals("Dr Zhao", rows.get(0).get("sceneOperator"));
    }
}
