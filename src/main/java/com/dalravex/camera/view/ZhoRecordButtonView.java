/*
 * Provides the bottom control panel for video recording, moving between before-recording,
 * recording and end-of-recording states. The shoot button's start, end and too-short events each
 * set the visual state through onChangeRecordStatus and then notify OnButtonStatusClickListener.
 * Clicks on exit, switch, cancel-video and confirm-video are forwarded to the same listener.
 * Public setters pass duration limits, the feature code and the tips text through to the shoot
 * button and label.
 */
package com.dalravex.camera.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalravex.camera.R;
import com.dalravex.camera.weiget.CameraRecordStatus;

public class ZhoRecordButtonView extends FrameLayout implements View.OnClickListener {

    private Context mContext;
    private OnButtonStatusClickListener onButtonStatusClickListener;
    private ImageView ivCancelRecord;
    private ImageView ivImageFlash;
    private ImageView ivSwitchCamera;
    private ImageView ivCancelVideo;
    private ZhoShootButton zhoShootButton;
    private TextView tvTipsText;
    private TextView tvConfirmVideo;
    private ZhoShootButton.OnShootStatusListener onShootStatusListener;

    public void setOnButtonStatusClickListener(OnButtonStatusClickListener onButtonStatusClickListener) {
        this.onButtonStatusClickListener = onButtonStatusClickListener;
    }

    public void setOnShootStatusListener(ZhoShootButton.OnShootStatusListener onShootStatusListener) {
        this.onShootStatusListener = onShootStatusListener;
    }

    public ZhoRecordButtonView(Context context) {
        this(context, null);
    }

