/*
 * Installs a singleton as the process-wide uncaught-exception handler. On a crash it first hands
 * the throwable to CrashManagerUtils, then to whichever handler was installed before. init must
 * run before a crash for anything to be recorded. Later init calls reinstall this handler but keep
 * the default saved the first time.
 */
package com.norlenor.animalhusbandry.common;

import android.content.Context;

import com.norlenor.animalhusbandry.common.utils.CrashManagerUtils;

/**
 * 未捕获异常处理：先记录并上报崩溃信息，再交给系统默认处理
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static CrashHandler instance;
    /**
     * Saved by the first init call only.
     */
    private Thread.UncaughtExceptionHandler mDefaultHandler;
    private boolean mInitialized;

    public static CrashHandler getInstance() {
        if (instance == null) {
            instance = new CrashHandler();
        }
        return instance;
    }

    public void init(Context context) {
        // 只在首次初始化时记下默认处理，重复初始化时不把自己或别的处理当作默认，避免循环调用
        if (!mInitialized) {
            mInitialized = true;
            mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        }
        // Runs on every call, so calling init again restores this handler if another handler
        // replaced it.
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        try {
            CrashManagerUtils.getInstance().onCrashThrowableInfo(throwable);
        } catch (Throwable ignored) {
            // 记录失败不影响后续的默认处理
        }
        // If no default handler existed at the first init, this field stays null and the throwable
        // is only recorded.
        if (mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(thread, throwable);
        }
    }
}
