/*
 * Draws a horizontal bar chart that splits a list of BarChartValueList rows into two coloured data
 * sets: one for rows flagged negative and one for all other rows. Every constructor runs
 * initConfigSetting, which sets zoom, axis, no-data and legend styling once. setHorizontalBarChart
 * is then called with the data. It rebuilds the axis labels, the value-axis range and both data
 * sets, then redraws. Each row's list index is its x position, so labels, positive bars and
 * negative bars line up by that index.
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
import com.norlenor.animalhusbandry.common.model.BarChartValueList;
import com.norlenor.animalhusbandry.common.widget.BarChartDateValueFormatter;
import com.norlenor.animalhusbandry.common.widget.BarChartIndexValueFormatter;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * 横向柱状图，分别显示增重与负增重数据
 */
public class HorizontalBarChartView extends HorizontalBarChart {

    /**
     * 布置最小值
     */
    public float mAxisMinimum = 0.0F;

    public float mAxisMaximum = 6.0F;


    /**
     * All constructors end here, so the styling is applied once per instance before any data
     * arrives.
     */
    public HorizontalBarChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initConfigSetting();
    }

    /**
     * 构造方法初始化
     */
    public HorizontalBarChartView(Context context) {
        this(context, null);
    }

    /**
     * 构造方法初始化
     */
    public HorizontalBarChartView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    /**
     * 初始化配置
     */
    private void initConfigSetting(){
        setScaleEnabled(false);
        setDoubleTapToZoomEnabled(false);
        setDrawValueAboveBar(true);//绘制在条形图顶部
        setTouchEnabled(true);
        setExtraOffsets(10, 10,
                10, 10);

        //设置无数据显示数据
        getDescription().setEnabled(false);
        setNoDataText("暂无统计数据");
        setNoDataTextColor(ColorUtils.getColor(R.color.color_00B306));

        mXAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        mXAxis.setDrawGridLines(false);
        mXAxis.setTextSize(14f);
        mXAxis.setTextColor(ColorUtils.getColor(R.color.refuse_text));

        // mAxisMinimum is read only here, so changing the field after construction does not move
        // either axis.
        mAxisLeft.setAxisMinimum(mAxisMinimum);
        mAxisLeft.setTextColor(ColorUtils.getColor(R.color.refuse_text));
        mAxisLeft.setEnabled(false); //隐藏左侧y轴
        mAxisRight.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);//轴线外面显示
        mAxisRight.setAxisMinimum(mAxisMinimum);//默认0为最小值
        mAxisRight.setTextSize(14f);
        mAxisRight.setTextColor(ColorUtils.getColor(R.color.refuse_text));

        setLegendConfig();

    }

    /**
     * 设置legend类型值
     */
    private void setLegendConfig(){
        Legend l = getLegend();
        l.setEnabled(true);//是否显示图例
        l.setDrawInside(false);//图例不在图表里面
        l.setForm(Legend.LegendForm.CIRCLE);//图例形状
        //图例水平排列
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);//图例水平位置
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);//图例垂直位置
    }

    /**
     * 设置数据集合
     */
    public void setHorizontalBarChart(List<BarChartValueList> list) {
        //X轴坐标显示
        List<String> xAxisNameList = new ArrayList<>();

        // 柱状图的数据
        List<BarEntry> set1 = new ArrayList<>();
        List<BarEntry> set2 = new ArrayList<>();

        // Each row keeps its index i as x whichever set it joins, so a positive row 0 and a
        // negative row 1 sit on label slots 0 and 1 with no gap or overlap.
        for(int i = 0 ; i < list.size(); ++i){
            BarChartValueList valueList = list.get(i);
            xAxisNameList.add(valueList.getmTimeIndex());
            if(valueList.isNegativeValue()){
                //负值集合
                set2.add(new BarEntry(i, (float) valueList.getmDataValue()));
            }else{
                //正值集合
                set1.add(new BarEntry(i, (float) valueList.getmDataValue()));
            }
        }

        //设置Y轴最大值，取数据最大值向上取整
        double cob = Math.ceil(list.stream().max(Comparator.comparing(BarChartValueList::getmDataValue)).get().getmDataValue());
        // The ceiling of the largest value sets both the axis maximum and the label count; values
        // 2.3 and 4.6 give 5, so the axis spans 0 to 5 with five labels. An empty list makes get()
        // throw NoSuchElementException.
        mAxisLeft.setAxisMaximum((float)cob);
        mAxisLeft.setLabelCount((int)cob);
        mAxisRight.setAxisMaximum((float)cob);
        mAxisRight.setLabelCount((int)cob);

        List<IBarDataSet> sets = new ArrayList<>();
        BarDataSet bardataset = new BarDataSet(set1, "增重"); //柱状图名称
        bardataset.setColor(ColorUtils.getColor(R.color.color_FF4D57));//设置图表像素颜色
        bardataset.setHighLightColor(ColorUtils.getColor(R.color.color_FF4D57));//Marker颜色
        sets.add(bardataset);

        BarDataSet bardataset2 = new BarDataSet(set2, "负增重");
        bardataset2.setColor(ColorUtils.getColor(R.color.color_00B306));//设置图表像素颜色
        bardataset2.setHighLightColor(ColorUtils.getColor(R.color.color_00B306));//Marker颜色
        sets.add(bardataset2);

        // Bar width is a fraction of one x unit, so 0.35 leaves space between neighbouring rows.
        BarData data = new BarData(sets);

        data.setBarWidth(0.35f);//柱子宽度
        data.setValueTextSize(12f);
        data.setValueTextColor(Color.BLACK);
        data.setDrawValues(true);//是否显示颜色bar背景上的数值（颜色上面的数字）
        data.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Shows the raw float text, so 4 appears as 4.0 and 3.25 as 3.25.
                return String.valueOf(value);
            }
        });

        // Category labels are looked up from xAxisNameList by the same index that each entry uses
        // as its x.
        mXAxis.setValueFormatter(new BarChartDateValueFormatter(xAxisNameList));
        mAxisRight.setValueFormatter(new BarChartIndexValueFormatter());

        setData(data);
        // Called after setData so the visible window of 4 to 7 rows is scaled against the loaded x
        // range.
        setVisibleXRange(4, 7);//横向可见范围

        invalidate();
    }
}
