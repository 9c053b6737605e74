/*
 * Sends tasks down one of three paths: at once on the in-process executor, as an immediate job or
 * service start, or as an alarm at a given time. Each public entry point first checks its
 * arguments, and the three dispatch and schedule methods also refuse to run while the app is
 * disabled. The id from resolveId then serves as the job id, or becomes the smp_timer data URI
 * that tells one task's alarm or service intent from another's. Whether an alarm targets
 * SmpReceiver or SmpService depends on the package and the OS level, and cancelAlarm rebuilds the
 * same intent so the alarm manager can match it.
 */
package com.samsung.android.sdk.smp.task;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.app.job.JobWorkItem;
import android.app.usage.UsageStatsManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import com.samsung.android.sdk.smp.SmpJobService;
import com.samsung.android.sdk.smp.SmpReceiver;
import com.samsung.android.sdk.smp.SmpService;
import com.samsung.android.sdk.smp.action.ActionHandler;
import com.samsung.android.sdk.smp.cache.VariableStore;
import com.samsung.android.sdk.smp.util.DeviceUtils;
import com.samsung.android.sdk.smp.util.SmpLog;
import com.samsung.android.sdk.smp.util.TimeUtils;

public class TaskScheduler {
    private static final String TAG = "c";

    /**
     * Builds a PendingIntent with the same component, action and data URI that scheduleAlarm uses.
     * Extras are left out because PendingIntent matching ignores them. With request code 0 in
     * every call, the data URI alone separates one task's alarm from another's.
     */
    public static void cancelAlarm(Context context, Task task) {
        if (context == null || task == null || task.getTaskId() == null) {
            SmpLog.error(TAG, "fail to cancel. invalid params");
            return;
        }
        SmpLog.info(TAG, "cancel alarm if exists - " + task.toString());

        AlarmManager alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        PendingIntent pendingIntent;

        // the SPP package and pre-O devices go through SmpService
        int taskCode = task.resolveId(context);
        if (!DeviceUtils.isSppPackage(context) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent intent = new Intent(context, SmpReceiver.class);
            intent.setAction("com.samsung.android.sdk.smp.TASK_ALARM");
            intent.setData(Uri.parse("smp_timer" + taskCode));
            int PendingIntentFlag = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
            pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntentFlag);
        } else {
            Intent intent = new Intent(context, SmpService.class);
            intent.setData(Uri.parse("smp_timer" + taskCode));

            int PendingIntentFlag = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
            pendingIntent = PendingIntent.getService(context, 0, intent, PendingIntentFlag);
        }
        alarmMgr.cancel(pendingIntent);
    }

    /**
     * Starts the task right away through the job or service path. The exception is a marketing
     * task whose mid VariableStore reports as running, which is handled on the calling thread
     * through ActionHandler.
     */
    public static void dispatchService(Context context, Task task) {
        if (context == null || task == null || task.getTaskId() == null) {
            SmpLog.error(TAG, "fail to dispatch. invalid params");
            return;
        }

        if (DeviceUtils.isAppDisabled(context)) {
            SmpLog.errorSmp(TAG, context.getPackageName() + " is disabled. finish...");
            return;
        }

        int taskCode = task.resolveId(context);

        if (task instanceof MarketingTask
                && VariableStore.getInstance(context).containsRunningMid(((MarketingTask)task).getMid())) {
            SmpLog.info(TAG, "dispatch on FcmService - " + task.toString() + " [" + taskCode + "]");
            ActionHandler.handleAction(context, task);
            return;
        }

        SmpLog.info(TAG, "dispatch service - " + task.toString() + " [" + taskCode + "]");

        // the SPP package and pre-O devices go through SmpService
        if (!DeviceUtils.isSppPackage(context) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ComponentName component = new ComponentName(context, SmpJobService.class);
            // The job id is the resolved task id. Zero latency and a zero override deadline make
            // the job due at once. JobScheduler.enqueue attaches the bundle as a work item, so
            // items enqueued under one id go to the same job.
            JobInfo info = new JobInfo.Builder(taskCode, component)
                    .setMinimumLatency(0L)
                    .setOverrideDeadline(0L)
                    .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                    .build();

            Intent intent = new Intent();
            intent.putExtras(task.toBundle(context));
            JobWorkItem item = new JobWorkItem(intent);

            JobScheduler scheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
            // When no scheduler is available, nothing is enqueued and nothing is logged.
            if (scheduler != null) {
                scheduler.enqueue(info, item);
            }

        } else {
            // Any exception from startService is logged, and the task is dropped without a retry.
            try {
                Intent intent = new Intent(context, SmpService.class);
                intent.setData(Uri.parse("smp_timer" + taskCode));
                intent.putExtras(task.toBundle(context));
                context.startService(intent);
            } catch (Exception e) {
                SmpLog.errorSmp(TAG, "dispatch service error. cannot start service");
            }

        }
    }

    /**
     * Runs the task in this process on TaskExecutor's thread. resolveId is only used for the log
     * here, since toBundle resolves the id again when the task is enqueued.
     */
    public static void dispatchTask(Context context, Task task) {
        if (context == null || task == null || task.getTaskId() == null) {
            SmpLog.error(TAG, "fail to dispatch. invalid params");
            return;
        }
        
        if (DeviceUtils.isAppDisabled(context)) {
            SmpLog.errorSmp(TAG, context.getPackageName() + " is disabled. finish...");
            return;
        }
        
        int taskCode = task.resolveId(context);
        SmpLog.info(TAG, "dispatch - " + task.toString() + " [" + taskCode + "]");

        TaskExecutor.enqueue(context, task);
    }

    /**
     * time is in wall-clock milliseconds, compared against System.currentTimeMillis, and
     * wakeAction is passed through as the AlarmManager alarm type.
     */
    public static void scheduleAlarm(Context context, Task task, long time, int wakeAction) {
        if (context == null || task == null || task.getTaskId() == null) {
            SmpLog.error(TAG, "fail to dispatch. invalid params");
            return;
        }

        if (DeviceUtils.isAppDisabled(context)) {
            SmpLog.errorSmp(TAG, context.getPackageName() + " is disabled. finish...");
            return;
        }

        long curTime = System.currentTimeMillis();
        // A time at or before now, for example exactly curTime, skips the alarm. Any pending alarm
        // for this task is cancelled first so it cannot fire a second run, then the task is
        // dispatched at once.
        if (curTime >= time) {
            SmpLog.info(TAG, task.toString() + " alarm dispatched but need to go off now."
                    + " time: " + time + "(" + TimeUtils.formatTime(time) + ")");
            TaskScheduler.cancelAlarm(context, task);
            TaskScheduler.dispatchService(context, task);
            return;
        }

        int taskCode = task.resolveId(context);
        SmpLog.info(TAG, "dispatch alarm - " + task.toString() + " [" + taskCode + "]"
                + " - time: " + time + "(" + TimeUtils.formatTime(time) + ")"
                + ", wakeOption:" + wakeAction);

        PendingIntent pendingIntent;

        // the SPP package and pre-O devices go through SmpService
        if (!DeviceUtils.isSppPackage(context) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent intent = new Intent(context, SmpReceiver.class);
            intent.setAction("com.samsung.android.sdk.smp.TASK_ALARM");
            intent.setData(Uri.parse("smp_timer" + taskCode));
            // The fired intent carries the whole task bundle. Because of FLAG_UPDATE_CURRENT,
            // rescheduling the same task replaces the extras of the existing PendingIntent, and
            // setting the alarm again replaces the earlier alarm that matches it.
            intent.putExtras(task.toBundle(context));

            int pendingIntentFlag = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
            pendingIntent = PendingIntent.getBroadcast(context, 0, intent, pendingIntentFlag);
        } else {
            Intent intent = new Intent(context, SmpService.class);
            intent.setData(Uri.parse("smp_timer" + taskCode));
            intent.putExtras(task.toBundle(context));

            int pendingIntentFlag = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
            pendingIntent = PendingIntent.getService(context, 0, intent, pendingIntentFlag);
        }

        scheduleExact(context, time, pendingIntent, wakeAction);
    }

    /**
     * Uses the most exact alarm call allowed. From S, an exact idle-allowed alarm is set when the
     * standby bucket is 5 or lower or when exact alarms are permitted, otherwise an inexact one. M
     * through R always use setExactAndAllowWhileIdle, KitKat through L use setExact, and older
     * releases use set.
     */
    private static void scheduleExact(
            Context context,
            long time,
            PendingIntent pendingIntent,
            int wakeAction) {
        AlarmManager alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            UsageStatsManager mUsageStatsManager = (UsageStatsManager) context.getApplicationContext().getSystemService(Context.USAGE_STATS_SERVICE);
            // Reports this app's own standby bucket, where lower values mean fewer restrictions.
            int appStandbyBucket = mUsageStatsManager.getAppStandbyBucket();
            // buckets up to 5 are exempted from standby restrictions
            if (appStandbyBucket <= 5) {
                alarmMgr.setExactAndAllowWhileIdle(wakeAction, time, pendingIntent);
            } else {
                if (alarmMgr.canScheduleExactAlarms()) {
                    alarmMgr.setExactAndAllowWhileIdle(wakeAction, time, pendingIntent);
                } else {
                    // exact alarms not permitted; fall back to an inexact alarm
                    alarmMgr.set(wakeAction, time, pendingIntent);
                }
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            alarmMgr.setExactAndAllowWhileIdle(wakeAction, time, pendingIntent);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            alarmMgr.setExact(wakeAction, time, pendingIntent);
        } else {
            alarmMgr.set(wakeAction, time, pendingIntent);
        }
    }
}
