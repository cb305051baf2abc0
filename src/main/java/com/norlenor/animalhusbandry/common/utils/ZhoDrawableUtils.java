/*
 * Builds drawables for text views and backgrounds. The set*Drawable methods load a resource, bound
 * it to its minimum size and place it on one side of a TextView. The getShape* methods build
 * GradientDrawables with corner radii, a fill color, and an optional stroke and size. All sizes
 * arrive in dp and are converted with SizeUtils.dp2px, and colors arrive as color resource ids
 * resolved through ColorUtils. Overloads without a shape argument pass RECTANGLE.
 */
package com.norlenor.animalhusbandry.common.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.widget.RadioButton;
import android.widget.TextView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.SizeUtils;

public class ZhoDrawableUtils {

    public static void setLeftResource(Context context, TextView tv, boolean selected, int padding, int selectedR, int unSelectedR) {
        // Picks selectedR or unSelectedR according to selected, and the chosen image is placed on
        // the left.
        int r = selected ? selectedR : unSelectedR;
        Drawable drawable = ResourceUtils.getDrawable(r);
        // setCompoundDrawables draws nothing without bounds, so the bounds are first set to the
        // drawable's minimum size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // The padding is given in dp and sets the gap between drawable and text.
        tv.setCompoundDrawablePadding(SizeUtils.dp2px(padding));
        // Setting only the left drawable clears any top, right or bottom one.
        tv.setCompoundDrawables(drawable, null, null, null);
    }

    public static void setLeftDrawable(Context context, TextView tv, int padding, Drawable drawable) {
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tv.setCompoundDrawablePadding(SizeUtils.dp2px(padding));
        tv.setCompoundDrawables(drawable, null, null, null);
    }


    public static void setRightDrawable(Context context, TextView tv, int padding, int resId) {
        // A resId of 0 leaves the view unchanged.
        if (resId != 0) {
            Drawable drawable = ResourceUtils.getDrawable(resId);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv.setCompoundDrawablePadding(SizeUtils.dp2px(padding));
            tv.setCompoundDrawables(null, null, drawable, null);
        }
    }

    public static void setBottomDrawable(RadioButton rb, boolean selected, int resId) {
        if (resId != 0) {
            Drawable drawable = ResourceUtils.getDrawable(resId);
            // When selected is false, all four compound drawables are cleared and the loaded image
            // goes unused.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            //(左，上，右，下）
            rb.setCompoundDrawables(null, null, null, selected ? drawable : null);
        }
    }

    public static void setTopDrawable(TextView tv, int resId, int padding) {
        if (resId != 0) {
            Drawable drawable = ResourceUtils.getDrawable(resId);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv.setCompoundDrawablePadding(SizeUtils.dp2px(padding));
            //（左，上，右，下）
            tv.setCompoundDrawables(null, drawable, null, null);
        }
    }

    public static Drawable getShapeDrawable(int radius, int colorId) {
        return getShapeDrawable(GradientDrawable.RECTANGLE, radius, colorId);
    }

    public static Drawable getShapeDrawable(int shape, int radius, int colorId) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(shape);
        // The radius is given in dp, so 8 becomes 16 px at density 2.
        gradientDrawable.setCornerRadius(SizeUtils.dp2px(radius));
        gradientDrawable.setColor(ColorUtils.getColor(colorId));
        return gradientDrawable;
    }

    public static Drawable getShapeStrokeDrawable(int radius, int colorId, int strokeWidth, int strokeColorId) {
        return getShapeStrokeDrawable(GradientDrawable.RECTANGLE, radius, colorId, strokeWidth, strokeColorId);
    }

    public static Drawable getShapeStrokeDrawable(int shape, int radius, int colorId, int strokeWidth, int strokeColorId) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(shape);
        gradientDrawable.setCornerRadius(SizeUtils.dp2px(radius));
        gradientDrawable.setColor(ColorUtils.getColor(colorId));
        // The stroke width is also given in dp and converted the same way.
        gradientDrawable.setStroke(SizeUtils.dp2px(strokeWidth), ColorUtils.getColor(strokeColorId));
        return gradientDrawable;
    }

    public static Drawable getShapeStrokeDrawable(int radius, int colorId, int strokeWidth, int strokeColorId, int width, int height) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setCornerRadius(SizeUtils.dp2px(radius));
        gradientDrawable.setColor(ColorUtils.getColor(colorId));
        gradientDrawable.setStroke(SizeUtils.dp2px(strokeWidth), ColorUtils.getColor(strokeColorId));
        // setSize gives the drawable an intrinsic size, which applies wherever no bounds are set
        // from outside.
        gradientDrawable.setSize(SizeUtils.dp2px(width), SizeUtils.dp2px(height));
        return gradientDrawable;
    }

    public static Drawable getShapeDrawable(int mLeftTopRadius, int mRightTopRadius, int mLeftBottomRadius, int mRightBottomRadius, int colorId) {
        return getShapeDrawable(GradientDrawable.RECTANGLE, mLeftTopRadius, mRightTopRadius, mLeftBottomRadius, mRightBottomRadius, colorId);
    }

    public static Drawable getShapeDrawable(int shape, int mLeftTopRadius, int mRightTopRadius, int mLeftBottomRadius, int mRightBottomRadius, int colorId) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(shape);
        // setCornerRadii takes an x and y radius per corner in the order top-left, top-right,
        // bottom-right, bottom-left, so the bottom-right arguments come before bottom-left despite
        // the parameter order.
        gradientDrawable.setCornerRadii(new float[]{
                SizeUtils.dp2px(mLeftTopRadius), SizeUtils.dp2px(mLeftTopRadius),
                SizeUtils.dp2px(mRightTopRadius), SizeUtils.dp2px(mRightTopRadius),
                SizeUtils.dp2px(mRightBottomRadius), SizeUtils.dp2px(mRightBottomRadius),
                SizeUtils.dp2px(mLeftBottomRadius), SizeUtils.dp2px(mLeftBottomRadius)});
        gradientDrawable.setColor(ColorUtils.getColor(colorId));
        return gradientDrawable;

    }
}
