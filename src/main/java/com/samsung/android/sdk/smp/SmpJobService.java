/*
 * Runs scheduled jobs on a private background thread: onCreate starts a HandlerThread and a
 * JobHandler on its looper, onStartJob wraps the JobParameters in a message, and the handler
 * drains each queued work item, turning its intent extras into a Task for ActionHandler. onStopJob
 * asks for rescheduling only for marketing job ids. onDestroy stops the handler from reporting
 * completion and quits the looper, so a later onStartJob finds a null handler.
 */
package com.samsung.android.sdk.smp;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.app.job.JobWorkItem;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.samsung.android.sdk.smp.action.ActionHandler;
import com.samsung.android.sdk.smp.util.SmpLog;
import com.samsung.android.sdk.smp.task.MarketingTask;
import com.samsung.android.sdk.smp.task.Task;

public class SmpJobService extends JobService {
    private static final String TAG = SmpJobService.class.getSimpleName();
    private volatile JobHandler handler;
    private volatile Looper looper;

    private class JobHandler extends Handler {
        /**
         * Cleared by onDestroy so a job drained after destruction is not reported with
         * jobFinished.
         */
        private boolean finishOnComplete;

        private JobHandler(Looper looper) {
            super(looper);
            this.finishOnComplete = true;
        }

        private void setFinishOnComplete(boolean finishOnComplete) {
            this.finishOnComplete = finishOnComplete;
        }

        @Override
        public void handleMessage(Message msg) {
            try {
                JobParameters jobParameters = (JobParameters) msg.getData().getParcelable("JOBPARAMS");
                if (jobParameters != null) {
                    // dequeueWork returns null once the queue is empty, which ends the loop.
                    while (true) {
                        JobWorkItem work = jobParameters.dequeueWork();
                        if (work == null) {
                            break;
                        }
                        if (work.getIntent() != null) {
                            ActionHandler.handleAction(SmpJobService.this.getApplicationContext(), Task.fromBundle(work.getIntent().getExtras()));
                        }
                        // Every dequeued item is completed, including those without an intent, so
                        // the queue drains fully.
                        jobParameters.completeWork(work);
                    }
                    if (this.finishOnComplete) {
                        // false tells the scheduler this job does not need rescheduling.
                        SmpJobService.this.jobFinished(jobParameters, false);
                    }
                }
            } catch (Exception e) {
                // A failure in any work item ends the drain for this message and skips
                // jobFinished.
                SmpLog.warn(SmpJobService.getTag(), "Error while handling job. " + e.toString());
            }
        }
    }

    static String getTag() {
        return TAG;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        SmpLog.debug(TAG, "onCreate");
        HandlerThread handlerThread = new HandlerThread("SmpJobService");
        handlerThread.start();
        this.looper = handlerThread.getLooper();
        this.handler = new JobHandler(this.looper);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SmpLog.debug(TAG, "onDestroy");
        if (this.handler != null) {
            this.handler.setFinishOnComplete(false);
            this.handler = null;
        }
        if (this.looper != null) {
            // quit drops messages still queued; a message already being handled runs to its end.
            this.looper.quit();
            this.looper = null;
        }
    }

    @Override
    public boolean onStartJob(JobParameters params) {
        if (this.handler == null) {
            SmpLog.warn(TAG, "already destroyed");
            // Returns true even though nothing was queued, so the system still treats the job as
            // running.
            return true;
        }
        Message message = this.handler.obtainMessage();
        // The job id is only copied into what; the handler reads the parameters from the bundle.
        message.what = params.getJobId();
        Bundle data = new Bundle();
        data.putParcelable("JOBPARAMS", params);
        message.setData(data);
        this.handler.sendMessage(message);
        // true tells JobScheduler the work continues on the handler thread until jobFinished is
        // called.
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        SmpLog.info(TAG, "onStopJob - " + params.getJobId());
        int jobId = params.getJobId();
        if (MarketingTask.isMarketing(jobId)) {
            SmpLog.info(TAG, "[" + jobId + "] reschedule marketing job");
            // Returning true asks the system to reschedule the stopped job; every other job id is
            // dropped.
            return true;
        }
        return false;
    }
}
