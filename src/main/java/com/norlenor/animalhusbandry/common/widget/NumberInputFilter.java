/*
 * Rejects an edit in a text field unless the resulting text is a positive whole number no larger
 * than maxNumber. filter builds the text the edit would produce, then returns source to keep the
 * edit or an empty string to drop it.
 */
package com.norlenor.animalhusbandry.common.widget;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

public class NumberInputFilter implements InputFilter {

    /**
     * Ceiling used when the no-argument constructor is chosen; the would-be value is compared
     * against it.
     */
    private int maxNumber = 0x7FFFFF9B;

    public NumberInputFilter() {
    }

    public NumberInputFilter(int maxNumber) {
        this.maxNumber = maxNumber;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end,
                               Spanned dest, int dstart, int dend) {
        //目标串
        if (TextUtils.isEmpty(source)) {
            // An empty source is a deletion, and returning empty lets it proceed, so deleting text
            // is not blocked here.
            return "";
        }
        String sourceText = source.toString();
        String destText = dest.toString();

        // Drops a leading zero, so typing 0 into an empty field or in front of existing digits
        // does nothing.
        if (dstart == 0 && "0".equals(source)) {
            return "";
        }

        //得到新字符串
        StringBuilder builder = new StringBuilder();
        // Builds the would-be text by putting source in place of the dest range dstart..dend.
        builder.append(destText.substring(0, dstart)).append(sourceText).append(destText.substring(dend, destText.length()));
        //判断新字符串是否在大小范围内
        boolean isRight = false;
        try {
            // Non-digit text or a number beyond int range throws, and the catch drops the edit.
            // With maxNumber 100, typing 3 after 12 gives 123, which is dropped.
            if (Integer.parseInt(builder.toString()) > maxNumber) {
                isRight = false;
            } else {
                Integer.parseInt(builder.toString());
                isRight = true;
            }
        }catch (Exception e){
            return "";
        }
        if (isRight) {

            // Catches a pasted run of zeros, such as 00 into an empty field, which passes the
            // single-0 check but parses to 0.
            if (Integer.parseInt(builder.toString()) == 0) {
                return "";
            }

            if("".equals(source.toString())){
                return "";
            }

            //不做过滤
            return source.toString();
        } else {
            //过滤掉输入的字符
            return "";
        }
    }
}
