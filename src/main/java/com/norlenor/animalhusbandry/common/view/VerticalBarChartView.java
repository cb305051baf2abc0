/*
 * Turns MPAndroidChart's BarChart into a single-series vertical bar chart with date labels along
 * the x axis. Every constructor leads to the three-argument one, which sets the fixed look and
 * touch behaviour: horizontal-only zoom, x labels at the bottom, left axis only, and a legend at
 * the top right. Callers then pass date/value pairs to onSetBarChartData. It uses each item's list
 * position as the bar's x, sets the left axis bounds from the rounded extremes, and attaches a
 * formatter that shows dates on the x axis. Each call replaces the previous data, and an empty
 * list clears the chart.
 */
package com.norlenor.animalhusbandry.common.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import com.blankj.utilcode.util.ColorUtils;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.common.model.BarChartValueList;
import com.norlenor.animalhusbandry.common.utils.BigDecimalUtil;
import com.norlenor.animalhusbandry.common.widget.BarChartDateValueFormatter;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * 竖直方向条形图 自定义
 */
public class VerticalBarChartView extends BarChart {


    public VerticalBarChartView(Context context) {
        this(context, null);
    }

    public VerticalBarChartView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public VerticalBarChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        // super must run first because the base constructor builds the axes and legend that
        // initConfigSetting then configures.
        super(context, attrs, defStyleAttr);
        //初始化图表相关配置
        initConfigSetting();
    }

    /**
     * 初始化图表相关配置，主要是为了可以是图表可以完整显示 非必要请不要随便更改配置
     */
    private void initConfigSetting() {
        //不绘制网格背景
        setDrawGridBackground(false);
        //设置x轴可滑动缩放
        setScaleEnabled(true);
        //设置y轴不可缩放
        setScaleYEnabled(false);
        // 是否可以双指缩放
        setPinchZoom(false);
        //双击缩放
        setDoubleTapToZoomEnabled(false);
        //背景阴影
        setDrawBarShadow(false);
        //在柱状图上面显示数值
        setDrawValueAboveBar(true);
        //设置触摸可用
        setTouchEnabled(true);

        //设置距离左右上下都是10
        setExtraOffsets(10f, 10f, 10f, 10f);

        //不显示描述类型label
        getDescription().setEnabled(false);
        //隐藏右方的Y轴
        getAxisRight().setEnabled(false);

        // The base chart shows this text whenever it has no data, including after
        // onSetBarChartData clears it for an empty list.
        setNoDataText("暂无统计数据");
        setNoDataTextColor(ColorUtils.getColor(R.color.color_00B306));

        // mXAxis and mAxisLeft are the axis fields inherited from the chart base class, so they
        // are configured here before any data arrives.
        mXAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        mXAxis.setDrawGridLines(false);//不绘制竖线
        // A step of 1 matches the integer x indices used for bars, so a label cannot fall between
        // two dates.
        mXAxis.setGranularity(1f); // 标签最小间隔为1
        mXAxis.setTextSize(12f);
        mXAxis.setTextColor(ColorUtils.getColor(R.color.refuse_text));
        //左边的Y轴
        mAxisLeft.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        mAxisLeft.setTextSize(12f);
        mAxisLeft.setTextColor(ColorUtils.getColor(R.color.refuse_text));

        // 获得图例
        setLegendConfig();
    }

    //图例
    private void setLegendConfig() {
        Legend mLegend = getLegend();
        mLegend.setEnabled(true);
        mLegend.setDrawInside(false);
        mLegend.setForm(Legend.LegendForm.CIRCLE);
        mLegend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        mLegend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        mLegend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
    }


    /**
     * 设置条形图数据
     *
     * @param barChartValueLists 每个柱子的日期和数值
     * @param label              数据集名称（图例文字）
     */
    public void onSetBarChartData(List<BarChartValueList> barChartValueLists, String label) {
        List<String> resultTimes = new ArrayList<>();
        List<BarEntry> resultEntry = new ArrayList<>();
        // List position i becomes the bar's x, so three items give x = 0, 1, 2 and bar i's date is
        // resultTimes.get(i); both lists must stay in the same order.
        for (int i = 0; i < barChartValueLists.size(); i++) {
            BarChartValueList value = barChartValueLists.get(i);
            //获取对应的日期信息
            resultTimes.add(value.getmTimeIndex());
            //获取对应的数值
            resultEntry.add(new BarEntry(i, (float) value.getmDataValue()));
        }
        //无数据时清空图表，显示无数据文字
        if (resultEntry.isEmpty()) {
            // clear() drops earlier data so the no-data text replaces stale bars.
            clear();
            return;
        }
        //获取最小值和最大值以及向上/下取整
        BarEntry minEntry = resultEntry.stream().min(Comparator.comparing(BarEntry::getY)).get();
        BarEntry maxEntry = resultEntry.stream().max(Comparator.comparing(BarEntry::getY)).get();
        // The (int) cast truncates toward zero before rounding, so 149.7 becomes 149 and -0.5
        // becomes 0.
        int minY = BigDecimalUtil.roundDownToNearestHundred((int) minEntry.getY());
        int maxY = BigDecimalUtil.roundUpToNearestHundred((int) maxEntry.getY());
        //设置左Y 轴的最大最小值
        mAxisLeft.setAxisMinimum(minY);
        mAxisLeft.setAxisMaximum(maxY);
        //创建条形图数据集并设置柱子颜色
        BarDataSet barDataSetOne = new BarDataSet(resultEntry, label);
        barDataSetOne.setColor(ColorUtils.getColor(R.color.color_00B306));
        barDataSetOne.setHighLightColor(ColorUtils.getColor(R.color.color_00B306));

        // 添加数据集
        BarData data = new BarData(barDataSetOne);
        // 设置柱子宽度
        data.setBarWidth(0.3f);
        //文字大小
        data.setValueTextSize(12f);
        //文字颜色
        data.setValueTextColor(Color.BLACK);
        //不显示数据
        data.setDrawValues(false);
        //使用自定义 ValueFormatter
        data.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return String.valueOf(value);
            }
        });
        //防止出现大量空格，设置相关标签数量和x 轴便签的关联对象
        mXAxis.setLabelCount(resultTimes.size());
        // The formatter gets the dates in bar order, indexed the same way as the x values.
        mXAxis.setValueFormatter(new BarChartDateValueFormatter(resultTimes));
        //设置数据
        setData(data);

        // This is set after setData because the range is measured against the data's x extent;
        // with more than seven bars the user scrolls sideways.
        setVisibleXRange(4f, 7f);
        // 更新显示
        invalidate();
    }
}
