/*
 * Input filter that drops a typed space and accepts every other insertion unchanged.
 */
package com.norlenor.animalhusbandry.common.widget;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 禁止输入空格
 */

public class BlankSpaceInputFilter implements InputFilter {

    /**
     * Only an insertion exactly equal to " " is dropped. Pasted text such as "a b" is returned as
     * is and so accepted.
     */
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        //单次字符
        if (source.equals(" ")) {
            return "";
        }
        return source;
    }
}
