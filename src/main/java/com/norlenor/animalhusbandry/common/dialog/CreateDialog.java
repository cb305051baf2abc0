/*
 * Builds a general-purpose android.app.Dialog around a caller-supplied content view. The Builder
 * collects settings into a private CreateDialogAttrs holder that starts from defaults: full width,
 * wrapped height, centered, half dim, transparent background and cancelable. create() passes that
 * holder and the optional dismiss listener to startCreateDialog. That method applies them to a new
 * themed Dialog only when the Activity context is not finishing.
 */
package com.norlenor.animalhusbandry.common.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.common.callback.OnCreateDialogListener;

public class CreateDialog {

    /**
     * Holds every setting with its default, so any setter the caller skips falls back to the value
     * given here.
     */
    private static class CreateDialogAttrs {

        private Context mContext;
        private View contentView;

        //窗口宽高
        private int windowWidth = WindowManager.LayoutParams.MATCH_PARENT;
        private int windowHeight = WindowManager.LayoutParams.WRAP_CONTENT;

        // 点击外部或返回键时是否取消
        private boolean outsideTouchable = true;

        // 窗口外以外的亮度
        private float dimAmount = 0.5f;

        // 窗口背景
        private Drawable drawable = new ColorDrawable(Color.TRANSPARENT);

        // 窗口透明度
        private float windowOutsideAlpha = 1.0f;

        // 窗口主题
        private int themeStyle = R.style.zhoDialogStyle;

        // Dialog显示位置
        private int gravity = Gravity.CENTER;
    }

    public static class Builder {

        /**
         * Each Builder owns one attrs instance. Setters change it in place, and create() reads it
         * as it stands at that moment.
         */
        private CreateDialogAttrs mAttr;
        private OnCreateDialogListener mListener;

        /**
         * Store the context before any setContentView(int) or setBackgroundDrawable(int) call,
         * because both need it to inflate or resolve resources.
         */
        public Builder(Context context) {
            mAttr = new CreateDialogAttrs();
            mAttr.mContext = context;
        }

        /**
         * 设置 layout 的 view
         *
         * @param contentView view of layout
         */
        public Builder setContentView(View contentView) {
            mAttr.contentView = contentView;
            return this;
        }

        /**
         * 设置 layout 的 layoutId
         *
         * @param layoutId layout
         */
        public Builder setContentView(int layoutId) {
            // The layout is inflated right away with a null parent. If the context is null, the
            // call is ignored and any earlier content view stays.
            if (mAttr.mContext != null) {
                mAttr.contentView = LayoutInflater.from(mAttr.mContext).inflate(layoutId, null);
            }
            return this;
        }

        /**
         * 设置窗口宽度
         *
         * @param width 宽度
         */
        public Builder setWindowWidth(int width) {
            mAttr.windowWidth = width;
            return this;
        }

        /**
         * 设置窗口高度
         *
         * @param height 高度
         */
        public Builder setWindowHeight(int height) {
            mAttr.windowHeight = height;
            return this;
        }

        /**
         * 点击Dialog外部时是否取消
         * <p>
         * 同时决定返回键是否可以取消
         *
         * @param outsideTouchable 点击外部是否取消
         */
        public Builder setOutsideTouchable(boolean outsideTouchable) {
            mAttr.outsideTouchable = outsideTouchable;
            return this;
        }

        /**
         * 点击返回键Dialog 是否消失
         * <p>
         * true 点击返回 Dialog消失
         * false 点击返回 Dialog不消失
         *
         * @param cancelable 是否可以被返回键取消
         */
        public Builder setCancelable(boolean cancelable) {
            // This writes the same flag as setOutsideTouchable. Whichever of the two is called
            // last decides both outside-touch and back-key cancellation.
            mAttr.outsideTouchable = cancelable;
            return this;
        }

        /**
         * 窗口外以外的亮度
         *
         * @param dimAmount 亮度
         */
        public Builder setDimAmount(float dimAmount) {
            mAttr.dimAmount = dimAmount;
            return this;
        }

        /**
         * 设置窗口背景
         *
         * @param res 图片
         */
        public Builder setBackgroundDrawable(int res) {
            // The drawable is resolved right away from the context's resources. A null context
            // leaves the current background unchanged.
            if (mAttr.mContext != null) {
                mAttr.drawable = mAttr.mContext.getResources().getDrawable(res);
            }
            return this;
        }

        /**
         * 设置窗口背景
         *
         * @param drawable 背景
         */
        public Builder setBackgroundDrawable(Drawable drawable) {
            mAttr.drawable = drawable;
            return this;
        }

        /**
         * 窗口透明度
         *
         * @param alpha 透明度
         */
        public Builder setWindowOutsideAlpha(float alpha) {
            // Applied in startCreateDialog as the dialog window's own alpha. For example, 0.8
            // makes the whole dialog window 80% opaque, while dimAmount controls the shade behind
            // it.
            mAttr.windowOutsideAlpha = alpha;
            return this;
        }

        /**
         * 设置窗口主题
         *
         * @param resStyle 主题
         */
        public Builder setThemeStyle(int resStyle) {
            mAttr.themeStyle = resStyle;
            return this;
        }

        /**
         * Dialog显示位置
         *
         * @param gravity 位置
         */
        public Builder setGravity(int gravity) {
            mAttr.gravity = gravity;
            return this;
        }

        /**
         * dialog dismiss 回调
         *
         * @param listener 回调
         */
        public Builder setOnDismissListener(OnCreateDialogListener listener) {
            this.mListener = listener;
            return this;
        }

        /**
         * Each call builds a new Dialog from the current attrs. Settings changed between calls
         * only affect dialogs built afterward.
         */
        public Dialog create() {
            return startCreateDialog(mAttr, mListener);
        }
    }

    /**
     * 创建Dialog
     *
     * @param attrs 参数
     */
    public static Dialog startCreateDialog(CreateDialogAttrs attrs, final OnCreateDialogListener listener) {
        // The context must be an Activity, or this cast throws ClassCastException. A finishing
        // Activity skips all configuration.
        if (!((Activity) attrs.mContext).isFinishing()) {
            final Dialog dialog = new Dialog(attrs.mContext, attrs.themeStyle);
            dialog.setContentView(attrs.contentView);
            dialog.setCanceledOnTouchOutside(attrs.outsideTouchable);
            dialog.setCancelable(attrs.outsideTouchable);

            Window window = dialog.getWindow();
            // FLAG_DIM_BEHIND must be set for the dimAmount assigned below to darken the screen
            // behind the dialog.
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

            window.setBackgroundDrawable(attrs.drawable);

            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.alpha = attrs.windowOutsideAlpha;
            layoutParams.dimAmount = attrs.dimAmount;
            layoutParams.width = attrs.windowWidth;
            layoutParams.height = attrs.windowHeight;
            layoutParams.gravity = attrs.gravity;

            window.setAttributes(layoutParams);

            // The OnCreateDialogListener is wrapped here and checked for null only when the dialog
            // is dismissed. Because of this, setting no dismiss listener is allowed.
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    if (listener != null) {
                        listener.onViewDismiss();
                    }
                }
            });

            return dialog;
        }
        // This branch returns a plain Dialog on the same context, with default theme, no content
        // view and no window settings, so the caller always receives a non-null dialog.
        return new Dialog(attrs.mContext);
    }
}
