/*
 * Builds the JobInfo for a job type; only type 1000 is known, and any other type yields null,
 * which JobScheduleManager treats as invalid.
 */
package com.samsung.android.utils.asset.scheduler;

import android.app.job.JobInfo;
import android.content.ComponentName;
import android.content.Context;
import android.os.Bundle;

class JobInfoFactory {

    private static JobInfo buildJobInfo(Context context, Bundle bundle) {
        // Transient extras take a plain Bundle, so a PendingIntent can travel inside it, but they
        // are not persisted with the job.
        return new JobInfo.Builder(1000, new ComponentName(context, AssetCheckJobService.class))
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                .setOverrideDeadline(100)
                .setTransientExtras(bundle)
                .build();
    }

    public static JobInfo createJobInfo(Context context, int type, Bundle bundle) {
        switch (type) {
            case 1000:
                return buildJobInfo(context, bundle);

            default:
                return null;
        }
    }
}
