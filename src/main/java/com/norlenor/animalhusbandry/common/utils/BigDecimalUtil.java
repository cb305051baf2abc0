/*
 * Does decimal division with a chosen number of decimal places, and rounds integers to multiples
 * of 100 in either direction.
 */
package com.norlenor.animalhusbandry.common.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 精确除法与取整
 */
public class BigDecimalUtil {

    /**
     * 除法，保留 2 位小数（四舍五入）
     */
    public static double divide(double value, double divisor) {
        return divide(value, divisor, 2);
    }

    /**
     * 除法，保留 scale 位小数（四舍五入）
     */
    public static double divide(double value, double divisor, int scale) {
        // BigDecimal.valueOf goes through the double's shortest string form, so 0.1 stays 0.1
        // instead of its binary expansion; e.g. divide(10, 3) gives 3.33 and divide(2, 3) gives
        // 0.67. A divisor of 0 throws ArithmeticException.
        return BigDecimal.valueOf(value).divide(BigDecimal.valueOf(divisor), scale, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * 向下取到整百，如 -150 得 -200，150 得 100
     */
    public static int roundDownToNearestHundred(int value) {
        // Dividing by 100.0 keeps the fraction so floor moves toward negative infinity; integer
        // division would give -150 / 100 = -1 and thus -100.
        return (int) Math.floor(value / 100.0) * 100;
    }

    /**
     * 向上取到整百，如 150 得 200，-150 得 -100
     */
    public static int roundUpToNearestHundred(int value) {
        return (int) Math.ceil(value / 100.0) * 100;
    }
}
