/*
 * Base for jobs run on the service's executor: run passes the job's transient extras to
 * runWithExtras, then hands the parameters to the callback, which finishes the job.
 */
package com.samsung.android.utils.asset.scheduler.job;

import android.app.job.JobParameters;
import android.os.Bundle;

import java.util.function.Consumer;

abstract class BaseJob implements Runnable {

    private JobParameters parameters;
    private Consumer<JobParameters> callback;

    public BaseJob(JobParameters parameters, Consumer<JobParameters> callback) {
        this.parameters = parameters;
        this.callback = callback;
    }

    @Override
    public final void run() {
        runWithExtras(parameters.getTransientExtras());

        callback.accept(parameters);
    }

    abstract void runWithExtras(Bundle bundle);
}
