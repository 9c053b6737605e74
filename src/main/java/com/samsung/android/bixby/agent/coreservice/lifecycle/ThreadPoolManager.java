/*
 * Keeps a single fixed pool of 24 threads that createExecutor hands out, built lazily or eagerly
 * by onStart. onStop shuts it down with shutdownNow and drops it, so the next request builds a new
 * pool.
 */
package com.samsung.android.bixby.agent.coreservice.lifecycle;

import com.samsung.android.bixby.agent.callback.LifecycleCallback;
import com.samsung.android.bixby.agent.misc.ExecutorRejectionHandler;
import com.samsung.android.bixby.agent.api.ExecutorProvider;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;

public class ThreadPoolManager implements ExecutorProvider, LifecycleCallback {

    private ThreadPoolExecutor executor;

    /**
     * Synchronized, with the null check inside, so concurrent callers build only one pool.
     */
    private synchronized void ensureExecutor() {
        if (executor != null) {
            return;
        }
        executor = (ThreadPoolExecutor) Executors.newFixedThreadPool(24);
        executor.setRejectedExecutionHandler(new ExecutorRejectionHandler());
    }

    private synchronized void shutdownExecutor() {
        if (executor != null) {
            // shutdownNow interrupts running tasks and discards queued ones, so work submitted
            // before onStop may never run.
            executor.shutdownNow();
            executor = null;
        }
    }

    @Override
    public ThreadPoolExecutor createExecutor() {
        // Returns the same pool on every call while it exists; a call after onStop builds a new
        // one.
        if (executor == null) {
            this.ensureExecutor();
        }
        return executor;
    }

    @Override
    public void onStart() {
        ensureExecutor();
    }

    @Override
    public void onStop() {
        shutdownExecutor();
    }
}
