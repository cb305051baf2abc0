/*
 * Robolectric tests of the illegal-departure warning screens. setUp seeds one warning whose
 * details hold a single group with three ear tags, and keeps the stored row so the tests can
 * change it before a screen opens or read what the backend wrote to it. The helpers run in a fixed
 * order: handle opens the handling screen and pauses the list, choose picks results for tags, and
 * submit sends them and then resumes the list so that it loads again. The last test plays the
 * warning's recording and seeks inside it.
 */
package com.norlenor.animalhusbandry.enterprise_side.warning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.enterprise_side.home.FarmScreens;
import com.norlenor.animalhusbandry.enterprise_side.mine.SidesJobs;
import com.norlenor.animalhusbandry.enterprise_side.warning.activity.IllegalDepartureActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import backend.tool.ToolStandIn;
import xyz.doikki.videoplayer.player.VideoView;

/** An illegal-departure warning is listed and ignored, or handled tag by tag. */
@RunWith(RobolectricTestRunner.class)
public class IllegalDepartureWarningsTest {

    /**
     * The row as stored by seed, so changes made by the backend are visible here.
     */
    private Map<String, Object> warning;

    @Before
    public void setUp() {
        FarmScreens.farmLoggedIn();
        // One details group keyed by pen, holding three tags; the first tag's number matches the
        // warning's own labelNumber.
        warning = FarmScreens.seed("record/leave", "warnType", 0, "labelNumber", "156000005", "farmName", "Test Farm", "location", "Barn A gate", "warnTime", "2024-05-06 07:30:00", "count", "3",
                "details", Collections.singletonList(ToolStandIn.map("key", "Barn A pen 1", "value", Arrays.asList(ToolStandIn.map("id", "901", "labelNumber", "156000005"),
                        ToolStandIn.map("id", "902", "labelNumber", "156000006"), ToolStandIn.map("id", "903", "labelNumber", "156000007")))));
    }

    @After
    public void tearDown() {
        SidesJobs.stop();
    }

    @Test
    public void ignoresAWarning() throws Exception {
        // Opening the warning from the home screen's to-do list has to land on the
        // illegal-departure list.
        Activity warnings = FarmScreens.openTodo(FarmScreens.openApp(), "Illegal departures");
        assertTrue(warnings instanceof IllegalDepartureActivity);
        RecyclerView list = warnings.findViewById(R.id.mRecyclerView);
        assertTrue(FarmScreens.allText(list).contains("156000005"));

        FarmScreens.tap(FarmScreens.row(list, 0).findViewById(R.id.tvEarTagDepartureIgnoreWarning));
        // Ignoring asks for confirmation first, and nothing is sent until it is confirmed.
        FarmScreens.confirmDialog();
        // A layout pass binds the reloaded list before its text is read.
        FarmScreens.layout(warnings);

        assertFalse(FarmScreens.allText(list).contains("156000005"));
        // The stored status is read through Number.intValue, so the numeric type of the stored
        // value does not matter.
        assertEquals(2, ((Number) warning.get("dealStatus")).intValue());
    }

    @Test
    public void handlesAWarningTagByTag() throws Exception {
        // The screen is opened through a controller here, not through openTodo, so that the
        // helpers can pause and resume it.
        FarmScreens.todo(FarmScreens.openApp(), "Illegal departures").performClick();
        ActivityController<Activity> warnings = SidesJobs.openController(FarmScreens.nextStarted());
        RecyclerView list = warnings.get().findViewById(R.id.mRecyclerView);

        // a result for the first tag only: the warning stays, and Handle shows that result beside two blank tags
        submit(warnings, choose(handle(warnings), 0));
        // One of three tags handled is not enough, so the warning stays listed.
        assertTrue(FarmScreens.allText(list).contains("156000005"));
        Activity handling = handle(warnings);
        assertEquals("被盗", result(handling, 0));
        assertEquals("", result(handling, 1));

        // results for the other two: the warning is dealt with and leaves the list
        submit(warnings, choose(choose(handling, 1), 2));
        // Choosing results for tags 1 and 2 completes all three tags, so the warning leaves the
        // list.
        assertFalse(FarmScreens.allText(list).contains("156000005"));
    }

