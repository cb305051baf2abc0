/*
 * Process-wide singleton around the legacy android.hardware.Camera API that owns the open camera,
 * its preview, the MediaRecorder and an accelerometer listener. The expected order is
 * onOpenCamera, doStartPreview with a SurfaceHolder, onTakePicture or onStartRecord/onStopRecord,
 * and finally doStopPreview, doDestroyCamera or onDestroyCameraInterface. The device orientation
 * from the accelerometer (angle) is added to the display orientation (cameraAngle) to rotate
 * photos and to set the recording orientation hint. The latest preview frame is kept to become the
 * video cover. isPreviewing and isRecorder stop preview or recording from being started twice.
 */
package com.dalravex.camera.weiget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.MediaRecorder;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.widget.ImageView;

import com.dalravex.camera.listener.OnCameraOpenStatusListener;
import com.dalravex.camera.listener.OnRecordVideoErrorListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 相机操作：打开、预览、拍照、录像、对焦、缩放、切换前后摄像头
 */
public class CameraInterface implements Camera.PreviewCallback {

    private static final String TAG = "CameraInterface";
    //拍照时的缩放
    public static final int TYPE_RECORDER = 0x090;
    /**
     * These types are passed to setZoom: recording zoom applies only while a recording is running,
     * and capture zoom applies at any time.
     */
    public static final int TYPE_CAPTURE = 0x091;

    private static volatile CameraInterface mCameraInterface;

    private Camera mCamera;
    private Camera.Parameters mParams;
    private boolean isPreviewing = false;
    private boolean isRecorder = false;

    /**
     * Camera indices found by findAvailableCameras, where -1 means no camera with that facing.
     * SELECTED_CAMERA starts on the back camera; if none was found, the -1 makes openCamera call
     * Camera.open() without an id.
     */
    private int SELECTED_CAMERA = -1;
    private int CAMERA_POST_POSITION = -1;
    private int CAMERA_FRONT_POSITION = -1;

    private float screenProp = -1.0f;
    /**
     * Current zoom step, kept between 0 and the camera's maximum by setZoom.
     */
    private int nowScaleRate = 0;

    private MediaRecorder mediaRecorder;
    private String saveVideoPath;
    private String videoFileAbsPath;
    private Bitmap videoFirstFrame = null;
    /**
     * Latest preview frame from onPreviewFrame. No preview format is set, so it comes in the
     * default NV21 layout that onPreviewFrameToBitmap assumes.
     */
    private byte[] firstFrameData;
    /**
     * Video bit rate passed to MediaRecorder, in bits per second.
     */
    private int mediaQuality = 1600 * 1000;
    /**
     * Chosen preview size. The recorder, the cover conversion and the focus mapping all read it,
     * and it stays 0 until doStartPreview has succeeded.
     */
    private int previewWidth;
    private int previewHeight;

    private ImageView mSwitchView;
    private ImageView mFlashLamp;

    //传感器角度
    private int angle = 0;
    /**
     * Display orientation of the selected camera in degrees; it is combined with angle to rotate
     * photos and recordings.
     */
    private int cameraAngle = 90;
    private SensorManager sm = null;

    public static CameraInterface getInstance() {
        if (mCameraInterface == null) {
            synchronized (CameraInterface.class) {
                if (mCameraInterface == null) {
                    mCameraInterface = new CameraInterface();
                }
            }
        }
        return mCameraInterface;
    }

    private CameraInterface() {
        findAvailableCameras();
        SELECTED_CAMERA = CAMERA_POST_POSITION;
    }

