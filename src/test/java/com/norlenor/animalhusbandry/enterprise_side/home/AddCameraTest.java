/*
 * One test adds a wired camera. It taps the add button on home card 3 to reach
 * AddCameraDeviceActivity, enters an installation position, and chooses cable connection to reach
 * ScanCameraDeviceActivity. It then hands the scanner's RemoteView a preview frame that holds a QR
 * code. Afterwards the backend's "camera" table must contain the device with the entered address
 * and farm id, and the scan screen must be finishing. A "cameraReading" row is then seeded and the
 * app reopened, to check that the card shows those readings.
 */
package com.norlenor.animalhusbandry.enterprise_side.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.hardware.Camera;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.huawei.hms.hmsscankit.RemoteView;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.TestBackend;
import com.norlenor.animalhusbandry.app.MainActivity;
import com.norlenor.animalhusbandry.enterprise_side.home.activity.AddCameraDeviceActivity;
import com.norlenor.animalhusbandry.enterprise_side.home.activity.ScanCameraDeviceActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.Arrays;
import java.util.Map;

/** A wired camera is added by scanning the QR code on its body, and the home tab shows what it reports. */
@RunWith(RobolectricTestRunner.class)
public class AddCameraTest {

    @Before
    public void setUp() {
        FarmScreens.farmLoggedIn();
        // the scanner's beep plays on the device's media player
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
    }

    @After
    public void tearDown() {
        TestBackend.stop();
    }

    @Test
    public void bindsTheScannedCameraToTheFarm() throws Exception {
        MainActivity main = FarmScreens.openApp();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        FarmScreens.tap(FarmScreens.homeCard(main, 3).findViewById(R.id.tvAddingDevice));
        Activity add = FarmScreens.open(FarmScreens.nextStarted());
        assertTrue(add instanceof AddCameraDeviceActivity);

        ((TextView) add.findViewById(R.id.editInstallationPosition)).setText("Barn A gate");
        FarmScreens.tap(add, R.id.clCableConnection);
        Activity scan = FarmScreens.open(FarmScreens.nextStarted());
        assertTrue(scan instanceof ScanCameraDeviceActivity);

        // The scanner view is the first child of flScanBackground.
        RemoteView scanner = (RemoteView) ((ViewGroup) scan.findViewById(R.id.flScanBackground)).getChildAt(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // The built frame goes straight into the scanner's preview callback, with a null camera
        // argument. The idle that follows lets the scan result be handled.
        scanner.onPreviewFrame(previewFrameShowing("8031330102"), null);
        FarmScreens.idle();

        Map<String, Object> camera = FarmScreens.stored("camera", "deviceCode", "8031330102");
        assertEquals("Barn A gate", camera.get("address"));
        // String.valueOf accepts the farm id whether the backend stored it as a number or as text.
        assertEquals("1", String.valueOf(camera.get("farmId")));
        assertTrue(scan.isFinishing());

        // the bound camera reports its readings: the home tab's camera card shows them
        FarmScreens.seed("cameraReading", "deviceCode", "8031330102", "envTemp", "21.5", "envHumidity", "60",
                "envAmmonia", "3", "count", 1);
        String card = FarmScreens.allText(FarmScreens.homeCard(FarmScreens.openApp(), 3));
        // The card text is the failure message, so a mismatch shows what the card actually says.
        assertTrue(card, card.contains("Temperature: 21.5") && card.contains("Quantity: 1") && card.contains("Count: 1"));
    }

    /** A camera preview frame (NV21) of the device's QR code, at the camera's preview size. */
    private static byte[] previewFrameShowing(String code) throws Exception {
        // The camera is opened only to read its preview size and then released again, so the frame
        // matches the size the scanner expects.
        Camera device = Camera.open();
        Camera.Size size = device.getParameters().getPreviewSize();
        device.release();
        BitMatrix qr = new QRCodeWriter().encode(code, BarcodeFormat.QR_CODE, size.width, size.height);
        // NV21 holds a full-size luma plane followed by an interleaved chroma plane of half that
        // size. At 640x480 that is 307200 + 153600 = 460800 bytes.
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        // A value of 128 leaves the chroma neutral, so the frame is grey-scale.
        Arrays.fill(frame, (byte) 128);
        for (int y = 0; y < size.height; y++) {
            for (int x = 0; x < size.width; x++) {
                // Only the luma plane is written: dark (0) where the QR matrix is set, white (255)
                // elsewhere. The code is encoded at the full preview size.
                frame[y * size.width + x] = (byte) (qr.get(x, y) ? 0 : 255);
            }
        }
        return frame;
    }
}
