/*
 * Builds, but does not show, a centered tip dialog with one button. The caller chains Builder
 * setters to collect the title visibility, the texts, the button listener and cancelability, then
 * calls create(). create() inflates the layout, copies those values into the views, sizes the
 * window and returns the Dialog, which the caller must still show. Setters called after create()
 * do not affect a dialog that has already been built.
 */
package com.norlenor.animalhusbandry.common.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.norlenor.animalhusbandry.R;

/**
 * 居中提示框：标题（可隐藏）、提示文字和一个按钮；点击按钮先关闭弹框再回调
 */
public class CenterTipDialog {

    public static class Builder {
        private final Activity activity;
        private boolean isShowCenterTitle;
        private CharSequence hitCenterTitle, hitCenterText, hitBottomText;
        private View.OnClickListener onBottomClickListener;
        /**
         * Defaults to true, so back press and outside taps close the dialog unless
         * setCancelable(false) is called before create().
         */
        private boolean cancelable = true;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder isShowCenterTitle(boolean isShowCenterTitle) {
            this.isShowCenterTitle = isShowCenterTitle;
            return this;
        }

        public Builder setHitCenterTitle(CharSequence hitCenterTitle) {
            this.hitCenterTitle = hitCenterTitle;
            return this;
        }

        public Builder setHitCenterText(CharSequence hitCenterText) {
            this.hitCenterText = hitCenterText;
            return this;
        }

        /**
         * The button text and its listener are set together; with a null listener the button still
         * works and only dismisses the dialog.
         */
        public Builder setHitBottomText(CharSequence hitBottomText, View.OnClickListener listener) {
            this.hitBottomText = hitBottomText;
            this.onBottomClickListener = listener;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Dialog create() {
            final Dialog dialog = new Dialog(activity, R.style.zhoDialogStyle);
            dialog.setContentView(R.layout.include_center_tip_dialog_layout);
            TextView tvTipTitle = dialog.findViewById(R.id.tvTipTitle);
            TextView tvTipContent = dialog.findViewById(R.id.tvTipContent);
            TextView tvTipButton = dialog.findViewById(R.id.tvTipButton);
            // Only the visibility depends on isShowCenterTitle; the title text is applied either
            // way.
            tvTipTitle.setVisibility(isShowCenterTitle ? View.VISIBLE : View.GONE);
            tvTipTitle.setText(hitCenterTitle);
            tvTipContent.setText(hitCenterText);
            tvTipButton.setText(hitBottomText);
            tvTipButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismiss runs first, so every tap closes the dialog and the listener runs
                    // after it is already closed.
                    dialog.dismiss();
                    if (onBottomClickListener != null) {
                        onBottomClickListener.onClick(v);
                    }
                }
            });
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelable);
            Window window = dialog.getWindow();
            // A transparent window background lets the layout's own drawing show instead of the
            // theme's default window background.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.gravity = Gravity.CENTER;
            // The width is fixed at 300dp converted to pixels, for example 900 px on a 3x density
            // screen; the height follows the content.
            layoutParams.width = SizeUtils.dp2px(300);
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(layoutParams);
            return dialog;
        }
    }
}
