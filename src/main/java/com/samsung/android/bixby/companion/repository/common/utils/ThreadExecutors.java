/*
 * Holds the two executors handed out for disk and network work. With no arguments, disk work goes
 * to a worker executor that starts a fresh thread per task, so disk tasks run concurrently and in
 * no fixed order, and network work goes to a cached pool that reuses idle threads.
 */
package com.samsung.android.bixby.companion.repository.common.utils;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class ThreadExecutors {
    private final Executor diskIO;
    private final Executor networkIO;

    public ThreadExecutors(Executor diskIO, Executor networkIO) {
        this.diskIO = diskIO;
        this.networkIO = networkIO;
    }

    public ThreadExecutors() {
        this(new WorkerThreadExecutor(), Executors.newCachedThreadPool());
    }

    public Executor diskIO() {
        return diskIO;
    }

    public Executor networkIO() {
        return networkIO;
    }

    public static class WorkerThreadExecutor implements Executor {

        private WorkerThreadExecutor() {}

        @Override
        public void execute(Runnable command) {
            new Thread(command).start();
        }
    }
}
