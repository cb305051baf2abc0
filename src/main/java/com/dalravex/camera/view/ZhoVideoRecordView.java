/*
 * Hosts a camera preview surface, a record button and a focus indicator, and relays the button's
 * events to the shared CameraInterface singleton. When the surface is created, the camera is
 * opened and the preview is started. When the button stops a recording, a long clip is played back
 * in a loop on the same surface and its path and first frame are kept for confirmation. A short
 * clip instead shows a toast and restarts the preview. The ratio captured on the first measure is
 * passed to every preview and record call. The host must call onResume, onPause and onDestroy in
 * step with its own lifecycle.
 */
package com.dalravex.camera.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dalravex.camera.R;
import com.dalravex.camera.listener.OnCameraOpenStatusListener;
import com.dalravex.camera.listener.OnRecordVideoErrorListener;
import com.dalravex.camera.listener.OnZhoVideoRecordViewListener;
import com.dalravex.camera.weiget.CameraInterface;
import com.dalravex.camera.weiget.CameraRecordStatus;

import java.io.IOException;

/**
 * 视频录制控件
 */
public class ZhoVideoRecordView extends FrameLayout implements SurfaceHolder.Callback, ZhoRecordButtonView.OnButtonStatusClickListener {

    /**
     * These stay null until a recording that is not short finishes, and onConfirmVideo hands on
     * whatever was stored last.
     */
    private String videoUrl;
    private Bitmap firstBitmap;
    private Context mContext;

    private int layoutWidth;

    /**
     * Set once, on the first measure that yields a non-zero ratio, and then reused for every
     * preview, switch and record call.
     */
    private float screenProp = 0f;//屏幕高宽比例
    /**
     * Minimum pinch change in pixels before a zoom step is sent; set to screen width / 16, so a
     * 1080 px screen gives 67.
     */
    private int zoomGradient = 0;//缩放梯度

    /**
     * Pinch baseline: while firstTouch is true, the next two-finger move records its finger
     * distance as firstTouchLength.
     */
    private boolean firstTouch = true;
    private float firstTouchLength = 0;
    private ZhoVideoView zhoVideoView;
    private ZhoRecordButtonView zhoRecordButtonView;
    private OnZhoVideoRecordViewListener onZhoVideoRecordViewListener;

    /**
     * Both stay null until the button reports a camera switch, and they are passed to
     * CameraInterface on each onResume.
     */
    private ImageView mSwitchCamera;
    private ImageView mFlashLamp;
    /**
     * Created lazily on first playback, reset for reuse, and nulled when released.
     */
    private MediaPlayer mMediaPlayer;
    private FoucsView fvFouceView;//焦点控件

    public void setOnZhoVideoRecordViewListener(OnZhoVideoRecordViewListener onZhoVideoRecordViewListener) {
        this.onZhoVideoRecordViewListener = onZhoVideoRecordViewListener;
    }

    public ZhoVideoRecordView(Context context) {
        this(context, null);
    }

    public ZhoVideoRecordView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZhoVideoRecordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        // FrameLayout skips onDraw by default; this turns drawing back on for this view.
        setWillNotDraw(false);

        // Passing this as the root attaches the inflated children directly to this layout.
        View view = LayoutInflater.from(mContext).inflate(R.layout.include_zho_video_record_view, this);
        zhoVideoView = view.findViewById(R.id.zhoVideoView);
        zhoRecordButtonView = view.findViewById(R.id.cbButtonStatusView);
        fvFouceView = view.findViewById(R.id.fvFouceView);

        layoutWidth = ScreenUtils.getScreenWidth();
        zoomGradient = (int) (layoutWidth / 16f);

