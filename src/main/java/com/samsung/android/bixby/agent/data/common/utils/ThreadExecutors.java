/*
 * Provides executors for Android background and main-thread work, with diskIO() as the only one
 * exposed. The no-argument constructor passes a WorkerThreadExecutor as the disk executor.
 */
package com.samsung.android.bixby.agent.data.common.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class ThreadExecutors {
    public final Executor diskIO;

    public ThreadExecutors(Executor diskIO, Executor networkIO, Executor mainThread) {
        this.diskIO = diskIO;
    }

    public ThreadExecutors() {
        this(new WorkerThreadExecutor(), Executors.newCachedThreadPool(), new MainThreadExecutor());
    }

    public Executor diskIO() {
        return diskIO;
    }

    public static class WorkerThreadExecutor implements Executor {
        /**
         * Private, so only the enclosing ThreadExecutors can create one.
         */
        private WorkerThreadExecutor() {
        }

        @Override
        public void execute(Runnable runnable) {
            // Starts a new unpooled thread for each task. Submitting the same runnable twice gives
            // both threads the same name.
            new Thread(runnable, "WorkThread-" + runnable.hashCode()).start();
        }
    }

    public static class MainThreadExecutor implements Executor {
        /**
         * Bound to the main looper when the executor is built, so posted tasks run in order on the
         * UI thread.
         */
        public Handler mainThreadHandler = new Handler(Looper.getMainLooper());

        private MainThreadExecutor() {
        }

        @Override
        public void execute(Runnable runnable) {
            mainThreadHandler.post(runnable);
        }
    }
}
