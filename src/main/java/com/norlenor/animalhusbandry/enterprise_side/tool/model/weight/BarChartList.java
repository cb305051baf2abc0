/*
 * Holds one bar-chart point as two Strings, the x-axis time and the y-axis weight; the accessors
 * drop the m prefix of the fields.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.model.weight;

public class BarChartList {

    /*时间x轴坐标*/
    private String mTime;
    /*体重y轴坐标*/
    private String mWeight;

    public String getTime() {
        return mTime;
    }

    public void setTime(String mTime) {
        this.mTime = mTime;
    }

    public String getWeight() {
        return mWeight;
    }

    public void setWeight(String mWeight) {
        this.mWeight = mWeight;
    }
}
