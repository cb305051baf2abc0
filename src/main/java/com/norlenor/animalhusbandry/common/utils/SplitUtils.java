/*
 * Splits strings into non-empty parts, joins lists with commas, and colours the first match of a
 * keyword with the theme colour for display.
 */
package com.norlenor.animalhusbandry.common.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.blankj.utilcode.util.ColorUtils;
import com.norlenor.animalhusbandry.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 字符串拆分、拼接与关键字高亮
 */
public class SplitUtils {

    /**
     * 按分隔符拆分，空串得到空列表，空项被忽略
     */
    public static List<String> spiltDate(String content, String regex) {
        List<String> list = new ArrayList<>();
        if (TextUtils.isEmpty(content)) {
            return list;
        }
        // regex is a regular expression, so "." or "|" must be escaped; e.g. "a,,b" split on ","
        // gives [a, b].
        for (String item : content.split(regex)) {
            if (!TextUtils.isEmpty(item)) {
                list.add(item);
            }
        }
        return list;
    }

    /**
     * 用英文逗号拼接
     */
    public static String getStringTextId(List<String> list) {
        // A null list gives an empty string; ["1", "2"] gives "1,2".
        return list == null ? "" : TextUtils.join(",", list);
    }

    /**
     * 把内容中第一次出现的关键字标成主题色
     */
    public static CharSequence setLightColor(String content, String keyWord) {
        if (TextUtils.isEmpty(content)) {
            return "";
        }
        SpannableString spannable = new SpannableString(content);
        if (!TextUtils.isEmpty(keyWord)) {
            // Only the first match is coloured; a keyword that is not found leaves the text plain.
            int start = content.indexOf(keyWord);
            if (start >= 0) {
                // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the match from
                // taking the colour.
                spannable.setSpan(new ForegroundColorSpan(ColorUtils.getColor(R.color.theme_color)),
                        start, start + keyWord.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannable;
    }
}
