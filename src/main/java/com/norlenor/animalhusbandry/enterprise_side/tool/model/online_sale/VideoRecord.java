/*
 * Pairs a video path with an optional first-frame Bitmap and a boolean orientation flag. One
 * constructor takes all three values; the other leaves firstFrame null for callers to fill in
 * later through setFirstFrame.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.model.online_sale;

import android.graphics.Bitmap;

public class VideoRecord {
    private String videoPath;
    private Bitmap firstFrame;
    private boolean videoOrientation;

    public VideoRecord(String videoPath, Bitmap firstFrame, boolean videoOrientation) {
        this.videoPath = videoPath;
        this.firstFrame = firstFrame;
        this.videoOrientation = videoOrientation;
    }

    /**
     * firstFrame stays null here, so any code that draws the frame must check for null or set it
     * first.
     */
    public VideoRecord(String videoPath,boolean orientation) {
        this.videoPath = videoPath;
        this.videoOrientation = orientation;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public Bitmap getFirstFrame() {
        return firstFrame;
    }

    public void setFirstFrame(Bitmap firstFrame) {
        this.firstFrame = firstFrame;
    }

    public boolean isVideoOrientation() {
        return videoOrientation;
    }

    public void setVideoOrientation(boolean videoOrientation) {
        this.videoOrientation = videoOrientation;
    }
}
