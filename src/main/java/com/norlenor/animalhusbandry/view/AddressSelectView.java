package com.norlenor.animalhusbandry.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.norlenor.animalhusbandry.R;

/**
 * 地址输入框：确认后把输入的地址交给 OnSelectConfirmListEner 并隐藏自己
 */
public class AddressSelectView extends LinearLayout {

    private final EditText etAddress;
    private OnSelectConfirmListEner onSelectConfirmListEner;

    public AddressSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        etAddress = new EditText(context);
        addView(etAddress);
        Button btnConfirm = new Button(context);
        btnConfirm.setText(R.string.confirm);
        btnConfirm.setOnClickListener(v -> {
            if (onSelectConfirmListEner != null) {
                onSelectConfirmListEner.onConfirm(etAddress.getText().toString().trim());
            }
            setVisibility(GONE);
        });
        addView(btnConfirm);
    }

    public void setOnSelectConfirmListEner(OnSelectConfirmListEner listener) {
        this.onSelectConfirmListEner = listener;
    }

    public interface OnSelectConfirmListEner {
        void onConfirm(String address);
    }
}
