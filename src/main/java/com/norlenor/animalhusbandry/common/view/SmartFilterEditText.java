/*
 * An EditText that always keeps an EmojiInputFilter among its filters. It overrides setFilters to
 * append one whenever the given array lacks one.
 */
package com.norlenor.animalhusbandry.common.view;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.norlenor.animalhusbandry.common.widget.EmojiInputFilter;

/**
 * 过滤表情符号的输入框
 */
public class SmartFilterEditText extends AppCompatEditText {

    public SmartFilterEditText(Context context) {
        this(context, null);
    }

    public SmartFilterEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public SmartFilterEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Passes the current filters, which may include ones set from XML, back through the
        // override so the emoji filter is added during construction.
        setFilters(getFilters());
    }

    /**
     * 设置的过滤器之外始终保留表情过滤
     */
    @Override
    public void setFilters(InputFilter[] filters) {
        // Checks by instanceof, so repeated calls do not stack copies. For example,
        // setFilters([LengthFilter]) stores [LengthFilter, EmojiInputFilter], and passing that
        // array in again stores it unchanged.
        for (InputFilter filter : filters) {
            if (filter instanceof EmojiInputFilter) {
                super.setFilters(filters);
                return;
            }
        }
        InputFilter[] newFilters = new InputFilter[filters.length + 1];
        System.arraycopy(filters, 0, newFilters, 0, filters.length);
        newFilters[filters.length] = new EmojiInputFilter();
        super.setFilters(newFilters);
    }
}
