// Stand-in for MPAndroidChart's ChartData: a chart's data sets and how their values are written.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.List;

public abstract class ChartData<S> {
    protected final List<S> mDataSets;
    private float mValueTextSize = 9f;
    private int mValueTextColor = Color.BLACK;
    private boolean mDrawValues = true;
    private ValueFormatter mValueFormatter;

    protected ChartData(List<S> sets) {
        mDataSets = sets == null ? new ArrayList<S>() : sets;
    }

    public List<S> getDataSets() {
        return mDataSets;
    }

    public S getDataSetByIndex(int index) {
        return index >= 0 && index < mDataSets.size() ? mDataSets.get(index) : null;
    }

    public int getDataSetCount() {
        return mDataSets.size();
    }

    /** The chart reads the sets afresh on every draw, so there is nothing to recompute. */
    public void notifyDataChanged() {
    }

    /** Value text size in dp. */
    public void setValueTextSize(float size) {
        // Held on the data, like the colour, value switch and formatter below, unlike
        // MPAndroidChart, where ChartData passes each of these to every data set it holds.
        mValueTextSize = size;
    }

    public float getValueTextSize() {
        return mValueTextSize;
    }

    public void setValueTextColor(int color) {
        mValueTextColor = color;
    }

    public int getValueTextColor() {
        return mValueTextColor;
    }

    public void setDrawValues(boolean enabled) {
        mDrawValues = enabled;
    }

    public boolean isDrawValuesEnabled() {
        return mDrawValues;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        mValueFormatter = formatter;
    }

    /** The text of a value: the formatter's, or the number itself. */
    public String getFormattedValue(float value) {
        return mValueFormatter != null ? mValueFormatter.getFormattedValue(value) : String.valueOf(value);
    }
}