    /** Taps Handle on the listed warning; the handling screen. */
    private static Activity handle(ActivityController<Activity> warnings) throws Exception {
        RecyclerView list = warnings.get().findViewById(R.id.mRecyclerView);
        FarmScreens.tap(FarmScreens.row(list, 0).findViewById(R.id.tvEarTagDepartureDealWithEar));
        // Pauses the list as the covering handling screen would, so that the later resume in
        // submit reloads it.
        warnings.pause();
        return FarmScreens.open(FarmScreens.nextStarted());
    }

    /** The result row {@code tag} of the handling screen shows. */
    private static String result(Activity handling, int tag) {
        // The outer list has one row, the single pen group, and its inner list holds one row for
        // each tag.
        RecyclerView tags = FarmScreens.row(handling.findViewById(R.id.mDepartureWarningRecycler), 0).findViewById(R.id.mWarningLabelRecycler);
        return FarmScreens.text(FarmScreens.row(tags, tag), R.id.tvProcessingResults);
    }

    /** Taps tag {@code tag}'s result and takes the first one offered. */
    private static Activity choose(Activity handling, int tag) {
        RecyclerView tags = FarmScreens.row(handling.findViewById(R.id.mDepartureWarningRecycler), 0).findViewById(R.id.mWarningLabelRecycler);
        // The tap opens a choice dialog, and confirming it without scrolling takes its first
        // option.
        FarmScreens.tap(FarmScreens.row(tags, tag).findViewById(R.id.tvProcessingResults));
        FarmScreens.confirmDialog();
        // Returns the same screen, so calls can be chained for several tags.
        return handling;
    }

    /** Submits, and is back on the list, which loads again. */
    private static void submit(ActivityController<Activity> warnings, Activity handling) {
        FarmScreens.tap(handling, R.id.tvSubmitDate);
        // A successful submit has to close the handling screen.
        assertTrue(handling.isFinishing());
        // Resuming the list is what makes it load the warnings again.
        warnings.resume();
        FarmScreens.layout(warnings.get());
    }

    @Test
    public void seeksInTheWarningRecording() throws Exception {
        // an AI warning from a camera whose recording plays for 60 s
        warning.put("warnType", 1);
        // The matching device code links the warning to the camera seeded on the next line.
        warning.put("deviceCode", "8031330101");
        FarmScreens.seed("camera", "deviceCode", "8031330101", "farmName", "Test Farm", "playbackUrl", "rtmp://127.0.0.1/playback/8031330101");
        // Every media source reports a duration of 60,000 ms, with no delay while preparing.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60_000, 0));
        Activity warnings = FarmScreens.openTodo(FarmScreens.openApp(), "Illegal departures");
        FarmScreens.tap(FarmScreens.row(warnings.findViewById(R.id.mRecyclerView), 0).findViewById(R.id.tvViewRecordingDeparture));
        Activity recording = FarmScreens.open(FarmScreens.nextStarted());
        VideoView player = recording.findViewById(R.id.mVideoView);
        // Opening the recording screen starts playback straight away.
        assertTrue(player.isPlaying());

        // dragging the bar to its middle plays on from about 30 s
        SeekBar bar = recording.findViewById(R.id.sbVideoProgress);
        long t = SystemClock.uptimeMillis();
        // A press and release at the bar's horizontal middle; half of 60,000 ms is 30,000 ms, and
        // the check below allows some slack with 25,000.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, bar.getWidth() / 2f, bar.getHeight() / 2f, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, bar.getWidth() / 2f, bar.getHeight() / 2f, 0));
        // A layout pass lets the seek take effect before the position is read.
        FarmScreens.layout(recording);
        assertTrue(player.isPlaying());
        assertTrue(player.getCurrentPosition() > 25_000);
    }
}
