/*
 * Follows an ear-tag anomaly warning through to a tag replacement. Setup seeds one earTagWarn row
 * for the cow with markId M1. The test opens the handling screen from the list row, types a new
 * chip label and confirms. It then expects dealStatus 1 on the warning, the cow's animalMark entry
 * under M1 carrying the new label, and the warning gone from a freshly opened list.
 */
package com.norlenor.animalhusbandry.enterprise_side.warning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.TestBackend;
import com.norlenor.animalhusbandry.app.MainActivity;
import com.norlenor.animalhusbandry.app.StartJobs;
import com.norlenor.animalhusbandry.enterprise_side.home.FarmScreens;
import com.norlenor.animalhusbandry.enterprise_side.warning.activity.EarTagAnomalyActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/** The ear tag of the seed cow reports an anomaly; the farm replaces the tag and the warning leaves. */
@RunWith(RobolectricTestRunner.class)
public class EarTagAnomalyWarningsTest {

    /**
     * Held so the dealStatus the app writes back can be read after handling.
     */
    private Map<String, Object> warning;

    @Before
    public void setUp() {
        FarmScreens.farmLoggedIn();
        warning = FarmScreens.seed("earTagWarn", "labelNumber", "156000000000001", "markId", "M1", "farmId", "1",
                "farmName", "Test Farm", "houseName", "Barn A", "columnName", "Pen 1");
    }

    @After
    public void tearDown() {
        TestBackend.stop();
    }

    @Test
    public void replacesTheTagOfAWarning() throws Exception {
        MainActivity main = FarmScreens.openApp();
        Activity warnings = FarmScreens.openTodo(main, "Ear tag anomalies");
        assertTrue(warnings instanceof EarTagAnomalyActivity);
        RecyclerView list = warnings.findViewById(R.id.mRecyclerView);
        assertTrue(FarmScreens.allText(list).contains("156000000000001"));

        StartJobs.tap(FarmScreens.row(list, 0).findViewById(R.id.tvEarTagAnomalyDealWithEar));
        Activity handling = FarmScreens.open(FarmScreens.nextStarted());
        // This new label is meant to replace the seeded one on the cow's mark.
        StartJobs.type(handling, R.id.mEditChipEarLabel, "860010009");
        StartJobs.tap(handling, R.id.tvConfirm);

        assertEquals(1, ((Number) warning.get("dealStatus")).intValue());
        // Looks the mark up by markId, because its label number has changed and can no longer find
        // it.
        assertEquals("860010009", FarmScreens.stored("animalMark", "markId", "M1").get("labelNumber"));
        // Reopened from the same main screen so the list reflects the handled warning.
        list = FarmScreens.openTodo(main, "Ear tag anomalies").findViewById(R.id.mRecyclerView);
        assertFalse(FarmScreens.allText(list).contains("156000000000001"));
    }
}