        initViews();

    }

    private void initViews() {
        zhoRecordButtonView.onChangeRecordStatus(CameraRecordStatus.BEFORE_RECORDING);
        zhoRecordButtonView.setOnButtonStatusClickListener(this);
        // Opening and tearing down the camera is driven by the surface callbacks below, so nothing
        // happens until the surface exists.
        zhoVideoView.getHolder().addCallback(this);
    }

    @Override
    public void onCancelRecord() {//取消录制
        if (onZhoVideoRecordViewListener != null) {
            onZhoVideoRecordViewListener.onCancelRecord();
        }
    }

    @Override
    public void onSwitchCamera(ImageView mCameraSwitchIv, ImageView mCameraFlashIv) {//切换摄像头
        // Kept so that onResume can hand the same icons to CameraInterface later.
        mSwitchCamera = mCameraSwitchIv;
        mFlashLamp = mCameraFlashIv;

        CameraInterface.getInstance().switchCamera(zhoVideoView.getHolder(), screenProp);
    }

    @Override
    public void onStartRecord() {
        // Records onto the preview surface itself; a failure reported here reaches the listener
        // with false, whereas a button-side error uses true.
        CameraInterface.getInstance().onStartRecord(zhoVideoView.getHolder().getSurface(), screenProp, new OnRecordVideoErrorListener() {
            @Override
            public void onRecordError() {
                if (onZhoVideoRecordViewListener != null) {
                    onZhoVideoRecordViewListener.onRecordError(false);
                }
            }
        });
    }

    @Override
    public void onStopRecord(boolean isShort) {
        CameraInterface.getInstance().onStopRecord(isShort, new CameraInterface.StopRecordCallback() {
            @Override
            public void recordResult(String url, Bitmap firstFrame) {
                Log.e("xy", "url:" + url + "--firstFrame:" + firstFrame);

                // A long clip is stored and played back; a short one is discarded with a toast and
                // the live preview is restarted.
                if (!isShort) {
                    videoUrl = url;
                    firstBitmap = firstFrame;

                    onStartVideoPlay(url);
                } else {
                    ToastUtils.make().setGravity(Gravity.CENTER, 0, 0).setMode("dark").show("视频录制太短了");
                    CameraInterface.getInstance().doStartPreview(zhoVideoView.getHolder(), screenProp);
                }
            }
        });
    }

    @Override
    public void onCancelVideo() {
        // Playback is stopped before the preview restarts, because both use the same surface.
        onStopVideoPlay();
        CameraInterface.getInstance().doStartPreview(zhoVideoView.getHolder(), screenProp);
    }

    @Override
    public void onConfirmVideo() {
        if (onZhoVideoRecordViewListener != null) {
            onZhoVideoRecordViewListener.onConfirmVideo(videoUrl,firstBitmap);
        }
    }

    @Override
    public void onRecordError() {
        if (onZhoVideoRecordViewListener != null) {
            onZhoVideoRecordViewListener.onRecordError(true);
        }
    }

    /**
     * 设置视频保存路径
     */
    public void setSaveVideoPath(String saveVideoPath) {
        CameraInterface.getInstance().setSaveVideoPath(saveVideoPath);
    }

    /**
     * 设置视频质量
     */
    public void setMediaQuality(int mediaQuality) {
        CameraInterface.getInstance().setMediaQuality(mediaQuality);
    }

    /**
     * 设置录制视频时长
     */
    public void setMaxDuration(int maxDuration) {
        zhoRecordButtonView.setMaxDuration(maxDuration);
    }

    public void setMinDuration(int minDuration) {
        zhoRecordButtonView.setMinDuration(minDuration);
    }

    /**
     * 设置按钮功能（拍照和录像）
     */
    public void setButtonFeatures(int state) {
        zhoRecordButtonView.setButtonFeatures(state);
    }

    /**
     * 首次测量时记录视频控件的高宽比例
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Example: a view measured 1080 wide and 1920 high gives 1920 / 1080 ≈ 1.78. If height is
        // still 0, the result is 0 and is recomputed on the next measure.
        float width = zhoVideoView.getMeasuredWidth();
        float height = zhoVideoView.getMeasuredHeight();
        if (screenProp == 0) {
            screenProp = height / width;
        }
    }

    /**
     * 开启相机服务
     */
    public void onResume() {
        CameraInterface.getInstance().registerSensorManager(mContext);
        CameraInterface.getInstance().setSwitchView(mSwitchCamera, mFlashLamp);
    }

    /**
     * 关闭相机服务
     */
    public void onPause() {
        // Playback is stopped first, then the preview is flagged off, then the sensor listener is
        // removed.
        onStopVideoPlay();//关闭视频播放
        CameraInterface.getInstance().isPreview(false);
        CameraInterface.getInstance().unregisterSensorManager(mContext);
    }

    /**
     * 销毁
     */
    public void onDestroy() {
        zhoVideoView =null;
        zhoRecordButtonView =null;

        // Releases the camera through the singleton; the two nulled views are not used here
        // afterwards.
        CameraInterface.getInstance().doDestroyCamera();
    }

    /**
     * SurfaceView生命周期
     */

    @Override
    public void surfaceCreated(SurfaceHolder holder) {//创建
        CameraInterface.getInstance().onOpenCamera(new OnCameraOpenStatusListener() {
            @Override
            public void onOpenCameraError() {
                if (onZhoVideoRecordViewListener != null) {
                    onZhoVideoRecordViewListener.onOpenCameraError();
                }
            }

            @Override
            public void onCameraHasOpened() {//打开了相机
                // The preview can start only once the camera has opened, so it is started from
                // this callback and not from surfaceCreated.
                CameraInterface.getInstance().doStartPreview(zhoVideoView.getHolder(), screenProp);//开启预览

                // Only places and animates the indicator at half its own size, which clamps it to
                // the top-left corner; no focus request is sent.
                handlerFoucs(fvFouceView.getWidth() / 2, fvFouceView.getHeight() / 2);
            }
        });
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        //改变
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {//销毁
        CameraInterface.getInstance().onDestroyCameraInterface();
    }

    /**
     * 触摸事件
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returns true for every event, so this layout consumes all touches it receives.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN://按下事件(落点位置)
                if (event.getPointerCount() == 1) {
                    //显示对焦指示器
                    setFocusViewWidthAnimation(event.getX(), event.getY());
                }
                if (event.getPointerCount() == 2) {
                    Log.i("CJT", "ACTION_DOWN = " + 2);
                }
                break;
            case MotionEvent.ACTION_MOVE://移动事件
                if (event.getPointerCount() == 1) {
                    // A single-finger move clears the baseline, so the next pinch measures from a
                    // fresh distance.
                    firstTouch = true;
                }
                if (event.getPointerCount() == 2) {
                    float moveX0 = event.getX(0);
                    float moveY0 = event.getY(0);
                    float moveX1 = event.getX(1);
                    float moveY1 = event.getY(1);

                    float moveX = moveX0 - moveX1;
                    float moveY = moveY0 - moveY1;
                    // Distance between the first two pointers.
                    float length = (float) Math.sqrt(Math.pow(moveX, 2) + Math.pow(moveY, 2));
                    if (firstTouch) {
                        firstTouchLength = length;
                        firstTouch = false;
                    }
                    // Example with zoomGradient 67 and baseline 300: a distance of 350 gives 50 /
                    // 67 = 0, so no zoom. A distance of 380 gives 80 / 67 = 1, so setZoom(80, …)
                    // is called and the baseline resets. Shrinking to 220 gives -1 and sends -80.
                    int gradientValue = (int) (length - firstTouchLength);
                    if (gradientValue / zoomGradient != 0) {
                        firstTouch = true;
                        CameraInterface.getInstance().setZoom(length - firstTouchLength, 145);
                    }
                }
                break;
            case MotionEvent.ACTION_UP://抬起事件
                // Lifting a finger ends the pinch, so the next one starts from a new baseline.
                firstTouch = true;
                break;
        }
        return true;
    }


    private void setFocusViewWidthAnimation(float x, float y) {
        // The focus request is sent only when the indicator was accepted and shown; the indicator
        // hides again on success.
        boolean isValidFocus = handlerFoucs(x, y);
        if (isValidFocus) {
            CameraInterface.getInstance().handleFocus(x, y, new CameraInterface.FocusCallbackListener() {
                @Override
                public void focusSuccess() {
                    fvFouceView.setVisibility(View.INVISIBLE);
                }
            });
        }
    }


    public boolean handlerFoucs(float x, float y) {
        // Any touch below the video view's top edge is rejected, and the indicator stays as it
        // was.
        if (y > zhoVideoView.getTop()) {//不能移除顶部
            return false;
        }
        fvFouceView.setVisibility(View.VISIBLE);
        //不能移除左边
        if (x < fvFouceView.getWidth() / 2) {
            x = fvFouceView.getWidth() / 2;
        }
        //不能移除右边
        if (x > layoutWidth - fvFouceView.getWidth() / 2) {
            x = layoutWidth - fvFouceView.getWidth() / 2;
        }
        //不能移除顶部
        if (y < fvFouceView.getWidth() / 2) {
            y = fvFouceView.getWidth() / 2;
        }
        //不能移除底部
        if (y > zhoVideoView.getTop() - fvFouceView.getWidth() / 2) {
            y = zhoVideoView.getTop() - fvFouceView.getWidth() / 2;
        }
        // Converts the centre point into the top-left position that setX and setY expect.
        fvFouceView.setX(x - (fvFouceView.getWidth() / 2));
        fvFouceView.setY(y - (fvFouceView.getHeight() / 2));
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(fvFouceView, "scaleX", 1, 0.6f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(fvFouceView, "scaleY", 1, 0.6f);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(fvFouceView, "alpha", 1f, 0.4f, 1f, 0.4f, 1f, 0.4f, 1f);
        AnimatorSet animatorSet = new AnimatorSet();
        // Scaling runs first, then the alpha blinks. setDuration on the set gives each child 400
        // ms, so the whole sequence lasts about 800 ms.
        animatorSet.play(scaleX).with(scaleY).before(alpha);
        animatorSet.setDuration(400);
        animatorSet.start();
        return true;
    }

    private void onStartVideoPlay(String path) {
        // The focus indicator is hidden while the recorded clip plays.
        fvFouceView.setVisibility(GONE);

        try {
            // An existing player is reset so that it can accept a new data source instead of being
            // recreated.
            if (mMediaPlayer == null)
                mMediaPlayer = new MediaPlayer();
            else
                mMediaPlayer.reset();

            mMediaPlayer.setDataSource(path);
            mMediaPlayer.setSurface(zhoVideoView.getHolder().getSurface());
            mMediaPlayer.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT);//缩放视频尺寸
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);//设置音频流类型
            mMediaPlayer.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
                @Override
                public void onVideoSizeChanged(MediaPlayer mediaPlayer, int i, int i1) {//视频尺寸改变
                    // Resizes from the player's own reported dimensions; the callback arguments
                    // are ignored.
                    updateVideoViewSize(mMediaPlayer.getVideoWidth(), mMediaPlayer.getVideoHeight());
                }
            });
            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    // Playback starts from the prepared callback, and looping keeps the clip
                    // repeating until onStopVideoPlay.
                    mMediaPlayer.start();
                }
            });
            mMediaPlayer.setLooping(true);//循环播放
            mMediaPlayer.prepare();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void onStopVideoPlay() {
        // Releases only while the player is playing; otherwise the instance is kept and reset on
        // the next playback.
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    /**
     * 更新VideoView显示的尺寸
     * ***/

    private void updateVideoViewSize(float videoWidth, float videoHeigth) {

        // Only landscape clips are resized; portrait or square clips keep the current layout.
        if (videoWidth > videoHeigth) {
            // 根据视频的属性调整其显示的尺寸，以保证全屏显示时，视频不变形
            int height = (int) ((videoHeigth / videoWidth) * getWidth());

            Log.e("xy", "getWidth:" + SizeUtils.dp2px(getWidth()) + "---:" + getWidth());

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height);
            // The shortened view is centred vertically in this layout.
            params.gravity = Gravity.CENTER;
            zhoVideoView.setLayoutParams(params);
        }
    }
}
