/*
 * Builds the JobInfo for the three sync job types that PdsJobService runs, and copies the locale
 * into the transient extras that the job reads back.
 */
package com.samsung.pds.sync;

import android.app.job.JobInfo;
import android.content.ComponentName;
import android.content.Context;
import android.os.Bundle;

import com.samsung.phoebus.utils.Logger2;

import java.util.Locale;
import java.util.Optional;
import java.util.concurrent.TimeUnit;

class JobInfoHelper {
    /**
     * Used by type 1003 when the extras carry no delay_ms.
     */
    private static final long DEFAULT_DELAY_MS = TimeUnit.SECONDS.toMillis(3);

    /**
     * A null extras becomes an empty Bundle so the locale can always be added. Any type other than
     * 1001, 1002 or 1003 returns null, and so does a builder that rejects its settings with
     * IllegalArgumentException; JobManager treats null as failure.
     */
    public static JobInfo createJobInfo(Context context, final int type, Locale locale, Bundle extras) {
        extras = Optional.ofNullable(extras).orElseGet(Bundle::new);

        Logger2.info("JobInfoHelper", "type : " + type + ", locale : " + locale + ", extra : " + extras);

        JobInfo jobInfo = null;
        try {
            extras.putSerializable("locale", locale);
            switch (type) {
                // Runs as soon as possible, with a deadline of 10 ms.
                case 1001: {
                    jobInfo = new JobInfo
                            .Builder(type, new ComponentName(context, PdsJobService.class))
                            .setOverrideDeadline(10)
                            .setTransientExtras(extras)
                            .build();
                    break;
                }
                case 1002: {
                    // Defaults to a one-day period that waits for the device to be idle, unless
                    // the extras override either value.
                    long interval = extras.getLong("periodic_interval_ms", TimeUnit.DAYS.toMillis(1));
                    boolean requiresDeviceIdle = extras.getBoolean("device_idle_only", true);
                    Logger2.info("JobInfoHelper", "periodic sync : interval " + interval + ", requires device idle : " + requiresDeviceIdle);
                    jobInfo = new JobInfo
                            .Builder(type, new ComponentName(context, PdsJobService.class))
                            .setTransientExtras(extras)
                            .setPeriodic(interval)
                            .setRequiresDeviceIdle(requiresDeviceIdle)
                            .build();
                    break;
                }
                case 1003: {
                    long delayMs = extras.getLong("delay_ms", DEFAULT_DELAY_MS);
                    Logger2.info("JobInfoHelper", "delay sync: " + delayMs);
                    jobInfo = new JobInfo
                            .Builder(type, new ComponentName(context, PdsJobService.class))
                            .setTransientExtras(extras)
                            .setOverrideDeadline(delayMs)
                            .setMinimumLatency(delayMs)
                            .build();
                    break;
                }
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            Logger2.error("JobInfoHelper", e.getMessage());
        }
        return jobInfo;
    }
}
