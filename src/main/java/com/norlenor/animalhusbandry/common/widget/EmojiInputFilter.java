/*
 * Input filter that rejects any insertion containing a surrogate or other-symbol character, which
 * covers emoji, and keeps all other input.
 */
package com.norlenor.animalhusbandry.common.widget;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

public class EmojiInputFilter implements InputFilter {
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

        if (TextUtils.isEmpty(source)) {
            return "";
        }

        // A lone space returns null before the scan, so it is accepted.
        if (source.equals(" ")) {
            return null;
        }

        //含代理字符或其他符号（表情）时不输入
        for (int k = start; k < end; k++) {

            // Characters outside the Basic Multilingual Plane arrive as surrogate pairs, so
            // testing each char for SURROGATE catches them. OTHER_SYMBOL catches single-char
            // symbols.
            int type = Character.getType(source.charAt(k));

            if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL) {
                return "";
            }
        }

        // Returning null tells the framework to keep source unchanged.
        return null;
    }
}
