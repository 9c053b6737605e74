/*
 * Runs sync job types 1001, 1002 and 1003 by handing each one to a single background thread. That
 * thread builds the PdsService for the job's locale and syncs it.
 */
package com.samsung.pds.sync;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.Bundle;

import com.samsung.pds.PdsService;
import com.samsung.phoebus.utils.Logger2;

import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PdsJobService extends JobService {
    /**
     * One thread per service instance, so the jobs it runs execute one after another.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    private void runSync(JobParameters params) {
        performSync(params);
    }

    /**
     * Reads back the locale, force flag and debug flag placed in the transient extras; missing
     * booleans read as false. Passing false to jobFinished reports completion without asking for a
     * retry.
     */
    private void performSync(JobParameters params) {
        Bundle extras = params.getTransientExtras();
        Locale locale = (Locale) extras.getSerializable("locale");
        boolean force = extras.getBoolean("force_sync");
        boolean enabledDebugMode = extras.getBoolean("enabled_debugging_mode");
        PdsService.getFactory(getApplicationContext(), locale, enabledDebugMode)
                .get()
                .sync(force);
        jobFinished(params, false);
    }

    @Override
    public boolean onStartJob(JobParameters params) {
        Logger2.info("PdsJobService", "onStartJob :: " + params.getJobId());
        switch (params.getJobId()) {
            case 1001:
            case 1002:
            case 1003:
                // Returning true tells the system the job keeps running until jobFinished is
                // called; any other id returns false.
                executor.execute(() -> runSync(params));
                return true;
        }
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        Logger2.info("PdsJobService", "onStopJob :: " + params.getJobId());
        // Returning false means a stopped job is not rescheduled.
        return false;
    }
}
