/*
 * Tracks which activity was most recently resumed, grouped by task. Each post-resume records the
 * activity under its task id and moves that task to the top of a stack. Each destroy clears that
 * activity and, when it was the current one, falls back to the activity of the next task on the
 * stack. All three static fields are shared by every instance and are only touched while holding
 * the lock.
 */
package com.samsung.android.bixby.agent.common.dex;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.samsung.android.bixby.agent.common.logging.LogModule;

import java.util.HashMap;
import java.util.Stack;

public class DexActivityCallbacks implements Application.ActivityLifecycleCallbacks {
    private static final Object lock = new Object();
    /**
     * Holds one activity per task id, namely the last one that resumed in that task.
     */
    private static final HashMap<Integer, Activity> activitiesByTaskId = new HashMap<>();
    /**
     * Holds task ids in resume order with the newest on top; each id appears at most once.
     */
    private static final Stack<Integer> taskStack = new Stack<>();
    private static Activity resumedActivity = null;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPostResumed(Activity activity) {
        LogModule.Common.info("DexActivityLifecycleCallbacks", "onActivityPostResumed");
        synchronized (lock) {
            // This runs after the activity's resume step, so the recorded activity is one that has
            // actually come to the front.
            activitiesByTaskId.put(activity.getTaskId(), activity);
            Integer i = activity.getTaskId();
            // The id is removed before it is pushed so the stack holds no duplicates; for example,
            // a stack [3, 7] becomes [7, 3] when an activity in task 3 resumes.
            if (taskStack.contains(i)) {
                taskStack.removeElement(i);
            }
            taskStack.push(i);
            resumedActivity = activity;
            LogModule.Common.debug("DexActivityLifecycleCallbacks", activity + " ; " + resumedActivity);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        LogModule.Common.debug("DexActivityLifecycleCallbacks", "onActivityDestroyed");
        synchronized (lock) {
            // The entry is removed only if it still points at this activity, so a newer activity
            // in the same task keeps its entry.
            if (activitiesByTaskId.get(activity.getTaskId()) == activity) {
                activitiesByTaskId.remove(activity.getTaskId(), activity);
            }
            if (resumedActivity == activity) {
                if (!taskStack.isEmpty()) {
                    // For example, with the stack [3, 7, 5], destroying the current activity of
                    // task 5 leaves [3, 7]; then 7 is popped, leaving [3], and the activity stored
                    // under 7 becomes current, or null if none is stored.
                    taskStack.removeElement(activity.getTaskId());
                    if (!taskStack.isEmpty()) {
                        Integer id = taskStack.pop();
                        resumedActivity = activitiesByTaskId.get(id);
                    } else {
                        resumedActivity = null;
                    }
                } else {
                    resumedActivity = null;
                }

            }
            LogModule.Common.debug("DexActivityLifecycleCallbacks", activity + " ; " + resumedActivity);
        }
    }
}
