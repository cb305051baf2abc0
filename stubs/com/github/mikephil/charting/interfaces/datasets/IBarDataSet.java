// Stand-in for MPAndroidChart's IBarDataSet: a bar data set as BarData and the chart read it.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarEntry;

import java.util.List;

public interface IBarDataSet {
    List<BarEntry> getEntries();

    String getLabel();

    int getColor();

    YAxis.AxisDependency getAxisDependency();
}
