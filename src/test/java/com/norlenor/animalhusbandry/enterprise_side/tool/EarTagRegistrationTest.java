/*
 * Registers a new ear tag through the binding page and checks both the stored animalMark row and
 * the farm's archive list. A second test registers the same tag twice and expects one row plus an
 * error dialog. Setup stores the location-permission flag in SPUtils. Teardown also closes the
 * local database and clears DaoManager's static instance. register() reopens the menu each time
 * and leaves the form filling to ToolJobs.registerTag.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.TestBackend;
import com.norlenor.animalhusbandry.app.MainActivity;
import com.norlenor.animalhusbandry.db.DaoManager;
import com.norlenor.animalhusbandry.enterprise_side.home.FarmScreens;
import com.norlenor.animalhusbandry.enterprise_side.tool.fragment.AnimalBindFragment;

import io.reactivex.android.plugins.RxAndroidPlugins;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Map;

import backend.Backend;

/** Register a new ear tag in a barn of the (scale) farm; the archive lists the animal with its farm and pen. */
@RunWith(RobolectricTestRunner.class)
public class EarTagRegistrationTest {

    /**
     * This tag differs from the seed cow's 156000000000001, so the first registration of it is
     * new.
     */
    private static final String TAG = "156000000000002";

    @Before
    public void setUp() throws Exception {
        ToolJobs.farmLoggedIn();
        RxAndroidPlugins.reset();   // answers reach the screen through the main looper, as on a device
        SPUtils.getInstance().put("is_have_location_permission", true);   // located on an earlier visit
    }

    @After
    public void tearDown() {
        TestBackend.stop();
        // the drafts a rejected registration keeps on the device stay out of the next test
        DaoManager.getInstance().onCloseDataBase();
        // Clearing the static field means DaoManager.getInstance() cannot hand the next test the
        // instance that was just closed.
        ReflectionHelpers.setStaticField(DaoManager.class, "mDaoManager", null);
    }

    @Test
    public void registersTheTagInTheBarn() throws Exception {
        register(TAG);

        // Scans every row, because the seed cow is stored as well; if the tag was never stored,
        // registered stays null and the next line fails the test with a NullPointerException.
        Map<String, Object> registered = null;
        for (Map<String, Object> animal : Backend.store().table("animalMark")) {
            if (TAG.equals(animal.get("labelNumber"))) {
                registered = animal;
            }
        }
        assertEquals("Barn A", registered.get("houseName"));
        assertEquals("Simmental", registered.get("breedName"));
        assertEquals(Backend.store().table("animalMark").get(0).get("columnId"), registered.get("columnId"));   // the seed cow's "Pen 1"

        // the farm's archive lists the new animal with its farm, barn and pen
        MainActivity main = FarmScreens.openApp();
        // Advances the main looper 1100 ms past the app's delayed start-up work before the home
        // card is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        // The second home card, at index 1, holds the entry to the animal electronic file.
        FarmScreens.tap(FarmScreens.homeCard(main, 1).findViewById(R.id.clAnimalElectronicFile));
        Activity archive = FarmScreens.open(FarmScreens.nextStarted());
        String listed = FarmScreens.allText(FarmScreens.row((RecyclerView) archive.findViewById(R.id.mRecyclerView), 0));
        // Barn and pen run together as "Barn APen 1" in the row's text.
        assertTrue(listed, listed.contains(TAG) && listed.contains("Test Farm") && listed.contains("Barn APen 1"));
    }

    @Test
    public void rejectsATagAlreadyRegistered() throws Exception {
        register(TAG);
        // The second call registers the same tag again, which must be refused.
        register(TAG);

        int animals = 0;
        for (Map<String, Object> animal : Backend.store().table("animalMark")) {
            // Counts the rows with this tag; a count of 1 means the duplicate was not stored.
            animals += TAG.equals(animal.get("labelNumber")) ? 1 : 0;
        }
        assertEquals(1, animals);
        // the error dialog lists the tag with its pen and why
        RecyclerView rejected = ToolJobs.dialogWith(R.id.errorLabelRecycler).findViewById(R.id.errorLabelRecycler);
        // The pen, tag and reason are expected joined by " - " in the row's pen field.
        assertEquals("Pen 1 - " + TAG + " - already registered", FarmScreens.text(ToolJobs.row(rejected, 0), R.id.tvErColumnName));
    }

    /** Opens the registration, picks the first breed and type and the barn's pen, types {@code label} and registers it. */
    private static void register(String label) throws Exception {
        FragmentActivity screen = ToolJobs.open(ToolJobs.tapManagementMenu("Ear tag registration"));
        View page = ToolJobs.page(screen, AnimalBindFragment.class).getView();
        ToolJobs.registerTag(page, label);
    }
}
