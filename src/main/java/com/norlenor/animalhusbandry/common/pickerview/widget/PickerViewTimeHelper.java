/*
 * Shows a wheel time picker and turns the chosen Date into a string, and also offers static
 * helpers that shift the current time and format or compare date strings. A single shared instance
 * comes from getInstance. Each of the three show methods first sets mSelectType (which of the
 * year-to-second wheels appear) and mReturnTimeType (the output pattern) from its type argument.
 * It then builds a new TimePickerView into mTimePickerView. The layout's cancel and confirm
 * buttons act on that field, the select listener formats the date for the caller, and the dismiss
 * listener tells the caller the picker closed.
 */
package com.norlenor.animalhusbandry.common.pickerview.widget;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.cn.pickerview.builder.TimePickerBuilder;
import com.cn.pickerview.listener.CustomListener;
import com.cn.pickerview.listener.OnDismissListener;
import com.cn.pickerview.listener.OnTimeSelectChangeListener;
import com.cn.pickerview.listener.OnTimeSelectListener;
import com.cn.pickerview.view.TimePickerView;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.common.pickerview.callback.OnSelectTimeClickListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * PickerViewTimeHelper
 * 时间选择器帮助类
 */
public class PickerViewTimeHelper {

    /**
     * Created lazily by getInstance and reset to null by onReleaseUtils, after which the next
     * getInstance makes a fresh instance with default fields.
     */
    private static PickerViewTimeHelper mPickerViewTimeHelper = null;
    /**
     * The picker from the latest show call; the cancel and confirm click handlers read this field
     * when clicked, not a captured copy.
     */
    private TimePickerView mTimePickerView;
    // 选择显示范围 , yyyy/MM/dd HH:mm:ss
    private boolean[] mSelectType = new boolean[]{true, true, true, false, false, false};
    // 返回的时间格式
    private String mReturnTimeType = "yyyy-MM-dd";

    /**
     * The check outside the lock skips synchronization once the instance exists; the second check
     * inside stops two threads that both saw null from each creating one.
     */
    public static PickerViewTimeHelper getInstance() {
        if (mPickerViewTimeHelper == null) {
            synchronized (PickerViewTimeHelper.class) {
                if (mPickerViewTimeHelper == null) {
                    mPickerViewTimeHelper = new PickerViewTimeHelper();
                }
            }
        }
        return mPickerViewTimeHelper;
    }

    /**
     * Only drops references: a picker still on screen is not dismissed here, and callers that kept
     * the old instance can still use it.
     */
    public void onReleaseUtils() {
        if (mPickerViewTimeHelper != null) {
            if (mTimePickerView != null) {
                mTimePickerView = null;
            }
            mPickerViewTimeHelper = null;
        }
    }

    /**
     * 日期选择
     *
     * @param type                      1~4 label = { "年","月","日","时","分","秒" }
     */
    public void onShowChooseTimeDialog(Activity mActivity, int type, OnSelectTimeClickListener onSelectTimeClickListener) {
        // Uses the default title from the Date_selection string resource and otherwise behaves
        // like the four-argument overload.
        onShowChooseTimeDialog(mActivity, type, StringUtils.getString(R.string.Date_selection), onSelectTimeClickListener);
    }

