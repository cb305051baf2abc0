/*
 * Provides the bottom control panel for the photo flow, switching between a capture mode and a
 * photo-preview mode. The constructor inflates the layout, wires click handling, hides the
 * camera-switch button, sets the shoot button's feature code and starts in capture mode.
 * setPreviewPhoto is the single place that flips the mode and records it in isPreviewPhoto, which
 * setCameraHitStatus checks before changing the direction hint. Clicks and the shoot button's
 * picture event are reported through OnAnimalCameraListener, while the shoot button's recording
 * callbacks are left empty.
 */
package com.dalravex.camera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.StringUtils;
import com.dalravex.camera.R;

public class ZhoCameraButtonView extends FrameLayout implements View.OnClickListener {

    private Context mContext;
    /**
     * Status codes accepted by setCameraHitStatus, each choosing a hint text and direction icon;
     * any other value leaves the hint as it is.
     */
    public static final int ANIMAL_ZCZ = 0;
    public static final int ANIMAL_YCZ = 1;
    public static final int ANIMAL_HFZ = 2;

    private OnAnimalCameraListener onAnimalCameraListener;
    private ImageView ivCancelRecord;
    private ImageView ivCancelPhoto;
    private ImageView ivSwitchCamera;
    private ConstraintLayout clHitAnimalCameraView;
    private ImageView ivAnimalDirection;
    private TextView tvCameraHitText;
    private TextView tvTipsText;
    private TextView tvConfirmPhoto;
    private ZhoShootButton zhoShootButton;

    public void setOnAnimalCameraListener(OnAnimalCameraListener onAnimalCameraListener) {
        this.onAnimalCameraListener = onAnimalCameraListener;
    }

    public ZhoCameraButtonView(Context context) {
        this(context, null);
    }

