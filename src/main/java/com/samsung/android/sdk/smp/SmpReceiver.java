/*
 * Routes broadcast intents by action: task alarms are rebuilt into a Task and dispatched through
 * TaskScheduler, marketing notification clicks, button clicks and clears go to
 * NotificationActionHandler, display results go to DisplayResultHandler, and boot completion goes
 * to SmpManager. A null context or intent is logged and ignored, and any other action is ignored
 * silently.
 */
package com.samsung.android.sdk.smp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.samsung.android.sdk.smp.click.NotificationActionHandler;
import com.samsung.android.sdk.smp.util.SmpLog;
import com.samsung.android.sdk.smp.core.SmpManager;
import com.samsung.android.sdk.smp.notification.DisplayResultHandler;
import com.samsung.android.sdk.smp.task.Task;
import com.samsung.android.sdk.smp.task.TaskScheduler;

public class SmpReceiver extends BroadcastReceiver {
    private static final String TAG = SmpReceiver.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
        if (context == null) {
            SmpLog.error(TAG, "context is null");
        } else if (intent == null) {
            SmpLog.error(TAG, "intent is null");
        } else {
            SmpLog.info(TAG, "onReceive");
            // Actions are compared constant-first, so a null action matches no branch and is
            // ignored.
            if ("com.samsung.android.sdk.smp.TASK_ALARM".equals(intent.getAction())) {
                Bundle bundle = intent.getExtras();
                if (bundle != null) {
                    // An alarm with no extras is dropped, since there is no Task to rebuild.
                    TaskScheduler.dispatchService(context, Task.fromBundle(bundle));
                }
            } else if ("com.samsung.android.sdk.smp.MARKETING_CLICK".equals(intent.getAction())) {
                NotificationActionHandler.onClick(context, intent);
            } else if ("com.samsung.android.sdk.smp.MARKETING_BUTTON_1_CLICK".equals(intent.getAction()) || "com.samsung.android.sdk.smp.MARKETING_BUTTON_2_CLICK".equals(intent.getAction()) || "com.samsung.android.sdk.smp.MARKETING_BUTTON_3_CLICK".equals(intent.getAction())) {
                // All three button actions share one handler, which receives the full intent.
                NotificationActionHandler.onFeedbackClick(context, intent);
            } else if ("com.samsung.android.sdk.smp.MARKETING_CLEAR".equals(intent.getAction())) {
                NotificationActionHandler.onClear(context, intent);
            } else if ("com.samsung.android.sdk.smp.HANDLE_DISPLAY_RESULT".equals(intent.getAction())) {
                // Extras are passed as they are and may be null.
                DisplayResultHandler.handleDisplayResult(context, intent.getExtras());
            } else if ("android.intent.action.BOOT_COMPLETED".equals(intent.getAction())) {
                SmpManager.onBootCompleted(context);
            }
        }
    }
}
