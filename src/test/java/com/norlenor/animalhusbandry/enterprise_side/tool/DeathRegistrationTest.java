/*
 * Registers a death through the death screen and then reads it back three ways: as the stored
 * deathAnimal row, in the records list, and on the details screen. The tag is searched through the
 * editor's search action and the answer is idled onto the screen. Only then are the time and note
 * typed and the form submitted. Reopening the menu and tapping the title's right action leads to
 * the records list. Tapping a row's details area leads to the details screen, and the whole text
 * of that screen is checked.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool;

import static com.norlenor.animalhusbandry.enterprise_side.tool.ToolJobs.idle;
import static com.norlenor.animalhusbandry.enterprise_side.tool.ToolJobs.tap;
import static com.norlenor.animalhusbandry.enterprise_side.tool.ToolJobs.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.TestBackend;
import com.norlenor.animalhusbandry.enterprise_side.tool.activity.death.DeathActivity;

import io.reactivex.android.plugins.RxAndroidPlugins;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import backend.Backend;

/** Register the death of an animal found by its tag. */
@RunWith(RobolectricTestRunner.class)
public class DeathRegistrationTest {

    @Before
    public void setUp() throws Exception {
        ToolJobs.farmLoggedIn();
        RxAndroidPlugins.reset();   // answers reach the screen through the main looper, as on a device
    }

    @After
    public void tearDown() {
        TestBackend.stop();
    }

    @Test
    public void registersTheDeathOfTheTaggedAnimal() throws Exception {
        Activity death = ToolJobs.open(ToolJobs.tapManagementMenu("Death registration"));
        assertTrue(death instanceof DeathActivity);

        EditText label = death.findViewById(R.id.etEditLabel);
        label.setText("156000000000001");
        // onEditorAction with IME_ACTION_SEARCH fires the field's action listener the way a
        // keyboard search key would, with no soft keyboard.
        label.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Lets the lookup's answer reach the screen before the form is filled and submitted.
        idle();
        // The time is typed straight into the view, so no date picker has to be driven.
        type(death.getWindow().getDecorView(), R.id.tvDealSelectTime, "2024-05-01 08:00:00");
        type(death.getWindow().getDecorView(), R.id.mEditNoteInformation, "found in pen");
        tap(death, R.id.onSubmit);

        List<Map<String, Object>> rows = Backend.store().table("deathAnimal");
        assertEquals(1, rows.size());
        // Expects the same markId that HandlingMattersTest pairs with this tag.
        assertEquals("M1", rows.get(0).get("markId"));

        tap(ToolJobs.open(ToolJobs.tapManagementMenu("Death registration")), R.id.tvRightTitle);
        Activity records = ToolJobs.open(ToolJobs.nextStarted());
        RecyclerView list = records.findViewById(R.id.mRecyclerView);
        String record = ToolJobs.allText(ToolJobs.row(list, 0));
        // In the row's text, the farm and barn names run together as "Test FarmBarn A".
        assertTrue(record, record.contains("156000000000001") && record.contains("Simmental") && record.contains("Test FarmBarn A"));
        ToolJobs.tapRow(list, 0, R.id.clRegistrationDetails);
        String details = ToolJobs.allText(ToolJobs.open(ToolJobs.nextStarted()).getWindow().getDecorView());
        // "Disease" is never typed, so it must come from the form's default or from the stored
        // record.
        assertTrue(details, details.contains("2024-05-01 08:00:00") && details.contains("Disease") && details.contains("found in pen"));
    }
}
