/*
 * Shows a two-button prompt whose message is passed to the constructor and written into tv_content
 * of dialog_audit_results when onCreate runs. Cancel only dismisses. Confirm dismisses first and
 * then calls onHintConfirmClick. That listener must be set before confirm is tapped, because it is
 * called without a null check.
 */
package com.norlenor.animalhusbandry.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.norlenor.animalhusbandry.R;

/**
 * @ClassName: HintDialog
 * @Description: 自定义提示
 */
public class HintDialog extends Dialog {
    private Context context;
    private TextView title,cancel,tv_confirm;
    /**
     * Held until onCreate, because the TextView it fills does not exist until the layout has been
     * set.
     */
    private String content;

    public HintDialog(Context context, int themeResId, String content) {
        super(context, themeResId);
        this.context = context;
        this.content = content;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_audit_results);

        title = findViewById(R.id.tv_content);
        title.setText(content);
        cancel = findViewById(R.id.tv_cancel);
        tv_confirm = findViewById(R.id.tv_confirm);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing before the callback means the dialog is already closing when the
                // listener runs.
                dismiss();
                onItemClickListener.onHintConfirmClick();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private onItemClickListener onItemClickListener;

    public void setOnItemClickListener(onItemClickListener listener) {
        onItemClickListener = listener;
    }

    /**
     * @ClassName: onItemClickListener
     * @Description: 监听
     */
    public interface onItemClickListener {
        /**
         * Called once for each confirm tap, after dismiss has been called.
         */
        void onHintConfirmClick();
    }
}
