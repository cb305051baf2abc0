/*
 * backCamera must run before a camera screen opens, surfaceCreated once the camera activity
 * exists, and press/release then drive the shoot button. The two nested shadows take effect only
 * in test classes that list them in @Config. The main looper stays paused, so each helper meant to
 * let the app react ends by running due tasks through idle. waitFor mixes real sleeps with looper
 * time, so work finished on other threads can post back.
 */
package com.dalravex.camera;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.hardware.Camera;
import android.media.MediaRecorder;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.dalravex.camera.weiget.CameraInterface;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowSurfaceView;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * The camera device the camera screens run on, as plain stand-ins over Robolectric's camera: a back
 * camera whose pictures are a small JPEG and whose recorder writes the clip file; and the touches a
 * person makes on the preview and the shoot button.
 */
final class CameraHost {

    private CameraHost() {
    }

    /** The device's back camera. */
    static void backCamera() {
        // a camera left open by an earlier screen is closed first
        CameraInterface.getInstance().onDestroyCameraInterface();
        // Clearing earlier camera info leaves exactly one camera, id 0, facing back and mounted at
        // 90 degrees.
        ShadowCamera.clearCameraInfo();
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        back.orientation = 90;
        ShadowCamera.addCameraInfo(0, back);
        // recorded clips play back in the screen's player
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3_000, 0));
    }

    /** The preview surface is ready, as the system reports it to the camera view. */
    static void surfaceCreated(SurfaceView preview) {
        ShadowSurfaceView shadow = Shadow.extract(preview);
        // Robolectric's surface holder never reports a surface on its own, so every callback the
        // camera view registered is told directly, with the view's real holder.
        for (SurfaceHolder.Callback callback : shadow.getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(preview.getHolder());
        }
        // idle(0) runs tasks already due without moving the clock.
        idle(0);
    }

    static void press(View button) {
        // No idle follows the down event, so a caller can move the clock while the button is held,
        // as VideoRecordingTest does with idle(3_600).
        button.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN));
    }

    static void release(View button) {
        button.dispatchTouchEvent(touch(MotionEvent.ACTION_UP));
        idle(0);
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Runs the main thread, its clock going on as on a device (a pending redraw holds back other
     * messages until its frame), until {@code done} (work handed to a worker thread reports back), at most 10 s.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Each round sleeps 10 ms of real time for other threads and advances the looper 10 ms.
        // After 1000 rounds it returns without failing, leaving the caller's assertion to report
        // the timeout.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle(10);
        }
    }

    private static MotionEvent touch(int action) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are the same moment, at (40, 40) in the view's coordinates,
        // with no meta keys.
        return MotionEvent.obtain(now, now, action, 40, 40, 0);
    }

    /** The camera: a picture is a 40x30 JPEG. */
    @Implements(Camera.class)
    public static class PhotoCamera extends ShadowCamera {
        @Implementation
        @Override
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // The bitmap is a blank 40x30 ARGB image compressed at JPEG quality 90. Only the jpeg
            // callback is called, with a null camera; the shutter and raw callbacks are ignored.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            if (jpeg != null) {
                jpeg.onPictureTaken(out.toByteArray(), null);
            }
        }
    }

    /** The recorder: stopping writes the clip to the output file. */
    @Implements(MediaRecorder.class)
    public static class FileRecorder extends ShadowMediaRecorder {
        @Implementation
        @Override
        protected void stop() {
            // super.stop() keeps the shadow's recorder state. The fixed twelve bytes are then
            // written to the output path the app set, so the clip file exists for upload. An
            // IOException is rethrown unchecked, failing the test.
            super.stop();
            try (FileOutputStream clip = new FileOutputStream(getOutputPath())) {
                clip.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'});
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
