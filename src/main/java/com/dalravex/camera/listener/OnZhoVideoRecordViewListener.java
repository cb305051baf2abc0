package com.dalravex.camera.listener;

import android.graphics.Bitmap;

/**
 * 视频录制控件的回调
 */
public interface OnZhoVideoRecordViewListener {

    /**
     * 打开相机失败
     */
    void onOpenCameraError();

    /**
     * 退出录制
     */
    void onCancelRecord();

    /**
     * 录制失败
     */
    void onRecordError(boolean isButtonError);

    /**
     * 确定使用录制的视频
     */
    void onConfirmVideo(String path, Bitmap firstFrame);
}
