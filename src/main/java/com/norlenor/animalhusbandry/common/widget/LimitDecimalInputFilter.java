/*
 * Limits numeric input to a maximum number of integer digits (6 by default) and fraction digits (2
 * by default). It checks the existing text and the insertion position, and either accepts or drops
 * each insertion. The one exception is a leading point, which becomes "0.".
 */
package com.norlenor.animalhusbandry.common.widget;

import android.text.InputFilter;
import android.text.Spanned;

public class LimitDecimalInputFilter implements InputFilter {
    //默认小数点为2位
    private static final int DEFAULT_DECIMAL_PLACES = 2;

    //默认最大长度为6
    private static final int DEFAULT_NUMBER_PLACES = 6;

    //保留小数位
    protected int mDecimalPlaces = DEFAULT_DECIMAL_PLACES;

    //数字最大长度
    protected int mNumberPlaces = DEFAULT_NUMBER_PLACES;

    public LimitDecimalInputFilter() {
    }

    /**
     * @param decimalPlaces 小数点后面的位数
     * @param numberPlaces  整数部分最大位数
     */
    public LimitDecimalInputFilter(int decimalPlaces, int numberPlaces) {
        super();
        mDecimalPlaces = decimalPlaces;
        mNumberPlaces = numberPlaces;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // The point rules run before the digit limits. With the defaults, "." typed into "123456"
        // passes even though the integer part is full.
        String dValue = dest.toString();
        //首位输入小数点，自动补0
        if (source.equals(".") && dValue.length() == 0) {
            return "0.";
        }
        //如果整数位已满，再继续输入小数点，允许输入
        if (source.equals(".") && dValue.length() == mNumberPlaces) {
            return null;
        }
        // With a point present, an insertion left of it is dropped once the integer part has
        // mNumberPlaces digits, and one right of it once the fraction has mDecimalPlaces digits.
        // For "12.34", typing at the end is dropped. A trailing "12." splits into one part, so
        // fraction digits can still be added.
        if (dValue.contains(".")) {
            int index = dValue.indexOf(".");
            String[] split = dValue.split("\\.");
            //如果小数点放在前面或中间之情况  例如：.22 或 12.22 或 1234.22
            if (split.length > 0 && split[0].length() >= mNumberPlaces && dstart <= index) {
                return "";
            }
            if (split.length > 1 && split[1].length() >= mDecimalPlaces && dstart > index) {
                return "";
            }
        } else {
            //当数字到达最大位数时不能再输入，除非输入.
            if (dValue.length() >= mNumberPlaces) {
                // Without a point, once the integer part is full, only a point typed at exactly
                // mNumberPlaces digits gets through, through the earlier check.
                return "";
            }
        }
        return null;
    }
}
