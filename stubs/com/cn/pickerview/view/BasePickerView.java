// Stand-in for the local pickerview module's BasePickerView: a bottom panel (title bar or the caller's layout, then wheels) shown over the decor view or in a dialog.
package com.cn.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cn.pickerview.configure.PickerOptions;
import com.cn.pickerview.listener.OnDismissListener;
import com.contrarywind.view.WheelView;

public abstract class BasePickerView {
    protected final PickerOptions mPickerOptions;
    private final FrameLayout rootView;
    private final LinearLayout contentContainer;
    private final LinearLayout wheelsLayout;
    private Dialog mDialog;
    private OnDismissListener onDismissListener;
    private boolean showing;

    protected BasePickerView(PickerOptions options) {
        mPickerOptions = options;
        rootView = new FrameLayout(options.context);
        rootView.setBackgroundColor(options.isDialog ? Color.TRANSPARENT : 0x60000000);
        rootView.setClickable(true);
        rootView.setOnClickListener(v -> {
            if (mPickerOptions.outSideCancelable) {
                dismiss();
            }
        });
        contentContainer = new LinearLayout(options.context);
        contentContainer.setOrientation(LinearLayout.VERTICAL);
        contentContainer.setBackgroundColor(options.bgColor);
        contentContainer.setClickable(true);
        rootView.addView(contentContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        wheelsLayout = new LinearLayout(options.context);
        wheelsLayout.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams wheelsParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        if (options.layoutRes != 0) {
            View custom = LayoutInflater.from(options.context).inflate(options.layoutRes, contentContainer, false);
            if (custom instanceof LinearLayout && ((LinearLayout) custom).getOrientation() == LinearLayout.VERTICAL) {
                ((LinearLayout) custom).addView(wheelsLayout, wheelsParams);
                contentContainer.addView(custom);
            } else {
                contentContainer.addView(custom);
                contentContainer.addView(wheelsLayout, wheelsParams);
            }
            if (options.customListener != null) {
                options.customListener.customLayout(custom);
            }
        } else {
            contentContainer.addView(titleBar());
            contentContainer.addView(wheelsLayout, wheelsParams);
        }
        if (options.isDialog) {
            mDialog = new Dialog(options.context);
            mDialog.setContentView(rootView);
            mDialog.setCanceledOnTouchOutside(options.outSideCancelable);
            mDialog.setOnDismissListener(d -> onDismissed());
        }
    }

    private View titleBar() {
        LinearLayout bar = new LinearLayout(mPickerOptions.context);
        bar.setBackgroundColor(mPickerOptions.titleBgColor);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = barText(mPickerOptions.context.getString(android.R.string.cancel), mPickerOptions.cancelColor);
        cancel.setOnClickListener(v -> dismiss());
        TextView title = barText(mPickerOptions.titleText, mPickerOptions.titleColor);
        title.setGravity(Gravity.CENTER);
        TextView submit = barText(mPickerOptions.context.getString(android.R.string.ok), mPickerOptions.submitColor);
        submit.setOnClickListener(v -> {
            returnData(v);
            dismiss();
        });
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        return bar;
    }

    private TextView barText(String text, int color) {
        TextView view = new TextView(mPickerOptions.context);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(16);
        int pad = (int) (12 * mPickerOptions.context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    /** Adds a wheel with the builder's text settings; weight shares the width. */
    protected WheelView addWheel() {
        WheelView wheel = new WheelView(mPickerOptions.context);
        wheel.setTextSize(mPickerOptions.textSize);
        wheel.setTextColorCenter(mPickerOptions.textColorCenter);
        wheel.setDividerColor(mPickerOptions.dividerColor);
        wheelsLayout.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    /** Hands the current wheel values to the select listener. */
    protected abstract void returnData(View clickView);

    public void returnData() {
        returnData(null);
    }

    public void show() {
        if (showing) {
            return;
        }
        showing = true;
        if (mDialog != null) {
            mDialog.show();
            return;
        }
        ViewGroup decorView = mPickerOptions.decorView;
        if (decorView == null) {
            decorView = ((Activity) mPickerOptions.context).getWindow().getDecorView().findViewById(android.R.id.content);
        }
        decorView.addView(rootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * withAnim is ignored, so the panel never animates in, unlike Android-PickerView, where
     * show(true) plays the picker's in-animation.
     */
    public void show(boolean withAnim) {
        show();
    }

    public boolean isShowing() {
        return showing;
    }

    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        } else if (showing) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
            onDismissed();
        }
    }

    private void onDismissed() {
        if (!showing) {
            return;
        }
        showing = false;
        if (onDismissListener != null) {
            onDismissListener.onDismiss(this);
        }
    }

    public BasePickerView setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
        return this;
    }

    public Dialog getDialog() {
        return mDialog;
    }

    public ViewGroup getDialogContainerLayout() {
        return contentContainer;
    }
}
