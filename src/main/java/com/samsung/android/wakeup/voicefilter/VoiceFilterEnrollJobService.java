/*
 * Runs as an Android JobService that handles only job id 4001: that job's work goes to a LogDao
 * task on a background thread and the job is reported as still running, while any other id is
 * refused at once.
 */
package com.samsung.android.wakeup.voicefilter;

import android.app.job.JobParameters;
import android.app.job.JobService;

import com.samsung.android.phoebus.action.engine.ConversationWindowFlags;

import d60.Logger;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import w40.LogDao;

public class VoiceFilterEnrollJobService extends JobService {
    public static final int DEFAULT_VALUE = 0;
    private static final String TAG = "VoiceFilterEnrollJobService";
    public final ExecutorService executor;

    public VoiceFilterEnrollJobService() {
        super();
        // There is one worker thread per service instance, so queued tasks run one after another
        // and never at the same time.
        this.executor = Executors.newSingleThreadExecutor();
    }

    public boolean onStartJob(JobParameters parameters) {
        int started;
        int jobId = parameters.getJobId();
        Logger.log(4, TAG, "onStartJob ", Integer.valueOf(jobId));
        // For any other id, onStartJob returns false, which tells the system no work is still
        // running for that job.
        if(jobId == 4001) {
            this.executor.execute(new LogDao(this.getApplicationContext(), parameters, new ConversationWindowFlags(this, 8)));
            started = 1;
        }
        else {
            started = 0;
        }

        Logger.log(4, TAG, "onStartJob done ", started != 0);
        return started != 0;
    }

    public boolean onStopJob(JobParameters parameters) {
        Logger.log(4, TAG, "onStopJob ");
        // Returning false asks the system not to reschedule the job after it is stopped.
        return false;
    }
}
