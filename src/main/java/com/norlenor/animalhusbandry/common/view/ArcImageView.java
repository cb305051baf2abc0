/*
 * Clips the image to a shape whose bottom edge bows downward in a curve, then draws the picture
 * inside that clip.
 */
package com.norlenor.animalhusbandry.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 底边为弧形的图片
 */
public class ArcImageView extends AppCompatImageView {

    private final Path mPath = new Path();

    public ArcImageView(Context context) {
        this(context, null);
    }

    public ArcImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth(), height = getHeight();
        // The sides end arcHeight above the bottom and the control point lies arcHeight below it,
        // so the curve's midpoint reaches exactly height; for height 200 the sides stop at 180 and
        // the centre touches 200.
        int arcHeight = height / 10;
        mPath.reset();
        mPath.moveTo(0, 0);
        mPath.lineTo(0, height - arcHeight);
        mPath.quadTo(width / 2f, height + arcHeight, width, height - arcHeight);
        mPath.lineTo(width, 0);
        mPath.close();
        // save and restore keep the clip from affecting anything drawn later on this canvas.
        canvas.save();
        canvas.clipPath(mPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
