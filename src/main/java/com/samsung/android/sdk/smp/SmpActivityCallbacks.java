/*
 * Forwards activity lifecycle events to the session tracker and the click-feedback handler.
 * Creation reports a start, each start reports an entry and hands the activity's intent to click
 * handling, and each stop reports an exit. Every forwarding call is skipped when the activity is
 * null. Destroy only logs, and pause, resume and state saving do nothing.
 */
package com.samsung.android.sdk.smp;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.samsung.android.sdk.smp.click.FeedbackManager;
import com.samsung.android.sdk.smp.request.SessionTracker;
import com.samsung.android.sdk.smp.util.SmpLog;

public class SmpActivityCallbacks implements Application.ActivityLifecycleCallbacks {
    private static String TAG = SmpActivityCallbacks.class.getSimpleName();

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        SmpLog.verboseTest(TAG, "onActivityCreated");

        if (activity != null) {
            SessionTracker.getInstance(activity).onActivityStart(activity);
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        SmpLog.verboseTest(TAG, "onActivityDestroyed");
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        SmpLog.verboseTest(TAG, "onActivityStarted");
        if (activity != null) {
            SessionTracker.getInstance(activity).onActivityEntered(activity);
            // This runs on every start, including a return from the background, and uses the
            // application context and whatever intent the activity holds at that moment.
            FeedbackManager.handleClickIntent(activity.getApplicationContext(), activity.getIntent());
        }

    }

    @Override
    public void onActivityStopped(Activity activity) {
        SmpLog.verboseTest(TAG, "onActivityStopped");
        if (activity != null) {
            SessionTracker.getInstance(activity).onActivityExited(activity);
        }
    }
}
