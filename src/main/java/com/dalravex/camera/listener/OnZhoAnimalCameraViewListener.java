package com.dalravex.camera.listener;

import android.graphics.Bitmap;

/**
 * 牛只拍照控件的回调
 */
public interface OnZhoAnimalCameraViewListener {

    /**
     * 打开相机失败
     */
    void onOpenCameraError();

    /**
     * 退出拍照
     */
    void onCancelCamera();

    /**
     * 确定使用拍摄的照片
     */
    void onTakePicture(Bitmap bitmap, boolean isVertical);
}