    /**
     * 日期选择
     *
     * @param type                      1~4 label = { "年","月","日","时","分","秒" }
     */
    public void onShowChooseTimeDialog(Activity mActivity, int type, String mDialogTitle, OnSelectTimeClickListener onSelectTimeClickListener) {
        // Maps type to wheels and pattern: 1 gives year to day, 2 adds hour, 3 adds minute, and 4
        // adds second. Any other value leaves the fields from the previous call unchanged, which
        // is day level on a fresh instance.
        if (1 == type) {
            // 选择显示范围 , yyyy/MM/dd HH:mm:ss
            mSelectType = new boolean[]{true, true, true, false, false, false};
            mReturnTimeType = "yyyy-MM-dd";
        } else if (2 == type) {
            mSelectType = new boolean[]{true, true, true, true, false, false};
            mReturnTimeType = "yyyy-MM-dd HH";
        } else if (3 == type) {
            mSelectType = new boolean[]{true, true, true, true, true, false};
            mReturnTimeType = "yyyy-MM-dd HH:mm";
        } else if (4 == type) {
            //包括秒的选择
            mSelectType = new boolean[]{true, true, true, true, true, true};
            mReturnTimeType = "yyyy-MM-dd HH:mm:ss";
        }
        mTimePickerView = new TimePickerBuilder(mActivity, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (onSelectTimeClickListener != null) {
                    // mReturnTimeType is read when the user confirms, so the pattern comes from
                    // whichever show call last set the field. For type 3, a choice of hour 9 and
                    // minute 5 is formatted as "yyyy-MM-dd 09:05".
                    onSelectTimeClickListener.onDateTime(getDateTime(date, mReturnTimeType));
                }
            }
        })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                    }
                })
                .setLayoutRes(R.layout.include_select_time_view_layout, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        TextView tvCancel = v.findViewById(R.id.tvCancel);
                        TextView tvDialogTitle = v.findViewById(R.id.tvDialogTitle);
                        TextView tvDetermine = v.findViewById(R.id.tvDetermine);

                        tvDialogTitle.setText(mDialogTitle);

                        // Cancel only dismisses, so the select listener is not called, but the
                        // dismiss listener below still fires.
                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mTimePickerView.dismiss();
                            }
                        });
                        tvDetermine.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData hands the current wheel values to the
                                // OnTimeSelectListener above; it must run before dismiss so the
                                // caller gets the date before onViewDismiss.
                                mTimePickerView.returnData();
                                mTimePickerView.dismiss();
                            }
                        });
                    }
                })
                .setType(mSelectType)
                // 设置默认时间
                .setDate(currentCalendar())
                // 设置选择的有效时间
                .setRangDate(startCalendar(1), currentCalendar())
                // 设置分割线的颜色
                .setDividerColor(ColorUtils.getColor(R.color.refuse_bg))
                // 设置字体颜色
                .setTextColorCenter(ColorUtils.getColor(R.color.theme_color))
                .setDecorView((ViewGroup) mActivity.getWindow().getDecorView().findViewById(android.R.id.content))
                // 设置滚轮文字大小
                .setContentTextSize(16)
                .build();
        mTimePickerView.show();
        // Set after show(); both the cancel and confirm buttons end in dismiss, so onViewDismiss
        // follows every close made through them.
        mTimePickerView.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {
                if (onSelectTimeClickListener != null) {
                    onSelectTimeClickListener.onViewDismiss();
                }
            }
        });
    }

    /**
     * 日期选择
     *
     * @param type                      1~4 label = { "年","月","日","时","分","秒" }
     * @param startCalendar             可选的开始时间
     * @param endCalendar               可选的结束时间
     */
    public void showChooseTimeDialog(Activity mActivity, int type, OnSelectTimeClickListener onSelectTimeClickListener,
                                     Calendar startCalendar, Calendar endCalendar) {
        // Same type mapping as onShowChooseTimeDialog; the caller's startCalendar and endCalendar
        // bound the wheels instead of the last year.
        if (1 == type) {
            // 选择显示范围 , yyyy/MM/dd HH:mm:ss
            mSelectType = new boolean[]{true, true, true, false, false, false};
            mReturnTimeType = "yyyy-MM-dd";
        } else if (2 == type) {
            mSelectType = new boolean[]{true, true, true, true, false, false};
            mReturnTimeType = "yyyy-MM-dd HH";
        } else if (3 == type) {
            mSelectType = new boolean[]{true, true, true, true, true, false};
            mReturnTimeType = "yyyy-MM-dd HH:mm";
        } else if (4 == type) {
            //包括秒的选择
            mSelectType = new boolean[]{true, true, true, true, true, true};
            mReturnTimeType = "yyyy-MM-dd HH:mm:ss";
        }
        mTimePickerView = new TimePickerBuilder(mActivity, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (onSelectTimeClickListener != null) {
                    onSelectTimeClickListener.onDateTime(getDateTime(date, mReturnTimeType));
                }
            }
        })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                    }
                })
                .setLayoutRes(R.layout.include_select_time_view_layout, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        // The title here always comes from the Date_selection resource; this
                        // overload takes no title argument.
                        String mDialogTitle = StringUtils.getString(R.string.Date_selection);

                        TextView tvCancel = v.findViewById(R.id.tvCancel);
                        TextView tvDialogTitle = v.findViewById(R.id.tvDialogTitle);
                        TextView tvDetermine = v.findViewById(R.id.tvDetermine);

                        tvDialogTitle.setText(mDialogTitle);

                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mTimePickerView.dismiss();
                            }
                        });
                        tvDetermine.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mTimePickerView.returnData();
                                mTimePickerView.dismiss();
                            }
                        });
                    }
                })
                .setType(mSelectType)
                // 设置默认时间
                .setDate(currentCalendar())
                // 设置选择的有效时间
                .setRangDate(startCalendar, endCalendar)
                // 设置分割线的颜色
                .setDividerColor(ColorUtils.getColor(R.color.refuse_bg))
                // 设置字体颜色
                .setTextColorCenter(ColorUtils.getColor(R.color.theme_color))
                .setDecorView((ViewGroup) mActivity.getWindow().getDecorView().findViewById(android.R.id.content))
                // 设置滚轮文字大小
                .setContentTextSize(16)
                .build();
        mTimePickerView.show();

        mTimePickerView.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {
                if (null != onSelectTimeClickListener) {
                    onSelectTimeClickListener.onViewDismiss();
                }
            }
        });
    }


    /**
     * 日期选择，显示在指定的 decorView 中
     *
     * @param types                     1~4 label = { "年","月","日","时","分","秒" }
     */
    public void showChooseMilkYieldTimeDialog(Activity mActivity, int types, View decorView, OnSelectTimeClickListener onSelectTimeClickListener) {
        // Same type mapping as the other show methods; this variant places the picker inside the
        // given view and changes its layout.
        if (1 == types) {
            // 选择显示范围 , yyyy/MM/dd HH:mm:ss
            mSelectType = new boolean[]{true, true, true, false, false, false};
            mReturnTimeType = "yyyy-MM-dd";
        } else if (2 == types) {
            mSelectType = new boolean[]{true, true, true, true, false, false};
            mReturnTimeType = "yyyy-MM-dd HH";
        } else if (3 == types) {
            mSelectType = new boolean[]{true, true, true, true, true, false};
            mReturnTimeType = "yyyy-MM-dd HH:mm";
        } else if (4 == types) {
            //包括秒的选择
            mSelectType = new boolean[]{true, true, true, true, true, true};
            mReturnTimeType = "yyyy-MM-dd HH:mm:ss";
        }
        mTimePickerView = new TimePickerBuilder(mActivity, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (onSelectTimeClickListener != null) {
                    onSelectTimeClickListener.onDateTime(getDateTime(date, mReturnTimeType));
                }
            }
        })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                    }
                })
                .setLayoutRes(R.layout.include_select_time_view_layout, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        String mDialogTitle = StringUtils.getString(R.string.Date_selection);

                        ShapeLinearLayout llWheelViewRootLayout = v.findViewById(R.id.llWheelViewRootLayout);

                        // 固定宽度并去掉顶部圆角
                        ViewGroup.LayoutParams lps = llWheelViewRootLayout.getLayoutParams();
                        // Sets the wheel container's width to 300 dp, converted to pixels for the
                        // current screen density.
                        lps.width = SizeUtils.dp2px(300);

                        // Squares the top corners of the container's shape background and applies
                        // the change with intoBackground.
                        llWheelViewRootLayout.getShapeDrawableBuilder().setTopLeftRadius(0).setTopRightRadius(0).intoBackground();

                        TextView tvCancel = v.findViewById(R.id.tvCancel);
                        TextView tvDialogTitle = v.findViewById(R.id.tvDialogTitle);
                        TextView tvDetermine = v.findViewById(R.id.tvDetermine);

                        tvDialogTitle.setText(mDialogTitle);

                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mTimePickerView.dismiss();
                            }
                        });
                        tvDetermine.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mTimePickerView.returnData();
                                mTimePickerView.dismiss();
                            }
                        });
                    }
                })
                .setType(mSelectType)
                // 设置默认时间
                .setDate(currentCalendar())
                // 设置选择的有效时间
                .setRangDate(startCalendar(1), currentCalendar())
                // 设置分割线的颜色
                .setDividerColor(ColorUtils.getColor(R.color.refuse_bg))
                // 设置字体颜色
                .setTextColorCenter(ColorUtils.getColor(R.color.theme_color))
                .setDecorView((ViewGroup) decorView)
                // 设置滚轮文字大小
                .setContentTextSize(16)
                .setOutSideCancelable(true)
                .isDialog(false)        //是否显示成dialog
                .build();
        mTimePickerView.show();

        mTimePickerView.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {
                if (null != onSelectTimeClickListener) {
                    onSelectTimeClickListener.onViewDismiss();
                }
            }
        });
    }


    /**
     * 现在所跟随的时间
     */
    public static Calendar currentCalendar() {
        // The calendar uses GMT+08:00, so its year, month, day, hour and minute fields are read in
        // that zone whatever the device zone is.
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+08:00"));
        // The five-argument set writes the year through minute fields with their current values
        // and does not touch seconds or milliseconds.
        calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));
        return calendar;
    }

    /**
     * 现在-年数
     */
    public static Calendar startCalendar(int year) {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+08:00"));
        // Subtracts year from the year field only. For year = 1 the result has the same month,
        // day, hour and minute one year earlier; the range for the show methods is built from
        // this.
        calendar.set(calendar.get(Calendar.YEAR) - year, calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));
        return calendar;
    }

    /**
     * 现在+年数
     */
    public static Calendar endCalendar(int year) {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+08:00"));
        // Same as startCalendar but adds year to the year field.
        calendar.set(calendar.get(Calendar.YEAR) + year, calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));
        return calendar;
    }

    /**
     * @param type "yyyy-MM-dd HH:mm:ss" 年-月-日 时:分:秒
     */
    public static String getDateTime(Date date, String type) {
        // A new formatter per call, using the device's default time zone and locale, so a Date
        // built from a GMT+08:00 calendar is printed in device-local time.
        SimpleDateFormat df = new SimpleDateFormat(type);
        return df.format(date);
    }

    /**
     * 当前日期加上几天之后的日期
     */
    public static String getFutureStringDate(int day, String type) {
        Calendar now = Calendar.getInstance(TimeZone.getTimeZone("GMT+08:00"));
        // The lenient Calendar normalizes an out-of-range day of the year into the next year. For
        // example, day 360 plus 10 gives 370, which rolls past the year end; a negative day goes
        // back instead.
        now.set(Calendar.DAY_OF_YEAR, now.get(Calendar.DAY_OF_YEAR) + day);
        Date date = now.getTime();
        return getDateTime(date, type);
    }


    /**
     * 获取过去第几天的日期
     *
     * @param past 过去第几天
     */
    public static String getPastDate(int past) {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+08:00"));
        // Moves past days back through the same normalization, so past = 3 on day 2 of the year
        // lands in the previous year, and the result is formatted as yyyy-MM-dd.
        calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) - past);
        Date today = calendar.getTime();
        String result = getDateTime(today, "yyyy-MM-dd");
        return result;
    }

    /**
     * 获取未来 第 past 天的日期
     */
    public static String getFutureDate(int past) {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+08:00"));
        // Same as getPastDate with the day count added instead of subtracted.
        calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) + past);
        Date today = calendar.getTime();
        String result = getDateTime(today, "yyyy-MM-dd");
        return result;
    }

    public static String getFutureDay(String date, int futureDay) throws ParseException {
        // The input must match yyyy-MM-dd or parse throws ParseException to the caller; the same
        // formatter writes the result back in that pattern.
        SimpleDateFormat sdfInput = new SimpleDateFormat("yyyy-MM-dd");
        Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("GMT+08:00"));
        cal.setTime(sdfInput.parse(date));        // 日期加上 futureDay 天
        // add carries across months and years, so adding 1 to the last day of a month gives the
        // first day of the next one; a negative futureDay goes backwards.
        cal.add(Calendar.DATE, futureDay);
        String result = sdfInput.format(cal.getTime());
        return result;
    }

    /**
     * 返回年
     */
    public static String getPastYear(int past) {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+08:00"));
        // The day is shifted before the year is taken, so past = 1 on the first day of the year
        // returns the previous year.
        calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) - past);
        Date today = calendar.getTime();
        String result = getDateTime(today, "yyyy");
        return result;
    }

    /**
     * 返回月
     */
    public static String getPastMonth(int past) {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+08:00"));
        // Day shift first, then the two-digit month, so past = 1 on the first of a month gives the
        // previous month's number.
        calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) - past);
        Date today = calendar.getTime();
        String result = getDateTime(today, "MM");
        return result;
    }

    /**
     * 返回日
     */
    public static String getPastDay(int past) {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+08:00"));
        // Returns the two-digit day after shifting back past days; 1 back from the first of a
        // month gives that month's last day.
        calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) - past);
        Date today = calendar.getTime();
        String result = getDateTime(today, "dd");
        return result;
    }

    /**
     * 返回当前小时 24 小时制
     */
    public static int getCurrentHour() {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+08:00"));
        // Hour of day from 0 to 23, read in GMT+08:00 rather than the device zone.
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        return hour;
    }

    /**
     * 获取指定分钟之前的时间
     */
    public static String getAppointTime(int minitePast) {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+08:00"));
        // Lenient normalization borrows from the hour: minute 5 minus 10 becomes minute 55 of the
        // previous hour, and the full date and time is returned.
        calendar.set(Calendar.MINUTE, calendar.get(Calendar.MINUTE) - minitePast);
        Date today = calendar.getTime();
        String result = getDateTime(today, "yyyy-MM-dd HH:mm:ss");
        return result;
    }

    /**
     * 获取指定分钟前的时间
     */
    public static String getAppointMinuteTime(int minutePast) {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+08:00"));
        // Same minute shift as getAppointTime, but only the time of day is returned, so a shift
        // across midnight is not visible in the result.
        calendar.set(Calendar.MINUTE, calendar.get(Calendar.MINUTE) - minutePast);
        Date today = calendar.getTime();
        String result = getDateTime(today, "HH:mm:ss");
        return result;
    }

    /**
     * 比较时间戳 晚于参照时间时返回true，解析失败返回false
     *
     * @param dateStr 比较的时间
     * @param nowtime 默认参照时间
     */
    public static boolean timeCompare(String dateStr, long nowtime) {
        // dateStr is parsed in the device's default time zone and must be in yyyy-MM-dd HH:mm:ss
        // form.
        SimpleDateFormat mFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            // A strictly later time returns true; an equal millisecond value returns false.
            return mFormat.parse(dateStr).getTime() > nowtime;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
