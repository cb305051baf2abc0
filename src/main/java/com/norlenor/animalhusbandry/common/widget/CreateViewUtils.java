/*
 * Factory for small code-built views: a centered text line, a bordered pill-shaped button and a
 * small outlined circle. All are created against the application context with dp sizes. Callers
 * reach it through the lazily built instance from getInstance. onDestroyView drops that instance
 * together with any OnMenuClickListener stored on it.
 */
package com.norlenor.animalhusbandry.common.widget;

import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.Utils;
import com.hjq.shape.view.ShapeTextView;
import com.norlenor.animalhusbandry.R;

public class CreateViewUtils {
    private static CreateViewUtils createViewUtils;

    /**
     * Double-checked creation, so the lock is only taken while the instance is still null.
     */
    public static CreateViewUtils getInstance() {
        if (createViewUtils == null) {
            synchronized (CreateViewUtils.class) {
                if (createViewUtils == null) {
                    createViewUtils = new CreateViewUtils();
                }
            }
        }
        return createViewUtils;
    }


    public void onDestroyView() {
        if (createViewUtils != null) {
            createViewUtils = null;
        }
    }

    /**
     * Margins are converted from dp with fixed 20 dp sides, and the text size is read as sp.
     */
    public TextView createTextView(String str, @ColorRes int color, int textSize, int top, int bottom) {
        TextView textView = new TextView(Utils.getApp());
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = SizeUtils.dp2px(20);
        layoutParams.rightMargin = SizeUtils.dp2px(20);
        layoutParams.topMargin = SizeUtils.dp2px(top);
        layoutParams.bottomMargin = SizeUtils.dp2px(bottom);
        layoutParams.gravity = Gravity.CENTER;
        textView.setLayoutParams(layoutParams);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setText(str);
        textView.setTextColor(ColorUtils.getColor(color));
        textView.setTextSize(textSize);
        return textView;
    }

    //添加新设备按钮
    public ShapeTextView getAddDeviceButton(String menuName, @ColorRes int color, int margin, int radius) {
        // The height is twice the radius, so the rounded corners meet as half-circles: a radius of
        // 15 gives a 30 dp tall button with 15 dp corners. margin is applied above and below.
        ShapeTextView mTvAddDevice = new ShapeTextView(Utils.getApp());
        mTvAddDevice.setGravity(Gravity.CENTER);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, SizeUtils.dp2px(radius) * 2);
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.topMargin = SizeUtils.dp2px(margin);
        layoutParams.bottomMargin = SizeUtils.dp2px(margin);
        mTvAddDevice.setLayoutParams(layoutParams);
        mTvAddDevice.setTextColor(ColorUtils.getColor(color));
        mTvAddDevice.setText(menuName);
        //设置边框的drawable
        mTvAddDevice.getShapeDrawableBuilder()
                .setSolidColor(ColorUtils.getColor(R.color.white))
                .setStrokeColor(ColorUtils.getColor(color))
                .setStrokeWidth(SizeUtils.dp2px(1))
                .setRadius(SizeUtils.dp2px(radius))
                .intoBackground();
        return mTvAddDevice;
    }

    /**
     * A fixed 10 dp square drawn as an OVAL gives a 10 dp circle filled with backColor and ringed
     * by a 1 dp strokeColor border.
     */
    public ShapeTextView getOvalShapeTextView(@ColorRes int backColor, @ColorRes int strokeColor) {
        ShapeTextView shapeTextView = new ShapeTextView(Utils.getApp());
        int length = SizeUtils.dp2px(10);
        shapeTextView.setLayoutParams(new FrameLayout.LayoutParams(length, length));
        shapeTextView.getShapeDrawableBuilder()
                .setShape(GradientDrawable.OVAL)
                .setSolidColor(ColorUtils.getColor(backColor))
                .setStrokeColor(ColorUtils.getColor(strokeColor))
                .setStrokeWidth(SizeUtils.dp2px(1))
                .intoBackground();
        return shapeTextView;
    }


    //接口回调，更多点击
    public OnMenuClickListener onMenuClickListener;

    /**
     * Callback that passes a menu name. setOnMenuClickListener stores it in the public
     * onMenuClickListener field.
     */
    public interface OnMenuClickListener {
        void onMenuClick(String menuName);
    }

    public void setOnMenuClickListener(OnMenuClickListener onMenuClickListener) {
        this.onMenuClickListener = onMenuClickListener;
    }
}
