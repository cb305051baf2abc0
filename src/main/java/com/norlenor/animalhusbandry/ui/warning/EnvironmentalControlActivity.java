/*
 * Shows the temperature and humidity readings behind one environmental warning, identified by farm
 * id, house id and warn time from the launching intent, as two lines on a single chart. Confirming
 * sends a handle request for that same warning. On success, a prepared TimerTask is scheduled that
 * closes every activity registered in the AppManager warning group, this one included. The Timer
 * is created in initViewsAndEvents and cancelled in onDestroy, so a pending close cannot run after
 * the screen is gone.
 */
package com.norlenor.animalhusbandry.ui.warning;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.common.model.UserDataBean;
import com.norlenor.animalhusbandry.common.utils.UserInfoUtils;
import com.norlenor.animalhusbandry.base.BaseActivity;
import com.norlenor.animalhusbandry.common.model.PageBean;
import com.norlenor.animalhusbandry.enterprise_side.warning.model.CharLineBean;
import com.norlenor.animalhusbandry.enterprise_side.warning.model.DiseaseBean;
import com.norlenor.animalhusbandry.common.AppManager;
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver;
import com.norlenor.animalhusbandry.retrofit_rxjava.RequestUtils;
import com.norlenor.animalhusbandry.view.CustomImageToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 环控预警详情
 */
public class EnvironmentalControlActivity extends BaseActivity implements OnChartValueSelectedListener, View.OnClickListener {
    private UserDataBean user = UserInfoUtils.getUserLoginInfo();
    private TextView title;
    private ImageView back;
    private TextView tv_hint;
    private ImageView iv_hint;
    /**
     * Loaded from assets in initLineChar and used for the legend and axis labels.
     */
    protected Typeface tfRegular;
    protected Typeface tfLight;
    private LineChart chart;
    private TextView tv_cancel;
    private TextView tv_confirm;
    private String farmId;
    private String houseId;
    /**
     * Passed unchanged to both the detail request and the handle request, so both refer to the
     * same warning.
     */
    private String warnTime;
    /**
     * Created once per screen; the task is built at start but scheduled only after a successful
     * handle request.
     */
    private Timer timer;
    private TimerTask task;

    @Override
    protected int getContentViewLayoutID() {
        // Adds this screen to the warning group, so finishWarningAllActivity can close it together
        // with the other warning screens.
        AppManager.getAppManager().addWarningActivity(this);
        return R.layout.activity_environmental_control;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        title = findViewById(R.id.tv_title);
        title.setText(R.string.warning_environmental_control2);
        back = findViewById(R.id.iv_back);
        tv_hint = findViewById(R.id.tv_hint);
        iv_hint = findViewById(R.id.iv_hint);
        tv_cancel = findViewById(R.id.tv_cancel);
        tv_confirm = findViewById(R.id.tv_confirm);
        chart = findViewById(R.id.chart1);
        tv_confirm.setOnClickListener(this);
        back.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
        Intent intent = getIntent();
        farmId = intent.getStringExtra("farmId");
        houseId = intent.getStringExtra("houseId");
        warnTime = intent.getStringExtra("warnTime");
        initLineChar();
        // The chart is set up before the request starts, so a fast response finds the axes and
        // legend already configured.
        getData(farmId, houseId, warnTime);
        if (timer == null) {
            timer = new Timer();
        }
        if (timer != null) {
            // Cancels any earlier unscheduled task before a new one replaces it.
            if (task != null) {
                task.cancel();
            }
        }
        // Only prepared here; nothing runs until dealWarn schedules it.
        task = new TimerTask() {
            @Override
            public void run() {
                AppManager.getAppManager().finishWarningAllActivity();
            }
        };
    }

    @Override
    public void onRightTitleClickListener() {

    }

