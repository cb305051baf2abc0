/*
 * Draws a horizontal bar chart that pairs, at each time index, an animal weight bar with a column
 * weight bar. Each weight goes into a positive or a negative series so the two signs can be
 * coloured apart. Every constructor ends in the three-argument one, which applies the fixed chart,
 * axis and legend settings once. Callers then pass a list to setWeightAbnormalBarChartDate, which
 * rebuilds the entries, axis range, formatters and data before redrawing.
 */
package com.norlenor.animalhusbandry.common.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import com.blankj.utilcode.util.ColorUtils;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.common.widget.BarChartDateValueFormatter;
import com.norlenor.animalhusbandry.common.widget.BarChartIndexValueFormatter;
import com.norlenor.animalhusbandry.enterprise_side.home.model.weight.WeightAbnormalBarList;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class WeightAbnormalHorizontalBarChartView extends HorizontalBarChart {

  /**
   * Floor for both value axes; it is read only while the constructor configures the axes, so
   * assigning it later does not move the floor.
   */
  public float mAxisMinimum = 0f;

  /**
   * Used only as the axis top when the bar list is empty.
   */
  public float mAxisMaximum = 6f;
  /**
   * Serves as both the bar width and the x offset of each column bar, so the pair at index 2 sits
   * at x=2 and x=2.3 and the bars touch without overlapping.
   */
  private float mBarWidth = 0.3f;

  public WeightAbnormalHorizontalBarChartView(Context context,
      AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // Runs after super so the chart's axes and legend already exist when they are configured.
    initConfigSetting();
  }

  public WeightAbnormalHorizontalBarChartView(Context context) {
    this(context, null);
  }

  public WeightAbnormalHorizontalBarChartView(Context context,
      AttributeSet attrs) {
    this(context, attrs, -1);
  }

  /**
   * Scaling and zoom are turned off but touch stays on, so bars can still be highlighted and the
   * chart scrolled within the visible range set later.
   */
  private void initConfigSetting() {
    setDrawGridBackground(false);
    setScaleEnabled(false);
    setPinchZoom(false);
    setScaleYEnabled(false);
    setDoubleTapToZoomEnabled(false);
    setDrawValueAboveBar(true);
    setTouchEnabled(true);
    setExtraOffsets(10, 10, 10, 10);
    getDescription().setEnabled(false);
    getAxisLeft().setEnabled(false);
    setNoDataText("暂无统计数据");
    setNoDataTextColor(ColorUtils.getColor(R.color.color_00B306));

    mXAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
    mXAxis.setDrawGridLines(false);
    mXAxis.setTextSize(12f);
    mXAxis.setTextColor(ColorUtils.getColor(R.color.refuse_text));

    // The left axis is hidden but still ranged, since bar data sets plot against the left axis by
    // default and its range scales the bars.
    mAxisLeft.setAxisMinimum(mAxisMinimum);
    mAxisLeft.setEnabled(false);

    mAxisRight.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
    mAxisRight.setAxisMinimum(mAxisMinimum);
    mAxisRight.setTextSize(12f);
    mAxisRight.setTextColor(ColorUtils.getColor(R.color.refuse_text));
    //legend 图例设置
    setLegendConfig();
  }

  private void setLegendConfig() {
    Legend legend = getLegend();
    legend.setEnabled(true);
    legend.setDrawInside(false);
    //设置图形
    legend.setForm(Legend.LegendForm.CIRCLE);
    //设置大小
    legend.setTextSize(8f);
    //图例水平方向
    legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
    //水平靠右
    legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
    legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
  }

  /**
   * Rebuilds the whole chart from the list; the loop index i serves as the list position, the x
   * position and the timeList position, which keeps labels aligned with bars.
   */
  public void setWeightAbnormalBarChartDate(List<WeightAbnormalBarList> barList) {

    List<String> timeList = new ArrayList<>();
    List<BarEntry> animalPositiveValueList = new ArrayList<>();
    List<BarEntry> animalNegativeValueList = new ArrayList<>();
    List<BarEntry> columnPositiveValueList = new ArrayList<>();
    List<BarEntry> columnNegativeValueList = new ArrayList<>();

    for (int i = 0; i < barList.size(); i++) {
      WeightAbnormalBarList item = barList.get(i);
      timeList.add(item.getmTimeIndex());

      double finalAnimalValue = item.getmAnimalWeight();
      double finalColumnValue = item.getmColumnWeight();

      // The item's own flag picks the series; the value is added unchanged, whatever its sign.
      if (item.isAnimalNegativeValue()) {
        animalNegativeValueList.add(new BarEntry(i, (float) finalAnimalValue));
      } else {
        animalPositiveValueList.add(new BarEntry(i, (float) finalAnimalValue));
      }

      if (item.isColumnNegativeValue()) {
        columnNegativeValueList.add(new BarEntry(i + mBarWidth, (float) finalColumnValue));
      } else {
        columnPositiveValueList.add(new BarEntry(i + mBarWidth, (float) finalColumnValue));
      }
    }

    // An empty barList falls back to mAxisMaximum for the axis top.
    double maxWeight = barList.stream()
        .mapToDouble(b -> Math.max(b.getmAnimalWeight(), b.getmColumnWeight()))
        .max().orElse(mAxisMaximum);
    // The axis top is the largest animal or column weight rounded up, e.g. 4.2 gives 5.
    double maxAxis = Math.ceil(maxWeight);

    // Both axes get the same range so the visible right-axis labels match the hidden left axis
    // that scales the bars; with a top of 5, five labels are requested.
    mAxisLeft.setAxisMaximum((float) maxAxis);
    mAxisLeft.setLabelCount((int) maxAxis);
    mAxisRight.setAxisMaximum((float) maxAxis);
    mAxisRight.setLabelCount((int) maxAxis);

    List<IBarDataSet> list = new ArrayList<>();

    // All four sets are added even when their entry list is empty, so the dataset order and
    // colours stay fixed.
    BarDataSet animalPositiveBarDataSet = new BarDataSet(animalPositiveValueList, "平均日增重");
    animalPositiveBarDataSet.setColor(ColorUtils.getColor(R.color.color_00B306));
    animalPositiveBarDataSet.setHighLightColor(ColorUtils.getColor(R.color.color_00B306));
    list.add(animalPositiveBarDataSet);

    BarDataSet animalNegativeBarDataSet = new BarDataSet(animalNegativeValueList, "负平均日增重");
    animalNegativeBarDataSet.setColor(ColorUtils.getColor(R.color.color_89E58D));
    animalNegativeBarDataSet.setHighLightColor(ColorUtils.getColor(R.color.color_89E58D));
    list.add(animalNegativeBarDataSet);

    BarDataSet columnPositiveBarDataSet = new BarDataSet(columnPositiveValueList, "所在栏平均日增重");
    columnPositiveBarDataSet.setColor(ColorUtils.getColor(R.color.color_FFAB26));
    columnPositiveBarDataSet.setHighLightColor(ColorUtils.getColor(R.color.color_FFAB26));
    list.add(columnPositiveBarDataSet);

    BarDataSet columnNegativeBarDataSet = new BarDataSet(columnNegativeValueList, "所在栏负平均日增重");
    columnNegativeBarDataSet.setColor(ColorUtils.getColor(R.color.color_FFD38B));
    columnNegativeBarDataSet.setHighLightColor(ColorUtils.getColor(R.color.color_FFD38B));
    list.add(columnNegativeBarDataSet);

    BarData data = new BarData(list);
    data.setBarWidth(mBarWidth);
    data.setValueTextSize(10f);
    data.setValueTextColor(Color.BLACK);
    data.setDrawValues(true);

    // Prints the raw float, so 1 shows as "1.0" and 0.25 as "0.25".
    data.setValueFormatter(new ValueFormatter() {
      @Override
      public String getFormattedValue(float value) {
        return String.valueOf(value);
      }
    });

    mXAxis.setValueFormatter(new BarChartDateValueFormatter(timeList));
    mAxisRight.setValueFormatter(new BarChartIndexValueFormatter());

    setData(data);
    // Called after setData because the visible range is worked out from the axis range that
    // setData recalculates.
    setVisibleXRange(4f, 7f);
    // Forces a redraw with the new data.
    invalidate();
  }
}
