/*
 * A one-day timeline measured in seconds, with currentTime under a red centre line. A tick is
 * drawn every mTimeScale seconds, mGapPx apart, and every tenth tick is taller and labelled HH:mm.
 * Each drag move turns its pixel delta into seconds and shifts the time the opposite way, clamped
 * to 0..maxEndTime. The listener hears onEndScrollView on press, onTimeChanged on each move, and
 * onTimingRollingFinish on up or cancel. onTimingRollingView moves the time for playback without
 * calling the listener.
 */
package com.norlenor.animalhusbandry.common.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.blankj.utilcode.util.SizeUtils;

import java.util.Locale;

/**
 * 回放时间轴：以秒计的一天（0~86400），当前时间在中线。拖动改变时间，
 * 按下回调 onEndScrollView，拖动中回调 onTimeChanged，松手回调 onTimingRollingFinish；时间不超过 maxEndTime
 */
public class TimeRuleView extends View {

    private static final int DAY_SECONDS = 24 * 3600;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 每格代表的秒数
     */
    private int mTimeScale = 60;
    /**
     * The pixel distance between two neighbouring ticks. It is used both for drawing and for
     * turning drag distance into seconds.
     */
    private final float mGapPx = SizeUtils.dp2px(10);
    /**
     * Seconds since the start of the day, kept within 0..maxEndTime by setCurrentTime.
     */
    private int currentTime;
    private int maxEndTime = DAY_SECONDS;
    /**
     * Holds the X position of the previous touch event, so each move uses only its own delta.
     */
    private float lastX;
    private OnTimeChangedListener onTimeChangedListener;

    public TimeRuleView(Context context) {
        this(context, null);
    }

    public TimeRuleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.GRAY);
        mPaint.setTextSize(SizeUtils.sp2px(10));
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * For example, 3725 becomes "01:02:05". DAY_SECONDS itself becomes "24:00:00".
     */
    public static String formatTimeHHmmss(int timeValue) {
        int hour = timeValue / 3600;
        int minute = timeValue % 3600 / 60;
        int second = timeValue % 60;
        return String.format(Locale.getDefault(), "%02d:%02d:%02d", hour, minute, second);
    }

    public void setOnTimeChangedListener(OnTimeChangedListener onTimeChangedListener) {
        this.onTimeChangedListener = onTimeChangedListener;
    }

    public void setCurrentTime(int currentTime) {
        // The upper clamp is applied first and the zero floor last. For example, with maxEndTime
        // 3600, setting 5000 gives 3600 and setting -10 gives 0.
        this.currentTime = Math.max(0, Math.min(currentTime, maxEndTime));
        invalidate();
    }

    public void setMaxEndTime(int maxEndTime) {
        // Does not re-clamp currentTime. The new limit applies from the next setCurrentTime.
        this.maxEndTime = maxEndTime;
    }

    public int getMaxEndTime() {
        return maxEndTime;
    }

    /**
     * 修改刻度（每格秒数）
     */
    public void onChangeRulerScale(int timeScale) {
        // Values of zero or less are ignored, because mTimeScale is a divisor in both onDraw and
        // onTouchEvent.
        if (timeScale > 0) {
            mTimeScale = timeScale;
            invalidate();
        }
    }

    /**
     * 播放计时推动时间轴，不触发回调
     */
    public void onTimingRollingView(int time) {
        setCurrentTime(time);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                if (onTimeChangedListener != null) onTimeChangedListener.onEndScrollView();
                break;
            case MotionEvent.ACTION_MOVE:
                // For example, with mGapPx at 30px and a scale of 60, a 45px drag to the right
                // gives round(45 / 30 * 60) = 90, so the time drops 90 seconds. Dragging right
                // brings earlier times to the centre.
                float dx = event.getX() - lastX;
                lastX = event.getX();
                // Each move is rounded on its own. At small scales a slow drag whose per-event
                // delta is worth less than half a second rounds to 0 every time and leaves the
                // time unchanged.
                setCurrentTime(currentTime - Math.round(dx / mGapPx * mTimeScale));
                // Reports the clamped value, which is called even when the time is already at a
                // limit and did not change.
                if (onTimeChangedListener != null) onTimeChangedListener.onTimeChanged(currentTime);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (onTimeChangedListener != null) onTimeChangedListener.onTimingRollingFinish(currentTime);
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerX = getWidth() / 2f;
        int height = getHeight();
        // The time at the left edge. For example, with a width of 1080 (centerX 540), mGapPx 30,
        // scale 60 and a time of 36000, first = 36000 - 540 / 30 * 60 = 34920. It is then floored
        // to a multiple of the scale and kept at 0 or above, so no tick is drawn before midnight.
        int first = (int) (currentTime - centerX / mGapPx * mTimeScale);
        first = Math.max(0, first - first % mTimeScale);
        // Includes DAY_SECONDS, so the 24:00 tick is drawn at the end. The loop stops early once a
        // tick would land past the right edge.
        for (int time = first; time <= DAY_SECONDS; time += mTimeScale) {
            float x = centerX + (time - currentTime) / (float) mTimeScale * mGapPx;
            if (x > getWidth()) {
                break;
            }
            // Counts ticks from midnight. With a scale of 60 this marks every tenth minute, such
            // as 00:00, 00:10 and 00:20.
            boolean isMajor = (time / mTimeScale) % 10 == 0;
            canvas.drawLine(x, 0, x, isMajor ? height / 3f : height / 6f, mPaint);
            if (isMajor) {
                // The first five characters of "HH:mm:ss" are HH:mm.
                canvas.drawText(formatTimeHHmmss(time).substring(0, 5), x, height / 3f + mPaint.getTextSize(), mPaint);
            }
        }
        // The shared paint is switched to red for the centre line and back to gray, so the ticks
        // of the next onDraw are gray again.
        mPaint.setColor(Color.RED);
        canvas.drawLine(centerX, 0, centerX, height, mPaint);
        mPaint.setColor(Color.GRAY);
    }

    public interface OnTimeChangedListener {
        void onTimeChanged(int time);

        void onTimingRollingFinish(int time);

        void onEndScrollView();
    }
}
