package com.dalravex.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.dalravex.camera.view.ZhoShootButton;
import com.dalravex.camera.view.ZhoVideoView;
import com.norlenor.animalhusbandry.enterprise_side.tool.activity.online_sale.AnimalCameraActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;

/** Issue 11: the animal camera takes a photo and hands its file to the screen that asked for it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CameraHost.PhotoCamera.class)
public class AnimalPhotoTest {

    @Test
    public void takesAPhotoAndHandsTheFileBack() throws Exception {
        CameraHost.backCamera();
        Intent ask = new Intent(RuntimeEnvironment.getApplication(), AnimalCameraActivity.class).putExtra("position", 0);
        Activity camera = Robolectric.buildActivity(AnimalCameraActivity.class, ask).setup().get();
        ZhoVideoView preview = camera.findViewById(R.id.zhoAnimalCameraView);
        CameraHost.surfaceCreated(preview);

        ZhoShootButton shoot = camera.findViewById(R.id.zhoShootButton);
        CameraHost.press(shoot);
        CameraHost.release(shoot);
        camera.findViewById(R.id.tvConfirmPhoto).performClick();
        CameraHost.waitFor(camera::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(camera).getResultCode());
        String photo = shadowOf(camera).getResultIntent().getStringExtra("data");
        assertTrue(new File(photo).length() > 0);
    }
}
