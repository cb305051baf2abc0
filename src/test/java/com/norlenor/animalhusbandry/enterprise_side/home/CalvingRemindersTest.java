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
import com.norlenor.animalhusbandry.enterprise_side.home.activity.delivery.LaborReminderActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/** The calving reminders are listed and one is ignored. */
@RunWith(RobolectricTestRunner.class)
public class CalvingRemindersTest {

    private Map<String, Object> calving;

    @Before
    public void setUp() {
        FarmScreens.farmLoggedIn();
        calving = seed("todo", "todoType", "childbirth", "labelNumber", "156000003", "farmName", "Test Farm",
                "houseName", "Barn B", "columnName", "Pen 4");
    }

    @After
    public void tearDown() {
        TestBackend.stop();
    }

    @Test
    public void ignoresACalvingReminder() throws Exception {
        Activity reminders = FarmScreens.openTodo(FarmScreens.openApp(), "Calving reminders");
        assertTrue(reminders instanceof LaborReminderActivity);
        RecyclerView list = reminders.findViewById(R.id.mRecyclerView);
        assertTrue(allText(list).contains("156000003"));

        FarmScreens.tap(FarmScreens.row(list, 0).findViewById(R.id.tvIgnoreRegistration));
        // Ignoring asks for confirmation first. Only after confirming does the change happen, and
        // the layout then refreshes the list's rows.
        FarmScreens.confirmDialog();
        FarmScreens.layout(reminders);

        assertFalse(allText(list).contains("156000003"));
        assertEquals(2, ((Number) calving.get("dealStatus")).intValue());
    }
}
