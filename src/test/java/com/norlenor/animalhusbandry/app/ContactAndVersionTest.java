/*
 * Each test starts from a fresh install with the backend running and the farm logged in, opens the
 * main screen on tab 3 and taps a Mine entry. The contact test checks the dial intent against the
 * hotline constant the backend handlers hold. The version test stores two version records in turn
 * and checks the toast, then the update dialog.
 */
package com.norlenor.animalhusbandry.app;

import static com.norlenor.animalhusbandry.app.StartJobs.dialog;
import static com.norlenor.animalhusbandry.app.StartJobs.mainOnTab;
import static com.norlenor.animalhusbandry.app.StartJobs.nextStarted;
import static com.norlenor.animalhusbandry.app.StartJobs.tap;
import static com.norlenor.animalhusbandry.app.StartJobs.tapText;
import static com.norlenor.animalhusbandry.app.StartJobs.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.TextView;

import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.TestBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import backend.Backend;
import backend.common.CommonHandlers;

/** Mine: contact service dials the hotline the server gives; the version check reports only a newer version. */
@RunWith(RobolectricTestRunner.class)
public class ContactAndVersionTest {

    @Before
    public void setUp() {
        StartJobs.freshInstall();
        TestBackend.start();
        TestBackend.login(TestBackend.FARM);
    }

    @After
    public void tearDown() {
        TestBackend.stop();
    }

    @Test
    public void contactServiceDialsTheHotline() {
        MainActivity main = mainOnTab(3);
        // Drains every start request queued while the main screen opened, so the next
        // nextStarted() returns the one the tap causes.
        while (nextStarted() != null) {
            // screens started before the tap
        }
        tap(main, R.id.clContactServiceLayout);

        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + CommonHandlers.SERVICE_PHONE, dial.getDataString());
    }

    @Test
    public void versionCheckSaysLatestOrOffersTheNewVersion() {
        MainActivity main = mainOnTab(3);
        Backend.store().insert("appVersion", null, Collections.singletonMap("version", "0.9.0"));   // older than the app's
        tapText(main, "Current version");
        // dialog() returns only a dialog that is showing, so null here means no update prompt came
        // with the toast.
        assertEquals("Already the latest version", toast());
        assertNull(dialog());

        // Once a far higher version record is stored, the same tap must bring up the update
        // dialog.
        Backend.store().insert("appVersion", null, Collections.singletonMap("version", "99.0.0"));
        tapText(main, "Current version");
        TextView prompt = dialog().findViewById(R.id.tvContent);
        assertEquals("A new version is available. Update now?", prompt.getText().toString());
    }
}
