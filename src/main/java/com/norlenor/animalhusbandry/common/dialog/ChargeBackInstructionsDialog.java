/*
 * Shows a centered dialog with an optional title, a text input and confirm/cancel buttons, and
 * reports the outcome to an OnChargeBackInstructionsClickListener. The chained setters only store
 * text, hint, colors and the listener in fields. initViews copies those fields onto the views
 * once, when onCreate runs on first show, so the setters must be called before show(). Confirm
 * hands the trimmed input to onPositiveClick and closes the dialog, but keeps it open with a toast
 * when the input is blank. Cancel calls onNegativeClick and closes.
 */
package com.norlenor.animalhusbandry.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast;
import com.norlenor.animalhusbandry.common.callback.OnChargeBackInstructionsClickListener;

/**
 * @describe 退单说明 Dialog
 */
public class ChargeBackInstructionsDialog extends Dialog implements View.OnClickListener {

    private CharSequence title;    //标题
    /**
     * Receives both button events; it may stay null, in which case clicks only close the dialog
     * (see onClick).
     */
    private OnChargeBackInstructionsClickListener onCenteringPromptClickListener;
    private String positiveName, negativeName;   //确定，取消按钮
    private TextView tvTitleTxt, tvPositiveTxt, tvNegativeTxt;    //标题，确定，取消
    private EditText etContentTxt;    //内容
    /**
     * Defaults to false, so the title view is hidden unless setShowTitle(true) is called.
     */
    private boolean isShowTitle = false;   //是否显示标题
    private String hintText;    //输入框提示
    private Context mContext;
    /**
     * Zero means unset: initViews applies a color only when it is nonzero, so the layout's own
     * color stays.
     */
    private int titleTextColor, contentTextColor, positiveTextColor, negativeTextColor;

    /**
     * Uses the default dialog theme; the other constructors apply R.style.zhoDialogStyle.
     */
    public ChargeBackInstructionsDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    public ChargeBackInstructionsDialog(Context context, OnChargeBackInstructionsClickListener onChargeBackInstructionsClickListener) {
        super(context, R.style.zhoDialogStyle);
        this.mContext = context;
        this.onCenteringPromptClickListener = onChargeBackInstructionsClickListener;
    }

    public ChargeBackInstructionsDialog(Context context, CharSequence title) {
        super(context, R.style.zhoDialogStyle);
        this.mContext = context;
    }

    /**
     * @方法描述：是否显示标题
     */
    public ChargeBackInstructionsDialog setShowTitle(boolean isShowTitle) {
        this.isShowTitle = isShowTitle;
        return this;
    }

    /**
     * @方法描述：设置标题
     */
    public ChargeBackInstructionsDialog setHitTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * @方法描述：设置positive按钮
     */
    public ChargeBackInstructionsDialog setPositiveButton(String positiveName) {
        this.positiveName = positiveName;
        return this;
    }


    /**
     * @方法描述：设置negative按钮
     */
    public ChargeBackInstructionsDialog setNegativeButton(String negativeName) {
        this.negativeName = negativeName;
        return this;
    }

    /**
     * @方法描述：设置标题字体颜色
     */
    public ChargeBackInstructionsDialog setTitleTextColor(int titleTextColor) {
        this.titleTextColor = titleTextColor;
        return this;
    }

    /**
     * @方法描述：设置内容字体颜色
     */
    public ChargeBackInstructionsDialog setContentTextColor(int contentTextColor) {
        this.contentTextColor = contentTextColor;
        return this;
    }

    /**
     * @方法描述：设置确定标题字体颜色
     */
    public ChargeBackInstructionsDialog setPositiveTextColor(int positiveTextColor) {
        this.positiveTextColor = positiveTextColor;
        return this;
    }


    /**
     * @方法描述：设置取消标题字体颜色
     */
    public ChargeBackInstructionsDialog setNegativeTextColor(int negativeTextColor) {
        this.negativeTextColor = negativeTextColor;
        return this;
    }

