/*
 * Supplies three executors: network tasks each start a new thread, a cached thread pool, and a
 * main executor that posts to the main looper; the second constructor accepts any three executors
 * in place of these.
 */
package com.samsung.android.bixby.companion.repository.pref;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Executor Provider to provide executor as per need
 */

public class ExecutorProvider {

    private final Executor cachedExecutor;
    private final Executor mainExecutor;
    private final Executor networkExecutor;


    public ExecutorProvider() {
        this(new ThreadExecutor(),
                Executors.newCachedThreadPool(),
                new MainThreadExecutor());
    }

    public ExecutorProvider(Executor networkExecutor, Executor cachedExecutor,
                            Executor mainExecutor) {
        this.networkExecutor = networkExecutor;
        this.cachedExecutor = cachedExecutor;
        this.mainExecutor = mainExecutor;
    }

    public Executor getNetworkExecutor() {
        return networkExecutor;
    }

    public Executor getMainExecutor() {
        return mainExecutor;
    }

    private static class MainThreadExecutor implements Executor {
        /**
         * The Handler is bound to the main looper, so it can be created on any thread, and it runs
         * posted runnables one at a time, in posting order, on the main thread.
         */
        private Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable runnable) {
            handler.post(runnable);
        }
    }

    private static class ThreadExecutor implements Executor {
        @Override
        public void execute(Runnable runnable) {
            // There is no pooling or limit: each call spawns one unmanaged thread.
            new Thread(runnable).start();
        }
    }
}
