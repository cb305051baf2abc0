/*
 * Input filter that accepts an insertion only when RegularUtil reports Chinese in it and no
 * special symbol, and it is not one of the listed radicals. A rejected insertion is replaced with
 * nothing, so the field keeps its old text.
 */
package com.norlenor.animalhusbandry.common.widget;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import com.norlenor.animalhusbandry.common.utils.RegularUtil;

/**
 * 输入过滤器：只允许输入中文，不允许特殊符号和偏旁部首
 */

public class ChineseInputFilter implements InputFilter {

    //不含中文、含特殊符号或是偏旁部首时，输入框不输入
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Deletions arrive with an empty source, and returning "" keeps them as plain deletions.
        if (TextUtils.isEmpty(source)) {
            return "";
        }
        for (int i = start; i < end; i++) {
            // Both checks run against the whole source text rather than the character at i.
            // Failing either one rejects the entire insertion.
            if (RegularUtil.containsChinese(source) && !RegularUtil.containsSpecialSymbol(source)) {
                // contains is a plain substring test on the bracketed list, so a single listed
                // radical typed alone is rejected.
                if (CHINESE_RADICAL.contains(source)) {
                    return "";
                }
            } else {
                return "";
            }
        }
        return source;
    }

    /**
     * 常用汉字的偏旁部首
     */
    public static final String CHINESE_RADICAL =
            "[\u72ad\u51f5\u5ddb\u5196\u6c35\u5ef4\u7e9f\u8ba0\u793b\u4ebb\u9485\u5b80\u4ea0\u5fc4\u8fb6\u5f0b\u9963\u5202\u961d\u51ab\u5369\u7592\u8279\u758b\u8c78\u5182\u5338\u624c\u4e2c\u5c6e\u8864\u52f9\u5f73\u5f61]";
}
