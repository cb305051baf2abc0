// Stand-in for MPAndroidChart's BarChart: bars drawn bottom up (see BarLineChartBase).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;

/**
 * Bar shadows and the value-above-bar switch are ignored here, unlike MPAndroidChart, which draws
 * shadows and can put values inside bars.
 */
public class BarChart extends BarLineChartBase<BarData> {

    public BarChart(Context context) {
        this(context, null);
    }

    public BarChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** No shadow is drawn behind the bars. */
    public void setDrawBarShadow(boolean enabled) {
    }

    /** Values are written at the end of each bar. */
    public void setDrawValueAboveBar(boolean enabled) {
    }
}