    private void initLineChar() {
        chart.setOnChartValueSelectedListener(this);
        // Typeface.createFromAsset throws if either font file is absent from assets.
        tfRegular = Typeface.createFromAsset(getAssets(), "OpenSans-Regular.ttf");
        tfLight = Typeface.createFromAsset(getAssets(), "OpenSans-Light.ttf");
        chart.getDescription().setEnabled(false);
        chart.setTouchEnabled(true);
        chart.setDragDecelerationFrictionCoef(0.9f);
        chart.setDragEnabled(true);
        chart.setScaleEnabled(true);
        chart.setDrawGridBackground(false);
        chart.setHighlightPerDragEnabled(true);
        chart.setPinchZoom(true);
        // set an alternative background color
        chart.setBackgroundColor(Color.WHITE);
        chart.animateX(1500);
        Legend l = chart.getLegend();
        // modify the legend ...
        l.setForm(Legend.LegendForm.LINE);
        l.setTypeface(tfLight);
        l.setTextSize(11f);
        l.setTextColor(getResources().getColor(R.color.main_font));
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTypeface(tfLight);
        // The x axis spans 0 to 24, matching the hour-based x values built in getData.
        xAxis.setAxisMaximum(24f);
        xAxis.setAxisMinimum(0f);
        xAxis.setTextSize(11f);
        xAxis.setTextColor(getResources().getColor(R.color.main_font));
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setTypeface(tfLight);
        leftAxis.setTextColor(ColorTemplate.getHoloBlue());
        // The left axis holds temperature readings from -30 to 90, and set1 is tied to it in
        // setData.
        leftAxis.setAxisMaximum(90f);
        leftAxis.setAxisMinimum(-30f);
        leftAxis.setDrawGridLines(true);
        leftAxis.setGranularityEnabled(true);
        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setTypeface(tfLight);
        rightAxis.setTextColor(Color.RED);
        // The right axis holds humidity readings from 0 to 100, and set2 is tied to it in setData.
        rightAxis.setAxisMaximum(100f);
        rightAxis.setAxisMinimum(0f);
        rightAxis.setDrawGridLines(false);
        rightAxis.setDrawZeroLine(false);
        rightAxis.setGranularityEnabled(false);
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    @Override
    public void onNothingSelected() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_confirm:
                dealWarn(farmId, houseId, warnTime);
                break;
            default:
                break;

        }
    }

    private void setData(ArrayList<Entry> values1, ArrayList<Entry> values2) {
        LineDataSet set1, set2;
        // Once data exists, the two sets are taken by index 0 and 1 and only their values are
        // replaced, so this branch needs both sets created by the else branch.
        if (chart.getData() != null &&
                chart.getData().getDataSetCount() > 0) {
            set1 = (LineDataSet) chart.getData().getDataSetByIndex(0);
            set2 = (LineDataSet) chart.getData().getDataSetByIndex(1);
            set1.setValues(values1);
            set2.setValues(values2);
            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();
        } else {
            // Temperature goes on the left axis and humidity on the right, so each line uses its
            // own scale.
            set1 = new LineDataSet(values1, "温度");
            set1.setAxisDependency(YAxis.AxisDependency.LEFT);
            set1.setColor(getResources().getColor(R.color.line));
            set1.setCircleColor(getResources().getColor(R.color.line));
            set1.setLineWidth(2f);
            set1.setCircleRadius(3f);
            set1.setFillAlpha(65);
            set1.setFillColor(ColorTemplate.getHoloBlue());
            set1.setHighLightColor(Color.rgb(244, 117, 117));
            set1.setDrawCircleHole(false);
            set2 = new LineDataSet(values2, "湿度");
            set2.setAxisDependency(YAxis.AxisDependency.RIGHT);
            set2.setColor(getResources().getColor(R.color.login_get_sms_code));
            set2.setCircleColor(getResources().getColor(R.color.login_get_sms_code));
            set2.setLineWidth(2f);
            set2.setCircleRadius(3f);
            set2.setFillAlpha(65);
            set2.setFillColor(ColorTemplate.colorWithAlpha(Color.YELLOW, 200));
            set2.setDrawCircleHole(false);
            set2.setHighLightColor(Color.rgb(244, 117, 117));
            LineData data = new LineData(set1, set2);
            data.setValueTextColor(getResources().getColor(R.color.main_font));
            data.setValueTextSize(9f);
            // Setting data for the first time makes the chart draw it, while the update branch
            // needs the two notify calls instead.
            chart.setData(data);
        }
    }

    private void getData(String farmId, String houseId, String warnTime) {
        RequestUtils.warnDetail(this, user.getToken(), farmId, houseId, warnTime, new MyObserver<CharLineBean>(this) {
            @Override
            public void onSuccess(CharLineBean bean) {
                if (bean == null) {
                    isData(false);
                    return;
                }
                List<CharLineBean.TemperatureBean> humidity = bean.getHumidity();
                List<CharLineBean.TemperatureBean> temperature = bean.getTemperature();
                // Both lists must be non-null; the chart is shown when either one has points.
                if (humidity.size() == 0 && temperature.size() == 0) {
                    isData(false);
                } else {
                    isData(true);
                    ArrayList<Entry> values1 = new ArrayList<>();
                    ArrayList<Entry> values2 = new ArrayList<>();
                    // x is the hour of the warn time, e.g. "12:3" -> 12.3
                    for (CharLineBean.TemperatureBean temperatureBean : temperature) {
                        float v = temperatureBean.getCommonAttr();
                        // Needs a space in the warn time followed by at least four characters. A
                        // time part of "9:05:00" gives "9:05" and then 9.05, while "12:35:00"
                        // gives "12:3" and then 12.3, so points within the same ten minutes share
                        // one x.
                        float time = Float.parseFloat(temperatureBean.getWarnTime().split(" ")[1].substring(0, 4).replace(":", "."));
                        values1.add(new Entry(time, v));
                    }
                    for (CharLineBean.TemperatureBean humidityBean : humidity) {
                        float time = Float.parseFloat(humidityBean.getWarnTime().split(" ")[1].substring(0, 4).replace(":", "."));
                        float v = humidityBean.getCommonAttr();
                        values2.add(new Entry(time, v));
                    }
                    // Both lists are passed even if one is empty, so that line has no points.
                    setData(values1, values2);
                }


            }

            @Override
            public void onPageBean(PageBean bean) {
            }

            @Override
            public void onFailure(int code, Throwable e, String msg) {
                // Any failed detail request hides the chart behind the empty hint.
                isData(false);
                CustomImageToast.INSTANCE.phoneToast(EnvironmentalControlActivity.this, msg, R.mipmap.login_error);
            }
        });

    }

    private void dealWarn(String farmId, String houseId, String warnTime) {
        RequestUtils.dealWarn(this, user.getToken(), farmId, houseId, warnTime, new MyObserver<DiseaseBean>(this) {
            @Override
            public void onSuccess(DiseaseBean bean) {
                CustomImageToast.INSTANCE.phoneToast(EnvironmentalControlActivity.this, getResources().getString(R.string.deal_with_success),
                        R.mipmap.login_right);
                // Waits 1600 ms so the success toast stays visible before every warning screen is
                // closed. A TimerTask can be scheduled only once, so the task is cleared after the
                // first success.
                if (task != null && timer != null) {
                    timer.schedule(task, 1600);
                    task = null;
                }
            }

            @Override
            public void onPageBean(PageBean bean) {
            }

            @Override
            public void onFailure(int code, Throwable e, String msg) {
                CustomImageToast.INSTANCE.phoneToast(EnvironmentalControlActivity.this, msg,
                        R.mipmap.login_error);
            }
        });

    }

    private void stopCountTimer() {
        // Cancelling the Timer also drops a close that is scheduled but not yet run, and nulling
        // it lets a later call skip the work.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the timer before the base teardown so the delayed close cannot fire on a destroyed
        // screen.
        stopCountTimer();
        super.onDestroy();
    }

    /**
     * Shows either the chart or the empty hint, never both.
     */
    private void isData(boolean isData) {
        if (isData) {
            iv_hint.setVisibility(View.GONE);
            tv_hint.setVisibility(View.GONE);
            chart.setVisibility(View.VISIBLE);
        } else {
            iv_hint.setVisibility(View.VISIBLE);
            tv_hint.setVisibility(View.VISIBLE);
            chart.setVisibility(View.GONE);
        }
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }
}
