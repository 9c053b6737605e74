/*
 * Defers a token retry until the device has network: the receiver schedules one job under a fixed
 * id, and when the job runs it only forwards its stored counters as a broadcast.
 */
package com.samsung.android.bixby.receiver.token;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.PersistableBundle;

import com.samsung.android.bixby.agent.common.AppComponents;
import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.common.logging.LogModule;

/**
 * Once any network is available, forwards the retry extras as a broadcast to the enabled
 * boot-complete token receiver.
 */
public class AccessTokenJobService extends JobService {
    /**
     * Scheduling again under id 20210907 replaces any pending job, so only the latest counters are
     * kept; with no held context nothing is scheduled.
     */
    public static void scheduleJob(int retry_Id, int try_count) {
        LogModule.CoreSvc.info("AccessTokenJobService", "schedule");
        Context context = ContextHolder.getContext();
        if (context == null) return;
        PersistableBundle bundle = new PersistableBundle();
        bundle.putInt("retry_Id", retry_Id);
        bundle.putInt("try_count", try_count);

        JobInfo myJobInfo = new JobInfo.Builder(20210907, new ComponentName(context, AccessTokenJobService.class))
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                .setExtras(bundle)
                .build();

        ((JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE)).schedule(myJobInfo);
    }

    /**
     * Cancels by the same fixed id; a missing context makes this a no-op.
     */
    public static void cancelJob() {
        LogModule.CoreSvc.info("AccessTokenJobService", "cancel");
        Context context = ContextHolder.getContext();
        if (context == null) return;
        ((JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE)).cancel(20210907);
    }

    /**
     * Returning false marks the work done at once, so jobFinished is not needed; retry_Id is
     * always sent here, unlike the alarm intent, which omits a 0.
     */
    @Override
    public boolean onStartJob(JobParameters params) {
        LogModule.CoreSvc.info("AccessTokenJobService", "onStartJob");
        Context context = getApplicationContext();

        Intent intent = new Intent();
        intent.setClassName(getApplicationContext(), AppComponents.getBootCompleteReceiverName());
        intent.putExtra("retry_Id", params.getExtras().getInt("retry_Id"));
        intent.putExtra("try_count", params.getExtras().getInt("try_count"));
        context.sendBroadcast(intent);

        return false;
    }

    /**
     * False asks the scheduler not to reschedule an interrupted job.
     */
    @Override
    public boolean onStopJob(JobParameters params) {

        return false;
    }
}
