/*
 * Shutter button that turns touches into a small state machine: a tap takes a picture, holding for
 * 500 ms starts recording, and releasing or the countdown running out ends it. While recording, a
 * CountDownTimer advances the progress arc and recordedTime, and vertical drags are forwarded as
 * zoom. After a picture or a recording ends, the button stays in STATE_BAN and ignores presses. It
 * accepts presses again only after resetState returns it to STATE_IDLE, so the owner has to call
 * resetState once it has handled the result.
 */
package com.dalravex.camera.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 拍摄按钮：单击拍照，长按录像（松开结束），录像时显示进度
 */
public class ZhoShootButton extends View {

    //只能拍照
    public static final int BUTTON_STATE_ONLY_CAPTURE = 0x101;
    //只能录像
    public static final int BUTTON_STATE_ONLY_RECORDER = 0x102;
    //两者都可以
    public static final int BUTTON_STATE_BOTH = 0x103;

    /**
     * IDLE accepts a press, and PRESS waits to become a tap or a long press. LONG_PRESS is the
     * moment recording starts, RECORDING runs the timer, and BAN blocks input until resetState.
     */
    private static final int STATE_IDLE = 0x001;
    private static final int STATE_PRESS = 0x002;
    private static final int STATE_LONG_PRESS = 0x003;
    private static final int STATE_RECORDING = 0x004;
    private static final int STATE_BAN = 0x005;

    private int state = STATE_IDLE;
    private int buttonState = BUTTON_STATE_BOTH;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rectF = new RectF();
    private float event_Y;
    private float progress;
    private int duration = 10 * 1000;
    private int minDuration = 1500;
    private long recordedTime;

    /**
     * Posted on ACTION_DOWN and removed on release or cancel, so it runs only when the finger is
     * still down after the delay.
     */
    private final Runnable longPressRunnable = new Runnable() {
        @Override
        public void run() {
            state = STATE_LONG_PRESS;
            startRecord();
        }
    };
    private RecordCountDownTimer timer;
    private OnShootStatusListener onShootStatusListener;

    public ZhoShootButton(Context context) {
        this(context, null);
    }

    public ZhoShootButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnShootStatusListener(OnShootStatusListener onShootStatusListener) {
        this.onShootStatusListener = onShootStatusListener;
    }

    /**
     * 设置按钮功能：257只拍照，258只录像，259拍照和录像
     */
    public void setButtonFeatures(int state) {
        this.buttonState = state;
    }

    /**
     * 最长录制时间（毫秒）
     */
    public void setMaxDuration(int duration) {
        this.duration = duration;
    }

    /**
     * 最短录制时间（毫秒）
     */
    public void setMinDuration(int duration) {
        this.minDuration = duration;
    }

