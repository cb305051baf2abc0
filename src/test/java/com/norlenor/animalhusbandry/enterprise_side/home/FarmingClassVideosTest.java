/*
 * Opens the farming-class video list from the home tab's card 4, checks that both seeded videos
 * are listed, and taps one to open the playback screen. The shadow media player reports every
 * source as 60 s long, so the page's VideoView can report that it plays once the looper advances.
 * The second test picks row 1 and compares its list title with the title on the page shown. This
 * shows the chosen video opens, not simply the first.
 */
package com.norlenor.animalhusbandry.enterprise_side.home;

import static com.norlenor.animalhusbandry.enterprise_side.home.FarmScreens.allText;
import static com.norlenor.animalhusbandry.enterprise_side.home.FarmScreens.seed;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.TestBackend;
import com.norlenor.animalhusbandry.app.MainActivity;
import com.norlenor.animalhusbandry.enterprise_side.home.activity.VideoListActivity;
import com.norlenor.animalhusbandry.video.activity.VideoPlaybackActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

import xyz.doikki.videoplayer.player.VideoView;

/** The farming-class videos are listed and a chosen one plays full screen. */
@RunWith(RobolectricTestRunner.class)
public class FarmingClassVideosTest {

    @Before
    public void setUp() {
        FarmScreens.farmLoggedIn();
        // The two records give the list two rows. Row 0 and row 1 in the tests refer to them in
        // the order the list shows them.
        seed("mediaPlayInfo", "title", "Feeding calves", "mediaUrl", "http://127.0.0.1/media/calves.mp4", "seconds", 60);
        seed("mediaPlayInfo", "title", "Milking hygiene", "mediaUrl", "http://127.0.0.1/media/milking.mp4", "seconds", 90);
        // the video host: the media player plays whatever it is given
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60_000, 0));
    }

    @After
    public void tearDown() {
        TestBackend.stop();
    }

    @Test
    public void listsVideosAndPlaysTheChosenOne() throws Exception {
        Activity videos = openVideos();
        assertTrue(videos instanceof VideoListActivity);

        RecyclerView list = videos.findViewById(R.id.mRecyclerView);
        // allText over the whole list reads every bound row, so both titles must be laid out on
        // screen.
        String titles = allText(list);
        assertTrue(titles.contains("Feeding calves") && titles.contains("Milking hygiene"));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        FarmScreens.tap(FarmScreens.row(list, 0).findViewById(R.id.clVideoItemLayout));
        Activity player = FarmScreens.open(FarmScreens.nextStarted());
        // The playback screen is started by the row tap and opened from its intent, as the video
        // list would start it.
        assertTrue(player instanceof VideoPlaybackActivity);
        // Half a second on the main looper lets the page's player prepare and start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        RecyclerView pages = player.findViewById(R.id.videoRecycler);
        // The playback screen holds its pages in a RecyclerView. The player container's first
        // child must be the VideoView.
        ViewGroup container = FarmScreens.row(pages, 0).findViewById(R.id.mPlayerContainer);
        assertTrue(((VideoView) container.getChildAt(0)).isPlaying());
    }

    /** The second video of the list opens on its own page, which plays it. */
    @Test
    public void playsTheSecondVideoOnItsPage() throws Exception {
        Activity videos = openVideos();
        RecyclerView list = videos.findViewById(R.id.mRecyclerView);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // The title is read before the tap so it can be compared with the page that opens.
        String chosen = FarmScreens.text(FarmScreens.row(list, 1), R.id.tvVideoTitle);
        FarmScreens.tap(FarmScreens.row(list, 1).findViewById(R.id.clVideoItemLayout));
        Activity player = FarmScreens.open(FarmScreens.nextStarted());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        // Unlike row(pages, 0) in the first test, this takes the first attached child. That is the
        // page on screen, whatever its adapter position.
        View page = ((RecyclerView) player.findViewById(R.id.videoRecycler)).getChildAt(0);
        assertEquals(chosen, FarmScreens.text(page, R.id.tvVideoTitle));
        ViewGroup container = page.findViewById(R.id.mPlayerContainer);
        assertTrue(((VideoView) container.getChildAt(0)).isPlaying());
    }

    /** The video list opened from the home card's "more" link. */
    private static Activity openVideos() throws Exception {
        MainActivity main = FarmScreens.openApp();
        // The clock is moved 1.1 s ahead so the tap on the card's link is not dropped as a
        // repeated tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        // Card type 4 is the farming-class card, and its "more" link starts the video list.
        FarmScreens.tap(FarmScreens.homeCard(main, 4).findViewById(R.id.tvMoreVideo));
        return FarmScreens.open(FarmScreens.nextStarted());
    }
}
