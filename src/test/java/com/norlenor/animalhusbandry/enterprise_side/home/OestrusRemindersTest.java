/*
 * Runs the oestrus reminder screen under Robolectric against the test backend. setUp logs a farm
 * account in and seeds two reminder records, keeping the map of the first. The test opens the
 * screen from the home to-do entry, confirms that record's row, and checks both the list and the
 * dealStatus stored in the kept map. tearDown stops the backend, so every test starts from the
 * records its own setUp seeds.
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
import com.norlenor.animalhusbandry.enterprise_side.home.activity.oestrus.OestrusReminderActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/** The day's AI oestrus reminders are listed and one is confirmed as in heat. */
@RunWith(RobolectricTestRunner.class)
public class OestrusRemindersTest {

    /**
     * The first seeded record, kept so the last assertion can read the dealStatus found in it
     * after the confirmation.
     */
    private Map<String, Object> heifer;

    @Before
    public void setUp() {
        FarmScreens.farmLoggedIn();
        heifer = seed("oestrusEvent", "sourceType", "oestrus", "date", "2024-05-06", "detectionTime", "2024-05-06 10:15:00",
                "labelNumber", "156000001", "farmName", "Test Farm", "houseName", "Barn A", "columnName", "Pen 1");
        seed("oestrusEvent", "sourceType", "oestrus", "date", "2024-05-06", "detectionTime", "2024-05-06 11:40:00",
                "labelNumber", "156000002", "farmName", "Test Farm", "houseName", "Barn A", "columnName", "Pen 2");
    }

    @After
    public void tearDown() {
        TestBackend.stop();
    }

    @Test
    public void confirmsAnOestrusReminder() throws Exception {
        Activity reminders = FarmScreens.openTodo(FarmScreens.openApp(), "Oestrus reminders");
        assertTrue(reminders instanceof OestrusReminderActivity);

        RecyclerView list = reminders.findViewById(R.id.mOestrusAIRecycler);
        assertEquals(2, list.getAdapter().getItemCount());
        // Row order is not assumed: the row whose text holds the kept label is used, so the index
        // is 0 if row 0 shows it and 1 otherwise.
        int row = allText(FarmScreens.row(list, 0)).contains("156000001") ? 0 : 1;
        FarmScreens.tap(FarmScreens.row(list, row).findViewById(R.id.tvConfirmationEstrus));
        FarmScreens.confirmDialog();
        // A layout pass lets the recycler rebind after the confirmed row leaves the adapter, so
        // the text check below reads the new rows.
        FarmScreens.layout(reminders);

        // Two reminders minus the confirmed one leaves 1; the remaining row is the other label,
        // and the kept record now carries dealStatus 1.
        assertEquals(1, list.getAdapter().getItemCount());
        assertFalse(allText(list).contains("156000001"));
        assertEquals(1, ((Number) heifer.get("dealStatus")).intValue());
    }
}
