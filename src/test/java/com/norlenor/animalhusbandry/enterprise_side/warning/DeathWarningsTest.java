package com.norlenor.animalhusbandry.enterprise_side.warning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.TestBackend;
import com.norlenor.animalhusbandry.enterprise_side.home.FarmScreens;
import com.norlenor.animalhusbandry.enterprise_side.warning.activity.DeathWarningActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/** F13: a death warning is listed and ignored. */
@RunWith(RobolectricTestRunner.class)
public class DeathWarningsTest {

    private Map<String, Object> warning;

    @Before
    public void setUp() {
        FarmScreens.farmLoggedIn();
        warning = FarmScreens.seed("homePage", "labelNumber", "156000006", "markId", "m6", "farmName", "Test Farm", "houseName", "Barn C", "columnName", "Pen 7");
    }

    @After
    public void tearDown() {
        TestBackend.stop();
    }

    @Test
    public void ignoresAWarning() throws Exception {
        Activity warnings = FarmScreens.openTodo(FarmScreens.openApp(), "Death warnings");
        assertTrue(warnings instanceof DeathWarningActivity);
        RecyclerView list = warnings.findViewById(R.id.mRecyclerView);
        assertTrue(FarmScreens.allText(list).contains("156000006"));

        FarmScreens.tap(FarmScreens.row(list, 0).findViewById(R.id.tvWarningDeathIgnoreWarning));
        FarmScreens.confirmDialog();
        FarmScreens.layout(warnings);

        assertFalse(FarmScreens.allText(list).contains("156000006"));
        assertEquals(2, ((Number) warning.get("dealStatus")).intValue());
    }
}
