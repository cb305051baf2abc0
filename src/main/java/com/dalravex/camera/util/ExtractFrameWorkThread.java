/*
 * Background thread that takes evenly spaced frames from a video between startTime and endTime,
 * scales each one to extractW × extractH, and saves it as a JPEG in the output directory. For each
 * saved frame it posts one VideoEditInfo, holding the file path and time, to the given Handler.
 * stopExtract can be called from another thread. The loop and the send both check the flag, so no
 * further messages arrive once it is set, although the frame in progress may still be written.
 */
package com.dalravex.camera.util;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.blankj.utilcode.util.ImageUtils;
import com.dalravex.camera.model.VideoEditInfo;

import java.io.File;

/**
 * 按时间均匀抽取视频缩略图，保存成图片后逐张发给页面（what = 0, obj = VideoEditInfo）
 */
public class ExtractFrameWorkThread extends Thread {

    public static final int MSG_SAVE_SUCCESS = 0;
    private final int extractW;
    private final int extractH;
    private final Handler mHandler;
    private final String videoPath;
    private final String outPutFileDirPath;
    private final long startTime;
    private final long endTime;
    private final int thumbnailsCount;
    private volatile boolean stop;

    public ExtractFrameWorkThread(int extractW, int extractH, Handler mHandler, String videoPath, String outPutFileDirPath,
                                  long startTime, long endTime, int thumbnailsCount) {
        this.extractW = extractW;
        this.extractH = extractH;
        this.mHandler = mHandler;
        this.videoPath = videoPath;
        this.outPutFileDirPath = outPutFileDirPath;
        this.startTime = startTime;
        this.endTime = endTime;
        this.thumbnailsCount = thumbnailsCount;
    }

    @Override
    public void run() {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoPath);
            File dir = new File(outPutFileDirPath);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            // Spreads the frames so the first lands on startTime and the last on endTime:
            // startTime 0, endTime 9000 and 4 thumbnails give interval 3000 and times 0, 3000,
            // 6000, 9000. With one thumbnail the interval is 0 and the single frame is taken at
            // startTime. With zero thumbnails nothing is extracted.
            long interval = thumbnailsCount > 1 ? (endTime - startTime) / (thumbnailsCount - 1) : 0;
            for (int i = 0; i < thumbnailsCount && !stop; i++) {
                long time = startTime + interval * i;
                // Times are kept in milliseconds, but the retriever expects microseconds. A
                // missing frame is skipped, so fewer messages than thumbnailsCount can arrive.
                Bitmap frame = retriever.getFrameAtTime(time * 1000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                if (frame == null) {
                    continue;
                }
                Bitmap thumb = Bitmap.createScaledBitmap(frame, extractW, extractH, false);
                String path = outPutFileDirPath + File.separator + System.currentTimeMillis() + "_" + i + ".jpg";
                if (ImageUtils.save(thumb, path, Bitmap.CompressFormat.JPEG, true) && !stop) {
                    VideoEditInfo info = new VideoEditInfo();
                    info.path = path;
                    info.time = time;
                    Message msg = mHandler.obtainMessage(MSG_SAVE_SUCCESS, info);
                    mHandler.sendMessage(msg);
                }
            }
        } catch (Exception e) {
            Log.e("ExtractFrameWorkThread", "extract frames failed", e);
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    public void stopExtract() {
        stop = true;
    }
}
