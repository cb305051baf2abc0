/*
 * Draws a filled, translucent circle centred in the view, with a radius in pixels of half its
 * shorter side.
 */
package com.norlenor.animalhusbandry.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 在地图上方画出居中的围栏圆，半径为控件短边的一半（像素）
 */
public class DrawCircleView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DrawCircleView(Context context) {
        this(context, null);
    }

    public DrawCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.argb(60, 0, 179, 6));
    }

    public float getCircleRadius() {
        // A 400 × 300 view gives 150; before layout this is 0.
        return Math.min(getWidth(), getHeight()) / 2f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, getCircleRadius(), mPaint);
    }
}
