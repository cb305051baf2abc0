package com.norlenor.animalhusbandry.enterprise_side.warning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.TestBackend;
import com.norlenor.animalhusbandry.enterprise_side.home.FarmScreens;
import com.norlenor.animalhusbandry.enterprise_side.warning.activity.IllegalDepartureActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/** F12: an illegal-departure warning is listed and ignored. */
@RunWith(RobolectricTestRunner.class)
public class IllegalDepartureWarningsTest {

    private Map<String, Object> warning;

    @Before
    public void setUp() {
        FarmScreens.farmLoggedIn();
        warning = FarmScreens.seed("record/leave", "warnType", 0, "labelNumber", "156000005", "farmName", "Test Farm", "location", "Barn A gate", "warnTime", "2024-05-06 07:30:00", "count", "1");
    }

    @After
    public void tearDown() {
        TestBackend.stop();
    }

    @Test
    public void ignoresAWarning() throws Exception {
        Activity warnings = FarmScreens.openTodo(FarmScreens.openApp(), "Illegal departures");
        assertTrue(warnings instanceof IllegalDepartureActivity);
        RecyclerView list = warnings.findViewById(R.id.mRecyclerView);
        assertTrue(FarmScreens.allText(list).contains("156000005"));

        FarmScreens.tap(FarmScreens.row(list, 0).findViewById(R.id.tvEarTagDepartureIgnoreWarning));
        FarmScreens.confirmDialog();
        FarmScreens.layout(warnings);

        assertFalse(FarmScreens.allText(list).contains("156000005"));
        assertEquals(2, ((Number) warning.get("dealStatus")).intValue());
    }
}
