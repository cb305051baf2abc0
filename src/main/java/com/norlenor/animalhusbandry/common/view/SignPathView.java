/*
 * A signature pad that collects every stroke into one Path. A press starts a new subpath, each
 * move adds a segment, and the view redraws after every event. The first move after creation or
 * clear sets isTouched and notifies Touch once with true. clear empties the path and resets the
 * flag without notifying.
 */
package com.norlenor.animalhusbandry.common.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.blankj.utilcode.util.SizeUtils;

/**
 * 手写签名板：手指轨迹画成线，clear() 清空；是否写过由 getTouched() 返回
 */
public class SignPathView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    /**
     * Set only on a move, so a tap with no movement leaves getTouched false even though the press
     * recorded a point.
     */
    private boolean isTouched;
    private Touch touch;

    public SignPathView(Context context) {
        this(context, null);
    }

    public SignPathView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.BLACK);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(SizeUtils.dp2px(3));
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
    }

    public void setTouch(Touch touch) {
        this.touch = touch;
    }

    public boolean getTouched() {
        return isTouched;
    }

    public void clear() {
        mPath.reset();
        isTouched = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(mPath, mPaint);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // moveTo starts a separate subpath, so a new stroke is not joined to the end of
                // the previous one.
                mPath.moveTo(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                mPath.lineTo(event.getX(), event.getY());
                if (!isTouched) {
                    isTouched = true;
                    // Fires only when the flag goes from false to true. After clear, the next move
                    // notifies again.
                    if (touch != null) touch.OnTouch(true);
                }
                break;
            default:
                break;
        }
        invalidate();
        // Returning true is needed to keep receiving the MOVE events of the stroke.
        return true;
    }

    public interface Touch {
        void OnTouch(boolean isTouch);
    }
}
