// The maker's log module (absent from the tree), written from the app's calls.
package com.taldavio.convenientlog;

/** The app's log switch. */
public final class CLog {

    private static volatile boolean sEnabled;

    private CLog() {
    }

    /** Turns logging on or off. */
    public static void init(boolean enabled) {
        sEnabled = enabled;
    }
}
