// The maker's utils module (absent from the tree), written from the app's calls.
package com.taldavio.utils;

/** The app's background pool; the app only starts it up, with {@link #startup()}. */
public final class ThreadPool {

    private static ThreadPool sInstance;

    private ThreadPool() {
    }

    public static synchronized void startup() {
        if (sInstance == null) {
            sInstance = new ThreadPool();
        }
    }
}
