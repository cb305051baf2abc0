// Stand-in for Huawei Scan Kit's RemoteView: a camera view that shows the preview and reads codes from its frames with the served ZXing decoder.
package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.TextureView;
import android.widget.FrameLayout;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.huawei.hms.ml.scan.HmsScan;

import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class RemoteView extends FrameLayout implements Camera.PreviewCallback, TextureView.SurfaceTextureListener {
    private final MultiFormatReader reader = new MultiFormatReader();
    private final TextureView preview;
    private Camera camera;
    private OnResultCallback onResultCallback;
    private OnLightVisibleCallBack onLightVisibleCallBack;
    private boolean lightOn;
    private boolean found;
    private long lastDecode = Long.MIN_VALUE / 2;

    private RemoteView(Context context, boolean qrOnly) {
        super(context);
        setBackgroundColor(Color.BLACK);
        preview = new TextureView(context);
        preview.setSurfaceTextureListener(this);
        addView(preview, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        if (qrOnly) {
            hints.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.QR_CODE));
        }
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        reader.setHints(hints);
    }

    public static class Builder {
        private Activity context;
        private boolean qrOnly;

        public Builder setContext(Activity context) {
            this.context = context;
            return this;
        }

        /** The whole frame is searched, whatever the box. */
        public Builder setBoundingBox(Rect rect) {
            return this;
        }

        public Builder setFormat(int... formats) {
            // Any list other than QR alone leaves every ZXing format possible, so asking for
            // barcodes only still reads QR codes too; Scan Kit limits scanning to the given types.
            qrOnly = formats.length == 1 && formats[0] == HmsScan.QRCODE_SCAN_TYPE;
            return this;
        }

        public RemoteView build() {
            return new RemoteView(context, qrOnly);
        }
    }

    public void setOnResultCallback(OnResultCallback callback) {
        onResultCallback = callback;
    }

    public void setOnLightVisibleCallback(OnLightVisibleCallBack callback) {
        onLightVisibleCallBack = callback;
    }

    /**
     * Does nothing in this stub, where the camera is opened only in onResume; Scan Kit's
     * RemoteView expects onCreate to be called with the saved state before the other lifecycle
     * calls.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    /** Opens the camera and starts reading frames. */
    public void onResume() {
        found = false;
        if (camera != null) {
            return;
        }
        try {
            camera = Camera.open();
        } catch (RuntimeException e) {
            camera = null;
        }
        if (camera == null) {
            return;
        }
        camera.setPreviewCallback(this);
        if (preview.isAvailable()) {
            onSurfaceTextureAvailable(preview.getSurfaceTexture(), preview.getWidth(), preview.getHeight());
        }
        if (onLightVisibleCallBack != null) {
            List<String> modes = camera.getParameters().getSupportedFlashModes();
            onLightVisibleCallBack.onVisibleChanged(modes != null && modes.contains(Camera.Parameters.FLASH_MODE_TORCH));
        }
    }

    public void onPause() {
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
            lightOn = false;
        }
    }

    public void onStop() {
        onPause();
    }

    public void onDestroy() {
        onPause();
    }

    public void switchLight() {
        if (camera == null) {
            return;
        }
        try {
            Camera.Parameters parameters = camera.getParameters();
            parameters.setFlashMode(lightOn ? Camera.Parameters.FLASH_MODE_OFF : Camera.Parameters.FLASH_MODE_TORCH);
            camera.setParameters(parameters);
            lightOn = !lightOn;
        } catch (RuntimeException ignored) {
            // this camera has no torch
        }
    }

    public boolean getLightStatus() {
        return lightOn;
    }

    /** Reads a code from a preview frame (at most a few frames a second); the first one read goes to the callback. */
    @Override
    public void onPreviewFrame(byte[] data, Camera cam) {
        long now = SystemClock.uptimeMillis();
        if (found || data == null || camera == null || now - lastDecode < 200) {
            return;
        }
        lastDecode = now;
        Camera.Size size = camera.getParameters().getPreviewSize();
        if (size == null || data.length < size.width * size.height) {
            return;
        }
        Result result;
        try {
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, size.width, size.height,
                    0, 0, size.width, size.height, false);
            result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (Exception e) {
            return;
        } finally {
            reader.reset();
        }
        found = true;
        if (onResultCallback != null) {
            onResultCallback.onResult(new HmsScan[]{new HmsScan(result.getText())});
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        if (camera == null) {
            return;
        }
        try {
            camera.setPreviewTexture(surface);
            camera.startPreview();
        } catch (Exception ignored) {
            // no preview on this device; frames may still arrive
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
