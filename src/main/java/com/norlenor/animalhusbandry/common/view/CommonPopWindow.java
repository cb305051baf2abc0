/*
 * Builds and shows a PopupWindow from a layout id, with size, animation, background and touch
 * flags set through a fluent Builder. newBuilder hands out one shared Builder until build() uses
 * it up. build() dismisses the previous popup, inflates the layout, stores the new window in the
 * static mPopupWindow and passes the views to ViewClickListener for binding. The show methods act
 * on that static window. Showing dims the host Activity's window and dismissal restores it. Calls
 * go newBuilder, the setters, build, then a show method.
 */
package com.norlenor.animalhusbandry.common.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * 通用 PopupWindow：由 Builder 配置布局、尺寸和背景，build 时把布局交给 ViewClickListener 绑定控件。
 * 同一时间只保留最近一次 build 的弹窗，静态 dismiss() 关闭它
 */
public class CommonPopWindow {

    /**
     * The popup built most recently; every show method and dismiss() works on this one, whichever
     * CommonPopWindow instance is called.
     */
    private static PopupWindow mPopupWindow;
    /**
     * Builder shared between newBuilder() and build(); build sets it to null so the next
     * newBuilder() starts from defaults.
     */
    private static Builder mBuilder;

    /**
     * The Builder that made this instance, used to dim the window on show.
     */
    private final Builder builder;

    private CommonPopWindow(Builder builder) {
        this.builder = builder;
    }

    public static Builder newBuilder() {
        if (mBuilder == null) {
            mBuilder = new Builder();
        }
        return mBuilder;
    }

    public static void dismiss() {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    public CommonPopWindow showAsDown(View anchor) {
        return showAsDown(anchor, 0, 0);
    }

    /**
     * Does nothing if no popup has been built or onViewDestroy has cleared it.
     */
    public CommonPopWindow showAsDown(View anchor, int xOff, int yOff) {
        if (mPopupWindow != null) {
            builder.darkenBackground();
            mPopupWindow.showAsDropDown(anchor, xOff, yOff);
        }
        return this;
    }

    public CommonPopWindow showAsUp(View anchor) {
        if (mPopupWindow != null) {
            builder.darkenBackground();
            // Measured with UNSPECIFIED so the content's natural size is known before it is on
            // screen.
            mPopupWindow.getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            int height = mPopupWindow.getContentView().getMeasuredHeight();
            int[] location = new int[2];
            anchor.getLocationOnScreen(location);
            // Placing it at the anchor's screen y minus its height puts the popup's bottom edge on
            // the anchor's top edge; an anchor at y 800 with content 300 tall gives y 500.
            mPopupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, location[0], location[1] - height);
        }
        return this;
    }

