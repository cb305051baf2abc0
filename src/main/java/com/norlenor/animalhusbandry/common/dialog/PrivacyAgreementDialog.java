/*
 * Shows a centred, 340 dp wide confirmation dialog whose title, clickable content, button labels
 * and colours are set through chained setters before it is shown. onCreate inflates the layout and
 * applies the stored options once through initViews, then sizes the window. Either button reports
 * to the optional OnCenteringPromptClickListener and then closes the dialog.
 */
package com.norlenor.animalhusbandry.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.common.callback.OnCenteringPromptClickListener;

public class PrivacyAgreementDialog extends Dialog implements View.OnClickListener {
    private TextView tvPositiveTxt, tvNegativeTxt;
    private TextView tvTitleTxt, tvContentTxt;
    private Context mContext;
    private OnCenteringPromptClickListener onCenteringPromptClickListener;
    private CharSequence content;
    private String title, positiveName, negativeName;
    private boolean isShowTitle = true;
    private int titleTextColor, contentTextColor, positiveTextColor, negativeTextColor;

    /**
     * This constructor uses the default dialog theme; the others apply zhoDialogStyle.
     */
    public PrivacyAgreementDialog(Context context) {
        super(context);
        mContext = context;
    }

    public PrivacyAgreementDialog(Context context, CharSequence content) {
        super(context, R.style.zhoDialogStyle);
        mContext = context;
        this.content = content;
    }

    public PrivacyAgreementDialog(Context context, CharSequence content, OnCenteringPromptClickListener onCenteringPromptClickListener) {
        super(context, R.style.zhoDialogStyle);
        mContext = context;
        this.content = content;
        this.onCenteringPromptClickListener = onCenteringPromptClickListener;
    }

    public PrivacyAgreementDialog setShowTitle(boolean showTitle) {
        isShowTitle = showTitle;
        return this;
    }

    /**
     * This overload takes a String and only stores the value, so the title is applied in initViews
     * during onCreate, and calls made after the first show are not reflected.
     */
    public PrivacyAgreementDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public PrivacyAgreementDialog setContent(CharSequence content) {
        this.content = content;
        return this;
    }

    public PrivacyAgreementDialog setPositiveButton(String name) {
        positiveName = name;
        return this;
    }

    public PrivacyAgreementDialog setNegativeButton(String name) {
        negativeName = name;
        return this;
    }

    /**
     * Colours are ARGB ints. Zero is treated as "not set", so the colour from the layout is kept,
     * and fully transparent (0) cannot be chosen.
     */
    public PrivacyAgreementDialog setTitleTextColor(int titleTextColor) {
        this.titleTextColor = titleTextColor;
        return this;
    }

    public PrivacyAgreementDialog setContentTextColor(int contentTextColor) {
        this.contentTextColor = contentTextColor;
        return this;
    }

    public PrivacyAgreementDialog setPositiveTextColor(int positiveTextColor) {
        this.positiveTextColor = positiveTextColor;
        return this;
    }

    public PrivacyAgreementDialog setNegativeTextColor(int negativeTextColor) {
        this.negativeTextColor = negativeTextColor;
        return this;
    }

    /**
     * One flag controls both back-key cancel and outside-touch cancel.
     */
    public PrivacyAgreementDialog setCancelableThat(boolean cancelable) {
        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelable);
        return this;
    }

    public PrivacyAgreementDialog setOnCenteringPromptClickListener(OnCenteringPromptClickListener onCenteringPromptClickListener) {
        this.onCenteringPromptClickListener = onCenteringPromptClickListener;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.include_privacy_agreement_dialog_layout);
        initViews();
        Window window = getWindow();
        // A transparent background and zero decor padding let the layout's own shape define the
        // visible edges, and the width is fixed at 340 dp (e.g. 1020 px at density 3).
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = SizeUtils.dp2px(340);
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        // The content is set again here together with LinkMovementMethod so that any clickable
        // spans in it, such as agreement links, respond to taps.
        tvContentTxt.setText(content);
        tvContentTxt.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void initViews() {
        tvTitleTxt = (TextView) findViewById(R.id.tvTitleText);
        tvContentTxt = (TextView) findViewById(R.id.tvContent);
        tvPositiveTxt = (TextView) findViewById(R.id.tvDetermine);
        tvNegativeTxt = (TextView) findViewById(R.id.tvCancel);
        tvPositiveTxt.setOnClickListener(this);
        tvNegativeTxt.setOnClickListener(this);

        // Only non-empty texts override the layout's defaults; the title view is hidden entirely
        // when isShowTitle is false.
        tvTitleTxt.setVisibility(isShowTitle ? View.VISIBLE : View.GONE);
        if (!TextUtils.isEmpty(title)) tvTitleTxt.setText(title);
        if (!TextUtils.isEmpty(content)) {
            tvContentTxt.setText(content);
        }
        if (!TextUtils.isEmpty(negativeName)) tvNegativeTxt.setText(negativeName);
        if (!TextUtils.isEmpty(positiveName)) tvPositiveTxt.setText(positiveName);

        if (titleTextColor != 0) tvTitleTxt.setTextColor(titleTextColor);
        if (contentTextColor != 0) tvContentTxt.setTextColor(contentTextColor);
        if (negativeTextColor != 0) tvNegativeTxt.setTextColor(negativeTextColor);
        if (positiveTextColor != 0) tvPositiveTxt.setTextColor(positiveTextColor);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tvCancel) {
            // A missing listener is allowed; the tap still closes the dialog.
            if (onCenteringPromptClickListener != null)
                onCenteringPromptClickListener.onNegativeClick(PrivacyAgreementDialog.this);
        } else if (id == R.id.tvDetermine) {
            if (onCenteringPromptClickListener != null)
                onCenteringPromptClickListener.onPositiveClick(PrivacyAgreementDialog.this);
        }
        // Any click that reaches here dismisses the dialog after the listener has run.
        dismiss();
    }
}
