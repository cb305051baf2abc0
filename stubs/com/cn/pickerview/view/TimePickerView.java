// Stand-in for the local pickerview module's TimePickerView: year/month/day/hour/minute/second wheels (as the type asks) within the range; confirm hands the Date on.
package com.cn.pickerview.view;

import android.view.View;

import com.cn.pickerview.adapter.ArrayWheelAdapter;
import com.cn.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final WheelView[] wheels = new WheelView[6];
    private final int[] values = new int[6];
    private final Calendar start;
    private final Calendar end;

    public TimePickerView(PickerOptions options) {
        super(options);
        start = options.startDate != null ? options.startDate : yearStart(1900);
        end = options.endDate != null ? options.endDate : yearStart(2100);
        Calendar date = options.date != null ? options.date : Calendar.getInstance();
        for (int i = 0; i < 6; i++) {
            values[i] = date.get(FIELDS[i]) + (i == 1 ? 1 : 0);
        }
        for (int i = 0; i < 6; i++) {
            if (options.type[i]) {
                final int field = i;
                wheels[i] = addWheel();
                wheels[i].setOnItemSelectedListener(index -> {
                    values[field] = (Integer) wheels[field].getAdapter().getItem(index);
                    refresh();
                    if (mPickerOptions.timeSelectChangeListener != null) {
                        mPickerOptions.timeSelectChangeListener.onTimeSelectChanged(getTime());
                    }
                });
            }
        }
        refresh();
    }

    private static Calendar yearStart(int year) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, 0, 1);
        return calendar;
    }

    /** Rebuilds each wheel's items (days follow the month) and keeps the values inside them. */
    private void refresh() {
        for (int i = 0; i < 6; i++) {
            List<Integer> items = new ArrayList<>();
            int min;
            int max;
            if (i == 0) {
                min = start.get(Calendar.YEAR);
                max = end.get(Calendar.YEAR);
            } else if (i == 1) {
                min = 1;
                max = 12;
            } else if (i == 2) {
                Calendar month = yearStart(values[0]);
                month.set(Calendar.MONTH, values[1] - 1);
                min = 1;
                max = month.getActualMaximum(Calendar.DAY_OF_MONTH);
            } else {
                min = 0;
                max = i == 3 ? 23 : 59;
            }
            values[i] = Math.max(min, Math.min(values[i], max));
            if (wheels[i] != null) {
                for (int v = min; v <= max; v++) {
                    items.add(v);
                }
                wheels[i].setAdapter(new ArrayWheelAdapter<>(items));
                wheels[i].setCurrentItem(values[i] - min);
            }
        }
    }

    /** The wheels' time, kept inside the range. */
    private Date getTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(values[0], values[1] - 1, values[2], values[3], values[4], values[5]);
        long time = Math.max(rangeMillis(start), Math.min(calendar.getTimeInMillis(), rangeMillis(end)));
        return new Date(time);
    }

    /** A range end's fields read as a time in this device's zone (as the wheels are). */
    private static long rangeMillis(Calendar bound) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(bound.get(Calendar.YEAR), bound.get(Calendar.MONTH), bound.get(Calendar.DAY_OF_MONTH),
                bound.get(Calendar.HOUR_OF_DAY), bound.get(Calendar.MINUTE), bound.get(Calendar.SECOND));
        return calendar.getTimeInMillis();
    }

    @Override
    protected void returnData(View clickView) {
        if (mPickerOptions.timeSelectListener != null) {
            mPickerOptions.timeSelectListener.onTimeSelect(getTime(), clickView);
        }
    }
}
