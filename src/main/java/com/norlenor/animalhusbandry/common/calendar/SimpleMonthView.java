/*
 * Custom MonthView for the haibin calendar that draws each day cell in three layers. It draws a
 * filled circle behind the selected day, a small dot near the bottom of marked days, and the day
 * number in a paint chosen from the cell's state. All sizes come from the cell dimensions and
 * paints that MonthView supplies.
 */
package com.norlenor.animalhusbandry.common.calendar;

import android.content.Context;
import android.graphics.Canvas;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;

/**
 * 月视图：选中日画圆底，有标记（有回放）的日期下方画小圆点
 */
public class SimpleMonthView extends MonthView {

    public SimpleMonthView(Context context) {
        super(context);
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        // The largest circle that fits the cell, less a 4 px margin. For a 60 by 50 cell the
        // radius is 50 / 2 - 4 = 21.
        float radius = Math.min(mItemWidth, mItemHeight) / 2f - 4;
        canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight / 2f, radius, mSelectedPaint);
        return false;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        // A fixed 4 px dot, centred horizontally and placed 8 px above the cell's bottom edge, so
        // it sits under the day number.
        canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight - 8, 4, mSchemePaint);
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        float baseline = mTextBaseLine + y;
        // Integer division, so an odd mItemWidth of 61 puts the centre at x + 30.
        int cx = x + mItemWidth / 2;
        // Selection wins over month state, so a selected day from the adjacent month still uses
        // mSelectTextPaint.
        canvas.drawText(String.valueOf(calendar.getDay()), cx, baseline,
                isSelected ? mSelectTextPaint : calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
    }
}
