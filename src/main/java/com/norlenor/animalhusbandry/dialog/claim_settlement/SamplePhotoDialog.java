/*
 * Shows a claim sample-photo dialog. onCreate inflates dialog_sample_photo and makes the iv_delete
 * image dismiss the dialog when tapped. Nothing is read from the dialog or returned by it.
 */
package com.norlenor.animalhusbandry.dialog.claim_settlement;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.norlenor.animalhusbandry.R;

/**
 * 理赔示例图
 */
public class SamplePhotoDialog extends Dialog {
    private Context context;
    private ImageView iv_delete;
    public SamplePhotoDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_sample_photo);

        // The lookup must come after setContentView, because findViewById only searches the layout
        // that has already been inflated.
        iv_delete = findViewById(R.id.iv_delete);
        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
