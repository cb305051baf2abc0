// Stand-in for ShapeView (not served by any registry): the members this app calls.
package com.hjq.shape.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;
import com.hjq.shape.builder.ShapeDrawableBuilder;

/** An AppCompatButton whose background is built by {@link #getShapeDrawableBuilder()}. */
public class ShapeButton extends AppCompatButton {

    private final ShapeDrawableBuilder mShapeDrawableBuilder = new ShapeDrawableBuilder(this);

    public ShapeButton(Context context) {
        super(context);
    }

    /**
     * Shape attributes in attrs are ignored here, unlike ShapeView, which builds the background
     * from them.
     */
    public ShapeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShapeButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ShapeDrawableBuilder getShapeDrawableBuilder() {
        return mShapeDrawableBuilder;
    }
}
