/*
 * A numeric EditText limited to 4 characters. After every text change the listener gets onComplete
 * with exactly 4 characters and onTextChange for anything shorter, including empty after deleting.
 * The watcher reads the listener field when the text changes, so it can be set at any time.
 * Changes made while no listener is set are not replayed later.
 */
package com.norlenor.animalhusbandry.common.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 4 位数字验证码输入框：内容变化回调 onTextChange，输满 4 位回调 onComplete
 */
public class VerificationCodeView extends AppCompatEditText {

    private static final int CODE_LENGTH = 4;
    private OnCodeFinishListener onCodeFinishListener;

    public VerificationCodeView(Context context) {
        this(context, null);
    }

    public VerificationCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public VerificationCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        // Replaces any filters set in XML, so the limit is always CODE_LENGTH. The length filter
        // applies to typed, pasted and programmatically set text.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (onCodeFinishListener == null) {
                    return;
                }
                String content = s.toString();
                // Since the length can never go above 4, equality means the code is full. Deleting
                // one digit from "1234" then reports onTextChange with "123".
                if (content.length() == CODE_LENGTH) {
                    onCodeFinishListener.onComplete(VerificationCodeView.this, content);
                } else {
                    onCodeFinishListener.onTextChange(VerificationCodeView.this, content);
                }
            }
        });
    }

    public void setOnCodeFinishListener(OnCodeFinishListener onCodeFinishListener) {
        this.onCodeFinishListener = onCodeFinishListener;
    }

    public interface OnCodeFinishListener {
        void onTextChange(android.view.View view, String content);

        void onComplete(android.view.View view, String content);
    }
}
