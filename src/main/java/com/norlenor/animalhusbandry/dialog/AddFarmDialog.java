/*
 * Collects a farm name in a small dialog built from dialog_add_farm. Confirm trims the entered
 * text; if TextTools.isEmpty judges it empty, an error toast is shown and the dialog stays open.
 * Otherwise the name goes to the registered onItemClickListener, and the dialog is not closed.
 * Cancel just dismisses. The listener must be set before confirm can be tapped, because it is
 * called without a null check.
 */
package com.norlenor.animalhusbandry.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.tool.TextTools;
import com.norlenor.animalhusbandry.view.CustomImageToast;

/**
 * @ClassName: AddFarmDialog
 * @Description: 添加猪场
 */
public class AddFarmDialog extends Dialog {
    private Context context;
    private EditText etName;
    private TextView cancel,tv_confirm;

    public AddFarmDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_add_farm);

        // Views are looked up only here, so they exist only after the dialog has been shown and
        // onCreate has run.
        etName = findViewById(R.id.et_farm_name);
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
                // Trimming first means input made only of spaces, such as "   ", becomes "" and is
                // rejected below.
                String name = etName.getText().toString().trim();
                if(TextTools.isEmpty(name)){
                    CustomImageToast.INSTANCE.phoneToast(context,context.getString(R.string.add_farm_hint), R.mipmap.login_error);
                    return;
                }
                // The dialog stays open after a valid name, so closing it is left to whoever
                // receives onAddName.
                onItemClickListener.onAddName(name);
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
        void onAddName(String name);
    }
}
