/*
 * Tells whether two calls came within a time window, using one timestamp shared by every caller.
 */
package com.norlenor.animalhusbandry.common.utils;

import android.os.SystemClock;

/**
 * 双击判断：与上一次调用的间隔小于给定毫秒数时返回 true
 */
public class DoubleClickHelper {

    /**
     * Static, so a tap on one button followed quickly by a tap on another also counts as a double
     * click.
     */
    private static long lastClickTime;

    public static boolean isOnDoubleClick() {
        return isOnDoubleClick(1500);
    }

    public static boolean isOnDoubleClick(int intervalMillis) {
        // elapsedRealtime counts time since boot, so changing the wall clock does not affect the
        // interval.
        long now = SystemClock.elapsedRealtime();
        // On the first call lastClickTime is 0, so the result is true only if the device booted
        // less than the interval ago.
        boolean isDouble = now - lastClickTime < intervalMillis;
        // Updated on every call, including calls that return true, so the window always starts
        // from the most recent tap.
        lastClickTime = now;
        return isDouble;
    }
}
