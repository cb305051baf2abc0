/*
 * Keeps three separate activity lists, one per flow, in a lazily created singleton. Screens
 * register with the add method of their flow. The matching finish method ends every registered
 * activity still open and empties that list. Nothing removes an activity in between, so each stays
 * referenced until its flow's finish method runs.
 */
package com.norlenor.animalhusbandry.common;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 按业务流程记录打开的页面，流程结束时一起关闭
 */
public class AppManager {

    /**
     * Created on the first getAppManager call and reused for every later call.
     */
    private static AppManager instance;
    private final List<Activity> webviewActivities = new ArrayList<>();
    private final List<Activity> insuredActivities = new ArrayList<>();
    private final List<Activity> warningActivities = new ArrayList<>();

    public static AppManager getAppManager() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    public void addWebviewActivity(Activity activity) {
        webviewActivities.add(activity);
    }

    public void addInsuredActivity(Activity activity) {
        insuredActivities.add(activity);
    }

    public void addWarningActivity(Activity activity) {
        warningActivities.add(activity);
    }

    public void finishWebviewAllActivity() {
        finishAll(webviewActivities);
    }

    public void finishInsuredAllActivity() {
        finishAll(insuredActivities);
    }

    public void finishWarningAllActivity() {
        finishAll(warningActivities);
    }

    private void finishAll(List<Activity> activities) {
        for (Activity activity : activities) {
            // Skips activities already finishing. If the same activity was added twice, the first
            // pass finishes it and the second pass sees isFinishing true and skips it.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // Cleared after the loop rather than inside it, because removing from an ArrayList during
        // a for-each loop throws ConcurrentModificationException. Clearing also drops the
        // references to the finished activities.
        activities.clear();
    }
}
