/*
 * Wraps a job scheduler for on-device speech work. startJob and cancelAll each start a new
 * background thread per call, while scheduleJob and cancelJob run on the caller's thread.
 * scheduleJob and cancelJob share job id 1003, so cancelJob leaves the id 1002 job that startJob
 * schedules alone. cancelAll cancels all jobs, then resets the engine for the locale currently in
 * settings.
 */
package com.samsung.android.bixby.agent.ondeviceasr;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;
import com.samsung.android.bixby.agent.common.util.provision.SettingsDataManager;
import com.samsung.pds.PdsService;
import com.samsung.pds.sync.JobManager;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class OnDeviceJobManager {
    /**
     * Sent to the scheduler as "delay_ms" by scheduleJob; five seconds converts to 5000.
     */
    private static final long DELAY_MS = TimeUnit.SECONDS.toMillis(5);
    public static void cancelAll(Context context) {
        new Thread(() -> {
            LogModule.OnDevice.info("JobManagerWrapper", "cancelAll");
            JobManager.cancelAllJobs(context);
            // Runs on the same thread after cancelAllJobs returns, so the reset only follows
            // cancellation.
            resetEngine(context);
        }, "JobManagerWrapper").start();
    }

    public static void cancelJob(Context context) {
        JobManager.cancelJob(context, 1003);
    }

    private static void resetEngine(Context context) {
        String locale = SettingsDataManager.getStringPreference("bixby_locale");
        // An unset or empty preference falls back to Locale.US, whose language tag is "en-US".
        if (TextUtils.isEmpty(locale)) {
            locale = Locale.US.toLanguageTag();
        }
        LogModule.OnDevice.info("JobManagerWrapper", "reset with " + locale);
        Locale bixbyLocale = Locale.forLanguageTag(locale);
        PdsService.getFactory(context, bixbyLocale).get().reset();
    }

    public static void startJob(Context context, Locale locale) {
        new Thread(() -> {
            LogModule.OnDevice.info("JobManagerWrapper", "startJob");
            Bundle bundle = new Bundle();
            bundle.putBoolean("enabled_debugging_mode", ProvisionDataManager.isQaServer());
            // The debugging flag is read inside the thread when it runs, not when startJob is
            // called.
            JobManager.scheduleJob(context, 1002, locale, bundle);
        }, "JobManagerWrapper").start();
    }

    public static void scheduleJob(Context context, Locale locale, boolean forceSync) {
        Bundle bundle = new Bundle();
        bundle.putLong("delay_ms", DELAY_MS);
        bundle.putBoolean("enabled_debugging_mode", ProvisionDataManager.isQaServer());
        bundle.putBoolean("force_sync", forceSync);
        // force_sync is passed through as given, and the QA flag is read on each call rather than
        // cached.
        JobManager.scheduleJob(context, 1003, locale, bundle);
    }
}
