package com.norlenor.animalhusbandry.enterprise_side.home;

import static com.norlenor.animalhusbandry.enterprise_side.home.FarmScreens.allText;
import static com.norlenor.animalhusbandry.enterprise_side.home.FarmScreens.seed;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.TestBackend;
import com.norlenor.animalhusbandry.enterprise_side.home.activity.breed.BreedingRegistrationActivity;
import com.norlenor.animalhusbandry.enterprise_side.home.activity.breed.BreedingReminderActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import backend.Backend;

/** A breeding reminder is picked and its breeding (artificial insemination) registered. */
@RunWith(RobolectricTestRunner.class)
public class BreedingRegistrationTest {

    /**
     * The seeded reminder's map, read after submitting to see the status the app wrote.
     */
    private Map<String, Object> reminder;

    @Before
    public void setUp() {
        FarmScreens.farmLoggedIn();
        reminder = seed("todo", "todoType", "hybridization", "markId", "m1", "labelNumber", "156000001",
                "farmName", "Test Farm", "houseName", "Barn A", "columnName", "Pen 1");
    }

    @After
    public void tearDown() {
        TestBackend.stop();
    }

    @Test
    public void registersTheBreedingOfAReminder() throws Exception {
        Activity reminders = FarmScreens.openTodo(FarmScreens.openApp(), "Breeding reminders");
        assertTrue(reminders instanceof BreedingReminderActivity);
        RecyclerView list = reminders.findViewById(R.id.mRecyclerView);
        assertTrue(allText(list).contains("156000001"));

        // Ticking ivClickStatus selects the row, and tvBreedingRegistration then registers the
        // selected reminder. The registration screen must show its label number.
        FarmScreens.tap(FarmScreens.row(list, 0).findViewById(R.id.ivClickStatus));
        FarmScreens.tap(reminders, R.id.tvBreedingRegistration);
        Activity registration = FarmScreens.open(FarmScreens.nextStarted());
        assertTrue(registration instanceof BreedingRegistrationActivity);
        assertTrue(allText(registration).contains("156000001"));

        FarmScreens.tap(registration, R.id.tvRegistrationDate);
        // A date must be chosen through the picker before submitting.
        FarmScreens.confirmDatePicker(registration);
        ((TextView) registration.findViewById(R.id.mEditFrozenSemenNumber)).setText("FS-2024-01");
        FarmScreens.tap(registration, R.id.tvSubmitData);

        // Backend.store().table returns the rows the backend received under "breeding".
        List<Map<String, Object>> records = Backend.store().table("breeding");
        assertEquals(1, records.size());
        assertEquals("FS-2024-01", records.get(0).get("frozenSemenNumber"));
        // The value is compared as a double with zero tolerance, so it passes whether the backend
        // stored an integer or a floating-point number.
        assertEquals(1.0, ((Number) records.get(0).get("way")).doubleValue(), 0);
        // Registering marks the reminder with dealStatus 1, where ignoring marks it with 2.
        assertEquals(1, ((Number) reminder.get("dealStatus")).intValue());
        assertTrue(registration.isFinishing());
    }
}
