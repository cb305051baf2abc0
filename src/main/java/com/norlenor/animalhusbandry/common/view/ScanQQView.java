/*
 * Draws a scanner viewfinder: a square outline centred in the view, a horizontal line sweeping
 * down inside it, and a hint text below it. On attach, an animator runs from 0 to 1 over 2
 * seconds, linearly and endlessly, writing lineFraction and invalidating the view. onDraw then
 * turns that fraction into the line's Y position. Detaching, or calling onCancelAnim, stops the
 * animator and drops it, and the next attach builds a fresh one.
 */
package com.norlenor.animalhusbandry.common.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.blankj.utilcode.util.SizeUtils;

/**
 * 扫码界面的取景框：居中方框、上下移动的扫描线和下方提示文字
 */
public class ScanQQView extends View {

    private final Paint mFramePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Starts empty, so nothing shows below the frame until setHitMessage is called.
     */
    private String hitMessage = "";
    /**
     * Runs from 0 to 1 as a fraction of the frame height. The animator callback writes it and
     * onDraw reads it.
     */
    private float lineFraction;
    private ValueAnimator mAnimator;

    public ScanQQView(Context context) {
        this(context, null);
    }

    public ScanQQView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mFramePaint.setColor(Color.GREEN);
        mFramePaint.setStyle(Paint.Style.STROKE);
        mFramePaint.setStrokeWidth(SizeUtils.dp2px(2));
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextSize(SizeUtils.sp2px(14));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setHitMessage(String hitMessage) {
        this.hitMessage = hitMessage;
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A new animator is created on each attach. After onCancelAnim while the view is still
        // attached, the line stays where it stopped until the view is attached again.
        mAnimator = ValueAnimator.ofFloat(0f, 1f);
        mAnimator.setDuration(2000);
        mAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.addUpdateListener(animation -> {
            lineFraction = (float) animation.getAnimatedValue();
            invalidate();
        });
        // With the default RESTART repeat mode, each cycle jumps back to 0, so the line snaps to
        // the top instead of sweeping back up.
        mAnimator.start();
    }

    /**
     * 停止扫描线动画
     */
    public void onCancelAnim() {
        if (mAnimator != null) {
            mAnimator.cancel();
            // Nulling the field makes a second call, for example from onDetachedFromWindow after
            // an explicit cancel, do nothing.
            mAnimator = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        onCancelAnim();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // For a 1080x1920 view, size = 1080 * 0.7 = 756, left = 162 and top = 582. At a fraction
        // of 0.5 the line is at y = 960, and the text baseline sits 30dp below the frame's bottom
        // edge at 1338.
        float size = Math.min(getWidth(), getHeight()) * 0.7f;
        float left = (getWidth() - size) / 2, top = (getHeight() - size) / 2;
        canvas.drawRect(left, top, left + size, top + size, mFramePaint);
        float lineY = top + size * lineFraction;
        canvas.drawLine(left, lineY, left + size, lineY, mFramePaint);
        canvas.drawText(hitMessage, getWidth() / 2f, top + size + SizeUtils.dp2px(30), mTextPaint);
    }
}
