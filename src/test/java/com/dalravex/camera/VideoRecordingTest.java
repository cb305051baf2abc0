package com.dalravex.camera;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.dalravex.camera.view.ZhoShootButton;
import com.dalravex.camera.view.ZhoVideoView;
import com.norlenor.animalhusbandry.common.model.MessageEvent;
import com.norlenor.animalhusbandry.enterprise_side.tool.activity.online_sale.VideoRecordingActivity;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.online_sale.VideoRecord;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;

/** Issue 11: a short clip recorded in the video camera is handed to the screen that asked for it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CameraHost.FileRecorder.class)
public class VideoRecordingTest {

    private final Caller caller = new Caller();

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(caller);
    }

    @Test
    public void recordsAClipAndHandsTheFileBack() throws Exception {
        CameraHost.backCamera();
        EventBus.getDefault().register(caller);
        Activity camera = Robolectric.buildActivity(VideoRecordingActivity.class).setup().get();
        ZhoVideoView preview = camera.findViewById(R.id.zhoVideoView);
        CameraHost.surfaceCreated(preview);

        ZhoShootButton shoot = camera.findViewById(R.id.zhoShootButton);
        CameraHost.press(shoot);
        CameraHost.idle(3_600);
        CameraHost.release(shoot);
        camera.findViewById(R.id.tvConfirmVideo).performClick();
        CameraHost.waitFor(() -> caller.record != null);

        assertNotNull(caller.record);
        assertTrue(new File(caller.record.getVideoPath()).length() > 0);
        assertTrue(camera.isFinishing());
    }

    /** The screen that started the recording: it takes the clip from event 55. */
    public static class Caller {
        VideoRecord record;

        @Subscribe
        public void onRecorded(MessageEvent<VideoRecord> event) {
            if (event.getEventCode() == 55) {
                record = event.getData();
            }
        }
    }
}
