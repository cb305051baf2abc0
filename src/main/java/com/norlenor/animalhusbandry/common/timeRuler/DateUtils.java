/*
 * Reads the hour (0 to 23), minute and second of a millisecond timestamp, all through one
 * Calendar-based helper.
 */
package com.norlenor.animalhusbandry.common.timeRuler;

import java.util.Calendar;

/**
 * 从毫秒时间戳取时、分、秒
 */
public class DateUtils {

    public static int getHour(long millis) {
        return get(millis, Calendar.HOUR_OF_DAY);
    }

    public static int getMinute(long millis) {
        return get(millis, Calendar.MINUTE);
    }

    public static int getSecond(long millis) {
        return get(millis, Calendar.SECOND);
    }

    private static int get(long millis, int field) {
        // Calendar.getInstance uses the device's default time zone, so the same timestamp can give
        // a different hour on a device set to another zone.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return calendar.get(field);
    }
}
