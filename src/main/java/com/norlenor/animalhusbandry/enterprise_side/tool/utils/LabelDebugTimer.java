/*
 * Fires a listener on the UI thread at a fixed rate through a java.util.Timer, the first tick
 * about 50 ms after start. onStartTimer cancels whatever timer and task are registered before
 * scheduling new ones, and onReleasePage cancels this object's timer and empties both maps. The
 * maps are static and keyed by fixed strings, so they hold at most one timer and one task shared
 * by every instance.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.utils;

import com.blankj.utilcode.util.ThreadUtils;

import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;

public class LabelDebugTimer {

    /**
     * Being static, a start from any instance cancels the timer that another instance registered.
     */
    public static Map<String, Timer> mTimerMap = new ConcurrentHashMap<>();
    public static Map<String, TimerTask> mTaskMap = new ConcurrentHashMap<>();

    public LabelDebugTimer(){
    }

    private Timer mTimer ;
    private static final String LABEL_TIMER = "label_Timer" , LABEL_TASK = "label_Task";


    public interface OnTimeIntervalListener{
        void onTimerCount(int count);
    }

    /**
     * 按固定间隔回调  间隔单位(毫秒)
     */
    public void onStartTimer(int delayTimer, OnTimeIntervalListener onTimeIntervalListener) {
        if(mTimerMap.containsKey(LABEL_TIMER)){
            mTimerMap.get(LABEL_TIMER).cancel();
            mTimerMap.remove(LABEL_TIMER);
        }
        if(mTimer != null){
            mTimer.cancel();
        }
        // A cancelled Timer cannot schedule again, so a fresh one is made on every start;
        // delayTimer must be above 0 or scheduleAtFixedRate throws.
        mTimer = new Timer() ;
        mTimerMap.put(LABEL_TIMER , mTimer);

        if(mTaskMap.containsKey(LABEL_TASK)){
            mTaskMap.get(LABEL_TASK).cancel();
            mTaskMap.remove(LABEL_TASK);
        }
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if(onTimeIntervalListener != null){
                            onTimeIntervalListener.onTimerCount(0);
                        }
                    }
                });
            }
        };
        mTaskMap.put(LABEL_TASK , timerTask);

        // 延时50毫秒后开始执行
        mTimer.scheduleAtFixedRate(timerTask , 50 , delayTimer);
    }

    /**
     * 释放去当前页面时，释放掉创建的定时器
     */
    public void onReleasePage(){
        if(mTimer != null){
            mTimer.cancel();
            mTimer = null;
        }
        mTimerMap.clear();
        mTaskMap.clear();
    }
}
