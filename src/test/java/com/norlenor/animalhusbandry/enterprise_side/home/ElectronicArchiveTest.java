package com.norlenor.animalhusbandry.enterprise_side.home;

import static com.norlenor.animalhusbandry.enterprise_side.home.FarmScreens.allText;
import static com.norlenor.animalhusbandry.enterprise_side.home.FarmScreens.seed;
import static org.junit.Assert.assertFalse;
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

/** F02: the electronic livestock archive lists the farm's animals and filters them by species. */
@RunWith(RobolectricTestRunner.class)
public class ElectronicArchiveTest {

    @Before
    public void setUp() {
        FarmScreens.farmLoggedIn();
        seed("animal", "labelNumber", "156000001", "typeConfId", "1", "typeConfName", "Cattle", "farmName", "Test Farm");
        seed("animal", "labelNumber", "156000002", "typeConfId", "1", "typeConfName", "Cattle", "farmName", "Test Farm");
        seed("animal", "labelNumber", "156000003", "typeConfId", "2", "typeConfName", "Sheep", "farmName", "Test Farm");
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

        String animals = allText(archive.findViewById(R.id.mRecyclerView));
        assertTrue(animals.contains("156000001") && animals.contains("156000003"));
        RecyclerView species = archive.findViewById(R.id.mAnimalSpeciesRecycler);
        assertTrue(allText(FarmScreens.row(species, 0)).contains("(3)"));

        View sheep = null;
        for (int i = 1; i < species.getAdapter().getItemCount(); i++) {
            if (allText(FarmScreens.row(species, i)).contains("Sheep(1)")) {
                sheep = FarmScreens.row(species, i);
            }
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        FarmScreens.tap(sheep);
        FarmScreens.layout(archive);

        animals = allText(archive.findViewById(R.id.mRecyclerView));
        assertTrue(animals.contains("156000003"));
        assertFalse(animals.contains("156000001"));
    }
}
