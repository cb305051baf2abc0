/*
 * Records a clip from the online sale screen under a farm login. It taps row 0's video control and
 * the dialog's shoot choice, opens the started camera activity, signals its preview surface and
 * holds the shoot button while the looper clock advances. CameraHost.FileRecorder makes stopping
 * the recorder write a file, which the app then uploads. Unlike the photo test, no result is
 * handed back by hand. The test waits for the header's text to change, then checks that the camera
 * finished, the re-upload control shows and a PUT of an .mp4 path has a stored file.
 */
package com.dalravex.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dalravex.camera.view.ZhoShootButton;
import com.dalravex.camera.view.ZhoVideoView;
import com.norlenor.animalhusbandry.TestBackend;
import com.norlenor.animalhusbandry.enterprise_side.mine.SidesJobs;
import com.norlenor.animalhusbandry.enterprise_side.tool.fragment.SellOnlineFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import backend.Backend;

/**
 * On the online sale screen the farm taps the farm video, records a short clip, and the
 * screen takes the uploaded clip as the farm's video.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CameraHost.FileRecorder.class)
public class VideoRecordingTest {

    @Before
    public void setUp() {
        SidesJobs.loggedIn(TestBackend.FARM);
    }

    @After
    public void tearDown() {
        SidesJobs.stop();
    }

    @Test
    public void recordsAClipAsTheFarmVideo() throws Exception {
        CameraHost.backCamera();
        // Both CAMERA and RECORD_AUDIO are granted here, where the photo test grants only CAMERA.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        FragmentActivity sale = SidesJobs.open(SidesJobs.tapMenu("Management", "Online sale"));
        SidesJobs.screenText(sale);   // lays the tab pages out
        View page = SidesJobs.tab(sale, SellOnlineFragment.class).getView();
        RecyclerView animals = page.findViewById(com.norlenor.animalhusbandry.R.id.animalItemRecycler);
        // Row 0 of the animal list carries the farm-video control and the header text and
        // re-upload control read below.
        SidesJobs.tap(SidesJobs.row(animals, 0), com.norlenor.animalhusbandry.R.id.flChooseVideo);
        SidesJobs.tap(SidesJobs.dialog(), com.norlenor.animalhusbandry.R.id.tvTypeOneText);   // shoot a video

        Activity camera = SidesJobs.open(SidesJobs.nextStarted());
        CameraHost.surfaceCreated((ZhoVideoView) camera.findViewById(R.id.zhoVideoView));
        ZhoShootButton shoot = camera.findViewById(R.id.zhoShootButton);
        CameraHost.press(shoot);
        // The button is held while 3600 ms of looper time pass, so on the app's clock the
        // recording runs that long before release.
        CameraHost.idle(3_600);
        CameraHost.release(shoot);
        camera.findViewById(R.id.tvConfirmVideo).performClick();

        // the clip is uploaded and the header offers it as the farm video
        CameraHost.waitFor(() -> "Farm video".equals(SidesJobs.text(sale, com.norlenor.animalhusbandry.R.id.tvVideoHitText)));
        assertTrue(camera.isFinishing());
        assertEquals("Farm video", SidesJobs.text(sale, com.norlenor.animalhusbandry.R.id.tvVideoHitText));
        assertEquals(View.VISIBLE, SidesJobs.row(animals, 0).findViewById(com.norlenor.animalhusbandry.R.id.tvUploadAgain).getVisibility());
        // findFirst().get() throws when no PUT was recorded. The stored-file check strips "PUT "
        // and any query string, as in AnimalPhotoTest.
        String upload = Backend.store().requests().stream().filter(r -> r.startsWith("PUT ")).findFirst().get();
        assertTrue(upload, upload.contains(".mp4"));
        assertNotNull(upload, Backend.store().file(upload.substring(4).split("\\?")[0]));
    }
}
