/*
 * A dialog anchored to the bottom of the screen that lets the user pick a date on a vertically
 * scrolling month calendar. The calendar is limited to the range from the past date that
 * PickerViewTimeHelper gives for 7 up to today. Each date the helper gives for 7 down to 1 gets a
 * scheme entry, and today gets one labelled with the today_now text. Selecting a day overwrites
 * curYear, curMonth and curDay. The confirm button formats those fields into a "年月日" string for
 * the listener, and either button then dismisses the dialog.
 */
package com.norlenor.animalhusbandry.enterprise_side.home.dialog;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.StringUtils;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.haibin.calendarview.VerticalCalendarView;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.base.BaseDialogView;
import com.norlenor.animalhusbandry.common.calendar.SimpleMonthView;
import com.norlenor.animalhusbandry.common.pickerview.widget.PickerViewTimeHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * @description 选择追溯时间 dialog
 */
public class ChooseLookBackTimeDialog extends BaseDialogView
        implements CalendarView.OnCalendarSelectListener {
    /**
     * Optional callback. When it is null, the confirm button only dismisses the dialog.
     */
    private OnChooseDateListener onChooseDateListener;
    /**
     * The cur* fields start as today's date in initData and are overwritten on every calendar
     * selection. onViewClick reads them when the user confirms.
     */
    public int curYear;
    public int curMonth;
    public int curDay;
    private VerticalCalendarView mCalendarView;

    public ChooseLookBackTimeDialog(Context context) {
        super(context);
        // Docks the dialog window at the bottom, at full screen width, with its height following
        // the content.
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = MATCH_PARENT;
        params.height = WRAP_CONTENT;
        window.setAttributes(params);
    }

    @Override
    public void initView() {
        // initData dereferences mCalendarView, so this lookup must run before initData does.
        mCalendarView = get(R.id.mCalendarView);
        get(R.id.tvCancel).setOnClickListener(this::onViewClick);
        get(R.id.tvDetermine).setOnClickListener(this::onViewClick);
    }

    public void setOnChooseDateListener(OnChooseDateListener onChooseDateListener) {
        this.onChooseDateListener = onChooseDateListener;
    }

    @Override
    public void initData() {
        mCalendarView.setMonthView(SimpleMonthView.class);
        // Makes the month pager scroll vertically.
        mCalendarView.getMonthViewPager().setOrientation(LinearLayout.VERTICAL);
        // Registering this dialog routes each selection to onCalendarSelect, which keeps the cur*
        // fields in step with the calendar.
        mCalendarView.setOnCalendarSelectListener(this);
        // Seeding the fields with today means that confirming without tapping a day reports today.
        curYear = mCalendarView.getCurYear();
        curMonth = mCalendarView.getCurMonth();
        curDay = mCalendarView.getCurDay();
        // The lower bound comes from helper strings parsed with Integer.parseInt, which throws
        // NumberFormatException if any of them is not numeric. The upper bound is today, so no
        // later day can be selected.
        mCalendarView.setRange(Integer.parseInt(PickerViewTimeHelper.getPastYear(7)),
                Integer.parseInt(PickerViewTimeHelper.getPastMonth(7)),
                Integer.parseInt(PickerViewTimeHelper.getPastDay(7)),
                curYear,
                curMonth,
                curDay);

        // Each key is the toString() of a calendar for the same day as its value. A later put with
        // the same day replaces the earlier one.
        Map<String, Calendar> map = new HashMap<>();
        // The past days are built with empty text, so getSchemeCalendar leaves their scheme unset.
        map.put(getSchemeCalendar(Integer.parseInt(PickerViewTimeHelper.getPastYear(7)),
                Integer.parseInt(PickerViewTimeHelper.getPastMonth(7)),
                Integer.parseInt(PickerViewTimeHelper.getPastDay(7)), "").toString(),
                getSchemeCalendar(Integer.parseInt(PickerViewTimeHelper.getPastYear(7)),
                        Integer.parseInt(PickerViewTimeHelper.getPastMonth(7)),
                        Integer.parseInt(PickerViewTimeHelper.getPastDay(7)), ""));
        map.put(getSchemeCalendar(Integer.parseInt(PickerViewTimeHelper.getPastYear(6)),
                Integer.parseInt(PickerViewTimeHelper.getPastMonth(6)),
                Integer.parseInt(PickerViewTimeHelper.getPastDay(6)), "").toString(),
                getSchemeCalendar(Integer.parseInt(PickerViewTimeHelper.getPastYear(6)),
                        Integer.parseInt(PickerViewTimeHelper.getPastMonth(6)),
                        Integer.parseInt(PickerViewTimeHelper.getPastDay(6)), ""));
        map.put(getSchemeCalendar(Integer.parseInt(PickerViewTimeHelper.getPastYear(5)),
                Integer.parseInt(PickerViewTimeHelper.getPastMonth(5)),
                Integer.parseInt(PickerViewTimeHelper.getPastDay(5)), "").toString(),
                getSchemeCalendar(Integer.parseInt(PickerViewTimeHelper.getPastYear(5)),
                        Integer.parseInt(PickerViewTimeHelper.getPastMonth(5)),
                        Integer.parseInt(PickerViewTimeHelper.getPastDay(5)), ""));
        map.put(getSchemeCalendar(Integer.parseInt(PickerViewTimeHelper.getPastYear(4)),
                Integer.parseInt(PickerViewTimeHelper.getPastMonth(4)),
                Integer.parseInt(PickerViewTimeHelper.getPastDay(4)), "").toString(),
                getSchemeCalendar(Integer.parseInt(PickerViewTimeHelper.getPastYear(4)),
                        Integer.parseInt(PickerViewTimeHelper.getPastMonth(4)),
                        Integer.parseInt(PickerViewTimeHelper.getPastDay(4)), ""));
        map.put(getSchemeCalendar(Integer.parseInt(PickerViewTimeHelper.getPastYear(3)),
                Integer.parseInt(PickerViewTimeHelper.getPastMonth(3)),
                Integer.parseInt(PickerViewTimeHelper.getPastDay(3)), "").toString(),
                getSchemeCalendar(Integer.parseInt(PickerViewTimeHelper.getPastYear(3)),
                        Integer.parseInt(PickerViewTimeHelper.getPastMonth(3)),
                        Integer.parseInt(PickerViewTimeHelper.getPastDay(3)), ""));
        map.put(getSchemeCalendar(Integer.parseInt(PickerViewTimeHelper.getPastYear(2)),
                Integer.parseInt(PickerViewTimeHelper.getPastMonth(2)),
                Integer.parseInt(PickerViewTimeHelper.getPastDay(2)), "").toString(),
                getSchemeCalendar(Integer.parseInt(PickerViewTimeHelper.getPastYear(2)),
                        Integer.parseInt(PickerViewTimeHelper.getPastMonth(2)),
                        Integer.parseInt(PickerViewTimeHelper.getPastDay(2)), ""));
        map.put(getSchemeCalendar(Integer.parseInt(PickerViewTimeHelper.getPastYear(1)),
                Integer.parseInt(PickerViewTimeHelper.getPastMonth(1)),
                Integer.parseInt(PickerViewTimeHelper.getPastDay(1)), "").toString(),
                getSchemeCalendar(Integer.parseInt(PickerViewTimeHelper.getPastYear(1)),
                        Integer.parseInt(PickerViewTimeHelper.getPastMonth(1)),
                        Integer.parseInt(PickerViewTimeHelper.getPastDay(1)), ""));
        // Only today's entry carries a label, taken from the today_now string resource.
        map.put(getSchemeCalendar(curYear,
                curMonth,
                curDay,
                StringUtils.getString(R.string.today_now)).toString(),
                getSchemeCalendar(curYear,
                        curMonth,
                        curDay,
                        StringUtils.getString(R.string.today_now)));
        mCalendarView.setSchemeDate(map);
    }

    /**
     * Builds a calendar for one day. A null or empty text leaves the scheme unset, because
     * TextUtils.isEmpty treats both as empty.
     */
    private Calendar getSchemeCalendar(int year, int month, int day, String text) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        if (!TextUtils.isEmpty(text)) {
            calendar.setScheme(text);
        }
        return calendar;
    }

    @Override
    public void onViewClick(View view) {
        // Both buttons fall through to dismiss(), but only tvDetermine notifies the listener.
        switch (view.getId()) {
            case R.id.tvCancel:
                break;
            case R.id.tvDetermine:
                if (onChooseDateListener != null) {
                    // Month and day are not zero-padded: month 3 and day 5 become "3月5日" after the
                    // year and "年".
                    String timeText = curYear + "年" + curMonth + "月" + curDay + "日";
                    onChooseDateListener.onChooseDate(timeText);
                }
                break;
            default:
                break;
        }
        dismiss();
    }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        // 选择日期
        curYear = calendar.getYear();
        curMonth = calendar.getMonth();
        curDay = calendar.getDay();
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {
        // 日期超出范围
    }

    @Override
    public int getLayoutId() {
        return R.layout.include_choose_look_back_time_dialog;
    }

    /**
     * Receives only the formatted text, not the numeric year, month and day.
     */
    public interface OnChooseDateListener {
        void onChooseDate(String timeText);
    }
}
