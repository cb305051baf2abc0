package com.norlenor.animalhusbandry.enterprise_side.tool;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.TestBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import backend.Backend;

/** Weighing: a weight registered by hand reaches the server and the form is cleared for the next. */
@RunWith(RobolectricTestRunner.class)
public class WeightManageTest {

    @Before
    public void setUp() throws Exception {
        ToolJobs.farmLoggedIn();
    }

    @After
    public void tearDown() {
        TestBackend.stop();
    }

    @Test
    public void manualWeightIsRegisteredForTheTag() throws Exception {
        Activity weights = ToolJobs.open(ToolJobs.tapManagementMenu("Weighing"));
        ToolJobs.tap(weights, R.id.tvManualRegistration);
        Activity form = ToolJobs.open(ToolJobs.nextStarted());

        ToolJobs.type(form, R.id.mEditLabelNumber, "860010001");
        ToolJobs.type(form, R.id.mEditAnimalWeight, "412.5");
        ToolJobs.tap(form, R.id.mBtnSubmitData);

        List<Map<String, Object>> rows = Backend.store().table("weight3345");
        assertEquals(ToolJobs.lastToast(), 1, rows.size());
        assertEquals("860010001", rows.get(0).get("labelNumber"));
        assertEquals("412.5", rows.get(0).get("weight"));
        assertEquals("", ToolJobs.text(form, R.id.mEditLabelNumber));
    }
}
