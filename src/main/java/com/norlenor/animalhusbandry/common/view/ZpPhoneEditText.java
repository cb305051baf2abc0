/*
 * A phone-number field that shows the digits grouped 3-4-4 with spaces. After every edit the
 * watcher strips the spaces and rebuilds the text. getPhoneText returns the digits without the
 * spaces.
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
 * 手机号输入框：按 3-4-4 位加空格显示，getPhoneText() 返回去掉空格的号码
 */
public class ZpPhoneEditText extends AppCompatEditText {

    public ZpPhoneEditText(Context context) {
        this(context, null);
    }

    public ZpPhoneEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ZpPhoneEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setInputType(InputType.TYPE_CLASS_PHONE);
        // 13 allows 11 digits plus the two inserted spaces.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(13)});
        addTextChangedListener(new TextWatcher() {
            // s.replace below triggers this watcher again from within itself. The flag makes that
            // nested call return at once instead of formatting again.
            private boolean isFormatting;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (isFormatting) {
                    return;
                }
                // For example, "13812345678" is rebuilt as "138 1234 5678". Deleting only a space,
                // as in "138 1234" becoming "1381234", rebuilds the same text, so the space comes
                // back.
                String digits = s.toString().replace(" ", "");
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < digits.length(); i++) {
                    if (i == 3 || i == 7) {
                        builder.append(' ');
                    }
                    builder.append(digits.charAt(i));
                }
                // Replaces only when the text differs, so text that is already formatted is left
                // as it is.
                if (!builder.toString().equals(s.toString())) {
                    isFormatting = true;
                    s.replace(0, s.length(), builder);
                    isFormatting = false;
                }
            }
        });
    }

    public String getPhoneText() {
        // getText may be null, in which case an empty string is returned.
        return getText() == null ? "" : getText().toString().replace(" ", "");
    }
}
