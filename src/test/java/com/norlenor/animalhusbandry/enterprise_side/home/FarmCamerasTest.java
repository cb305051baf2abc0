/*
 * Walks the farm account from the home tab's camera card into the camera list and starts one
 * camera's live stream. The setup seeds one camera record and makes the shadow media player accept
 * any source. That way, after the play tap, the row's player container can hold a VideoView that
 * reports it is playing. The backend is stopped after each test.
 */
package com.norlenor.animalhusbandry.enterprise_side.home;

import static com.norlenor.animalhusbandry.enterprise_side.home.FarmScreens.allText;
import static com.norlenor.animalhusbandry.enterprise_side.home.FarmScreens.seed;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.TestBackend;
import com.norlenor.animalhusbandry.app.MainActivity;
import com.norlenor.animalhusbandry.enterprise_side.home.activity.CameraDeviceListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

import xyz.doikki.videoplayer.player.VideoView;

/** The farm's cameras are listed and one plays its live stream. */
@RunWith(RobolectricTestRunner.class)
public class FarmCamerasTest {

    /**
     * This is the stream address stored on the seeded camera. The shadow media player accepts it
     * like any other source.
     */
    private static final String STREAM = "rtmp://127.0.0.1/live/8031330101";

    @Before
    public void setUp() {
        FarmScreens.farmLoggedIn();
        // The device code is the text later looked for in the first list row. seed stores the
        // record under the farm account's id, so it runs after farmLoggedIn.
        seed("camera", "deviceCode", "8031330101", "deviceStatus", 1, "farmName", "Test Farm", "address", "Barn A",
                "streamUrl", STREAM);
        // the camera's stream is a host: the media player plays whatever it is given for 10 s
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(10_000, 0));
    }

    @After
    public void tearDown() {
        TestBackend.stop();
    }

    @Test
    public void listsCamerasAndPlaysTheLiveStream() throws Exception {
        MainActivity main = FarmScreens.openApp();
        // Moves the main looper's clock 1.1 s ahead so that the tap below comes more than a second
        // after any earlier tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        // Card type 3 is the camera card in homeCard's numbering. Its "more" link starts the
        // camera list screen.
        FarmScreens.tap(FarmScreens.homeCard(main, 3).findViewById(R.id.tvMoreSurveillance));
        Activity cameras = FarmScreens.open(FarmScreens.nextStarted());
        // Reading the next started intent and opening it stands in for the system starting the
        // screen.
        assertTrue(cameras instanceof CameraDeviceListActivity);

        RecyclerView list = cameras.findViewById(R.id.mRecyclerView);
        View camera = FarmScreens.row(list, 0);
        assertTrue(allText(camera).contains("8031330101"));

        // The clock is moved past the one-second tap window again before the play tap on the row.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        FarmScreens.tap(camera.findViewById(R.id.tvVideoLiveStartPlay));
        // Half a second on the main looper lets the player prepare and start the media that the
        // shadow provider reports as 10 s long.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        // The row is looked up and laid out again after the tap, so the checks see its view holder
        // as it stands now. The player must be the container's first child.
        FrameLayout player = FarmScreens.row(list, 0).findViewById(R.id.player_container);
        assertTrue(player.getChildAt(0) instanceof VideoView);
        assertTrue(((VideoView) player.getChildAt(0)).isPlaying());
    }
}
