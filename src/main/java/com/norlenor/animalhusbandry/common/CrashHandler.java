package com.norlenor.animalhusbandry.common;

import android.content.Context;

import com.norlenor.animalhusbandry.common.utils.CrashManagerUtils;

/**
 * 未捕获异常处理：先记录并上报崩溃信息，再交给系统默认处理
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static CrashHandler instance;
    private Thread.UncaughtExceptionHandler mDefaultHandler;

    public static CrashHandler getInstance() {
        if (instance == null) {
            instance = new CrashHandler();
        }
        return instance;
    }

    public void init(Context context) {
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        // 重复初始化时不把自己当作默认处理，避免循环调用
        if (current != this) {
            mDefaultHandler = current;
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        try {
            CrashManagerUtils.getInstance().onCrashThrowableInfo(throwable);
        } catch (Throwable ignored) {
            // 记录失败不影响后续的默认处理
        }
        if (mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(thread, throwable);
        }
    }
}
