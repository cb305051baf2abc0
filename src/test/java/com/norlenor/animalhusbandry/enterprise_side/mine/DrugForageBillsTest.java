/*
 * Orders forage for the farm and reads the resulting bill under Robolectric. setUp logs a farm
 * account in, resets the RxAndroid plugins, and inserts one catalogue product priced at 12.5 into
 * the backend store. The test raises the product's quantity to 2, submits, confirms on the next
 * screen, then opens the forage bills from the Mine menu and checks the first bill row and the
 * bill's detail screen.
 */
package com.norlenor.animalhusbandry.enterprise_side.mine;

import static com.norlenor.animalhusbandry.enterprise_side.mine.SidesJobs.map;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.TestBackend;

import io.reactivex.android.plugins.RxAndroidPlugins;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

/** Order forage for the farm, then read the forage bill with its products, prices and total. */
@RunWith(RobolectricTestRunner.class)
public class DrugForageBillsTest {

    @Before
    public void setUp() {
        SidesJobs.loggedIn(TestBackend.FARM);
        RxAndroidPlugins.reset();   // answers reach the screen through the main looper, as on a device
        // the supplier's product, as its catalogue holds it
        Backend.store().insert("forage", null, map("productName", "Hay", "amount", 12.5, "unit", "bale",
                "forageTenant", "Feed Supply Co.", "confTypeName", "Roughage"));
    }

    @After
    public void tearDown() {
        SidesJobs.stop();
    }

    @Test
    public void ordersForageAndShowsTheBill() throws Exception {
        Activity forage = SidesJobs.open(SidesJobs.tapMenu("Management", "Forage demand"));
        RecyclerView products = forage.findViewById(R.id.mRecyclerView);
        // Two clicks take the quantity to the x2 that the bill row shows.
        for (int i = 0; i < 2; i++) {   // "+" of the quantity
            ((ViewGroup) SidesJobs.row(products, 0).findViewById(R.id.mAmountView)).getChildAt(2).performClick();
            SidesJobs.idle();
        }
        SidesJobs.tap(forage, R.id.tvSubmit);
        Activity confirm = SidesJobs.open(SidesJobs.nextStarted());   // the farm's own address
        // The delivery address is already filled on the confirmation screen before anything is
        // typed.
        assertEquals("Dongcheng1 Farm Road", SidesJobs.text(confirm, R.id.tvDrugSendAddress));
        // Submitting the requirements places the order that the bills list then shows.
        SidesJobs.tap(confirm, R.id.tvSubmissionRequirements);

        Activity bills = SidesJobs.open(SidesJobs.tapMineMenu("Forage bills"));
        RecyclerView list = bills.findViewById(R.id.mRecyclerView);
        String row = SidesJobs.allText(SidesJobs.row(list, 0));
        assertTrue(row, row.contains("Test Farm") && row.contains("Hay") && row.contains("¥12.5")
                && row.contains("x2") && row.contains("¥25.0"));

        // Clicking the bill row starts its detail screen, opened from the next started intent.
        SidesJobs.row(list, 0).performClick();
        SidesJobs.idle();
        String shown = SidesJobs.screenText(SidesJobs.open(SidesJobs.nextStarted()));
        assertTrue(shown, shown.contains("Hay") && shown.contains("Dongcheng1 Farm Road") && shown.contains("Test Farm"));
    }
}
