/*
 * An ImageView that, when it has a drawable, takes the width offered by its parent and sets its
 * height so the drawable's aspect ratio is kept; without a drawable it measures the normal way.
 */
package com.norlenor.animalhusbandry.common.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class AdjustImageView extends AppCompatImageView {
    public AdjustImageView(Context context) {
        super(context);
    }

    public AdjustImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdjustImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //按原宽或高逆向匹配
        Drawable d = getDrawable();//获取ImageView中的drawable
        int width, hight;
        if (d != null) {
            // The width is taken from the spec's size whatever its mode, so the view fills the
            // space it is offered.
            width = MeasureSpec.getSize(widthMeasureSpec);
            // Example: offered width 1080 with a 400×300 drawable gives 1080 × 300 / 400 = 810.
            // Math.ceil rounds any fractional height up. The ratio assumes the drawable reports a
            // positive intrinsic width.
            float scal=(float) width * d.getIntrinsicHeight() / d.getIntrinsicWidth();
            hight = (int) Math.ceil(scal);
            setMeasuredDimension(width, hight);

        } else {
            //没有图片时按默认方式测量
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