    public CommonPopWindow showAsLeft(View anchor) {
        if (mPopupWindow != null) {
            builder.darkenBackground();
            mPopupWindow.getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            int width = mPopupWindow.getContentView().getMeasuredWidth();
            int[] location = new int[2];
            anchor.getLocationOnScreen(location);
            // The same idea horizontally: the popup's right edge meets the anchor's left edge,
            // aligned to the anchor's top.
            mPopupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, location[0] - width, location[1]);
        }
        return this;
    }

    public CommonPopWindow showAsBottom(View parent) {
        if (mPopupWindow != null) {
            builder.darkenBackground();
            // Anchored to the bottom centre of the window holding parent, with no offset.
            mPopupWindow.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
        return this;
    }

    /**
     * 布局控件绑定回调
     */
    public interface ViewClickListener {
        /**
         * Receives the window, the inflated root and the layout id so controls can be found and
         * wired, including ones that close the window.
         */
        void getChildView(PopupWindow popupWindow, View view, int layoutResId);
    }

    public static class Builder {
        private int layoutResId;
        private int animationStyle;
        /**
         * WRAP_CONTENT by default; setSize replaces both dimensions.
         */
        private int width = WindowManager.LayoutParams.WRAP_CONTENT;
        private int height = WindowManager.LayoutParams.WRAP_CONTENT;
        private ViewClickListener listener;
        private boolean backgroundDarkEnable;
        /**
         * Window alpha used when dimming is on; 1.0 leaves the window unchanged.
         */
        private float backgroundAlpha = 1.0f;
        private Drawable backgroundDrawable;
        private boolean focusable = true;
        private boolean touchable = true;
        private boolean outsideTouchable = true;
        /**
         * Kept for the dim and restore steps; only an Activity context can be dimmed.
         */
        private Context context;

        public Builder setView(int layoutResId) {
            this.layoutResId = layoutResId;
            return this;
        }

        public Builder setAnimationStyle(int animationStyle) {
            this.animationStyle = animationStyle;
            return this;
        }

        public Builder setSize(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder setViewOnClickListener(ViewClickListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setBackgroundDarkEnable(boolean backgroundDarkEnable) {
            this.backgroundDarkEnable = backgroundDarkEnable;
            return this;
        }

        public Builder setBackgroundAlpha(float backgroundAlpha) {
            this.backgroundAlpha = backgroundAlpha;
            return this;
        }

        public Builder setBackgroundDrawable(Drawable backgroundDrawable) {
            this.backgroundDrawable = backgroundDrawable;
            return this;
        }

        public Builder setFocusable(boolean focusable) {
            this.focusable = focusable;
            return this;
        }

        public Builder setTouchable(boolean touchable) {
            this.touchable = touchable;
            return this;
        }

        public Builder setOutsideTouchable(boolean outsideTouchable) {
            this.outsideTouchable = outsideTouchable;
            return this;
        }

        public CommonPopWindow build(Context context) {
            this.context = context;
            // 关闭上一个弹窗，保证同一时间只有一个
            CommonPopWindow.dismiss();
            // Inflated without a parent, so the window size comes from width and height, not from
            // the layout root's parameters.
            View contentView = LayoutInflater.from(context).inflate(layoutResId, null);
            PopupWindow popupWindow = new PopupWindow(contentView, width, height);
            // Zero keeps the PopupWindow's default animation.
            if (animationStyle != 0) {
                popupWindow.setAnimationStyle(animationStyle);
            }
            popupWindow.setBackgroundDrawable(backgroundDrawable);
            popupWindow.setFocusable(focusable);
            popupWindow.setTouchable(touchable);
            popupWindow.setOutsideTouchable(outsideTouchable);
            // Any dismissal, from code or from an outside touch, sets the window alpha back to 1.
            popupWindow.setOnDismissListener(this::restoreBackground);
            mPopupWindow = popupWindow;
            if (listener != null) {
                listener.getChildView(popupWindow, contentView, layoutResId);
            }
            CommonPopWindow commonPopWindow = new CommonPopWindow(this);
            // 下一次 newBuilder() 重新开始配置
            mBuilder = null;
            return commonPopWindow;
        }

        private void darkenBackground() {
            // With dimming off this sets alpha 1.0, which undoes any dim left by an earlier popup.
            setWindowAlpha(backgroundDarkEnable ? backgroundAlpha : 1.0f);
        }

        private void restoreBackground() {
            setWindowAlpha(1.0f);
        }

        private void setWindowAlpha(float alpha) {
            // With any other kind of context, such as an Application, nothing is dimmed.
            if (context instanceof Activity) {
                Window window = ((Activity) context).getWindow();
                WindowManager.LayoutParams params = window.getAttributes();
                params.alpha = alpha;
                window.setAttributes(params);
            }
        }

        /**
         * 关闭当前弹窗
         */
        public void onDismiss() {
            CommonPopWindow.dismiss();
        }

        /**
         * 关闭并释放当前弹窗
         */
        public void onViewDestroy() {
            // Clearing the static reference makes later show calls do nothing until the next
            // build.
            CommonPopWindow.dismiss();
            mPopupWindow = null;
            context = null;
        }
    }
}
