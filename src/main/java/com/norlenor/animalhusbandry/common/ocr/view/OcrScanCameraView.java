/*
 * Camera preview widget that takes a photo, saves it as a JPEG, runs OCR on it and reports the
 * recognized words to an OnOcrScanResultListener. The surface callbacks open and release the
 * shared CameraInterface singleton, and the host must forward its onResume, onPause and onDestroy.
 * A shutter tap disables the button, then control goes from capture to a background save and then
 * to recognition. The listener receives true with a non-empty list, or false with an empty list
 * and a message.
 */
package com.norlenor.animalhusbandry.common.ocr.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.common.constants.AppConstants;
import com.norlenor.animalhusbandry.common.dialog.LoadingDialog;
import com.norlenor.animalhusbandry.common.ocr.model.OcrScanWordResult;
import com.norlenor.animalhusbandry.common.ocr.model.WordsResult;
import com.norlenor.animalhusbandry.common.ocr.utils.RecognizeService;
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast;
import com.dalravex.camera.listener.OnCameraOpenStatusListener;
import com.dalravex.camera.weiget.CameraInterface;

import java.util.ArrayList;

public class OcrScanCameraView extends FrameLayout implements
        SurfaceHolder.Callback, View.OnClickListener {

    private Context mContext;
    private SurfaceView zhoOcrCameraView;
    private TextView tvFlashlight, tvTakePhoto, tvHintMessageTitle;
    private ImageView ivImagePhoto;
    /**
     * Height-to-width ratio of the preview surface, passed to doStartPreview; 0 means it has not
     * been measured yet.
     */
    private float screenProp = 0F;
    /**
     * Torch state is tracked only here: it starts off, flips on each tap and is never read back
     * from the camera.
     */
    private boolean isFlashlightOn;

    /**
     * May stay null, and each call site checks it before use.
     */
    public OnOcrScanResultListener onOcrScanResultListener;

    public OcrScanCameraView(Context context) {
        this(context, null);
    }

    public OcrScanCameraView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OcrScanCameraView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mContext = context;
        setWillNotDraw(false);
        // Passing this as the parent attaches the inflated layout, so the lookups below find its
        // children inside this view.
        View rootView = LayoutInflater.from(mContext)
                .inflate(R.layout.include_ocr_sacn_camera_view, this);
        zhoOcrCameraView = rootView.findViewById(R.id.zhoOcrCameraView);
        ivImagePhoto = rootView.findViewById(R.id.ivImagePhoto);
        tvFlashlight = rootView.findViewById(R.id.tvFlashlight);
        tvTakePhoto = rootView.findViewById(R.id.tvTakePhoto);
        tvHintMessageTitle = rootView.findViewById(R.id.tvHintMessageTitle);

        tvFlashlight.setOnClickListener(this::onClick);
        tvTakePhoto.setOnClickListener(this::onClick);

        ivImagePhoto.setVisibility(GONE);
        // Registering here means surfaceCreated opens the camera as soon as the surface exists.
        zhoOcrCameraView.getHolder().addCallback(this);
    }

    public void setOnOcrScanResultListener(OnOcrScanResultListener onOcrScanResultListener) {
        this.onOcrScanResultListener = onOcrScanResultListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        float width = zhoOcrCameraView.getMeasuredWidth();
        float height = zhoOcrCameraView.getMeasuredHeight();
        // The ratio is set only while it is still 0, so a later relayout does not change it. A
        // surface 1080 wide and 1920 high gives 1920 / 1080 ≈ 1.78. A zero height leaves it 0, and
        // the next pass tries again.
        if (screenProp == 0) {
            screenProp = height / width;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Preview starts only after the camera reports that it is open; a failed open only shows a
        // centered toast.
        CameraInterface.getInstance().onOpenCamera(new OnCameraOpenStatusListener() {
            @Override
            public void onOpenCameraError() {
                ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.failed_to_open_camera));
            }

            @Override
            public void onCameraHasOpened() {
                CameraInterface.getInstance().doStartPreview(zhoOcrCameraView.getHolder(), screenProp);
            }
        });
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The camera is released whenever the surface goes away, so surfaceCreated opens it again
        // when the surface returns.
        CameraInterface.getInstance().onDestroyCameraInterface();
    }

    /**
     * Three type codes choose the vaccine title, and any other value, including 0, chooses the
     * drug-scanning title.
     */
    public void setHintTitleText(int type) {
        String titleText;
        boolean isScanVaccine = 2042 == type
                || 2041 == type
                || 2048 == type;
        if (isScanVaccine) {
            titleText = StringUtils.getString(R.string.vaccine_photography);
        } else {
            titleText = StringUtils.getString(R.string.drug_photo_scanning);
        }
        tvHintMessageTitle.setText(titleText);
    }

    @Override
    public void onClick(View v) {
        int itemId = v.getId();
        if (itemId == R.id.tvFlashlight) {
            // These are the Android camera flash-mode strings: "torch" keeps the light on and
            // "off" turns it off.
            if (isFlashlightOn) {
                CameraInterface.getInstance().setFlashMode("off");
            } else {
                CameraInterface.getInstance().setFlashMode("torch");
            }
            isFlashlightOn = !isFlashlightOn;
        } else if (itemId == R.id.tvTakePhoto) {
            // Disabling the shutter blocks a second capture while one is in progress. Only
            // onScanFailed, an empty result, an error reply or the view being hidden turn it back
            // on; a non-empty result leaves it disabled.
            tvTakePhoto.setClickable(false);
            onTakePicture();
        }
    }

    /**
     * 拍照
     */
    public void onTakePicture() {
        // Shows the captured frame over the preview as a still image, then saves it; a null bitmap
        // ends the attempt with a retry message.
        CameraInterface.getInstance().onTakePicture(new CameraInterface.TakePictureCallback() {
            @Override
            public void captureResult(Bitmap bitmap, boolean success) {
                ivImagePhoto.setImageBitmap(bitmap);
                ivImagePhoto.setVisibility(VISIBLE);
                if (bitmap != null) {
                    saveCachePhoto(bitmap);
                } else {
                    onScanFailed(StringUtils.getString(R.string.please_try_again));
                }
            }
        });
    }

    private void saveCachePhoto(Bitmap bitmap) {
        // The current millisecond makes each name unique, for example CACHE_IMAGE_PATH followed by
        // ocr_<millis>.jpg, so captures taken in different milliseconds get separate files.
        final String savePath = AppConstants.CACHE_IMAGE_PATH
                + "ocr_"
                + System.currentTimeMillis()
                + ".jpg";
        // Saving runs off the main thread; recognition starts only after a successful save, and a
        // failed save reports failure to the listener.
        ThreadUtils.executeBySingle(new ThreadUtils.SimpleTask<Boolean>() {
            @Override
            public Boolean doInBackground() throws Throwable {
                return ImageUtils.save(bitmap, savePath, Bitmap.CompressFormat.JPEG);
            }

            @Override
            public void onSuccess(Boolean isSaveSuccess) {
                if (isSaveSuccess) {
                    onRecognizeImage(savePath);
                } else {
                    onScanFailed(StringUtils.getString(R.string.please_try_again));
                }
            }

            @Override
            public void onFail(Throwable t) {
                onScanFailed(StringUtils.getString(R.string.please_try_again));
            }
        });
    }

    /**
     * Shared failure exit: turns the shutter back on and sends false with an empty, non-null list,
     * so listeners can loop over it without a null check.
     */
    private void onScanFailed(String message) {
        tvTakePhoto.setClickable(true);
        if (onOcrScanResultListener != null) {
            onOcrScanResultListener.onOcrScanResult(false, new ArrayList<>(), message);
        }
    }

    /**
     * 识别拍摄的图片
     *
     * @param filePath 图片路径
     */
    private void onRecognizeImage(final String filePath) {
        // Both callbacks dismiss this dialog before they report anything.
        LoadingDialog.getInstance(mContext, StringUtils.getString(R.string.in_identification)).onDialogShow();
        RecognizeService.recAccurate(mContext, filePath,
                new RecognizeService.ServiceResultListener() {
                    @Override
                    public void onRecognizeSuccess(OcrScanWordResult wordResult) {
                        LoadingDialog.getInstance(mContext).onDialogDismiss();
                        // A null parse result re-enables the button and reports failure.
                        if (wordResult == null) {
                            onScanFailed(StringUtils.getString(R.string.please_try_again));
                            return;
                        }
                        ArrayList<WordsResult> wordsResult = wordResult.wordsResult;
                        // A reply that parses but has no word entries counts as a failure, not as
                        // an empty success.
                        if (wordsResult == null || wordsResult.isEmpty()) {
                            tvTakePhoto.setClickable(true);
                            if (onOcrScanResultListener != null) {
                                onOcrScanResultListener.onOcrScanResult(false, new ArrayList<>(), StringUtils.getString(R.string.please_try_again));
                            }
                            return;
                        }
                        if (onOcrScanResultListener != null) {
                            onOcrScanResultListener.onOcrScanResult(true, wordsResult, "");
                        }
                    }

                    @Override
                    public void onRecognizeError(String message) {
                        LoadingDialog.getInstance(mContext).onDialogDismiss();
                        if (onOcrScanResultListener != null) {
                            onOcrScanResultListener.onOcrScanResult(false, new ArrayList<>(), message);
                            tvTakePhoto.setClickable(true);
                        }
                    }
                });
        // These lines run right after the request is sent, not after its result, so the still is
        // hidden and live preview resumes while recognition runs.
        ivImagePhoto.setVisibility(GONE);
        CameraInterface.getInstance().doStartPreview(zhoOcrCameraView.getHolder(), screenProp);
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Hiding the view makes the shutter usable again, even after a successful scan, which does
        // not re-enable it.
        if (visibility != VISIBLE) {
            tvTakePhoto.setClickable(true);
        }
    }

    /**
     * Forward this from the host's onResume: it resumes preview and registers the camera's sensor
     * manager.
     */
    public void onResume() {
        CameraInterface.getInstance().isPreview(true);
        CameraInterface.getInstance().registerSensorManager(mContext);
    }

    /**
     * Counterpart of onResume for the host's onPause: it stops preview and unregisters the sensor
     * manager.
     */
    public void onPause() {
        CameraInterface.getInstance().isPreview(false);
        CameraInterface.getInstance().unregisterSensorManager(mContext);
    }

    /**
     * Releases the camera and drops the surface reference, so call it last, from the host's
     * onDestroy.
     */
    public void onDestroy() {
        CameraInterface.getInstance().doDestroyCamera();
        zhoOcrCameraView = null;
    }

    /**
     * isSuccess true comes with a non-empty list; false comes with an empty list and a message to
     * show.
     */
    public interface OnOcrScanResultListener {
        void onOcrScanResult(boolean isSuccess, ArrayList<WordsResult> wordResults, String message);
    }
}
