/*
 * Supplies bar-chart x-axis labels by using the axis value as an index into a caller-supplied list
 * of strings.
 */
package com.norlenor.animalhusbandry.common.widget;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;

import java.util.List;

public class BarChartDateValueFormatter extends IndexAxisValueFormatter {
    private List<String> mLabels;

    public BarChartDateValueFormatter(List<String> labels) {
        mLabels = labels;
    }

    /**
     * The float is truncated to an int, so 2.0 and 2.7 both read index 2. An index at or past the
     * list size yields an empty label.
     */
    @Override
    public String getAxisLabel(float value, AxisBase axis) {
        //value横轴索引 返回对应的x轴坐标 标签
        if ((int) value < mLabels.size()) {
            return mLabels.get((int) value);
        }
        return "";
    }
}