    public ZhoRecordButtonView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZhoRecordButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        setWillNotDraw(false);
        // View.inflate with this as root attaches the layout here, so every lookup below must
        // match an id in that layout.
        View inflate = View.inflate(mContext, R.layout.include_video_record_button_status_view, this);
        ivCancelRecord = inflate.findViewById(R.id.ivCancelRecord);
        ivImageFlash = inflate.findViewById(R.id.ivImageFlash);
        ivSwitchCamera = inflate.findViewById(R.id.ivSwitchCamera);
        ivCancelVideo = inflate.findViewById(R.id.ivCancelVideo);
        zhoShootButton = inflate.findViewById(R.id.zhoShootButton);
        tvTipsText = inflate.findViewById(R.id.tvTipsText);
        tvConfirmVideo = inflate.findViewById(R.id.tvConfirmVideo);
        ivCancelRecord.setOnClickListener(this);
        ivSwitchCamera.setOnClickListener(this);
        ivCancelVideo.setOnClickListener(this);
        tvConfirmVideo.setOnClickListener(this);
        // The shoot button drives the state: start goes to RECORDING, a normal end to
        // END_OF_RECORDING and a too-short take back to BEFORE_RECORDING, each followed by a
        // listener call.
        zhoShootButton.setOnShootStatusListener(new ZhoShootButton.OnShootStatusListener() {
            @Override
            public void onTakePictures() {
                //只录制，拍照回调不做实现
            }

            @Override
            public void onRecordShort(long recordShotTime) {
                Log.e("xy", "录制时长太短~");
                // A too-short take skips the confirm step: the panel returns to its idle controls,
                // which also resets the shoot button, and reports onStopRecord(true) so the
                // listener can tell it apart from a normal stop.
                onChangeRecordStatus(CameraRecordStatus.BEFORE_RECORDING);
                if (onButtonStatusClickListener != null) {
                    onButtonStatusClickListener.onStopRecord(true);
                }
            }

            @Override
            public void onRecordStart() {
                onChangeRecordStatus(CameraRecordStatus.RECORDING);
                if (onButtonStatusClickListener != null) {
                    onButtonStatusClickListener.onStartRecord();
                }
            }

            @Override
            public void onRecordEnd(long recordTime) {
                // A normal end shows the cancel and confirm controls and reports
                // onStopRecord(false).
                onChangeRecordStatus(CameraRecordStatus.END_OF_RECORDING);
                if (onButtonStatusClickListener != null) {
                    onButtonStatusClickListener.onStopRecord(false);
                }
            }

            @Override
            public void onRecordError() {
                // Errors are only reported; the visual state is left as it was.
                if (onButtonStatusClickListener != null) {
                    onButtonStatusClickListener.onRecordError();
                }
            }

            @Override
            public void onRecordZoom(float zoom) {
                //录制过程中不需要这个放大缩小的手势，所以不做实现
            }
        });
    }


    public void setTipsText(String tipsText) {
        // Null or empty text is ignored, so the label keeps its current text.
        if (!TextUtils.isEmpty(tipsText)) {
            tvTipsText.setText(tipsText);
        }
    }

    /**
     * 设置最大录制时间
     *
     * @param maxDuration
     */
    public void setMaxDuration(int maxDuration) {
        // Passed straight to the shoot button, which defines the unit.
        zhoShootButton.setMaxDuration(maxDuration);
    }

    /**
     * 设置最小录制时间
     *
     * @param minDuration
     */
    public void setMinDuration(int minDuration) {
        zhoShootButton.setMinDuration(minDuration);
    }


    public void setButtonFeatures(int state) {
        // The feature code is forwarded unchanged to the shoot button.
        zhoShootButton.setButtonFeatures(state);
    }


    /**
     * 修改录制的状态
     *
     * @param status
     */
    public void onChangeRecordStatus(CameraRecordStatus status) {
        // Exit, switch and tips are visible only before recording; during recording tips go
        // INVISIBLE to keep their space, and at the end only cancel and confirm remain. A null or
        // unlisted status changes nothing, and the flash icon is never touched here.
        if (status == CameraRecordStatus.BEFORE_RECORDING) {
            ivCancelRecord.setVisibility(VISIBLE);
            ivSwitchCamera.setVisibility(VISIBLE);
            tvTipsText.setVisibility(VISIBLE);
            zhoShootButton.setVisibility(VISIBLE);
            ivCancelVideo.setVisibility(GONE);
            tvConfirmVideo.setVisibility(GONE);
            //修改当前按钮样式为录制
            zhoShootButton.resetState();
        } else if (status == CameraRecordStatus.RECORDING) {
            ivCancelRecord.setVisibility(GONE);
            ivSwitchCamera.setVisibility(GONE);
            tvTipsText.setVisibility(INVISIBLE);
            zhoShootButton.setVisibility(VISIBLE);
            ivCancelVideo.setVisibility(GONE);
            tvConfirmVideo.setVisibility(GONE);
        } else if (status == CameraRecordStatus.END_OF_RECORDING) {
            ivCancelRecord.setVisibility(GONE);
            ivSwitchCamera.setVisibility(GONE);
            tvTipsText.setVisibility(GONE);
            zhoShootButton.setVisibility(GONE);
            ivCancelVideo.setVisibility(VISIBLE);
            tvConfirmVideo.setVisibility(VISIBLE);
        }
    }


    @Override
    public void onClick(View v) {
        //点击退出
        if (v.getId() == R.id.ivCancelRecord) {
            if (onButtonStatusClickListener != null) {
                onButtonStatusClickListener.onCancelRecord();
            }
            //点击切换摄像头
        } else if (v.getId() == R.id.ivSwitchCamera) {
            if (onButtonStatusClickListener != null) {
                // Both icons are handed over so the listener can update them for the new camera.
                onButtonStatusClickListener.onSwitchCamera(ivSwitchCamera, ivImageFlash);
            }
            //取消录制的视频
        } else if (v.getId() == R.id.ivCancelVideo) {
            if (onButtonStatusClickListener != null) {
                onButtonStatusClickListener.onCancelVideo();
            }
            // The listener is notified before the panel returns to its idle controls.
            onChangeRecordStatus(CameraRecordStatus.BEFORE_RECORDING);
        } else if (v.getId() == R.id.tvConfirmVideo) {
            if (onButtonStatusClickListener != null) {
                // Confirming does not change the state; the listener decides what follows.
                onButtonStatusClickListener.onConfirmVideo();
            }
        }
    }

    /**
     * 录制过程中的一系列按钮点击监听事件
     */
    public interface OnButtonStatusClickListener {

        /**
         * Fired by the exit button, which onChangeRecordStatus shows only in the BEFORE_RECORDING
         * state.
         */
        void onCancelRecord();

        /**
         * 点击取消已录制好的视频
         */
        void onCancelVideo();

        /**
         * 使用已录制的视频
         */
        void onConfirmVideo();

        /**
         * 触发停止录制
         */
        void onStopRecord(boolean isShort);

        /**
         * 点击切换摄像头
         */
        void onSwitchCamera(ImageView ivSwitchCamera, ImageView ivImageFlash);

        /**
         * 录制出现了异常情况
         */
        void onRecordError();

        /**
         * 开始录制视频
         */
        void onStartRecord();
    }

}
