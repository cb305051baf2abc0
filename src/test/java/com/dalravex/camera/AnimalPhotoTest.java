/*
 * Drives the online sale screen from a farm login through taking one photo. It opens the screen,
 * taps the first animal's first photo slot and the dialog's take-photo choice, then runs the
 * started camera activity with a signalled preview surface and a shutter press.
 * CameraHost.PhotoCamera replaces takePicture so the shot yields a small JPEG. The camera's result
 * is passed back to the sale screen by hand. The test then waits until the slot shows its delete
 * mark and checks that an upload PUT reached the backend's store with a file behind it.
 */
package com.dalravex.camera;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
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
 * On the online sale screen the farm taps a photo slot, takes the photo in the animal
 * camera, and the slot gets the uploaded photo.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CameraHost.PhotoCamera.class)
public class AnimalPhotoTest {

    @Before
    public void setUp() {
        SidesJobs.loggedIn(TestBackend.FARM);
    }

    @After
    public void tearDown() {
        SidesJobs.stop();
    }

    @Test
    public void takesAPhotoIntoTheSaleSlot() throws Exception {
        // Must run before the camera activity opens, so the activity finds one back camera
        // registered.
        CameraHost.backCamera();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        FragmentActivity sale = SidesJobs.open(SidesJobs.tapMenu("Management", "Online sale"));
        SidesJobs.screenText(sale);   // lays the tab pages out
        SellOnlineFragment page = SidesJobs.tab(sale, SellOnlineFragment.class);
        RecyclerView animals = page.getView().findViewById(com.norlenor.animalhusbandry.R.id.animalItemRecycler);
        SidesJobs.wait(300);
        slot(animals).performClick();
        SidesJobs.idle();
        SidesJobs.tap(SidesJobs.dialog(), com.norlenor.animalhusbandry.R.id.tvTypeTwoText);   // take a photo

        // The slot tap asked for the camera screen; this intent is kept because receiveResult
        // below must be given the same request.
        Intent ask = SidesJobs.nextStarted();
        Activity camera = SidesJobs.open(ask);
        CameraHost.surfaceCreated((ZhoVideoView) camera.findViewById(R.id.zhoAnimalCameraView));
        ZhoShootButton shoot = camera.findViewById(R.id.zhoShootButton);
        // Press and release come with no looper time between them; release then runs the main
        // looper's due tasks.
        CameraHost.press(shoot);
        CameraHost.release(shoot);
        camera.findViewById(R.id.tvConfirmPhoto).performClick();
        // waitFor lets worker threads and the looper run until the camera activity is finishing,
        // for at most about 10 s.
        CameraHost.waitFor(camera::isFinishing);
        // The camera activity was built on its own rather than started by the sale screen, so its
        // result code and data are delivered to the sale screen by hand, matched to the original
        // request intent.
        shadowOf(sale).receiveResult(ask, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());

        // the photo is uploaded and the slot shows it (with its delete mark)
        CameraHost.waitFor(() -> photoShown(animals));
        assertTrue(photoShown(animals));
        // findFirst().get() throws if no request starting with "PUT " was recorded. For "PUT
        // /a/b.jpg?x=1", substring(4) gives "/a/b.jpg?x=1" and splitting at the question mark
        // leaves "/a/b.jpg", which must have a stored file.
        String upload = Backend.store().requests().stream().filter(r -> r.startsWith("PUT ")).findFirst().get();
        assertNotNull(upload, Backend.store().file(upload.substring(4).split("\\?")[0]));
    }

    /** The first photo slot of the first animal row as the screen shows it. */
    private static View slot(RecyclerView animals) {
        // Row 0 of the animal list carries the farm-video controls (VideoRecordingTest taps
        // flChooseVideo there), so the first animal is at position 1; its own photo list is then
        // asked for position 0.
        return SidesJobs.row((RecyclerView) SidesJobs.row(animals, 1).findViewById(com.norlenor.animalhusbandry.R.id.animalPhotoRecycler), 0);
    }

    private static boolean photoShown(RecyclerView animals) {
        // The slot counts as holding a photo when its delete mark is visible; the slot is looked
        // up afresh on each call, so a rebound row is read as it is now.
        return slot(animals).findViewById(com.norlenor.animalhusbandry.R.id.ivDeleteZCZPhoto).getVisibility() == View.VISIBLE;
    }
}
