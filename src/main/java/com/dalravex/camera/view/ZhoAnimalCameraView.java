/*
 * Builds the photo screen by stacking a camera preview surface, an ImageView for the captured
 * photo and a ZhoCameraButtonView panel, all driven through the CameraInterface singleton. When
 * the preview surface is created the camera is opened, and once it reports open the preview starts
 * with the aspect ratio saved in the first measure pass. Panel events turn into camera calls, and
 * captured results come back through a callback that stores the bitmap and its orientation until
 * the user confirms. The hosting screen must forward onResume, onPause and onDestroy so the sensor
 * listener and the camera are registered and released in step with its lifecycle.
 */
package com.dalravex.camera.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dalravex.camera.R;
import com.dalravex.camera.listener.OnCameraOpenStatusListener;
import com.dalravex.camera.listener.OnZhoAnimalCameraViewListener;
import com.dalravex.camera.weiget.CameraInterface;

/**
 * 牛只拍照 view
 */
public class ZhoAnimalCameraView extends FrameLayout implements SurfaceHolder.Callback, ZhoCameraButtonView.OnAnimalCameraListener {

    private Context mContext;
    /**
     * Height divided by width of the preview surface, passed to doStartPreview and switchCamera; 0
     * means not measured yet, e.g. a surface 1920 high and 1080 wide gives 1.777.
     */
    private float screenProp = 0;
    private ZhoVideoView mSurfaceView;
    private ZhoCameraButtonView zhoCameraButtonView;
    private OnZhoAnimalCameraViewListener onZhoAnimalCameraViewListener;
    private ImageView ivImagePhoto;
    /**
     * Captured photo state written by the capture callback and read by onConfirmPhoto; it stays
     * null/false until the first capture.
     */
    private boolean isVerticalPicture;
    private Bitmap pictureBitmap;

    public void setOnZhoAnimalCameraViewListener(OnZhoAnimalCameraViewListener onZhoAnimalCameraViewListener) {
        this.onZhoAnimalCameraViewListener = onZhoAnimalCameraViewListener;
    }

    public ZhoAnimalCameraView(Context context) {
        this(context, null);
    }

    public ZhoAnimalCameraView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZhoAnimalCameraView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        setWillNotDraw(false);
        // Inflating with this as root attaches the layout's children here, so the lookups below
        // find them by id.
        View view = LayoutInflater.from(mContext).inflate(R.layout.include_zho_animal_camera_view, this);
        mSurfaceView = view.findViewById(R.id.zhoAnimalCameraView);
        ivImagePhoto = view.findViewById(R.id.ivImagePhoto);
        zhoCameraButtonView = view.findViewById(R.id.zhoCameraButtonView);
        initViews();
    }


    private void initViews() {
        zhoCameraButtonView.setOnAnimalCameraListener(this);
        // Registering for surface callbacks ties camera opening and release to the surface's
        // lifetime.
        mSurfaceView.getHolder().addCallback(this);
    }

    /**
     * 设置当前拍摄的方位提示
     *
     * @param status
     */
    public void setZhoAnimalCameraStatus(int status) {
        // The panel ignores this while a captured photo is being shown.
        zhoCameraButtonView.setCameraHitStatus(status);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        float width = mSurfaceView.getMeasuredWidth();
        float height = mSurfaceView.getMeasuredHeight();
        // Only the first measure pass sets the ratio; later size changes keep the first value.
        if (screenProp == 0) {
            screenProp = height / width;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Preview is started only after the camera reports it has opened; open failures go to the
        // outer listener if one is set.
        CameraInterface.getInstance().onOpenCamera(new OnCameraOpenStatusListener() {
            @Override
            public void onOpenCameraError() {
                if (onZhoAnimalCameraViewListener != null) {
                    onZhoAnimalCameraViewListener.onOpenCameraError();
                }
            }

            @Override
            public void onCameraHasOpened() {
                CameraInterface.getInstance().doStartPreview(mSurfaceView.getHolder(), screenProp);
            }
        });
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The camera interface is torn down with the surface, so a newly created surface goes
        // through surfaceCreated and opens it again.
        CameraInterface.getInstance().onDestroyCameraInterface();
    }


    @Override
    public void onCancelCamera() {
        if (onZhoAnimalCameraViewListener != null) {
            onZhoAnimalCameraViewListener.onCancelCamera();
        }
    }

    @Override
    public void onSwitchCamera() {
        CameraInterface.getInstance().switchCamera(mSurfaceView.getHolder(), screenProp);
    }

    @Override
    public void onTakePicture() {
        // On capture the panel switches to photo-preview mode and the bitmap is kept for
        // confirmation; vertical shots are stretched to fill the view with FIT_XY, others use
        // FIT_CENTER to keep their proportions.
        CameraInterface.getInstance().onTakePicture(new CameraInterface.TakePictureCallback() {
            @Override
            public void captureResult(Bitmap bitmap, boolean isVertical) {
                zhoCameraButtonView.setPreviewPhoto(true);
                pictureBitmap = bitmap;
                isVerticalPicture = isVertical;
                if (isVertical) {
                    ivImagePhoto.setScaleType(ImageView.ScaleType.FIT_XY);
                } else {
                    ivImagePhoto.setScaleType(ImageView.ScaleType.FIT_CENTER);
                }
                ivImagePhoto.setImageBitmap(bitmap);
                ivImagePhoto.setVisibility(VISIBLE);
            }
        });
    }

    @Override
    public void onCancelPreview() {
        // Hides the photo, returns the panel to capture mode and starts the preview again on the
        // same surface with the saved ratio.
        ivImagePhoto.setVisibility(INVISIBLE);
        zhoCameraButtonView.setPreviewPhoto(false);
        CameraInterface.getInstance().doStartPreview(mSurfaceView.getHolder(), screenProp);
    }

    @Override
    public void onConfirmPhoto() {
        if (onZhoAnimalCameraViewListener != null) {
            // Hands the stored bitmap out; the confirm button is only visible in preview mode,
            // which is entered after a capture has stored one.
            onZhoAnimalCameraViewListener.onTakePicture(pictureBitmap, isVerticalPicture);
        }
    }


    public void onResume() {
        // Paired with the unregister in onPause, both using the same context.
        CameraInterface.getInstance().registerSensorManager(mContext);
    }

    public void onPause() {
        CameraInterface.getInstance().isPreview(false);
        CameraInterface.getInstance().unregisterSensorManager(mContext);
    }

    public void onDestroy() {
        // Drops the view references before destroying the camera, so this view is not meant to be
        // used after this call.
        mSurfaceView = null;
        zhoCameraButtonView = null;
        CameraInterface.getInstance().doDestroyCamera();
    }
}
