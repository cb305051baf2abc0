/*
 * Labels a bar chart's x-axis with the raw axis value itself.
 */
package com.norlenor.animalhusbandry.common.widget;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;

public class BarChartIndexValueFormatter extends IndexAxisValueFormatter {
    /**
     * String.valueOf(float) always prints a fraction part, so an axis value of 3 shows as "3.0".
     */
    @Override
    public String getAxisLabel(float value, AxisBase axis) {
        //直接把横轴数值作为标签
        return String.valueOf(value);
    }
}