    private void findAvailableCameras() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        int cameraNum = Camera.getNumberOfCameras();
        for (int i = 0; i < cameraNum; i++) {
            Camera.getCameraInfo(i, info);
            // If several cameras share a facing, the one with the highest index wins.
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                CAMERA_FRONT_POSITION = i;
            } else if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                CAMERA_POST_POSITION = i;
            }
        }
    }

    /**
     * 打开相机
     */
    public void onOpenCamera(OnCameraOpenStatusListener listener) {
        // A camera that is already open is reported as opened without being reopened.
        if (mCamera == null && !openCamera(SELECTED_CAMERA)) {
            if (listener != null) {
                listener.onOpenCameraError();
            }
            return;
        }
        if (listener != null) {
            listener.onCameraHasOpened();
        }
    }

    private boolean openCamera(int id) {
        try {
            mCamera = id < 0 ? Camera.open() : Camera.open(id);
        } catch (Exception e) {
            Log.e(TAG, "open camera failed", e);
            mCamera = null;
            return false;
        }
        if (mCamera == null) {
            return false;
        }
        try {
            // A failure to disable the shutter sound is ignored, so opening still succeeds.
            mCamera.enableShutterSound(false);
        } catch (Exception ignored) {
        }
        return true;
    }

    /**
     * 开启预览
     */
    public void doStartPreview(SurfaceHolder holder, float screenProp) {
        // Does nothing while preview is marked as running or no camera is open. isPreview(false)
        // clears the mark so this can run again.
        if (isPreviewing || mCamera == null) {
            return;
        }
        if (this.screenProp < 0) {
            this.screenProp = screenProp;
        }
        try {
            mParams = mCamera.getParameters();
            // Preview sizes need to be at least 1000 px wide and picture sizes at least 1200 px to
            // avoid the penalty in getBestSize.
            Camera.Size previewSize = getBestSize(mParams.getSupportedPreviewSizes(), 1000, screenProp);
            Camera.Size pictureSize = getBestSize(mParams.getSupportedPictureSizes(), 1200, screenProp);
            if (previewSize != null) {
                mParams.setPreviewSize(previewSize.width, previewSize.height);
                previewWidth = previewSize.width;
                previewHeight = previewSize.height;
            }
            if (pictureSize != null) {
                mParams.setPictureSize(pictureSize.width, pictureSize.height);
            }
            List<String> focusModes = mParams.getSupportedFocusModes();
            if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                mParams.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
            }
            mParams.setPictureFormat(ImageFormat.JPEG);
            mParams.setJpegQuality(100);
            mCamera.setParameters(mParams);
            // Parameters are read back after setting, so later code sees the values the camera
            // actually accepted.
            mParams = mCamera.getParameters();
            mCamera.setPreviewDisplay(holder);
            cameraAngle = getCameraDisplayOrientation(SELECTED_CAMERA);
            mCamera.setDisplayOrientation(cameraAngle);
            // Registers this class for every preview frame, which keeps firstFrameData current.
            mCamera.setPreviewCallback(this);
            mCamera.startPreview();
            isPreviewing = true;
        } catch (Exception e) {
            // On failure isPreviewing stays false, so a later call can retry.
            Log.e(TAG, "start preview failed", e);
        }
    }

    /**
     * 修改预览标记（页面暂停/恢复）
     */
    public void isPreview(boolean isPreviewing) {
        this.isPreviewing = isPreviewing;
    }

    /**
     * 停止预览
     */
    public void doStopPreview() {
        if (mCamera == null) return;
        try {
            // The frame callback is removed before stopping, so no frame is handled during
            // teardown.
            mCamera.setPreviewCallback(null);
            mCamera.stopPreview();
            mCamera.setPreviewDisplay(null);
        } catch (Exception e) {
            Log.e(TAG, "stop preview failed", e);
        }
        isPreviewing = false;
    }

    /**
     * 释放相机
     */
    public void doDestroyCamera() {
        if (mCamera != null) {
            doStopPreview();
            mCamera.release();
            mCamera = null;
        }
        // The rotating icons are dropped too. After switchCamera they no longer follow the device
        // until setSwitchView is called again.
        mSwitchView = null;
        mFlashLamp = null;
    }

    /**
     * 释放相机并清除单例，下次使用时重新创建
     */
    public void onDestroyCameraInterface() {
        doDestroyCamera();
        // The next getInstance builds a new instance, rescans the cameras and selects the back
        // camera again.
        mCameraInterface = null;
    }

    /**
     * 切换前后摄像头
     */
    public synchronized void switchCamera(SurfaceHolder holder, float screenProp) {
        // Switching needs both a front and a back camera. The camera is fully released and
        // reopened with the other index, and preview restarts only if opening worked.
        if (CAMERA_FRONT_POSITION < 0 || CAMERA_POST_POSITION < 0) {
            return;
        }
        SELECTED_CAMERA = SELECTED_CAMERA == CAMERA_POST_POSITION ? CAMERA_FRONT_POSITION : CAMERA_POST_POSITION;
        doDestroyCamera();
        if (openCamera(SELECTED_CAMERA)) {
            doStartPreview(holder, screenProp);
        }
    }

    public void setFlashMode(String flashMode) {
        if (mCamera == null) return;
        // flashMode is one of the Camera.Parameters FLASH_MODE_ strings. Fresh parameters are read
        // so that other settings are kept.
        Camera.Parameters params = mCamera.getParameters();
        params.setFlashMode(flashMode);
        mCamera.setParameters(params);
    }

    public void setSaveVideoPath(String saveVideoPath) {
        // Must be set before onStartRecord; otherwise recording fails and a record error is
        // reported.
        this.saveVideoPath = saveVideoPath;
        File file = new File(saveVideoPath);
        if (!file.exists()) {
            file.mkdirs();
        }
    }

    public void setMediaQuality(int quality) {
        this.mediaQuality = quality;
    }

    /**
     * 录制时随手机方向旋转的切换摄像头和闪光灯按钮
     */
    public void setSwitchView(ImageView switchView, ImageView flashLamp) {
        this.mSwitchView = switchView;
        this.mFlashLamp = flashLamp;
        if (mSwitchView != null) {
            cameraAngle = getCameraDisplayOrientation(SELECTED_CAMERA);
        }
    }

    /**
     * 缩放
     *
     * @param zoom 双指距离的变化
     * @param type 拍照或录像
     */
    public void setZoom(float zoom, int type) {
        if (mCamera == null) return;
        if (mParams == null) {
            mParams = mCamera.getParameters();
        }
        //录像缩放只在录制中生效
        if (!mParams.isZoomSupported() || type == TYPE_RECORDER && !isRecorder) {
            return;
        }
        // Each 40 units of zoom is one zoom step, truncated toward zero: at step 5, zoom 130 gives
        // 8 and zoom -50 gives 4. The result is clamped to 0..getMaxZoom, and parameters are
        // written only when the step changes.
        int scaleRate = nowScaleRate + (int) (zoom / 40);
        scaleRate = Math.max(0, Math.min(scaleRate, mParams.getMaxZoom()));
        if (scaleRate != nowScaleRate) {
            nowScaleRate = scaleRate;
            mParams = mCamera.getParameters();
            mParams.setZoom(scaleRate);
            mCamera.setParameters(mParams);
        }
    }

    /**
     * 拍照
     */
    public void onTakePicture(final TakePictureCallback callback) {
        if (mCamera == null) return;
        // The rotation is fixed when the shutter is pressed: a back camera with cameraAngle 90 and
        // the device at angle 90 gives 180.
        final int nowAngle = (angle + cameraAngle) % 360;
        mCamera.takePicture(null, null, new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] data, Camera camera) {
                // The legacy camera stops its preview after a capture, so the flag is cleared to
                // let doStartPreview restart it.
                isPreviewing = false;
                Bitmap bitmap = data == null ? null : BitmapFactory.decodeByteArray(data, 0, data.length);
                if (bitmap != null) {
                    Matrix matrix = new Matrix();
                    if (SELECTED_CAMERA == CAMERA_FRONT_POSITION) {
                        // Front camera frames are rotated the opposite way and mirrored
                        // horizontally so the photo matches the mirrored preview.
                        matrix.setRotate(360 - nowAngle);
                        matrix.postScale(-1, 1);
                    } else {
                        matrix.setRotate(nowAngle);
                    }
                    bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                }
                if (callback != null) {
                    callback.captureResult(bitmap, nowAngle == 90 || nowAngle == 270);
                }
            }
        });
    }

    /**
     * 开始录像
     */
    public void onStartRecord(Surface surface, float screenProp, OnRecordVideoErrorListener errorListener) {
        if (mCamera == null || isRecorder) {
            return;
        }
        final int nowAngle = (angle + cameraAngle) % 360;
        //录像的封面取开始录制时的预览画面
        videoFirstFrame = onPreviewFrameToBitmap(firstFrameData, nowAngle);
        try {
            mCamera.setPreviewCallback(null);
            // MediaRecorder needs the camera unlocked before setCamera. The calls below follow its
            // required order: sources, output format, encoders, size and output file, then prepare
            // and start.
            mCamera.unlock();
            mediaRecorder = new MediaRecorder();
            mediaRecorder.reset();
            mediaRecorder.setCamera(mCamera);
            mediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            if (previewWidth > 0 && previewHeight > 0) {
                mediaRecorder.setVideoSize(previewWidth, previewHeight);
            }
            if (SELECTED_CAMERA == CAMERA_FRONT_POSITION) {
                // For the front camera both 90 and 270 become 270, while 0 and 180 pass through
                // unchanged.
                mediaRecorder.setOrientationHint(nowAngle == 90 || nowAngle == 270 ? 270 : nowAngle);
            } else {
                mediaRecorder.setOrientationHint(nowAngle);
            }
            mediaRecorder.setVideoEncodingBitRate(mediaQuality);
            mediaRecorder.setPreviewDisplay(surface);
            if (saveVideoPath == null) {
                throw new IllegalStateException("save video path not set");
            }
            videoFileAbsPath = saveVideoPath + File.separator + "video_" + System.currentTimeMillis() + ".mp4";
            mediaRecorder.setOutputFile(videoFileAbsPath);
            mediaRecorder.prepare();
            mediaRecorder.start();
            isRecorder = true;
        } catch (Exception e) {
            Log.e(TAG, "start record failed", e);
            // Any failure releases the recorder and relocks the camera before reporting, leaving
            // isRecorder false.
            releaseRecorder();
            if (errorListener != null) {
                errorListener.onRecordError();
            }
        }
    }

    /**
     * 停止录像
     *
     * @param isShort 录制时间太短，丢弃视频
     */
    public void onStopRecord(boolean isShort, StopRecordCallback callback) {
        if (!isRecorder || mediaRecorder == null) {
            return;
        }
        try {
            // MediaRecorder.stop throws when no valid data was recorded; the exception is logged
            // and cleanup continues.
            mediaRecorder.stop();
        } catch (RuntimeException e) {
            Log.e(TAG, "stop record failed", e);
        }
        releaseRecorder();
        // A short recording deletes its file and reports nulls. A kept one stops the preview and
        // hands over the path and the cover frame.
        if (isShort) {
            new File(videoFileAbsPath).delete();
            if (callback != null) {
                callback.recordResult(null, null);
            }
            return;
        }
        doStopPreview();
        if (callback != null) {
            callback.recordResult(videoFileAbsPath, videoFirstFrame);
        }
    }

    private void releaseRecorder() {
        if (mediaRecorder != null) {
            mediaRecorder.release();
            mediaRecorder = null;
        }
        isRecorder = false;
        if (mCamera != null) {
            try {
                // The camera is relocked so this process can use it again after MediaRecorder held
                // it.
                mCamera.lock();
            } catch (RuntimeException ignored) {
            }
        }
    }

    /**
     * 点击对焦
     */
    public void handleFocus(float x, float y, final FocusCallbackListener callback) {
        if (mCamera == null) return;
        final Camera.Parameters params = mCamera.getParameters();
        if (params.getMaxNumFocusAreas() > 0) {
            //对焦区域换算到 -1000~1000 的坐标
            int centerX = (int) (x / Math.max(1, previewHeight) * 2000 - 1000);
            int centerY = (int) (y / Math.max(1, previewWidth) * 2000 - 1000);
            int left = Math.max(-1000, Math.min(centerX - 150, 700));
            int top = Math.max(-1000, Math.min(centerY - 150, 700));
            List<Camera.Area> areas = new ArrayList<>();
            areas.add(new Camera.Area(new Rect(left, top, left + 300, top + 300), 800));
            params.setFocusAreas(areas);
        }
        List<String> focusModes = params.getSupportedFocusModes();
        if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
            params.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
        }
        try {
            mCamera.setParameters(params);
            // Any pending focus run is cancelled first, and the callback fires whether or not
            // focus succeeded.
            mCamera.cancelAutoFocus();
            mCamera.autoFocus(new Camera.AutoFocusCallback() {
                @Override
                public void onAutoFocus(boolean success, Camera camera) {
                    if (callback != null) {
                        callback.focusSuccess();
                    }
                }
            });
        } catch (Exception e) {
            Log.e(TAG, "auto focus failed", e);
        }
    }

    public void registerSensorManager(Context context) {
        if (sm == null) {
            sm = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        }
        Sensor sensor = sm.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (sensor != null) {
            sm.registerListener(sensorEventListener, sensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    public void unregisterSensorManager(Context context) {
        if (sm == null) {
            sm = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        }
        sm.unregisterListener(sensorEventListener);
    }

    private final SensorEventListener sensorEventListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            if (Sensor.TYPE_ACCELEROMETER != event.sensor.getType()) {
                return;
            }
            float x = event.values[0];
            float y = event.values[1];
            //手机方向：0竖直、90左横、180倒置、270右横
            if (Math.abs(x) > Math.abs(y)) {
                // Sideways tilt sets 90 or 270, and upright or upside-down tilt sets 0 or 180.
                // Readings within the thresholds keep the previous angle.
                angle = x > 4 ? 270 : (x < -4 ? 90 : angle);
            } else {
                angle = y > 7 ? 0 : (y < -7 ? 180 : angle);
            }
            if (mSwitchView != null) {
                // The icons turn against the device rotation, so angle 90 rotates them to 270.
                mSwitchView.setRotation(360 - angle);
            }
            if (mFlashLamp != null) {
                mFlashLamp.setRotation(360 - angle);
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    };

    /**
     * 保存最新的预览帧，录像时用作封面
     */
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        firstFrameData = data;
    }

    private Bitmap onPreviewFrameToBitmap(byte[] data, int rotation) {
        if (data == null || previewWidth <= 0 || previewHeight <= 0) {
            return null;
        }
        // The frame is compressed to JPEG at quality 50, decoded and rotated. The method returns
        // null when there is no frame or the preview size is unknown.
        YuvImage image = new YuvImage(data, ImageFormat.NV21, previewWidth, previewHeight, null);
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        image.compressToJpeg(new Rect(0, 0, previewWidth, previewHeight), 50, stream);
        byte[] jpeg = stream.toByteArray();
        Bitmap bitmap = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        if (bitmap == null) {
            return null;
        }
        Matrix matrix = new Matrix();
        matrix.setRotate(rotation);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    private int getCameraDisplayOrientation(int cameraId) {
        if (cameraId < 0) {
            // Without a camera index, 90 is returned.
            return 90;
        }
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        //竖屏应用
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // Front camera orientation is counted the other way: a sensor orientation of 270 gives
            // 90, while a back camera at 90 stays 90.
            return (360 - info.orientation % 360) % 360;
        }
        return info.orientation % 360;
    }

    /**
     * 选出宽度不小于 minWidth、宽高比最接近 screenProp 的尺寸
     */
    private Camera.Size getBestSize(List<Camera.Size> sizes, int minWidth, float screenProp) {
        if (sizes == null || sizes.isEmpty()) {
            return null;
        }
        Camera.Size best = null;
        float bestDiff = Float.MAX_VALUE;
        for (Camera.Size size : sizes) {
            float ratio = (float) size.width / size.height;
            // The score is the aspect-ratio distance plus a penalty of 10 for sizes narrower than
            // minWidth, so sizes at least minWidth wide are strongly preferred; ties keep the
            // earlier size. Example: screenProp 1.78 scores 1920×1080 at about 0.002 and 800×480
            // at about 10.11.
            float diff = Math.abs(ratio - screenProp) + (size.width < minWidth ? 10 : 0);
            if (diff < bestDiff) {
                bestDiff = diff;
                best = size;
            }
        }
        return best;
    }

    public interface TakePictureCallback {
        void captureResult(Bitmap bitmap, boolean isVertical);
    }

    public interface StopRecordCallback {
        void recordResult(String url, Bitmap firstFrame);
    }

    public interface FocusCallbackListener {
        void focusSuccess();
    }
}
