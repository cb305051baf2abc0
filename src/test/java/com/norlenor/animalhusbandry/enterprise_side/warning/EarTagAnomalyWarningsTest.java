package com.norlenor.animalhusbandry.enterprise_side.warning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.TestBackend;
import com.norlenor.animalhusbandry.enterprise_side.home.FarmScreens;
import com.norlenor.animalhusbandry.enterprise_side.warning.activity.EarTagAnomalyActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/** F11: an ear-tag device anomaly is listed and ignored. */
@RunWith(RobolectricTestRunner.class)
public class EarTagAnomalyWarningsTest {

    private Map<String, Object> warning;

    @Before
    public void setUp() {
        FarmScreens.farmLoggedIn();
        warning = FarmScreens.seed("earTagWarn", "labelNumber", "156000004", "markId", "m4", "farmName", "Test Farm", "houseName", "Barn A", "columnName", "Pen 2");
    }

    @After
    public void tearDown() {
        TestBackend.stop();
    }

    @Test
    public void ignoresAWarning() throws Exception {
        Activity warnings = FarmScreens.openTodo(FarmScreens.openApp(), "Ear tag anomalies");
        assertTrue(warnings instanceof EarTagAnomalyActivity);
        RecyclerView list = warnings.findViewById(R.id.mRecyclerView);
        assertTrue(FarmScreens.allText(list).contains("156000004"));

        FarmScreens.tap(FarmScreens.row(list, 0).findViewById(R.id.tvEarTagAnomalyIgnoreWarning));
        FarmScreens.confirmDialog();
        FarmScreens.layout(warnings);

        assertFalse(FarmScreens.allText(list).contains("156000004"));
        assertEquals(2, ((Number) warning.get("dealStatus")).intValue());
    }
}
