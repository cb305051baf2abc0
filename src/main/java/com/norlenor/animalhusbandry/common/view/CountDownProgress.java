/*
 * Draws a circular outline that fills clockwise from the top over timeMillis once start() is
 * called. A CountDownTimer updates progress every 50 ms and redraws; onFinish snaps to a full
 * circle and notifies the listener. start() and detaching both cancel any running timer, so at
 * most one runs.
 */
package com.norlenor.animalhusbandry.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;

import com.blankj.utilcode.util.SizeUtils;

/**
 * 圆形倒计时进度：start() 后在 timeMillis 内画满一圈，结束时回调 OnFinishListener
 */
public class CountDownProgress extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    /**
     * Duration used by the next start(); changing it does not affect a timer already running.
     */
    private long timeMillis = 3000L;
    private int progressColor = Color.GREEN;
    /**
     * Fraction of the circle drawn, from 0 to 1.
     */
    private float progress;
    private CountDownTimer mTimer;
    private OnFinishListener onFinishListener;

    public CountDownProgress(Context context) {
        this(context, null);
    }

    public CountDownProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(SizeUtils.dp2px(2));
    }

    public void setTimeMillis(long timeMillis) {
        this.timeMillis = timeMillis;
    }

    public void setProgressColor(int progressColor) {
        this.progressColor = progressColor;
        invalidate();
    }

    public void setOnFinishListener(OnFinishListener onFinishListener) {
        this.onFinishListener = onFinishListener;
    }

    public void start() {
        // Cancels a running timer first so two timers never drive progress at once.
        stop();
        mTimer = new CountDownTimer(timeMillis, 50) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Elapsed fraction: with timeMillis 3000 and 1500 ms left this is 0.5, which
                // onDraw turns into a 180 degree arc.
                progress = 1f - (float) millisUntilFinished / timeMillis;
                invalidate();
            }

            @Override
            public void onFinish() {
                // Forces a full circle, since the last tick can come before the remaining time
                // reaches zero.
                progress = 1f;
                invalidate();
                mTimer = null;
                if (onFinishListener != null) {
                    onFinishListener.onFinish();
                }
            }
        }.start();
    }

    public void stop() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Insetting by half the stroke keeps the outline inside the view so its edges are not
        // clipped.
        float inset = mPaint.getStrokeWidth() / 2;
        mRect.set(inset, inset, getWidth() - inset, getHeight() - inset);
        mPaint.setColor(progressColor);
        // -90 degrees starts at twelve o'clock, and a positive sweep goes clockwise.
        canvas.drawArc(mRect, -90, 360 * progress, false, mPaint);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the ticks once the view leaves the window, so no finish callback fires for a
        // detached view.
        stop();
        super.onDetachedFromWindow();
    }

    public interface OnFinishListener {
        void onFinish();
    }
}
