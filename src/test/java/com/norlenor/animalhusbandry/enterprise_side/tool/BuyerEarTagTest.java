package com.norlenor.animalhusbandry.enterprise_side.tool;

import static com.norlenor.animalhusbandry.enterprise_side.tool.ToolJobs.dialog;
import static com.norlenor.animalhusbandry.enterprise_side.tool.ToolJobs.idle;
import static com.norlenor.animalhusbandry.enterprise_side.tool.ToolJobs.tap;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;


import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.TestBackend;

import io.reactivex.android.plugins.RxAndroidPlugins;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import backend.Backend;

/** F26: register the ear tag of a bought-in animal in a barn of the farm. */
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
        RecyclerView form = page.findViewById(R.id.mAnimalBindRecycler);
        View head = ToolJobs.row(form, 0);

        tap(head, R.id.tvAnimalVarieties);
        ToolJobs.confirmWheel();                      // the first breed
        tap(head, R.id.tvAnimalCategory);
        ToolJobs.confirmWheel();                      // the first type
        tap(head, R.id.tvSelectBreedingHouses);
        tap(dialog(), R.id.tvDetermine);
        EditText tag = ToolJobs.row(form, 1).findViewById(R.id.editCattleEarLabel);
        tag.requestFocus();
        tag.setText(TAG);
        idle();
        tap(page, R.id.btnRegisterCattleData);
        tap(dialog(), R.id.tvConfirm);

        Map<String, Object> registered = null;
        for (Map<String, Object> animal : Backend.store().table("animalMark")) {
            if (TAG.equals(animal.get("labelNumber"))) {
                registered = animal;
            }
        }
        assertEquals("Barn A", registered.get("houseName"));
        assertEquals("Simmental", registered.get("breedName"));
    }
}
