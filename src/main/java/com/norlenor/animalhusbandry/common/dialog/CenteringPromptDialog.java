/*
 * Centered confirmation dialog with two buttons, configured through chained setters that only
 * store values. onCreate, which the platform runs on the first show(), inflates the layout and
 * copies the stored values into the views. The title, content and button-name setters therefore
 * take effect only if they are called before the first show(), whereas setCancelableThat applies
 * at once. Either button notifies the OnCenteringPromptClickListener and then dismisses the
 * dialog.
 */
package com.norlenor.animalhusbandry.common.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import android.app.Dialog;

import com.blankj.utilcode.util.SizeUtils;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.common.callback.OnCenteringPromptClickListener;

/**
 * 居中确认框：标题（可隐藏）、内容、取消与确定按钮。设置项须在 show() 之前调用
 */
public class CenteringPromptDialog extends Dialog implements View.OnClickListener {
    private TextView tvTitleTxt, tvContentTxt, tvPositiveTxt, tvNegativeTxt;
    private OnCenteringPromptClickListener onCenteringPromptClickListener;
    private CharSequence content;
    private String title, positiveName, negativeName;
    /**
     * The title is visible by default; setShowTitle(false) hides it.
     */
    private boolean isShowTitle = true;

    public CenteringPromptDialog(Context context) {
        super(context, R.style.zhoDialogStyle);
    }

    public CenteringPromptDialog setShowTitle(boolean showTitle) {
        isShowTitle = showTitle;
        return this;
    }

    public CenteringPromptDialog setHitTitle(String title) {
        this.title = title;
        return this;
    }

    public CenteringPromptDialog setContent(CharSequence content) {
        this.content = content;
        return this;
    }

    public CenteringPromptDialog setPositiveButton(String name) {
        positiveName = name;
        return this;
    }

    public CenteringPromptDialog setNegativeButton(String name) {
        negativeName = name;
        return this;
    }

    /**
     * Sets back-press and outside-tap cancelling together, and applies immediately rather than
     * waiting for onCreate.
     */
    public CenteringPromptDialog setCancelableThat(boolean cancelable) {
        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelable);
        return this;
    }

    public CenteringPromptDialog setOnCenteringPromptClickListener(OnCenteringPromptClickListener onCenteringPromptClickListener) {
        this.onCenteringPromptClickListener = onCenteringPromptClickListener;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.include_privacy_agreement_dialog_layout);
        tvTitleTxt = findViewById(R.id.tvTitleText);
        tvContentTxt = findViewById(R.id.tvContent);
        tvPositiveTxt = findViewById(R.id.tvDetermine);
        tvNegativeTxt = findViewById(R.id.tvCancel);
        tvPositiveTxt.setOnClickListener(this);
        tvNegativeTxt.setOnClickListener(this);

        tvTitleTxt.setVisibility(isShowTitle ? View.VISIBLE : View.GONE);
        // An empty or null title or button name leaves the layout's own text in place. Content is
        // always set, so null content shows an empty body.
        if (!TextUtils.isEmpty(title)) tvTitleTxt.setText(title);
        tvContentTxt.setText(content);
        if (!TextUtils.isEmpty(negativeName)) tvNegativeTxt.setText(negativeName);
        if (!TextUtils.isEmpty(positiveName)) tvPositiveTxt.setText(positiveName);

        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Removes the decor view's padding so the content can fill the full 300dp window width.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = SizeUtils.dp2px(300);
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
    }

    /**
     * The two buttons are told apart by view id; the listener is optional.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tvCancel) {
            if (onCenteringPromptClickListener != null)
                onCenteringPromptClickListener.onNegativeClick(this);
        } else if (id == R.id.tvDetermine) {
            if (onCenteringPromptClickListener != null)
                onCenteringPromptClickListener.onPositiveClick(this);
        }
        // Dismiss runs after the callback for any click routed here, so callbacks need not close
        // the dialog and cannot keep it open.
        dismiss();
    }
}
