/*
 * Feedback form. It keeps a live character counter against a 150 limit and, on confirm, rejects
 * blank input. Otherwise it shows a thank-you toast after one second and closes the screen.
 */
package com.norlenor.animalhusbandry.enterprise_side.mine.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.ThreadUtils;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.base.BaseActivity;
import com.norlenor.animalhusbandry.common.callback.OnAfterTextChangedListener;
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast;

public class FeedbackActivity extends BaseActivity {

    private EditText editFeedBack;
    private TextView tvEditNumber;
    /**
     * Limit used only by the counter text; the counter display caps at this value.
     */
    private int MAX_LENGTH = 150;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        initToolbar("意见反馈");
        editFeedBack = findViewById(R.id.editFeedBack);
        tvEditNumber = findViewById(R.id.tvEditNumber);

        // The confirm button uses the base activity's onClickListener; onViewClick below handles
        // its id.
        findViewById(R.id.btnConfirm).setOnClickListener(onClickListener);


        editFeedBack.addTextChangedListener(new OnAfterTextChangedListener() {
            @Override
            public void afterTextChanged(Editable s) {
                // The text is read from the field itself rather than from the Editable argument.
                String content = editFeedBack.getText().toString();
                if (!TextUtils.isEmpty(content)) {
                    // The counter never shows more than the limit, e.g. 160 typed characters still
                    // show "150/150".
                    if (content.length() >= MAX_LENGTH) {
                        tvEditNumber.setText(MAX_LENGTH + "/" + MAX_LENGTH);
                    } else {
                        tvEditNumber.setText(content.length() + "/" + MAX_LENGTH);
                    }
                } else {
                    // Clearing the field resets the counter to "0/150".
                    tvEditNumber.setText("0/" + MAX_LENGTH);

                }
            }
        });
    }

    @Override
    public void onRightTitleClickListener() {

    }

    @Override
    public void onViewClick(View view) {
        int id = view.getId();
        if (id == R.id.btnConfirm) {
            // The text is trimmed first, so input made only of spaces counts as empty.
            if (TextUtils.isEmpty(editFeedBack.getText().toString().trim())) {
                ZhoRonToast.getInstance().showCenterText("内容不能为空哦");
                return;
            }
            // The success toast and finish() run on the UI thread one second after the tap.
            ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                @Override
                public void run() {
                    ZhoRonToast.getInstance().showCenterText("提交成功,感谢您的反馈");
                    finish();
                }
            }, 1000);
        }
    }
}
