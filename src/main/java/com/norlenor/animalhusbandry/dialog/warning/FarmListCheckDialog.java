/*
 * Tells the user that no farm exists and offers two buttons. Confirm opens AddFarmActivity and
 * then dismisses the dialog; cancel only dismisses. The message text is fixed in onCreate from
 * R.string.no_farm.
 */
package com.norlenor.animalhusbandry.dialog.warning;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.ui.me.AddFarmActivity;

/**
 * Description: 检测养殖场列表
 */
public class FarmListCheckDialog extends Dialog {
    private Context context;
    private TextView cancel;
    private TextView tv_confirm;
    private TextView contentMsg;
    private String content;
    public FarmListCheckDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        this.content = content;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_check_farm_list);
        tv_confirm = findViewById(R.id.tv_confirm);
        cancel = findViewById(R.id.tv_cancel);
        contentMsg = findViewById(R.id.tv_content);
        contentMsg.setText(R.string.no_farm);
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity is started from the context passed to the constructor, so the new
                // screen opens over whatever showed this dialog. The dialog is dismissed only
                // after the start call returns.
                context.startActivity(new Intent(context, AddFarmActivity.class));
                dismiss();
            }
        });
        // Cancel does nothing except close the dialog; no navigation happens.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
