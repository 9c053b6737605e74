/*
 * Schedules and cancels sync jobs with the system JobScheduler, using the job type as the job id.
 * All three methods lock on the same interned string literal, so scheduling and cancelling within
 * this process do not interleave.
 */
package com.samsung.pds.sync;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.os.Bundle;

import com.samsung.phoebus.utils.Logger2;

import java.util.Locale;
import java.util.Optional;

public class JobManager {
    public static void cancelJob(Context context, final int type) {
        synchronized ("JobManager") {
            JobScheduler scheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
            scheduler.cancel(type);
        }
    }

    public static void cancelAllJobs(Context context) {
        synchronized ("JobManager") {
            JobScheduler scheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
            scheduler.cancelAll();
        }
    }

    /**
     * Returns false when JobInfoHelper gives null for the type or when the scheduler does not
     * return RESULT_SUCCESS. A pending job with the same id is cancelled first, so the new
     * settings and extras replace it.
     */
    public static boolean scheduleJob(Context context, final int type, Locale locale, final Bundle extras) {
        JobInfo jobInfo = JobInfoHelper.createJobInfo(context, type, locale, extras);
        if (jobInfo == null) {
            Logger2.error("JobManager", "invalid jobType : " + type);
            return false;
        }

        boolean scheduled = false;
        synchronized ("JobManager") {
            JobScheduler scheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
            Optional.ofNullable(scheduler.getPendingJob(type)).ifPresent(job -> {
                Logger2.debug("JobManager", "cancel pending job " + type);
                scheduler.cancel(type);
            });

            int result = scheduler.schedule(jobInfo);
            scheduled = result == JobScheduler.RESULT_SUCCESS;
            Logger2.debug("JobManager", type + ", Job scheduled " + scheduled);
        }
        return scheduled;
    }
}
