/*
 * Shows a date and a grid of hourly slots for picking a replay time, then returns the chosen date
 * and hour to the caller. The starting date comes from the "data" extra, and the dialog can
 * replace it later. Each time the date is set, onConfigDayTimeList rebuilds the morning and
 * afternoon lists and marks each hour true or false depending on whether the date is today. A tap
 * on any hour in either grid goes through onSetTimeDateAndFinish, which sets the result and closes
 * the screen.
 */
package com.norlenor.animalhusbandry.enterprise_side.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.TimeUtils;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.base.BaseActivity;
import com.norlenor.animalhusbandry.common.pickerview.widget.PickerViewTimeHelper;
import com.norlenor.animalhusbandry.common.utils.ZhoLogUtils;
import com.norlenor.animalhusbandry.enterprise_side.home.adapter.DayTimeListAdapter;
import com.norlenor.animalhusbandry.enterprise_side.home.dialog.ChooseLookBackTimeDialog;
import com.norlenor.animalhusbandry.enterprise_side.home.model.DayTimeList;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc : 选择回放时间界面
 */
public class ChooseLookBackTimeActivity extends BaseActivity {

    /**
     * Shows chooseDayTime; tapping its parent layout opens the date dialog.
     */
    private TextView tvChooseTime;//选择时间

    /**
     * Holds hours 00:00 to 11:00, four per row.
     */
    private RecyclerView morningTimeRecyclerView;//上午时间列表
    /**
     * Holds hours 12:00 to 23:00, four per row.
     */
    private RecyclerView afternoonTimeRecyclerView;//下午时间列表

    private DayTimeListAdapter dayTimeMorningAdapter;
    private DayTimeListAdapter dayTimeAfternoonAdapter;
    /**
     * Both lists are replaced with new instances, not cleared, on every onConfigDayTimeList call,
     * so the adapters must be handed the new lists afterwards.
     */
    private List<DayTimeList> mMorningDayTimeList;
    private List<DayTimeList> mAfternoonDayTimeList;

    /**
     * The date text that is shown and returned as "dayTime"; the initial extra is reformatted to
     * yyyy年MM月dd日, while a dialog pick is stored exactly as the dialog returns it.
     */
    private String chooseDayTime;
    /**
     * Chooses how onConfigDayTimeList marks hours and is returned to the caller as the "type"
     * extra.
     */
    private boolean isChooseToday;//标记选择时间是否是今天

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_choose_look_back_time;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        initToolbar("选择回放时间");

        tvChooseTime = (TextView) findViewById(R.id.tvChooseTime);
        morningTimeRecyclerView = (RecyclerView) findViewById(R.id.morningTimeRecyclerView);
        afternoonTimeRecyclerView = (RecyclerView) findViewById(R.id.afternoonTimeRecyclerView);

        //选择日期
        findViewById(R.id.clChooseTimeLayout).setOnClickListener(onClickListener);

        morningTimeRecyclerView.setLayoutManager(new GridLayoutManager(mActivity, 4));
        afternoonTimeRecyclerView.setLayoutManager(new GridLayoutManager(mActivity, 4));

        //获取默认当前时间
        chooseDayTime = getIntent().getStringExtra("data");
        // The incoming extra is parsed with a full date-time pattern here, but the year-month-day
        // pattern further down reads only its date part.
        isChooseToday = TimeUtils.isToday(chooseDayTime, TimeUtils.getSafeDateFormat("yyyy-MM-dd HH:mm:ss"));
        ZhoLogUtils.i("chooseDayTime:"+chooseDayTime+" -- isChooseToday:"+isChooseToday);
        // For today the label is rebuilt from the current date with an offset of zero days; any
        // other date keeps its own day in the Chinese date format.
        if (isChooseToday){
            //当前时间
            chooseDayTime = PickerViewTimeHelper.getFutureStringDate(0, "yyyy年MM月dd日");
        }else {
            chooseDayTime = TimeUtils.date2String(TimeUtils.string2Date(chooseDayTime, "yyyy-MM-dd"), "yyyy年MM月dd日");
        }
        tvChooseTime.setText(chooseDayTime);

        //配置当前可选的时间列表
        onConfigDayTimeList(isChooseToday);
        dayTimeMorningAdapter = new DayTimeListAdapter(mActivity, mMorningDayTimeList);
        dayTimeAfternoonAdapter = new DayTimeListAdapter(mActivity, mAfternoonDayTimeList);
        morningTimeRecyclerView.setAdapter(dayTimeMorningAdapter);
        afternoonTimeRecyclerView.setAdapter(dayTimeAfternoonAdapter);

