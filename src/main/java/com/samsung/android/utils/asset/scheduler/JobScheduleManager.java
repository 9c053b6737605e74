/*
 * Schedules a job by type, replacing any job with the same ID that is still pending so that the
 * newest extras win. Returns true only when the factory knows the type and JobScheduler reports
 * success.
 */
package com.samsung.android.utils.asset.scheduler;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public class JobScheduleManager {

    private static final String TAG = "JobScheduleManager";

    public static boolean schedule(Context context, int jobType, Bundle bundle) {
        Log.d(TAG, "startJob :: " + jobType);

        JobInfo info = JobInfoFactory.createJobInfo(context, jobType, bundle);
        if (info == null) {
            Log.e(TAG, "invalid jobType : " + jobType);
            return false;
        }

        // Locks on the TAG constant so that the pending-check, cancel and schedule steps of
        // concurrent callers in this process do not interleave.
        synchronized (TAG) {
            JobScheduler js = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
            JobInfo pendingJob = js.getPendingJob(jobType);
            if (pendingJob != null) {
                Log.d(TAG, "cancel pendingJob : " + pendingJob);
                js.cancel(jobType);
            }

            boolean scheduled = js.schedule(info) == JobScheduler.RESULT_SUCCESS;
            Log.d(TAG, jobType + ", Job scheduled " + scheduled);

            return scheduled;
        }
    }
}
