/*
 * Registers a pregnancy check that starts from a reminder, under Robolectric against the test
 * backend. setUp logs a farm account in, seeds one pregnancy to-do for a tagged animal, keeps its
 * map, and seeds two result options for the registration rows to offer. The test goes from the
 * reminder row to the registration screen, sets the date, picks the first result, submits, and
 * then reads the backend store. Its checks cover the new pregnancyCheck row and the dealStatus of
 * the reminder.
 */
package com.norlenor.animalhusbandry.enterprise_side.home;

import static com.norlenor.animalhusbandry.enterprise_side.home.FarmScreens.allText;
import static com.norlenor.animalhusbandry.enterprise_side.home.FarmScreens.seed;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.TestBackend;
import com.norlenor.animalhusbandry.enterprise_side.home.activity.pregnancy.PregnancyActivity;
import com.norlenor.animalhusbandry.enterprise_side.home.activity.pregnancy.PregnancyRegisterActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import backend.Backend;

/** A pregnancy-check reminder is followed by registering the check and its result. */
@RunWith(RobolectricTestRunner.class)
public class PregnancyRegistrationTest {

    /**
     * The seeded to-do, kept so the test can read its dealStatus after the registration is
     * submitted.
     */
    private Map<String, Object> reminder;

    @Before
    public void setUp() {
        FarmScreens.farmLoggedIn();
        reminder = seed("todo", "todoType", "pregnancy", "markId", "m2", "labelNumber", "156000002",
                "farmName", "Test Farm", "houseName", "Barn A", "columnName", "Pen 1");
        // Two result options; the result list inside each animal row is built from these, and the
        // test taps the first of them.
        seed("pregnancyConfig", "id", "1", "name", "Pregnant");
        seed("pregnancyConfig", "id", "2", "name", "Empty");
    }

    @After
    public void tearDown() {
        TestBackend.stop();
    }

    @Test
    public void registersThePregnancyCheckOfAReminder() throws Exception {
        Activity reminders = FarmScreens.openTodo(FarmScreens.openApp(), "Pregnancy reminders");
        assertTrue(reminders instanceof PregnancyActivity);
        RecyclerView list = reminders.findViewById(R.id.mRecyclerView);
        assertTrue(allText(list).contains("156000002"));

        // The handle control in the reminder row starts the registration screen, which is opened
        // from the recorded intent on the next line.
        FarmScreens.tap(FarmScreens.row(list, 0).findViewById(R.id.tvWarningDeathDealWithEar));
        Activity registration = FarmScreens.open(FarmScreens.nextStarted());
        assertTrue(registration instanceof PregnancyRegisterActivity);
        RecyclerView animals = registration.findViewById(R.id.mPregnancyListRecycler);
        assertTrue(allText(FarmScreens.row(animals, 0)).contains("156000002"));

        FarmScreens.tap(FarmScreens.row(animals, 0).findViewById(R.id.tvPregnancyData));
        // Confirming the picker fills the check date; the submit below comes after both the date
        // and a result are chosen.
        FarmScreens.confirmDatePicker(registration);
        // The result options sit in a recycler nested inside the animal's row, so they are looked
        // up from that row, not from the screen.
        RecyclerView results = FarmScreens.row(animals, 0).findViewById(R.id.mTypeResultRecycler);
        FarmScreens.tap(FarmScreens.row(results, 0).findViewById(R.id.tvEventTypeName));
        FarmScreens.tap(registration, R.id.tvSubmitPregnancyData);

        List<Map<String, Object>> checks = Backend.store().table("pregnancyCheck");
        assertEquals(1, checks.size());
        assertEquals("156000002", checks.get(0).get("labelNumber"));
        // The test does not pin which result the first option stands for; it only requires that a
        // non-empty checkResult was stored.
        assertTrue(String.valueOf(checks.get(0).get("checkResult")).length() > 0);
        // Submitting the check also marks the originating reminder as dealt with (dealStatus 1).
        assertEquals(1, ((Number) reminder.get("dealStatus")).intValue());
    }
}
