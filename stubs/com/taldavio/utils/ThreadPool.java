// The maker's utils module (absent from the tree), written from the app's calls.
package com.taldavio.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The app's background pool: {@link #startup()} creates it; serial tasks run one after another. */
public final class ThreadPool {

    private static ThreadPool sInstance;
    private final ExecutorService mSerialExecutor = Executors.newSingleThreadExecutor();

    private ThreadPool() {
    }

    public static synchronized void startup() {
        if (sInstance == null) {
            sInstance = new ThreadPool();
        }
    }

    public static synchronized ThreadPool getInstantiation() {
        startup();
        return sInstance;
    }

    public void addSerialTask(Runnable task) {
        mSerialExecutor.execute(task);
    }
}
