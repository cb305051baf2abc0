/*
 * Callback that receives the SurfaceTexture once a video view's surface is ready.
 */
package com.dalravex.camera.listener;

import android.graphics.SurfaceTexture;

/**
 * 视频画面的 SurfaceTexture 创建完成
 */
public interface IVideoSurface {
    void onCreated(SurfaceTexture surfaceTexture);
}
