/*
 * Draws 27 index labels, A to Z and then #, stacked evenly down the view's height, and turns
 * touches on them into calls on one registered listener. onDraw and onTouchEvent slice the height
 * the same way, by LETTERS.length, so the slot a finger is in is the slot whose label was drawn
 * there. A press calls onDown and then onScroll. A move calls onScroll, and every other action
 * calls onUp. With no listener set, touches fall through to the default View handling.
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

/**
 * 右侧字母索引条：按下、滑动到某个字母、抬起时回调 OnNavigationScrollerListener
 */
public class LetterNavigationView extends View {

    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnNavigationScrollerListener onNavigationScrollerListener;

    public LetterNavigationView(Context context) {
        this(context, null);
    }

    public LetterNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.GRAY);
        mPaint.setTextSize(SizeUtils.sp2px(11));
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnNavigationScrollerListener(OnNavigationScrollerListener onNavigationScrollerListener) {
        this.onNavigationScrollerListener = onNavigationScrollerListener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Each label gets an equal slice, and its baseline sits three quarters of the way down the
        // slice. For example, a height of 540px gives 20px per slot, so "B" is drawn with its
        // baseline at 20 * 1.75 = 35.
        float itemHeight = (float) getHeight() / LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            canvas.drawText(LETTERS[i], getWidth() / 2f, itemHeight * (i + 0.75f), mPaint);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (onNavigationScrollerListener == null) {
            return super.onTouchEvent(event);
        }
        // Maps the finger's Y position to a slot. For example, y = 100 on a height of 540 gives
        // 100 / 540 * 27 = 5.0, which is slot 5, "F". The clamp keeps the index within 0..26 when
        // a drag leaves the view above or below, where Y is negative or past the height.
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        index = Math.max(0, Math.min(LETTERS.length - 1, index));
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                onNavigationScrollerListener.onDown();
                onNavigationScrollerListener.onScroll(LETTERS[index], index);
                break;
            case MotionEvent.ACTION_MOVE:
                onNavigationScrollerListener.onScroll(LETTERS[index], index);
                break;
            // Covers ACTION_UP and ACTION_CANCEL, and also any other action such as a second
            // pointer going down, so onUp can fire for those too.
            default:
                onNavigationScrollerListener.onUp();
                break;
        }
        // Consuming the event is what keeps the MOVE and UP events of the same gesture coming to
        // this view.
        return true;
    }

    public interface OnNavigationScrollerListener {
        void onDown();

        void onScroll(String letter, int position);

        void onUp();
    }
}
