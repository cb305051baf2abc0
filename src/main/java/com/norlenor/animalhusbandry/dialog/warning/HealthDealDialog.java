/*
 * Shows a one-button health-warning notice. onCreate sets the fixed
 * R.string.dialog_warning_heal_deal text, and the confirm button only dismisses the dialog.
 */
package com.norlenor.animalhusbandry.dialog.warning;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.norlenor.animalhusbandry.R;

/**
 * Description:  健康预警
 */
public class HealthDealDialog extends Dialog {
    private Context context;
    private TextView contentMsg;
    private String content;
    private TextView tv_confirm;

    public HealthDealDialog(Context context, int themeResId, String content) {
        super(context, themeResId);
        this.context = context;
        this.content = content;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_health_warning);
        // Both views are looked up after setContentView, so dialog_health_warning must contain
        // tv_confirm and tv_content.
        tv_confirm = findViewById(R.id.tv_confirm);
        contentMsg = findViewById(R.id.tv_content);
        contentMsg.setText(R.string.dialog_warning_heal_deal);
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
