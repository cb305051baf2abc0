/*
 * Fills the chart's tap marker with the bar's axis label and value, looked up by the entry's x in
 * the list given at construction, and places the marker above the tapped point.
 */
package com.norlenor.animalhusbandry.common.view;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.common.model.BarChartValueList;

import java.util.List;

/**
 * 柱状图点击提示：显示该柱的横轴文字和数值。type 1 为增重（kg，负值带负号），type 2 为费用（元）
 */
public class BarChartMarkerView extends MarkerView {

    private final TextView tvMarkerContent;
    private final List<BarChartValueList> mList;
    private final int type;

    public BarChartMarkerView(Context context, List<BarChartValueList> list, int type) {
        super(context, R.layout.include_bar_chart_marker_view);
        this.mList = list;
        this.type = type;
        tvMarkerContent = findViewById(R.id.tvMarkerContent);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // The entry's x is used as the list index, so bars must sit at x = 0, 1, 2… in list order;
        // an x out of range leaves the previous text.
        int index = (int) e.getX();
        if (index >= 0 && index < mList.size()) {
            BarChartValueList value = mList.get(index);
            // The sign comes from isNegativeValue, not from the number; getmDataValue is shown as
            // it is.
            String number = (value.isNegativeValue() ? "-" : "") + value.getmDataValue();
            // Any type other than 1 is labelled 元.
            tvMarkerContent.setText(value.getmTimeIndex() + "\n" + number + (type == 1 ? "kg" : "元"));
        }
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Shifting by half the width and the full height puts the marker's bottom centre on the
        // tapped point.
        return new MPPointF(-(getWidth() / 2f), -getHeight());
    }
}
