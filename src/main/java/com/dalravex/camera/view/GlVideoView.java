/*
 * TextureView that hands its SurfaceTexture to an IVideoSurface, either at once or when the
 * texture becomes available.
 */
package com.dalravex.camera.view;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.TextureView;

import com.dalravex.camera.listener.IVideoSurface;

/**
 * 视频预览画面：画面可用时把 SurfaceTexture 交给播放器
 */
public class GlVideoView extends TextureView implements TextureView.SurfaceTextureListener {

    private IVideoSurface mVideoSurface;

    public GlVideoView(Context context) {
        this(context, null);
    }

    public GlVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initVideoView(IVideoSurface videoSurface) {
        this.mVideoSurface = videoSurface;
        // If the surface already exists, its availability callback has already passed, so the
        // texture is delivered directly. Otherwise the listener waits for
        // onSurfaceTextureAvailable.
        if (isAvailable()) {
            videoSurface.onCreated(getSurfaceTexture());
        } else {
            setSurfaceTextureListener(this);
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        if (mVideoSurface != null) {
            mVideoSurface.onCreated(surface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Returning true lets the TextureView release the SurfaceTexture itself when it is
        // destroyed.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
