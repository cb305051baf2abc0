/*
 * Focus indicator view that draws a square outline with a short tick pointing inward from the
 * middle of each side.
 */
package com.dalravex.camera.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 对焦指示框
 */
public class FoucsView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public FoucsView(Context context) {
        this(context, null);
    }

    public FoucsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(0xEE16AE16);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(4);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        // The rectangle is inset by 2 px, half the 4 px stroke, so the outline is not clipped at
        // the view edge. Each tick runs a tenth of the width or height inward.
        canvas.drawRect(2, 2, width - 2, height - 2, mPaint);
        //四边中间的刻度
        canvas.drawLine(2, height / 2f, width / 10f, height / 2f, mPaint);
        canvas.drawLine(width - 2, height / 2f, width - width / 10f, height / 2f, mPaint);
        canvas.drawLine(width / 2f, 2, width / 2f, height / 10f, mPaint);
        canvas.drawLine(width / 2f, height - 2, width / 2f, height - height / 10f, mPaint);
    }
}
