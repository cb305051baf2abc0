/*
 * Transliterates Chinese characters into lowercase, toneless Latin letters with the platform ICU
 * transliterator.
 */
package com.norlenor.animalhusbandry.common.utils;

import android.icu.text.Transliterator;
import android.os.Build;

/**
 * 汉字转拼音（无声调、小写，字之间以空格分隔）；系统低于 Android 10 时原样返回
 */
public class PinyinUtils {

    public static String getPinYin(String text) {
        // A null input gives an empty string; empty text, or any text on Android versions below
        // 10, is returned unchanged.
        if (text == null || text.isEmpty() || Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return text == null ? "" : text;
        }
        // The chain converts Han to Latin, strips accents to plain ASCII and then lowercases, so
        // tone marks are removed.
        return Transliterator.getInstance("Han-Latin; Latin-ASCII; Lower").transliterate(text);
    }
}
