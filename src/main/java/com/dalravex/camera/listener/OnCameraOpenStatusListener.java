/*
 * Callback that reports whether opening the camera succeeded or failed.
 */
package com.dalravex.camera.listener;

/**
 * 打开相机的结果
 */
public interface OnCameraOpenStatusListener {

    void onCameraHasOpened();

    void onOpenCameraError();
}
