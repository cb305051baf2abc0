/*
 * Two-thumb range selector for trimming. Each thumb position is stored as a fraction from 0 to 1
 * and is turned into milliseconds between absoluteMinValuePrim and absoluteMaxValuePrim only when
 * read. ACTION_DOWN picks a thumb, and each ACTION_MOVE moves it while keeping at least
 * min_cut_time between the two. The listener is told on down, on up or cancel, and on every move
 * when notifyWhileDragging is set. Drawing and hit testing share normalizedToScreen, so the track
 * is inset by thumbWidth on each side.
 */
package com.dalravex.camera.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import com.blankj.utilcode.util.SizeUtils;

/**
 * 视频裁剪的双滑块：选择裁剪的开始和结束时间（毫秒）
 */
public class RangeSeekBar extends View {

    private final long absoluteMinValuePrim;
    private final long absoluteMaxValuePrim;
    //滑块的归一化位置 0~1
    private double normalizedMinValue = 0d;
    private double normalizedMaxValue = 1d;
    /**
     * Minimum distance between the two thumbs in milliseconds, enforced only while dragging.
     */
    private long min_cut_time = 3000;
    private boolean notifyWhileDragging = false;
    private Thumb pressedThumb;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int thumbWidth = SizeUtils.dp2px(12);
    private final int barHeight = SizeUtils.dp2px(62);
    private OnRangeSeekBarChangeListener mRangeSeekBarChangeListener;

    public enum Thumb {
        MIN, MAX
    }

