/*
 * Null-safe string checks: isEmpty treats null, "" and "   " alike, and isRemoveEmpty turns "12 34
 * 5" into "12345" and null into "".
 */
package com.norlenor.animalhusbandry.tool;

/**
 * 字符串判断
 */
public class TextTools {

    /**
     * null、空串或只有空白时为 true
     */
    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }

    /**
     * 去掉所有空格（如带分隔空格的手机号）
     */
    public static String isRemoveEmpty(String str) {
        // Only the space character is removed; tabs and other whitespace stay.
        return str == null ? "" : str.replace(" ", "");
    }
}
