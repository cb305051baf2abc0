/*
 * Wraps RxJava timers for one-second countdowns, one-shot delays, fixed-period repeats and
 * count-up clocks, and delivers each tick to a listener on the Android main thread. All four start
 * methods share one Disposable field on the instance handed out by getInstance. Each start method
 * calls onCancelDisposable before subscribing, so starting any timer stops whichever one was
 * running. Callers stop the current timer with onCancelDisposable. A listener may be null, in
 * which case ticks still run but nothing is called.
 */
package com.norlenor.animalhusbandry.common.utils;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class RxTimerTaskUtils {

    /**
     * Holds the instance returned by getInstance; it is created on the first call.
     */
    public static RxTimerTaskUtils rxTimerTaskUtils;

    /**
     * The null check and the creation both run under the class lock, so concurrent first calls
     * receive the same instance.
     */
    public static RxTimerTaskUtils getInstance() {
        synchronized (RxTimerTaskUtils.class) {
            if (rxTimerTaskUtils == null) {
                rxTimerTaskUtils = new RxTimerTaskUtils();
            }
        }
        return rxTimerTaskUtils;
    }

    /**
     * Handle of the one running timer, or null when none runs; every start method overwrites it,
     * and onCancelDisposable disposes and clears it.
     */
    private Disposable mdDisposable;

    /**
     * 倒计时
     * @param count
     * @param onDisposableListener
     */
    public void onCountdownTime(int count, OnDisposableListener onDisposableListener) {
        // Starting another timer disposes the old one before this handle is overwritten, so only
        // one timer runs at a time.
        onCancelDisposable();
        // intervalRange(1, count, 0, 1 s) emits 1 through count, the first value immediately and
        // then one per second, and then completes; with count 3 the ticks are 1, 2, 3.
        mdDisposable = Flowable.intervalRange(1, count, 0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // Turns the rising tick into seconds remaining: with count 3, ticks 1, 2,
                        // 3 give 2, 1, 0, so the listener sees 0 just before onCountdownFinish.
                        int countdown = count - aLong.intValue();
                        if (null != onDisposableListener) {
                            onDisposableListener.onCountingDown(countdown);
                        }
                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (null != onDisposableListener) {
                            onDisposableListener.onCountdownFinish();
                        }
                    }
                })
                .subscribe();
    }

    /**
     * 延迟事件
     * @param time
     * @param onDelayListener
     */
    public void onDelayTime(int time, OnDelayListener onDelayListener) {
          onCancelDisposable();
          // Emits a single value after time seconds, and onDelayFinish then runs on the main
          // thread.
          mdDisposable = Observable.timer(time, java.util.concurrent.TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        if (null != onDelayListener) {
                            onDelayListener.onDelayFinish();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On error the handle is disposed and cleared, so no timer is tracked
                        // afterwards.
                        onCancelDisposable();
                    }
                });
    }

    /**
     * 间隔多久循环一次
     *
     * @param time
     * @param onIntervalListener
     */
    public void onIntervalTime(int time, OnIntervalListener onIntervalListener) {
        onCancelDisposable();
        // interval(time, s) waits time seconds before the first tick and then repeats every time
        // seconds; the tick index starts at 0.
        mdDisposable = Observable.interval(time, java.util.concurrent.TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // Shifts the zero-based tick to a one-based count, so after 3 periods the
                        // listener receives 3.
                        long count = aLong + 1;
                        if (null != onIntervalListener) {
                            onIntervalListener.onIntervalFinish(count);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        //错误处理
                        throwable.printStackTrace();
                        onCancelDisposable();
                    }
                });
    }

    /**
     * 计时
     *
     * @param time
     * @param onTimeCounterListener
     */
    public void onTimeCounter(int time, OnTimeCounterListener onTimeCounterListener) {
        onCancelDisposable();
        // Ticks at once and then every second, with indices 0, 1, 2 and so on.
        mdDisposable = Observable.interval(0, 1, java.util.concurrent.TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // Adds the elapsed seconds to the starting value, so counting resumes from
                        // it: with time 90 the listener sees 90, 91, 92.
                        int second = time + aLong.intValue();
                        if (null != onTimeCounterListener) {
                            onTimeCounterListener.onTimeCounter(second);
                        }
                    }
                });
    }


    /**
     * 停止计时器
     */
    public void onCancelDisposable() {
        // Does nothing when no timer is held; clearing the field makes a repeat call a no-op.
        if (mdDisposable != null) {
            mdDisposable.dispose();
            mdDisposable = null;
        }
    }


    /**
     * onCountingDown receives the remaining seconds once per tick; onCountdownFinish runs once
     * when the countdown completes.
     */
    public interface OnDisposableListener {

        void onCountingDown(int countdown);

        void onCountdownFinish();
    }

    public interface OnDelayListener {
        void onDelayFinish();
    }

    public interface OnIntervalListener {
        void onIntervalFinish(long count);
    }

    public interface OnTimeCounterListener {
        void onTimeCounter(int second);
    }
}
