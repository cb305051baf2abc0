/*
 * Adds a photo to whichever screen is showing the picture dialog, the way a user would, and waits
 * until its upload has reached the backend. pickFromAlbum grants the media and camera permissions,
 * taps the album choice and hands over to choose. choose writes a small JPEG to a temp file,
 * passes it to the selector's result listener as if the user had picked it, and then polls the
 * backend's request log. Completion is detected by counting PUT requests, so choose takes its
 * count before it hands over the picture.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Bitmap;

import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.norlenor.animalhusbandry.R;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import backend.Backend;

/**
 * Photos as a person adds them: "open album" in the picture dialog, one picture chosen in the
 * selector, then the app compresses it and uploads it to the stand-in's OSS.
 */
public final class Photos {

    private Photos() {
    }

    /** Taps "open album" in the picture dialog on screen and picks one photo. */
    public static void pickFromAlbum() throws Exception {
        // The permissions are granted before the tap, so the album choice goes ahead without a
        // permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        ToolJobs.tap(ToolJobs.dialog(), R.id.tvTypeOneText);
        choose();
    }

    /** Chooses one photo in the picture selector the app opened, and waits for its upload. */
    static void choose() throws Exception {
        // Baseline count; the wait below ends when the count rises above it.
        int uploads = uploads();
        File photo = File.createTempFile("cow", ".jpg");
        // A small 64 by 48 bitmap is enough to give the app a real JPEG to decode and compress.
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(LocalMedia.generateLocalMedia(photo.getPath(), "image/jpeg"));
        // The listener the app registered when it opened the selector; calling it delivers the
        // list as the user's choice.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(picked);
        // Up to 250 rounds of 20 ms, about five seconds, ending as soon as one more PUT has been
        // logged.
        for (int i = 0; i < 250 && uploads() == uploads; i++) {   // compression and upload run off the main thread
            ToolJobs.idle();
            Thread.sleep(20);
        }
        // Ten more rounds after the upload, so the app's handling of the response has run before
        // the caller reads the screen.
        for (int i = 0; i < 10; i++) {   // the client's answer to the app, back on the main thread
            Thread.sleep(20);
            ToolJobs.idle();
        }
    }

    /**
     * Counts the logged requests whose text starts with the PUT method; one PUT is counted per
     * upload.
     */
    private static int uploads() {
        int count = 0;
        for (String request : Backend.store().requests()) {
            // The trailing space matches the method only, not a longer word that begins with the
            // same letters.
            if (request.startsWith("PUT ")) {
                count++;
            }
        }
        return count;
    }
}