    public RangeSeekBar(Context context, long absoluteMinValuePrim, long absoluteMaxValuePrim) {
        super(context);
        this.absoluteMinValuePrim = absoluteMinValuePrim;
        this.absoluteMaxValuePrim = absoluteMaxValuePrim;
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    public void setOnRangeSeekBarChangeListener(OnRangeSeekBarChangeListener listener) {
        this.mRangeSeekBarChangeListener = listener;
    }

    public void setNotifyWhileDragging(boolean flag) {
        this.notifyWhileDragging = flag;
    }

    /**
     * 最短裁剪时间（毫秒）
     */
    public void setMin_cut_time(long min_cut_time) {
        this.min_cut_time = min_cut_time;
    }

    public long getSelectedMinValue() {
        return normalizedToValue(normalizedMinValue);
    }

    public long getSelectedMaxValue() {
        return normalizedToValue(normalizedMaxValue);
    }

    /**
     * The setters only keep the minimum at or below the maximum, and the maximum at or above the
     * minimum; they do not apply min_cut_time.
     */
    public void setSelectedMinValue(long value) {
        normalizedMinValue = Math.min(valueToNormalized(value), normalizedMaxValue);
        invalidate();
    }

    public void setSelectedMaxValue(long value) {
        normalizedMaxValue = Math.max(valueToNormalized(value), normalizedMinValue);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is always barHeight. Width follows the parent's spec, or 300 px when
        // unconstrained.
        int width = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED ? MeasureSpec.getSize(widthMeasureSpec) : 300;
        setMeasuredDimension(width, barHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float minX = normalizedToScreen(normalizedMinValue);
        float maxX = normalizedToScreen(normalizedMaxValue);
        //未选中部分遮罩
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0x99000000);
        canvas.drawRect(0, 0, minX, getHeight(), paint);
        canvas.drawRect(maxX, 0, getWidth(), getHeight(), paint);
        //选中框
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(SizeUtils.dp2px(2));
        canvas.drawRect(minX, 0, maxX, getHeight(), paint);
        //两个滑块
        paint.setStyle(Paint.Style.FILL);
        // Thumbs are drawn outside the selection, left of minX and right of maxX, which is why the
        // track is inset by thumbWidth.
        canvas.drawRect(minX - thumbWidth, 0, minX, getHeight(), paint);
        canvas.drawRect(maxX, 0, maxX + thumbWidth, getHeight(), paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        int action = event.getAction() & MotionEvent.ACTION_MASK;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                pressedThumb = evalPressedThumb(event.getX());
                if (pressedThumb == null) {
                    // A touch that hits neither thumb falls back to default View handling.
                    return super.onTouchEvent(event);
                }
                setPressed(true);
                // Stops a scrolling parent from taking over the horizontal drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                notifyChanged(MotionEvent.ACTION_DOWN);
                break;
            case MotionEvent.ACTION_MOVE:
                if (pressedThumb != null) {
                    trackTouchEvent(event.getX());
                    if (notifyWhileDragging) {
                        notifyChanged(MotionEvent.ACTION_MOVE);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pressedThumb != null) {
                    // The release position is applied before the final report, so the up event
                    // carries the last finger position.
                    trackTouchEvent(event.getX());
                    setPressed(false);
                    notifyChanged(MotionEvent.ACTION_UP);
                    pressedThumb = null;
                }
                break;
            default:
                break;
        }
        return true;
    }

    private void notifyChanged(int action) {
        if (mRangeSeekBarChangeListener != null) {
            mRangeSeekBarChangeListener.onRangeSeekBarValuesChanged(this, getSelectedMinValue(), getSelectedMaxValue(),
                    action, pressedThumb == Thumb.MIN, pressedThumb);
        }
    }

    private void trackTouchEvent(float x) {
        double normalized = screenToNormalized(x);
        //两个滑块之间至少保留最短裁剪时间
        double minGap = valueToNormalized(absoluteMinValuePrim + min_cut_time);
        if (pressedThumb == Thumb.MIN) {
            normalizedMinValue = Math.max(0d, Math.min(normalized, normalizedMaxValue - minGap));
        } else if (pressedThumb == Thumb.MAX) {
            normalizedMaxValue = Math.min(1d, Math.max(normalized, normalizedMinValue + minGap));
        }
        invalidate();
    }

    private Thumb evalPressedThumb(float touchX) {
        float minX = normalizedToScreen(normalizedMinValue);
        float maxX = normalizedToScreen(normalizedMaxValue);
        // Each hit zone reaches two thumb widths outward and one thumb width inward from its edge.
        // When the zones overlap, a touch in the right half of the view picks MIN and one in the
        // left half picks MAX.
        boolean minPressed = touchX >= minX - thumbWidth * 2 && touchX <= minX + thumbWidth;
        boolean maxPressed = touchX >= maxX - thumbWidth && touchX <= maxX + thumbWidth * 2;
        if (minPressed && maxPressed) {
            return touchX / getWidth() > 0.5f ? Thumb.MIN : Thumb.MAX;
        } else if (minPressed) {
            return Thumb.MIN;
        } else if (maxPressed) {
            return Thumb.MAX;
        }
        return null;
    }

    private long normalizedToValue(double normalized) {
        return (long) (absoluteMinValuePrim + normalized * (absoluteMaxValuePrim - absoluteMinValuePrim));
    }

    private double valueToNormalized(long value) {
        if (absoluteMaxValuePrim == absoluteMinValuePrim) {
            return 0d;
        }
        // A zero-length range maps every value to 0 to avoid dividing by zero. Other values are
        // clamped into 0..1.
        return Math.max(0d, Math.min(1d, (value - absoluteMinValuePrim) / (double) (absoluteMaxValuePrim - absoluteMinValuePrim)));
    }

    private float normalizedToScreen(double normalized) {
        // Example: width 300 and thumbWidth 30 give 30 + 0.5 × 240 = 150 for the midpoint.
        return (float) (thumbWidth + normalized * (getWidth() - 2 * thumbWidth));
    }

    private double screenToNormalized(float screenX) {
        int width = getWidth();
        // A view no wider than both insets has no usable track, so every touch maps to 0.
        if (width <= 2 * thumbWidth) {
            return 0d;
        }
        return Math.max(0d, Math.min(1d, (screenX - thumbWidth) / (width - 2 * thumbWidth)));
    }

    public interface OnRangeSeekBarChangeListener {
        void onRangeSeekBarValuesChanged(RangeSeekBar bar, long minValue, long maxValue, int action, boolean isMin, Thumb pressedThumb);
    }
}
