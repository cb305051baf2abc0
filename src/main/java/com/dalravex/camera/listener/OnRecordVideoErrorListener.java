/*
 * Callback fired when starting a video recording fails.
 */
package com.dalravex.camera.listener;

/**
 * 开始录制失败
 */
public interface OnRecordVideoErrorListener {
    void onRecordError();
}