    public ZhoCameraButtonView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZhoCameraButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        setWillNotDraw(false);
        // View.inflate with this as root attaches the layout here, so every lookup below must
        // match an id in that layout.
        View inflate = View.inflate(mContext, R.layout.include_animal_camera_button_status_view, this);
        ivCancelPhoto = inflate.findViewById(R.id.ivCancelPhoto);
        ivSwitchCamera = inflate.findViewById(R.id.ivSwitchCamera);
        clHitAnimalCameraView = inflate.findViewById(R.id.clHitAnimalCameraView);
        ivAnimalDirection = inflate.findViewById(R.id.ivAnimalDirection);
        ivCancelRecord = inflate.findViewById(R.id.ivCancelRecord);
        tvCameraHitText = inflate.findViewById(R.id.tvCameraHitText);
        tvTipsText = inflate.findViewById(R.id.tvTipsText);
        tvConfirmPhoto = inflate.findViewById(R.id.tvConfirmPhoto);
        zhoShootButton = inflate.findViewById(R.id.zhoShootButton);
        // The switch button also gets a listener even though it is hidden just below, so its click
        // branch only runs if it is made visible later.
        ivCancelPhoto.setOnClickListener(this);
        ivCancelRecord.setOnClickListener(this);
        ivSwitchCamera.setOnClickListener(this);
        tvConfirmPhoto.setOnClickListener(this);
        //隐藏掉切换摄像头的按钮先~
        ivSwitchCamera.setVisibility(GONE);
        //设置按钮为只支持拍照功能~
        zhoShootButton.setButtonFeatures(257);
        //默认就恢复到预览状态
        setPreviewPhoto(false);
        // Only the picture callback is forwarded; the panel is set up for photos, so the recording
        // callbacks are empty.
        zhoShootButton.setOnShootStatusListener(new ZhoShootButton.OnShootStatusListener() {
            @Override
            public void onTakePictures() {
                if (onAnimalCameraListener != null) {
                    onAnimalCameraListener.onTakePicture();
                }
            }

            @Override
            public void onRecordStart() {
                //只拍照，录制回调不做实现
            }

            @Override
            public void onRecordEnd(long recordTime) {
                //只拍照，录制回调不做实现
            }

            @Override
            public void onRecordError() {
                //只拍照，录制回调不做实现
            }

            @Override
            public void onRecordZoom(float zoom) {
                //只拍照，录制回调不做实现
            }

            @Override
            public void onRecordShort(long recordShotTime) {
                //只拍照，录制回调不做实现
            }
        });
    }

    /**
     * True while a captured photo is being shown; starts false and is set only by setPreviewPhoto,
     * which the constructor calls first.
     */
    private boolean isPreviewPhoto;

    /**
     * 设置当前所拍摄的是哪一个面的照片
     *
     * @param status
     */
    public void setCameraHitStatus(int status) {
        //还未进入拍照预览前才需要修改底下的方向图~
        if (!isPreviewPhoto) {
            // A status passed in preview mode is not saved, so after returning to capture mode the
            // old hint stays until this is called again.
            if (status == ANIMAL_ZCZ) {
                //左侧照
                tvCameraHitText.setText(StringUtils.getString(R.string.left_side_photo_of_cow));
                ivAnimalDirection.setImageResource(R.drawable.icon_animal_camera_zcz);
            } else if (status == ANIMAL_YCZ) {
                //右侧照
                tvCameraHitText.setText(StringUtils.getString(R.string.right_side_photo_of_cow));
                ivAnimalDirection.setImageResource(R.drawable.icon_animal_camera_ycz);
            } else if (status == ANIMAL_HFZ) {
                //后方照
                tvCameraHitText.setText(StringUtils.getString(R.string.rear_view_of_cow));
                ivAnimalDirection.setImageResource(R.drawable.icon_animal_camera_hfz);
            }
        }
    }


    /**
     * 修改当前是否处于预览图片阶段~
     *
     * @param isPreviewPhoto
     */
    public void setPreviewPhoto(boolean isPreviewPhoto) {
        // The two modes show opposite sets of controls: preview shows cancel and confirm, capture
        // shows the hint, exit, tips and shoot button; the tips and shoot button go INVISIBLE
        // rather than GONE so they keep their layout space.
        this.isPreviewPhoto = isPreviewPhoto;
        if (isPreviewPhoto) {
            ivCancelPhoto.setVisibility(VISIBLE);
            clHitAnimalCameraView.setVisibility(GONE);
            ivCancelRecord.setVisibility(GONE);
            tvTipsText.setVisibility(INVISIBLE);
            zhoShootButton.setVisibility(INVISIBLE);
            tvConfirmPhoto.setVisibility(VISIBLE);
        } else {
            ivCancelPhoto.setVisibility(GONE);
            clHitAnimalCameraView.setVisibility(VISIBLE);
            ivCancelRecord.setVisibility(VISIBLE);
            tvTipsText.setVisibility(VISIBLE);
            zhoShootButton.setVisibility(VISIBLE);
            tvConfirmPhoto.setVisibility(GONE);
        }
    }

    @Override
    public void onClick(View v) {
        //点击退出
        if (v.getId() == R.id.ivCancelRecord) {
            if (onAnimalCameraListener != null) {
                onAnimalCameraListener.onCancelCamera();
            }
            //点击取消拍照
        } else if (v.getId() == R.id.ivCancelPhoto) {
            //重新回到预览状态
            setPreviewPhoto(false);
            //重新返回按钮到拍摄状态~
            zhoShootButton.resetState();
            if (onAnimalCameraListener != null) {
                onAnimalCameraListener.onCancelPreview();
            }
            //点击切换摄像头
        } else if (v.getId() == R.id.ivSwitchCamera) {
            if (onAnimalCameraListener != null) {
                onAnimalCameraListener.onSwitchCamera();
            }
        } else if (v.getId() == R.id.tvConfirmPhoto) {
            if (onAnimalCameraListener != null) {
                // Confirming does not change the mode; what happens next is left to the listener.
                onAnimalCameraListener.onConfirmPhoto();
            }
        }
    }

    /**
     * 拍摄牛只照片时需要使用的监听类
     */
    public interface OnAnimalCameraListener {

        /**
         * 点击退出照相界面
         */
        void onCancelCamera();

        /**
         * 点击切换前后摄像头
         */
        void onSwitchCamera();

        /**
         * 点击进行拍照
         */
        void onTakePicture();

        /**
         * 重新回到预览状态~
         */
        void onCancelPreview();

        /**
         * 确定使用这张照片~
         */
        void onConfirmPhoto();

    }


}
