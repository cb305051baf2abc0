/*
 * One test opens the electronic archive from home card 1 and checks that the list shows tag
 * 156000000000001 and that the species row at position 0 carries a count of one. It then taps the
 * species row reading "Calf(1)" and checks that the tag is still listed. Last, it opens the
 * screening popup and checks that it offers the account's farm, "Test Farm".
 */
package com.norlenor.animalhusbandry.enterprise_side.home;

import static com.norlenor.animalhusbandry.enterprise_side.home.FarmScreens.allText;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.TestBackend;
import com.norlenor.animalhusbandry.app.MainActivity;
import com.norlenor.animalhusbandry.enterprise_side.home.activity.ElectronicFileListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The electronic livestock archive lists the farm's animals (the seed farm's cow) and filters them by species. */
@RunWith(RobolectricTestRunner.class)
public class ElectronicArchiveTest {

    @Before
    public void setUp() {
        FarmScreens.farmLoggedIn();
    }

    @After
    public void tearDown() {
        TestBackend.stop();
    }

    @Test
    public void listsAnimalsAndFiltersBySpecies() throws Exception {
        MainActivity main = FarmScreens.openApp();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        FarmScreens.tap(FarmScreens.homeCard(main, 1).findViewById(R.id.clAnimalElectronicFile));
        Activity archive = FarmScreens.open(FarmScreens.nextStarted());
        assertTrue(archive instanceof ElectronicFileListActivity);

        assertTrue(allText(archive.findViewById(R.id.mRecyclerView)).contains("156000000000001"));
        RecyclerView species = archive.findViewById(R.id.mAnimalSpeciesRecycler);
        // Row 0 is checked separately here, and the search below starts at index 1, so row 0 is
        // never picked as a species.
        assertTrue(allText(FarmScreens.row(species, 0)).contains("(1)"));

        View cows = null;
        // The loop runs over rows 1 onward. If several rows match, the last one wins. The test
        // expects one row to read "Calf(1)"; with none, cows stays null.
        for (int i = 1; i < species.getAdapter().getItemCount(); i++) {
            if (allText(FarmScreens.row(species, i)).contains("Calf(1)")) {
                cows = FarmScreens.row(species, i);
            }
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        FarmScreens.tap(cows);
        FarmScreens.layout(archive);

        // Filtering by that species must keep the animal's tag in the list.
        assertTrue(allText(archive.findViewById(R.id.mRecyclerView)).contains("156000000000001"));

        // the filter offers the account's farm
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        FarmScreens.tap(archive, R.id.tvElectronicScreening);
        // popup returns the view of the popup that tvElectronicScreening opened.
        View filter = FarmScreens.popup();
        assertTrue(allText(filter).contains("Test Farm"));
    }
}
