package com.samsung.android.bixby.agent.common.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.app.JobIntentService;

import com.samsung.android.bixby.agent.common.contract.JobServiceContract;
import com.samsung.android.bixby.agent.common.contract.ServiceJobType;
import com.samsung.android.bixby.agent.common.dex.DexUtils;
import com.samsung.android.bixby.agent.common.logging.LogModule;

/**
 * Utility class to launch other services.
 */
public class LaunchUtils {

    public static boolean startActivity(Context context, Intent intent) {
        return startActivityWithOptions(context, intent, null);
    }

    /**
     * Method to start activity safely
     *
     * @param context {@link Context} to use for startActivity
     * @param intent  {@link Intent} to launch given activity
     * @param options Additional options for how the Activity should be started.
     * @return {@code true} if the launch of the given activity succeeded. {@code false} otherwise.
     */
    public static boolean startActivityWithOptions(Context context, Intent intent, Bundle options) {
        if ((context == null) || (intent == null)) {
            LogModule.Common.error("LaunchUtils", "context or intent is null, context :: " + context + ", intent :: " + intent);
            return false;
        }

        // In DeX mode the options bundle is replaced by the one DexUtils returns, and no task id
        // is attached. Outside DeX mode the intent gets the task id instead.
        if (DexUtils.isDexModeActive(context)) {
            LogModule.Common.info("LaunchUtils", "isDexConnected() :: true");
            options = DexUtils.withDexDisplayOptions(context, options);
        } else {
            CommonUtils.attachTaskId(intent, context);
        }

        // Applied in both modes, after the branch above.
        CommonUtils.addNewTaskFlag(intent, context);

        // The transition applies only when the caller is an Activity.
        if (context instanceof Activity) {
            DexUtils.applyDexTransition((Activity) context);
        }

        try {
            context.startActivity(intent, options);
            return true;
        } catch (ActivityNotFoundException e) {
            LogModule.Common.error("LaunchUtils", "Fail to start activity[" + intent.toString() + "]");
            return false;
        }
    }

    /**
     * Method to launch a given component
     *
     * @param context {@link Context} to use for startActivity
     * @param cls     {@link Class<?>} of the activity class to launch with.
     * @return {@code true} if the launch of the given activity succeeded. {@code false} otherwise.
     * @see #startActivity(Context context, Intent intent)
     */
    public static boolean startActivityOfClass(Context context, Class<?> cls) {
        Intent intent = new Intent(context, cls);
        return startActivity(context, intent);
    }

    /**
     * Method to start activity safely.
     */
    public static void startActivityForResultSafely(Activity activity, Intent intent, int requestCode) {
        // A null activity or intent returns silently without a log. Unlike
        // startActivityWithOptions, no DeX handling is applied here.
        if (activity == null || intent == null) {
            return;
        }
        try {
            CommonUtils.attachTaskId(intent, activity);
            CommonUtils.addNewTaskFlag(intent, activity);
            activity.startActivityForResult(intent, requestCode);

        } catch (ActivityNotFoundException e) {
            LogModule.Common.error("LaunchUtils", "Fail to start activity[" + intent.toString() + "]");
        }
    }

    /**
     * Method to start given IntentService class. This needs {@link JobIntentService}
     * to run the service properly.
     *
     * @param context {@link Context} to use for init {@link JobIntentService}
     * @param type    {@link ServiceJobType} to be run
     */
    public static void startJobService(Context context, ServiceJobType type) {
        startJobServiceWithIntent(context, type, null);
    }

    /**
     * Method to start given IntentService with given {@link Intent}. This needs
     * {@link JobIntentService} to run the service properly.
     *
     * @param context {@link Context} to use for init {@link JobIntentService}
     * @param type    {@link ServiceJobType} to be run
     */
    public static void startJobServiceWithIntent(Context context, ServiceJobType type, Intent intent) {
        if (context == null) {
            return;
        }
        try {
            // A null intent is replaced by an empty one. The job id from type must be the same for
            // every enqueue of the same class. An unknown class name only writes a log.
            JobIntentService.enqueueWork(context, Class.forName(type.getClassName()), type.getJobId(), (intent == null ? new Intent() : intent));
        } catch (ClassNotFoundException e) {
            LogModule.Common.error("LaunchUtils", "startJobIntentService failed : " + e.getMessage());
        }
    }

    /**
     * Same as {@link #startJobServiceWithIntent} for a job named in {@link JobServiceContract.Service}.
     */
    public static void startJobIntentService(Context context, JobServiceContract.Service service) {
        startJobIntentService(context, service, null);
    }

    public static void startJobIntentService(Context context, JobServiceContract.Service service, Intent intent) {
        if (context == null) {
            return;
        }
        try {
            JobIntentService.enqueueWork(context, Class.forName(service.getClassName()), service.getJobId(), (intent == null ? new Intent() : intent));
        } catch (ClassNotFoundException e) {
            LogModule.Common.error("LaunchUtils", "startJobIntentService failed : " + e.getMessage());
        }
    }

    /**
     * Common method to start given Service safely.
     *
     * @param context     {@link Context} to start service
     * @param serviceIntent {@link Intent} to direct the target service
     */
    public static void startServiceSafely(Context context, Intent serviceIntent) {
        // Any exception is logged and swallowed. This includes a NullPointerException for a null
        // context and an IllegalStateException when the system refuses a background start.
        try {
            context.startService(serviceIntent);
        } catch (Exception e) {
            LogModule.Common.error("LaunchUtils", "startService failed : " + e.getMessage());
        }
    }
}