    /**
     * @方法描述：设置弹出窗是否可以取消
     */
    public ChargeBackInstructionsDialog setCancelableThat(boolean isCancel) {
        // Covers both the back key and touches outside the window; unlike the other setters, this
        // takes effect immediately.
        setCancelable(isCancel);
        setCanceledOnTouchOutside(isCancel);
        return this;
    }

    /**
     * @方法描述：设置输入框提示
     */
    public ChargeBackInstructionsDialog setHintEditText(String hintText) {
        this.hintText = hintText;
        return this;
    }

    /**
     * @方法描述：设置点击监听
     */
    public ChargeBackInstructionsDialog setOnChargeBackInstructionsClickListener(OnChargeBackInstructionsClickListener onCenteringPromptClickListener) {
        this.onCenteringPromptClickListener = onCenteringPromptClickListener;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initViews looks up ids in this layout, so it must run after setContentView or
        // findViewById returns null.
        setContentView(R.layout.include_chargeback_instructions_dialog_layout);
        initViews();
        // 设置window背景，默认的背景会有Padding值，不能全屏。当然不一定要是透明，你可以设置其他背景，替换默认的背景即可
        Window dialogWindow = getWindow();
        // A transparent background and zero decor padding replace the theme's default frame, so
        // the 340dp width set below is the visible width.
        dialogWindow.setBackgroundDrawable(new ColorDrawable(0));
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        // 获得window窗口的属性
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        // Width is converted from dp to pixels for the current screen density; height follows the
        // layout's content.
        lp.width = SizeUtils.dp2px(340);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // 设置窗口属性
        dialogWindow.setAttributes(lp);
    }

    /**
     * @方法描述：初始化
     */
    private void initViews() {
        tvTitleTxt = findViewById(R.id.tvTitleText);
        etContentTxt = findViewById(R.id.etContent);
        tvPositiveTxt = findViewById(R.id.tvDetermine);
        tvNegativeTxt = findViewById(R.id.tvCancel);

        tvPositiveTxt.setOnClickListener(this);
        tvNegativeTxt.setOnClickListener(this);
        //是否显示
        tvTitleTxt.setVisibility(isShowTitle ? View.VISIBLE : View.GONE);
        // Empty or null strings leave the layout's own hint and button texts in place.
        if (!TextUtils.isEmpty(hintText)) {
            etContentTxt.setHint(hintText);
        }
        if (!TextUtils.isEmpty(title)) {
            tvTitleTxt.setText(title);
        }
        if (!TextUtils.isEmpty(negativeName)) {
            tvNegativeTxt.setText(negativeName);
        }
        if (!TextUtils.isEmpty(positiveName)) {
            tvPositiveTxt.setText(positiveName);
        }

        // Example: setTitleTextColor(0xFF333333) makes this nonzero and recolors the title; never
        // calling it leaves 0 and skips the call.
        if (titleTextColor != 0) {
            tvTitleTxt.setTextColor(titleTextColor);
        }

        if (contentTextColor != 0) {
            etContentTxt.setTextColor(contentTextColor);
        }

        if (negativeTextColor != 0) {
            tvNegativeTxt.setTextColor(negativeTextColor);
        }

        if (positiveTextColor != 0) {
            tvPositiveTxt.setTextColor(positiveTextColor);
        }
    }

    @Override
    public void onClick(View view) {
        // Only the confirm and cancel views are wired to this listener.
        int vId = view.getId();
        if (vId == R.id.tvCancel) {
            if (onCenteringPromptClickListener != null) {
                onCenteringPromptClickListener.onNegativeClick(this);
            }

        } else if (vId == R.id.tvDetermine) {
            // Without a listener, confirm skips the blank-input check and simply dismisses.
            if (onCenteringPromptClickListener != null) {
                // Whitespace is trimmed, so input such as three spaces counts as empty.
                String content = etContentTxt.getText().toString().trim();

                if (TextUtils.isEmpty(content)) {
                    ZhoRonToast.getInstance().showCenterText("请输入退单说明");
                    // Returning here skips dismiss(), keeping the dialog and its input open for
                    // another try.
                    return;
                }

                onCenteringPromptClickListener.onPositiveClick(this, content);
            }

        }
        // Runs after either callback, so listeners need not dismiss the dialog themselves.
        dismiss();
    }
}
