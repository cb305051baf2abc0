/*
 * Process-wide singleton that reads a video's duration, size, rotation and first frame through one
 * cached MediaMetadataRetriever. Every query goes through getRetriever, which reuses the retriever
 * while the path stays the same and opens a new one when it changes. onRelease frees it, and the
 * next query reopens it. Read failures are logged and turned into null, 0 or false rather than
 * thrown; the duration callback instead reports isSuccess = false.
 */
package com.dalravex.camera.util;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;
import android.util.Log;

/**
 * 读取视频信息：时长、宽高、方向、首帧
 */
public class ExtractVideoInfoUtil {

    private static final String TAG = "ExtractVideoInfoUtil";
    private static volatile ExtractVideoInfoUtil mExtractVideoInfoUtil;
    private MediaMetadataRetriever mMetadataRetriever;
    private String mDataSource;

    public static ExtractVideoInfoUtil getInstance() {
        if (mExtractVideoInfoUtil == null) {
            synchronized (ExtractVideoInfoUtil.class) {
                if (mExtractVideoInfoUtil == null) {
                    mExtractVideoInfoUtil = new ExtractVideoInfoUtil();
                }
            }
        }
        return mExtractVideoInfoUtil;
    }

    private MediaMetadataRetriever getRetriever(String path) {
        if (TextUtils.isEmpty(path)) {
            throw new IllegalArgumentException("video path is empty");
        }
        // Switching to another path releases the old retriever first, so alternating between two
        // videos reopens the file on every call.
        if (mMetadataRetriever == null || !TextUtils.equals(mDataSource, path)) {
            onRelease();
            mMetadataRetriever = new MediaMetadataRetriever();
            mMetadataRetriever.setDataSource(path);
            mDataSource = path;
        }
        return mMetadataRetriever;
    }

    private String extractMetadata(String path, int key) {
        try {
            return getRetriever(path).extractMetadata(key);
        } catch (Exception e) {
            Log.e(TAG, "extract metadata failed: " + path, e);
            return null;
        }
    }

    /**
     * Null, empty or non-numeric metadata all become 0, so a width or height of 0 means the value
     * could not be read.
     */
    private int parseInt(String value) {
        try {
            return TextUtils.isEmpty(value) ? 0 : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * 视频时长（毫秒）
     */
    public void getVideoTimeLength(String path, OnVideoTimeLengthListener listener) {
        String duration = extractMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION);
        if (listener == null) return;
        try {
            // The listener is called synchronously on the calling thread, and a missing duration
            // reports (false, 0).
            listener.onVideoTimeLength(!TextUtils.isEmpty(duration), TextUtils.isEmpty(duration) ? 0 : Long.parseLong(duration));
        } catch (NumberFormatException e) {
            listener.onVideoTimeLength(false, 0);
        }
    }

    public int getVideoWidth(String path) {
        return parseInt(extractMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
    }

    public int getVideoHeight(String path) {
        return parseInt(extractMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
    }

    /**
     * 视频是否竖屏（按旋转角度换算后的宽高判断）
     */
    public boolean getVideoOrientation(String path) {
        int width = getVideoWidth(path);
        int height = getVideoHeight(path);
        int rotation = parseInt(extractMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION));
        // A rotation of 90 or 270 means the stored frame is turned sideways, so width and height
        // swap roles: 1920×1080 with rotation 90 counts as portrait and returns true. Unreadable
        // sizes are both 0 and give false.
        if (rotation == 90 || rotation == 270) {
            return width > height;
        }
        return height > width;
    }

    /**
     * 视频首帧
     */
    public Bitmap onExtractFrame(String path) {
        try {
            return getRetriever(path).getFrameAtTime();
        } catch (Exception e) {
            Log.e(TAG, "extract frame failed: " + path, e);
            return null;
        }
    }

    public void onRelease() {
        if (mMetadataRetriever != null) {
            try {
                mMetadataRetriever.release();
            } catch (Exception ignored) {
            }
            mMetadataRetriever = null;
            mDataSource = null;
        }
    }

    public interface OnVideoTimeLengthListener {
        void onVideoTimeLength(boolean isSuccess, long duration);
    }
}
