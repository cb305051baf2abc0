/*
 * Checks that the transition tag registration screen, opened from the management menu on a farm
 * account, stores the bought-in animal's tag in the animalMark table with barn Barn A and breed
 * Simmental.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.norlenor.animalhusbandry.TestBackend;

import io.reactivex.android.plugins.RxAndroidPlugins;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import backend.Backend;

/** Register the ear tag of a bought-in animal in a barn of the farm. */
@RunWith(RobolectricTestRunner.class)
public class BuyerEarTagTest {

    private static final String TAG = "156000000000003";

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
    public void registersTheBoughtInAnimal() throws Exception {
        Activity page = ToolJobs.open(ToolJobs.tapManagementMenu("Transition tag registration"));
        ToolJobs.registerTag(page.getWindow().getDecorView(), TAG);

        Map<String, Object> registered = null;
        // Keeps the last row holding the tag; if none matches, registered stays null and the
        // asserts below fail.
        for (Map<String, Object> animal : Backend.store().table("animalMark")) {
            if (TAG.equals(animal.get("labelNumber"))) {
                registered = animal;
            }
        }
        assertEquals("Barn A", registered.get("houseName"));
        assertEquals("Simmental", registered.get("breedName"));
    }
}
