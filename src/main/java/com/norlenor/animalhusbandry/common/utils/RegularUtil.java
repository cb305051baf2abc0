/*
 * Holds precompiled patterns and simple checks for Chinese text, names, address symbols and emoji.
 */
package com.norlenor.animalhusbandry.common.utils;

import java.util.regex.Pattern;

/**
 * 输入内容校验
 */
public class RegularUtil {

    /**
     * Covers the basic CJK unified ideograph range; characters outside it, such as extension-block
     * ideographs, do not count.
     */
    private static final Pattern CHINESE = Pattern.compile("[\u4e00-\u9fa5]");
    /**
     * Whole-string match; e.g. "张三(A)" passes and "a_b" fails because of the underscore. An empty
     * string fails because + needs at least one character.
     */
    private static final Pattern NAME = Pattern.compile("^[\u4e00-\u9fa5a-zA-Z0-9·()（）\\s]+$");
    private static final Pattern NO_SPECIAL_SYMBOL = Pattern.compile("^[\u4e00-\u9fa5a-zA-Z0-9\\s\\-#()（）,，.。·、/]+$");

    /**
     * 名称只含中文、字母、数字、空格、间隔号和括号
     */
    public static boolean checkName(String input) {
        return input != null && NAME.matcher(input).matches();
    }

    /**
     * 是否含有中文
     */
    public static boolean containsChinese(CharSequence input) {
        return input != null && CHINESE.matcher(input).find();
    }

    /**
     * 特殊符号校验：内容只由中文、字母、数字、空格和地址常用符号（- # 括号 逗号 句号 · 、 /）组成时返回 true，
     * 含其他符号时返回 false
     */
    public static boolean containsSpecialSymbol(CharSequence input) {
        // Uses matches, so every character must be allowed, e.g. "朝阳路12号" gives true and "a@b"
        // gives false. An empty string gives false.
        return input != null && NO_SPECIAL_SYMBOL.matcher(input).matches();
    }

    /**
     * 是否含有表情符号
     */
    public static boolean containsEmoji(CharSequence input) {
        if (input == null) {
            return false;
        }
        for (int i = 0; i < input.length(); i++) {
            char c = input.charAt(i);
            // Any surrogate counts, so every character outside the Basic Multilingual Plane
            // returns true, including rare ideographs; the range 0x2600 to 0x27BF adds the symbol
            // characters stored in a single char.
            if (Character.isSurrogate(c) || (c >= 0x2600 && c <= 0x27BF)) {
                return true;
            }
        }
        return false;
    }
}
