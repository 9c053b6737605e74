/*
 * Owns the core service's shared fixed-size thread pool: onCreate creates it, onDestroy shuts it
 * down, and getThreadPool returns it. getThreadPool also creates the pool on demand, so callers
 * get one even before onCreate or after onDestroy.
 */
package com.samsung.android.bixby.agent.coreservice.lifecycleobserver;

import com.samsung.android.bixby.agent.api.IThreadPool;
import com.samsung.android.bixby.agent.exception.NotInitializedException;
import com.samsung.android.bixby.agent.lifecycle.CoreServiceLifeCycleObserver;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;

public class ThreadPoolLifeCycleObserver implements CoreServiceLifeCycleObserver, IThreadPool {

    private ThreadPoolExecutor threadPool = null;

    @Override
    public void onCreate() {
        initThreadPool();
    }

    @Override
    public void onDestroy() {
        releaseThreadPool();
    }

    @Override
    public ThreadPoolExecutor getThreadPool() throws NotInitializedException {
        // The synchronized null check inside initThreadPool keeps this to one pool when threads
        // race here.
        if (threadPool == null) {
            initThreadPool();
        }
        return threadPool;
    }

    private synchronized void initThreadPool() {
        if (threadPool == null) {
            // Two threads per available processor; for example, with 4 processors the pool has 8
            // fixed threads.
            int core = Runtime.getRuntime().availableProcessors() * 2;
            threadPool = (ThreadPoolExecutor) Executors.newFixedThreadPool(core);
        }
    }

    private synchronized void releaseThreadPool() {
        if (threadPool != null) {
            // shutdownNow interrupts running tasks and drops queued ones. The field is cleared, so
            // a later onCreate or getThreadPool makes a new pool.
            threadPool.shutdownNow();
            threadPool = null;
        }
    }
}
