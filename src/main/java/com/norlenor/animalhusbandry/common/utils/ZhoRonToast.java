/*
 * Builds custom toast views in code and shows each one centered on screen through ToastUtils'
 * default maker. The shared instance from getInstance keeps no state, so every show call builds a
 * fresh view tree. Text and image toasts share one shape: a rounded container from
 * createLinearLayout holding a white TextView from createTextView, with an optional ImageView
 * above the text, passed to showToastView. The network-error toast instead shows a single
 * ShapeTextView with its own rounded red background. All views are created with the application
 * context from Utils.getApp.
 */
package com.norlenor.animalhusbandry.common.utils;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.hjq.shape.view.ShapeTextView;
import com.norlenor.animalhusbandry.R;

public class ZhoRonToast {

    /**
     * The single shared instance, assigned only inside getInstance.
     */
    private static ZhoRonToast zhoRonToast;

    /**
     * Double-checked creation: the outer null check skips locking once the instance exists, and
     * the inner check under the class lock stops two threads that both saw null from each creating
     * an instance.
     */
    public static ZhoRonToast getInstance() {
        if (zhoRonToast == null) {
            synchronized (ZhoRonToast.class) {
                if (zhoRonToast == null) {
                    zhoRonToast = new ZhoRonToast();
                }
            }
        }
        return zhoRonToast;
    }

    /**
     * Root of the text and image toasts: children stack vertically and are centered, with 16dp
     * side and 12dp top and bottom padding, over a rounded toast_bg_color shape built by
     * ZhoDrawableUtils with the value 8 passed as given.
     */
    private LinearLayout createLinearLayout() {
        LinearLayout llCenter = new LinearLayout(Utils.getApp());
        llCenter.setOrientation(LinearLayout.VERTICAL);
        llCenter.setGravity(Gravity.CENTER);
        llCenter.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        llCenter.setPadding(SizeUtils.dp2px(16), SizeUtils.dp2px(12), SizeUtils.dp2px(16), SizeUtils.dp2px(12));
        Drawable shapeDrawable = ZhoDrawableUtils.getShapeDrawable(8, R.color.toast_bg_color);
        llCenter.setBackground(shapeDrawable);
        return llCenter;
    }

    /**
     * setTextSize(float) uses scaled pixels, so 15 follows the user's font scale. Line spacing
     * adds 4dp of extra space at a multiplier of 1.
     */
    private TextView createTextView() {
        TextView textView = new TextView(Utils.getApp());
        textView.setGravity(Gravity.CENTER);
        textView.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        ));
        textView.setTextSize(15);
        textView.setTextColor(Color.WHITE);
        textView.setLineSpacing(SizeUtils.dp2px(4f),1f);
        return textView;
    }

    public void showCenterText(String text) {
        LinearLayout llCenter = createLinearLayout();
        TextView textView = createTextView();
        textView.setText(text);
        llCenter.addView(textView);
        showToastView(llCenter);
    }

    /**
     * Same as the String overload, except the text is looked up from a string resource id through
     * StringUtils.
     */
    public void showCenterText(int resourcesId) {
        LinearLayout llCenter = createLinearLayout();
        TextView textView = createTextView();
        textView.setText(StringUtils.getString(resourcesId));
        llCenter.addView(textView);
        showToastView(llCenter);
    }

    /**
     * 居中显示带图片吐司
     * @param text 文字信息
     * @param isCorrect true为正确图片，false为错误信息
     */
    public void showCenterImage(String text, boolean isCorrect){
        LinearLayout llCenter = createLinearLayout();

        ImageView iv = new ImageView(Utils.getApp());
        // The correct or error icon sits above the text, with 8dp of top padding separating it
        // from the container edge.
        iv.setImageResource(isCorrect ? R.mipmap.login_right : R.mipmap.login_error);
        iv.setPadding(0,SizeUtils.dp2px(8),0,0);
        llCenter.addView(iv);

        TextView textView = createTextView();
        textView.setText(text);
        // text must not be null, because its length is read here. Text under 6 characters, such as
        // a 2-character message, gets 16dp side padding so the box is wider than the icon. Longer
        // text gets only 8dp above and below.
        if(text.length()<6){
            textView.setPadding(SizeUtils.dp2px(16), SizeUtils.dp2px(8), SizeUtils.dp2px(16), SizeUtils.dp2px(8));
        }else {
            textView.setPadding(0, SizeUtils.dp2px(8), 0, SizeUtils.dp2px(8));
        }
        llCenter.addView(textView);
        showToastView(llCenter);
    }

    /**
     * Same layout and padding rule as the boolean overload, but the caller supplies the icon's
     * drawable resource.
     */
    public void showCenterImage(String text, int imageResId){
        LinearLayout llCenter = createLinearLayout();
        ImageView iv = new ImageView(Utils.getApp());
        iv.setImageResource(imageResId);
        iv.setPadding(0,SizeUtils.dp2px(8),0,0);
        llCenter.addView(iv);
        TextView textView = createTextView();
        textView.setText(text);
        if(text.length()<6){
            textView.setPadding(SizeUtils.dp2px(16), SizeUtils.dp2px(8), SizeUtils.dp2px(16), SizeUtils.dp2px(8));
        }else {
            textView.setPadding(0, SizeUtils.dp2px(8), 0, SizeUtils.dp2px(8));
        }
        llCenter.addView(textView);
        showToastView(llCenter);
    }

    /**
     * Skips the shared container and text helpers. It shows one ShapeTextView at 70% opacity with
     * 6dp padding and common_network_error text, over a 4dp-radius refuse_red background.
     */
    public void showNetworkErrorView(){
        ShapeTextView textView = new ShapeTextView(Utils.getApp());
        textView.setPadding(SizeUtils.dp2px(6),SizeUtils.dp2px(6),SizeUtils.dp2px(6),SizeUtils.dp2px(6));
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(ColorUtils.getColor(R.color.white));
        textView.setText(StringUtils.getString(R.string.common_network_error));
        textView.setAlpha(0.7f);
        textView.getShapeDrawableBuilder().setRadius(SizeUtils.dp2px(4)).setSolidColor(ColorUtils.getColor(R.color.refuse_red)).intoBackground();
        showToastView(textView);
    }

    /**
     * Every toast in this class is shown here with the default maker, centered with zero x and y
     * offset. The annotation silences lint's constant check on the gravity argument.
     */
    @SuppressLint("WrongConstant")
    private void showToastView(View view) {
        ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0).show(view);
    }

}
