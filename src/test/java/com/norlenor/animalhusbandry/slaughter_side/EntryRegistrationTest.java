package com.norlenor.animalhusbandry.slaughter_side;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.TestBackend;
import com.norlenor.animalhusbandry.enterprise_side.mine.SidesJobs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import backend.Backend;

/** Animals entering the slaughterhouse are registered with their quarantine certificate. */
@RunWith(RobolectricTestRunner.class)
public class EntryRegistrationTest {

    @Before
    public void setUp() {
        SidesJobs.loggedIn(TestBackend.SLAUGHTER);
        SlaughterData.slaughterhouse();
    }

    @After
    public void tearDown() {
        SidesJobs.stop();
    }

    @Test
    public void registersTheEntryWithTheCertificate() throws Exception {
        Activity entry = SidesJobs.open(SidesJobs.tapMineMenu("Entry registration"));
        SidesJobs.type(entry, R.id.mEditAnimalNumber, "12");
        SidesJobs.type(entry, R.id.mEditVehicleLicensePlateNumber, "粤A12345");
        SidesJobs.type(entry, R.id.mEditQualifiedQuantity, "12");
        SidesJobs.type(entry, R.id.mEditUnqualifiedQuantity, "0");
        SidesJobs.type(entry, R.id.mEditInspectorName, "Zhao Gang");
        SidesJobs.tap(entry, R.id.ivQuarantineCertificateImage);
        SidesJobs.pickPhoto();
        SidesJobs.tap(entry, R.id.tvSubmitAdmissionData);

        List<Map<String, Object>> saved = Backend.store().table("slaughter3345");
        assertEquals(1, saved.size());
        assertEquals("12", saved.get(0).get("enterCount"));
        assertEquals("粤A12345", saved.get(0).get("carNumber"));
        assertTrue(String.valueOf(saved.get(0).get("quarantineCert")).startsWith("http"));
    }
}
