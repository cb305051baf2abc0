package com.norlenor.animalhusbandry.enterprise_side.home;

import static com.norlenor.animalhusbandry.enterprise_side.home.FarmScreens.seed;
import static com.norlenor.animalhusbandry.enterprise_side.home.FarmScreens.text;
import static org.junit.Assert.assertEquals;

import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.TestBackend;
import com.norlenor.animalhusbandry.app.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** F01: the farm's home tab shows its inventory and the open to-do counts. */
@RunWith(RobolectricTestRunner.class)
public class FarmDashboardTest {

    @Before
    public void setUp() {
        FarmScreens.farmLoggedIn();
        seed("animal", "labelNumber", "156000001", "typeConfId", "1", "typeConfName", "Cattle");
        seed("animal", "labelNumber", "156000002", "typeConfId", "1", "typeConfName", "Cattle");
        seed("animal", "labelNumber", "", "typeConfId", "2", "typeConfName", "Sheep");
        seed("todo", "todoType", "hybridization", "labelNumber", "156000001");
        seed("todo", "todoType", "hybridization", "labelNumber", "156000002");
        seed("todo", "todoType", "pregnancy", "labelNumber", "156000001");
    }

    @After
    public void tearDown() {
        TestBackend.stop();
    }

    @Test
    public void showsInventoryAndToDoCounts() {
        MainActivity main = FarmScreens.openApp();

        assertEquals("3", text(FarmScreens.homeCard(main, 1), R.id.tvStockCapacity));
        assertEquals("2", text(FarmScreens.todo(main, "Breeding reminders"), R.id.mItemCount));
        assertEquals("1", text(FarmScreens.todo(main, "Pregnancy reminders"), R.id.mItemCount));
        assertEquals("0", text(FarmScreens.todo(main, "Calving reminders"), R.id.mItemCount));
    }
}
