/*
 * Immutable bar chart point that is set entirely in the constructor and has getters only; the sign
 * is carried separately in negativeValue.
 */
package com.norlenor.animalhusbandry.common.model;

/**
 * 柱状图数据：mTimeIndex 为横轴文字，mDataValue 为数值（绝对值），negativeValue 标记原值为负
 */
public class BarChartValueList {

    private String mTimeIndex;
    /**
     * Stored exactly as passed; the constructor does not take the absolute value, so a caller
     * passes 3.5 with true to represent -3.5.
     */
    private double mDataValue;
    private boolean negativeValue;

    public BarChartValueList(String mTimeIndex, double mDataValue, boolean negativeValue) {
        this.mTimeIndex = mTimeIndex;
        this.mDataValue = mDataValue;
        this.negativeValue = negativeValue;
    }

    public String getmTimeIndex() {
        return mTimeIndex;
    }

    public double getmDataValue() {
        return mDataValue;
    }

    public boolean isNegativeValue() {
        return negativeValue;
    }
}
