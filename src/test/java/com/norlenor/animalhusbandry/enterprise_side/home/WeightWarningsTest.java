/*
 * Checks a body-weight abnormality warning under Robolectric against the test backend, opened from
 * the home to-do entry. setUp logs a farm account in, seeds one warning with its weights, and
 * seeds a treatment record for the same markId. The test first checks the list row, then opens the
 * warning's details and checks that the treatment shows under the treatment tab, closes them, and
 * ignores the warning. The final checks expect the row to be gone and the stored dealStatus to be
 * 2.
 */
package com.norlenor.animalhusbandry.enterprise_side.home;

import static com.norlenor.animalhusbandry.enterprise_side.home.FarmScreens.allText;
import static com.norlenor.animalhusbandry.enterprise_side.home.FarmScreens.seed;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.TestBackend;
import com.norlenor.animalhusbandry.app.StartJobs;
import com.norlenor.animalhusbandry.enterprise_side.home.activity.WeightAbnormalActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/** A body-weight abnormality warning shows its weights and is ignored. */
@RunWith(RobolectricTestRunner.class)
public class WeightWarningsTest {

    /**
     * The seeded warning, kept so its dealStatus can be read after it is ignored.
     */
    private Map<String, Object> warning;

    @Before
    public void setUp() {
        FarmScreens.farmLoggedIn();
        // The current weight of 410 is the value the list assertion looks for; the other fields
        // fill the row and the details.
        warning = seed("abnormalWeight", "labelNumber", "156000007", "markId", "m7", "farmName", "Test Farm",
                "houseName", "Barn A", "columnName", "Pen 3", "currentWeight", "410", "lastWeight", "432",
                "lastWeighTime", "2024-04-20", "adg", "-1.1", "columnADG", "0.9", "subaverage", "2.0");
        // the cow was treated (the treatment form's per-cow row)
        seed("preventionHistory", "markId", "m7", "labelNumber", "156000007", "treatmentDate", "2024-04-18", "medicationName", "Penicillin");
    }

    @After
    public void tearDown() {
        TestBackend.stop();
    }

    @Test
    public void ignoresAWeightWarning() throws Exception {
        Activity warnings = FarmScreens.openTodo(FarmScreens.openApp(), "Weight exceptions");
        assertTrue(warnings instanceof WeightAbnormalActivity);
        RecyclerView list = warnings.findViewById(R.id.mRecyclerView);
        String shown = allText(list);
        assertTrue(shown.contains("156000007") && shown.contains("410"));

        // its details list the cow's treatments under the treatment tab
        FarmScreens.tap(FarmScreens.row(list, 0).findViewById(R.id.llWeightAbnormalRootLayout));
        // Tapping the row's root layout starts the details screen, which is opened from the next
        // started intent.
        Activity details = FarmScreens.open(FarmScreens.nextStarted());
        // The tab is found by its label text, and a layout pass follows so its content is measured
        // before it is read.
        StartJobs.tapText(details, "牲畜治疗记录");
        FarmScreens.layout(details);
        // The screen text is passed as the failure message, so a missing treatment shows what was
        // on screen.
        assertTrue(allText(details), allText(details).contains("Penicillin"));
        // The details are finished before the list is used again, so later taps act on the
        // warnings screen.
        details.finish();

        FarmScreens.tap(FarmScreens.row(list, 0).findViewById(R.id.tvWeightAbnormalIgnoreWarning));
        FarmScreens.confirmDialog();
        FarmScreens.layout(warnings);

        assertFalse(allText(list).contains("156000007"));
        // Ignoring stores dealStatus 2, where dealing with a warning or reminder in the other
        // screens stores 1.
        assertEquals(2, ((Number) warning.get("dealStatus")).intValue());
    }
}