        // Both grids share one handler, so the result has the same shape whether the hour came
        // from morning or afternoon.
        dayTimeMorningAdapter.setOnDayTimeClickListener(new DayTimeListAdapter.OnDayTimeClickListener() {
            @Override
            public void onDayTimeChoose(String hoursTime) {
                onSetTimeDateAndFinish(hoursTime);
            }
        });

        dayTimeAfternoonAdapter.setOnDayTimeClickListener(new DayTimeListAdapter.OnDayTimeClickListener() {
            @Override
            public void onDayTimeChoose(String hoursTime) {
                onSetTimeDateAndFinish(hoursTime);
            }
        });
    }

    /**
     * Returns the current chooseDayTime, the tapped hour text (for example "09:00") and the today
     * flag, then finishes.
     */
    private void onSetTimeDateAndFinish(String hoursTime){
        Intent intent=new Intent();
        intent.putExtra("dayTime", chooseDayTime);
        intent.putExtra("hoursTime", hoursTime);
        //标记当前对应查询的是【今天】 还是【另一天】
        intent.putExtra("type", isChooseToday);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.clChooseTimeLayout:
                // 日期选择
                ChooseLookBackTimeDialog dialog = new ChooseLookBackTimeDialog(mActivity);
                dialog.setOnChooseDateListener(new ChooseLookBackTimeDialog.OnChooseDateListener() {
                    @Override
                    public void onChooseDate(String dayTime) {
                        chooseDayTime=dayTime;
                        tvChooseTime.setText(chooseDayTime);
                        // The dialog's date is checked with a date-only pattern, unlike the
                        // date-time pattern used at start-up.
                        isChooseToday = TimeUtils.isToday(chooseDayTime, TimeUtils.getSafeDateFormat("yyyy-MM-dd"));
                        //更新时间列表
                        onConfigDayTimeList(isChooseToday);
                        // New list instances are passed to the existing adapters, because
                        // onConfigDayTimeList has just replaced both fields.
                        dayTimeMorningAdapter.setNewDayTimeList(mMorningDayTimeList);
                        dayTimeAfternoonAdapter.setNewDayTimeList(mAfternoonDayTimeList);
                    }
                });
                dialog.show();
                break;
        }
    }

    /**
     * 配置当前可以选择的时间列表。
     * @param isChooseToday false：选择的时间是任意一天 true： 选择的时间是当天
     */
    public void onConfigDayTimeList(boolean isChooseToday){
        mMorningDayTimeList=new ArrayList<>();
        mAfternoonDayTimeList=new ArrayList<>();
        if (isChooseToday){
            // The +1 makes the current hour itself fall into the false range. If the helper
            // returns 9, currentHour is 10, so 00:00 to 09:00 are false and 10:00 to 23:00 are
            // true.
            int currentHour= PickerViewTimeHelper.getCurrentHour()+1;
            // At a helper hour of 11, currentHour is 12, so every morning hour is false and the
            // whole afternoon is true.
            if (currentHour<=12){//当前时间在当天上午的时间内
                for (int i = 0; i < currentHour; i++) {
                    String timeHours = String.format("%02d", i);
                    mMorningDayTimeList.add(new DayTimeList(timeHours+":00", false));
                }

                for (int i = currentHour; i < 12; i++) {
                    String timeHours = String.format("%02d", i);
                    mMorningDayTimeList.add(new DayTimeList(timeHours+":00", true));
                }
                for (int i = 12; i < 24; i++) {
                    String timeHours = String.format("%02d", i);
                    mAfternoonDayTimeList.add(new DayTimeList(timeHours+":00", true));
                }

            }else { //当前时间在下午
                for (int i = 0; i < 12; i++) {
                    String timeHours = String.format("%02d", i);
                    mMorningDayTimeList.add(new DayTimeList(timeHours+":00", false));
                }
                for (int i = 12; i < currentHour; i++) {
                    String timeHours = String.format("%02d", i);
                    mAfternoonDayTimeList.add(new DayTimeList(timeHours+":00", false));
                }
                for (int i = currentHour; i < 24; i++) {
                    String timeHours = String.format("%02d", i);
                    mAfternoonDayTimeList.add(new DayTimeList(timeHours+":00", true));
                }
            }
        }else {
            for (int i = 0; i < 12; i++) {
                String timeHours = String.format("%02d", i);
                mMorningDayTimeList.add(new DayTimeList(timeHours+":00", false));
            }
            for (int i = 12; i < 24; i++) {
                String timeHours = String.format("%02d", i);
                mAfternoonDayTimeList.add(new DayTimeList(timeHours+":00", false));
            }
        }
    }
}
