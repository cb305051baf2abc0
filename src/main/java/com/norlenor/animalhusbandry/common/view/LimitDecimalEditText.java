/*
 * Number field that caps how many digits may stand before and after a decimal point. The caps come
 * from XML attributes and fall back to 6 and 2. The constructor installs one InputFilter that
 * checks each edit against the current text and cursor position. The filter reads the fields on
 * every keystroke, so the setters change the limits for later input without rechecking existing
 * text.
 */
package com.norlenor.animalhusbandry.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.norlenor.animalhusbandry.R;

/**
 * 封装自定义控件数值
 * 1.输入最大整数位数限制
 * 2.输入最大小数位数限制
 */
public class LimitDecimalEditText extends AppCompatEditText {

    /**
     * 默认限制整数上限大小
     */
    private static final int DEFAULT_NUMBER_PLACES = 6;

    /**
     * 默认值限制小数位数上限大小
     */
    private static final int DEFAULT_DECIMAL_PLACES = 2;

    /**
     * 限定整数大小范围位数
     */
    protected int mNumberPlaces = DEFAULT_NUMBER_PLACES;

    /**
     * 限定小数大小范围位数
     */
    protected int mDecimalPlaces = DEFAULT_DECIMAL_PLACES;

    public LimitDecimalEditText(Context context,
                                AttributeSet attributeSet,
                                int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // Index 1 is read as the integer limit and index 0 as the decimal limit; a missing
        // attribute keeps the default.
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.DecimalEdit);
        //DecimalEdit 第1项为整数位数，第0项为小数位数
        mNumberPlaces = typedArray.getInt(1, DEFAULT_NUMBER_PLACES);
        mDecimalPlaces = typedArray.getInt(0, DEFAULT_DECIMAL_PLACES);

        typedArray.recycle();

        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        setEditFilter();
    }

    public LimitDecimalEditText(Context context){
        this(context, null, android.R.attr.editTextStyle);
    }

    public LimitDecimalEditText(Context context, AttributeSet attributeSet){
        this(context, attributeSet, android.R.attr.editTextStyle);
    }

    /**
     * 设置输入拦截
     */
    private void setEditFilter(){
        // setFilters replaces the whole filter array, so an earlier XML maxLength filter is
        // dropped.
        setFilters(new InputFilter[]{
                new InputFilter() {

                    /**
                     * @param source ：输入的字符
                     * @param start ： 字符开始位置索引数
                     * @param end ：字符结束位置索引数
                     * @param dest ：已经输入的字符
                     * @param dstart : 字符开始位置索引数
                     * @param dend : 字符结束位置索引数
                     */
                    @Override
                    public CharSequence filter(CharSequence source, int start,
                                               int end, Spanned dest, int dstart, int dend) {
                        // Only the text before the edit and the insertion point dstart are
                        // checked; returning "" rejects the input, and returning null accepts
                        // source unchanged.
                        String tempStr = dest.toString();
                        //首字符输入键入"."
                        if (source.equals(".") && tempStr.length() == 0) {
                            return "0.";
                        }
                        //"."， 已输入达到上限
                        if (source.equals(".") && tempStr.length() == mNumberPlaces) {
                            // With the integer part full, e.g. 123456 under the default 6, a dot
                            // is still accepted here before the else branch could reject it.
                            return null;
                        }
                        //存在："."
                        if (tempStr.contains(".")) {
                            // split drops trailing empty strings, so "12." gives one element and
                            // the decimal check is skipped.
                            int index = tempStr.indexOf(".");
                            //用. 隔开数组，存在至少一个整数
                            String[] nums = tempStr.split("\\.");
                            //整数长达上限，且在小数点左边输入，拒绝输入
                            if (nums.length > 0 && nums[0].length() >= mNumberPlaces && dstart <= index) {
                                // With 123456.7 and limit 6, a key typed at or left of the dot
                                // (dstart <= 6) is refused, while the decimal side stays open.
                                return "";
                            }
                            //小数长达上限，且在小数点右边输入，拒绝输入
                            if (nums.length > 1 && nums[1].length() >= mDecimalPlaces && dstart > index) {
                                // With the default 2, text 12.34 refuses any key typed right of
                                // the dot, but a key before the dot can still go in.
                                return "";
                            }
                        } else {
                            //整数长达上限
                            if (tempStr.length() >= mNumberPlaces) {
                                return "";
                            }
                        }
                        return null;
                    }
                }
        });
    }

    public int getmDecimalPlaces() {
        return mDecimalPlaces;
    }

    public void setmDecimalPlaces(int mDecimalPlaces) {
        this.mDecimalPlaces = mDecimalPlaces;
    }

    public int getmNumberPlaces() {
        return mNumberPlaces;
    }

    public void setmNumberPlaces(int mNumberPlaces) {
        this.mNumberPlaces = mNumberPlaces;
    }
}
