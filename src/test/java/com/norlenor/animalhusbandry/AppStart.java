/*
 * Boots the app as a developer run. After clearing stored data it starts the backend and, if the
 * start.account property is set, stores a login for that account. It then opens SplashActivity and
 * whichever screen it asked for, and draws that screen's window into a PNG. The screenshot
 * directory comes from the screenshot.dir property, defaulting to target/screenshots.
 * TestBackend.stop runs in finally, so the backend is stopped even when a step throws.
 */
package com.norlenor.animalhusbandry;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.norlenor.animalhusbandry.app.StartJobs;
import com.norlenor.animalhusbandry.common.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app under Robolectric, its host here (the README's start command, not part of the test
 * run): the backend stand-in on this machine, the Application, the launcher activity and the screen
 * it opens, whose screenshot goes to target/screenshots/start.png. With -Dstart.account=MOBILE the
 * app starts with that account's stored login (e.g. 13800000001, the stand-in's farm).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        StartJobs.freshInstall();
        TestBackend.start();
        try {
            String account = System.getProperty("start.account", "");
            // The empty default starts the app logged out.
            if (!account.isEmpty()) {
                TestBackend.login(account);
            }
            StartJobs.open(SplashActivity.class);
            // The splash's next screen is read only after the looper clock has moved 1100 ms; the
            // opened screen then gets 500 ms more before it is drawn.
            StartJobs.wait(1100);
            Intent next = StartJobs.nextStarted();
            Activity screen = StartJobs.open(next);
            StartJobs.wait(500);

            View root = screen.getWindow().getDecorView();
            // With the qualifiers w360dp-h640dp-xxhdpi (density factor 3), the window is 1080 by
            // 1920 pixels, which sizes the bitmap. NATIVE graphics mode makes draw render real
            // pixels.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File out = new File(System.getProperty("screenshot.dir", "target/screenshots"), "start.png");
            // mkdirs creates any missing directories; its false result for an existing directory
            // is ignored.
            out.getParentFile().mkdirs();
            try (FileOutputStream stream = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            }
            System.out.println("Started " + StartJobs.screenOf(next) + ", screenshot " + out.getAbsolutePath());
        } finally {
            TestBackend.stop();
        }
    }
}
