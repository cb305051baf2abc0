/*
 * An EditText that always gets EmojiInputFilter appended to its filters during construction,
 * because both shorter constructors chain into the three-argument one. addFilters keeps the
 * existing filters, such as a maxLength set in XML, and adds the new one at the end.
 */
package com.norlenor.animalhusbandry.common.view;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.norlenor.animalhusbandry.common.widget.EmojiInputFilter;

/**
 * 过滤表情符号的输入框，可追加过滤器
 */
public class RegexEditText extends AppCompatEditText {

    public RegexEditText(Context context) {
        this(context, null);
    }

    public RegexEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public RegexEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addFilters(new EmojiInputFilter());
    }

    /**
     * 在已有过滤器后追加过滤器
     */
    public void addFilters(InputFilter filter) {
        // The filters are copied into an array one slot longer. For example, [LengthFilter] plus
        // the emoji filter gives [LengthFilter, EmojiInputFilter]. Nothing checks for duplicates,
        // so adding the same filter twice keeps both copies.
        InputFilter[] filters = getFilters();
        InputFilter[] newFilters = new InputFilter[filters.length + 1];
        System.arraycopy(filters, 0, newFilters, 0, filters.length);
        newFilters[filters.length] = filter;
        setFilters(newFilters);
    }
}