    /**
     * 回到可拍摄状态
     */
    public void resetState() {
        removeCallbacks(longPressRunnable);
        if (timer != null) {
            timer.cancel();
        }
        progress = 0;
        state = STATE_IDLE;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Everything is drawn in the top-left square whose side is min(width, height). While
        // recording, the outer circle grows to the full radius and the inner dot shrinks and turns
        // red.
        float size = Math.min(getWidth(), getHeight());
        float center = size / 2;
        float strokeWidth = size / 15;
        //外圆
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(0xEECCCCCC);
        canvas.drawCircle(center, center, state == STATE_RECORDING ? center : center * 0.8f, mPaint);
        //内圆
        mPaint.setColor(state == STATE_RECORDING ? Color.RED : Color.WHITE);
        canvas.drawCircle(center, center, state == STATE_RECORDING ? center * 0.4f : center * 0.6f, mPaint);
        //录制进度
        if (state == STATE_RECORDING) {
            mPaint.setColor(0xEE16AE16);
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(strokeWidth);
            // The arc box is inset by half the stroke so the ring is not clipped. The arc starts
            // at -90 degrees (twelve o'clock) and sweeps clockwise by progress degrees.
            rectF.set(strokeWidth / 2, strokeWidth / 2, size - strokeWidth / 2, size - strokeWidth / 2);
            canvas.drawArc(rectF, -90, progress, false, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Multi-touch and presses in any state other than IDLE are ignored, which blocks
                // new shots while a result is pending.
                if (event.getPointerCount() > 1 || state != STATE_IDLE) {
                    break;
                }
                event_Y = event.getY();
                state = STATE_PRESS;
                //可以录像时，按住500毫秒开始录像
                if (buttonState == BUTTON_STATE_ONLY_RECORDER || buttonState == BUTTON_STATE_BOTH) {
                    postDelayed(longPressRunnable, 500);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // The zoom value is the start Y minus the current Y, positive when the finger
                // moves up, and it is sent only during recording.
                if (onShootStatusListener != null && state == STATE_RECORDING
                        && (buttonState == BUTTON_STATE_ONLY_RECORDER || buttonState == BUTTON_STATE_BOTH)) {
                    //上下滑动缩放
                    onShootStatusListener.onRecordZoom(event_Y - event.getY());
                }
                break;
            case MotionEvent.ACTION_UP:
                handlerUnpressByState();
                break;
            case MotionEvent.ACTION_CANCEL:
                removeCallbacks(longPressRunnable);
                // A cancelled tap returns to idle without taking a picture; a cancelled recording
                // ends as if released.
                if (state == STATE_PRESS) {
                    state = STATE_IDLE;
                } else {
                    handlerUnpressByState();
                }
                break;
            default:
                break;
        }
        return true;
    }

    private void handlerUnpressByState() {
        removeCallbacks(longPressRunnable);
        switch (state) {
            case STATE_PRESS:
                // A tap takes a picture only when capture is enabled and a listener is set;
                // otherwise the button just returns to idle.
                if (onShootStatusListener != null && (buttonState == BUTTON_STATE_ONLY_CAPTURE || buttonState == BUTTON_STATE_BOTH)) {
                    state = STATE_BAN;
                    onShootStatusListener.onTakePictures();
                } else {
                    state = STATE_IDLE;
                }
                break;
            case STATE_RECORDING:
                if (timer != null) {
                    timer.cancel();
                }
                recordEnd();
                break;
            default:
                break;
        }
    }

    private void startRecord() {
        if (state != STATE_LONG_PRESS) {
            return;
        }
        state = STATE_RECORDING;
        recordedTime = 0;
        if (onShootStatusListener != null) {
            onShootStatusListener.onRecordStart();
        }
        // The tick interval is duration / 360, so each tick moves the arc about one degree; 10000
        // ms gives 27 ms ticks.
        timer = new RecordCountDownTimer(duration, duration / 360);
        timer.start();
        invalidate();
    }

    private void recordEnd() {
        if (onShootStatusListener != null) {
            // A recording shorter than minDuration is reported through onRecordShort instead of
            // onRecordEnd, and both paths leave the button in BAN.
            if (recordedTime < minDuration) {
                onShootStatusListener.onRecordShort(recordedTime);
            } else {
                onShootStatusListener.onRecordEnd(recordedTime);
            }
        }
        if (state == STATE_RECORDING) {
            state = STATE_BAN;
        }
        progress = 0;
        invalidate();
    }

    private void updateProgress(long millisUntilFinished) {
        recordedTime = duration - millisUntilFinished;
        // Example: duration 10000 with 2500 ms left gives recordedTime 7500 and progress 270
        // degrees.
        progress = 360f - millisUntilFinished / (float) duration * 360f;
        invalidate();
    }

    private class RecordCountDownTimer extends CountDownTimer {

        RecordCountDownTimer(long millisInFuture, long countDownInterval) {
            // Clamped to 1 ms because a maximum duration under 360 ms would give an interval of 0.
            super(millisInFuture, Math.max(1, countDownInterval));
        }

        @Override
        public void onTick(long millisUntilFinished) {
            updateProgress(millisUntilFinished);
        }

        @Override
        public void onFinish() {
            //到达最长录制时间，自动结束
            updateProgress(0);
            recordEnd();
        }
    }

    /**
     * 拍摄按钮的状态回调
     */
    public interface OnShootStatusListener {

        void onTakePictures();

        void onRecordShort(long recordShotTime);

        void onRecordStart();

        void onRecordEnd(long recordTime);

        void onRecordZoom(float zoom);

        void onRecordError();
    }
}
