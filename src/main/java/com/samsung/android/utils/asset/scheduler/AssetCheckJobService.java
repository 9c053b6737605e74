/*
 * Runs scheduled asset-check jobs off the main thread. onStartJob maps the job ID to a job object,
 * only 1000 to ServerResourceCheckJob, and queues it on a single-thread executor so jobs run one
 * after another. Returning true keeps the job open until the job's callback calls jobFinished
 * without asking for a reschedule.
 */
package com.samsung.android.utils.asset.scheduler;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.util.Log;

import com.samsung.android.utils.asset.scheduler.job.ServerResourceCheckJob;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AssetCheckJobService extends JobService {

    private final ExecutorService executor;

    public AssetCheckJobService() {
        this.executor = Executors.newSingleThreadExecutor();
    }

    private void finishJob(JobParameters params) {
        jobFinished(params, false);
    }

    @Override
    public boolean onStartJob(JobParameters params) {
        final int jobType = params.getJobId();

        Log.d("AssetCheckJobService", "onStartJob :: " + jobType);

        ServerResourceCheckJob job;

        switch (jobType) {
            case 1000:
                job = new ServerResourceCheckJob(getApplicationContext(), params, this::finishJob);
                break;

            default:
                job = null;
        }

        if (job != null) {
            executor.execute(job);

            return true;
        } else {
            Log.d("AssetCheckJobService", "onStartJob Failed :: " + jobType + ", job = " + job);

            // False tells the scheduler that no work is running for an unknown ID.
            return false;
        }
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        // A stopped job is not rescheduled.
        return false;
    }
}
