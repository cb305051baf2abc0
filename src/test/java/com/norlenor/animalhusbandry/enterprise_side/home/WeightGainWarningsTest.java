/*
 * Deals with a weight-gain abnormality warning under Robolectric against the test backend. setUp
 * logs a farm account in and seeds one warning, keeping its map. The test opens the screen from
 * the home to-do entry, taps the row's deal control, confirms the dialog and relays out, then
 * checks that the row has gone and that the stored dealStatus is 1.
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
import com.norlenor.animalhusbandry.enterprise_side.home.activity.WeightAddAbnormalActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/** A weight-gain abnormality warning is listed and dealt with. */
@RunWith(RobolectricTestRunner.class)
public class WeightGainWarningsTest {

    /**
     * The seeded warning, kept so the test can read its dealStatus after the deal is confirmed.
     */
    private Map<String, Object> warning;

    @Before
    public void setUp() {
        FarmScreens.farmLoggedIn();
        warning = seed("weighingWarn", "labelNumber", "156000008", "markId", "m8", "farmName", "Test Farm",
                "gainWeight", "0.2", "count", "3");
    }

    @After
    public void tearDown() {
        TestBackend.stop();
    }

    @Test
    public void dealsWithAWeightGainWarning() throws Exception {
        Activity warnings = FarmScreens.openTodo(FarmScreens.openApp(), "Weight gain exceptions");
        assertTrue(warnings instanceof WeightAddAbnormalActivity);
        RecyclerView list = warnings.findViewById(R.id.mRecyclerView);
        assertTrue(allText(list).contains("156000008"));

        // The deal control in the row only asks for confirmation; nothing is stored until the
        // dialog below is confirmed.
        FarmScreens.tap(FarmScreens.row(list, 0).findViewById(R.id.tvWarningAddWeightDealWithEar));
        FarmScreens.confirmDialog();
        // Relayout so the list drops the dealt-with row before its text is read.
        FarmScreens.layout(warnings);

        assertFalse(allText(list).contains("156000008"));
        assertEquals(1, ((Number) warning.get("dealStatus")).intValue());
    }
}
