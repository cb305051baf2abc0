// Stand-in for CalendarView's CalendarView: a scrolling list of the months in range (each a MonthView of the given class); tapping a day selects it and tells the listener.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

public class CalendarView extends ScrollView {
    private final LinearLayout monthList;
    private Class<?> monthViewClass;
    private OnCalendarSelectListener onCalendarSelectListener;
    private Map<String, Calendar> schemeDates = new HashMap<>();
    private final Calendar today;
    private Calendar selected;
    private int minKey;
    private int maxKey;

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        monthList = new LinearLayout(context);
        monthList.setOrientation(LinearLayout.VERTICAL);
        addView(monthList);
        java.util.Calendar now = java.util.Calendar.getInstance();
        today = new Calendar();
        today.setYear(now.get(java.util.Calendar.YEAR));
        today.setMonth(now.get(java.util.Calendar.MONTH) + 1);
        today.setDay(now.get(java.util.Calendar.DAY_OF_MONTH));
        selected = today;
        // The range starts as today alone, unlike the library's span of many years, so every other
        // day is out of range until setRange is called.
        minKey = today.key();
        maxKey = today.key();
    }

    public void setMonthView(Class<?> cls) {
        monthViewClass = cls;
        rebuild();
    }

    /** The container of the month views. */
    public LinearLayout getMonthViewPager() {
        // A LinearLayout stacking every month, unlike the library, where this is a pager showing
        // one month at a time.
        return monthList;
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        onCalendarSelectListener = listener;
    }

    public int getCurYear() {
        return today.getYear();
    }

    public int getCurMonth() {
        return today.getMonth();
    }

    public int getCurDay() {
        return today.getDay();
    }

    public void setRange(int minYear, int minYearMonth, int minYearDay, int maxYear, int maxYearMonth, int maxYearDay) {
        minKey = minYear * 10000 + minYearMonth * 100 + minYearDay;
        maxKey = maxYear * 10000 + maxYearMonth * 100 + maxYearDay;
        rebuild();
    }

    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        this.schemeDates = schemeDates == null ? new HashMap<String, Calendar>() : schemeDates;
        invalidateMonths();
    }

    Calendar dayOf(int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setCurrentMonth(true);
        calendar.setCurrentDay(calendar.key() == today.key());
        Calendar scheme = schemeDates.get(calendar.toString());
        if (scheme != null) {
            calendar.setScheme(scheme.getScheme());
        }
        return calendar;
    }

    boolean isSelected(Calendar calendar) {
        return selected != null && selected.key() == calendar.key();
    }

    void onDayClick(Calendar calendar) {
        if (calendar.key() < minKey || calendar.key() > maxKey) {
            if (onCalendarSelectListener != null) {
                onCalendarSelectListener.onCalendarOutOfRange(calendar);
            }
            return;
        }
        selected = calendar;
        invalidateMonths();
        if (onCalendarSelectListener != null) {
            onCalendarSelectListener.onCalendarSelect(calendar, true);
        }
    }

    private void invalidateMonths() {
        for (int i = 0; i < monthList.getChildCount(); i++) {
            monthList.getChildAt(i).invalidate();
        }
    }

    /** One title and one month view per month from the range's start to its end. */
    private void rebuild() {
        monthList.removeAllViews();
        if (monthViewClass == null) {
            return;
        }
        int year = minKey / 10000;
        int month = minKey / 100 % 100;
        while (year * 100 + month <= maxKey / 100) {
            TextView title = new TextView(getContext());
            title.setText(year + "-" + (month < 10 ? "0" : "") + month);
            monthList.addView(title);
            try {
                MonthView view = (MonthView) monthViewClass.getConstructor(Context.class).newInstance(getContext());
                view.mCalendarView = this;
                view.mYear = year;
                view.mMonth = month;
                monthList.addView(view);
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException(e);
            }
            if (++month > 12) {
                month = 1;
                year++;
            }
        }
    }
}
