/*
 * Sends debug, error, info and warning messages to Android Log under the tag "ZhoLog", but only
 * after setDebug(true); until then every call is a no-op.
 */
package com.norlenor.animalhusbandry.common.utils;

import android.util.Log;

public final class ZhoLogUtils {

    private ZhoLogUtils(){};
    
    private static final String TAG = "ZhoLog";
    
    /**
     * Starts false, and being static, this one switch governs every caller.
     */
    private static boolean isDebug = false;
    
    public static void d(String msg) {
        if (isDebug) {
            Log.d(TAG, msg);
        }
    }
    
    public static void e(String msg) {
        if (isDebug) {
            Log.e(TAG, msg);
        }
    }
    
    public static void i(String msg) {
        if (isDebug) {
            Log.i(TAG, msg);
        }
    }
    
    public static void w(String msg) {
        if (isDebug) {
            Log.w(TAG, msg);
        }
    }

    public static void setDebug(boolean debug) {
        isDebug = debug;
    }
}
