/*
 * Supplies three Executors, one for disk work, one for network work and one for the Android main
 * thread, which callers fetch through getters instead of making threads themselves. The
 * no-argument constructor starts a new thread for each disk task, uses a cached pool for network
 * tasks, and posts main-thread tasks to a Handler. The other constructor takes any three
 * executors, so tests can pass synchronous ones.
 */
package com.samsung.android.bixby.agent.data.common.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class AppExecutors {

    private final Executor diskIO;
    private final Executor mainThread;
    private final Executor networkIO;

    /**
     * Arguments come in the order disk, network, main, which differs from the field order.
     * Swapping the last two would send UI work to a pool.
     */
    public AppExecutors(Executor diskIO, Executor networkIO, Executor mainThread) {
        this.diskIO = diskIO;
        this.networkIO = networkIO;
        this.mainThread = mainThread;
    }

    public AppExecutors() {
        this(new ThreadPerTaskExecutor(), Executors.newCachedThreadPool(), new MainThreadExecutor());
    }

    public Executor getNetworkIO() {
        return networkIO;
    }

    public Executor getMainThread() {
        return mainThread;
    }

    public Executor getDiskIO() {
        return diskIO;
    }

    /**
     * Runs each task later on the main thread by posting it to a Handler bound to the main Looper.
     * execute returns before the task runs.
     */
    private static class MainThreadExecutor implements Executor {

        private Handler handler;

        MainThreadExecutor() {
            this.handler = new Handler(Looper.getMainLooper());
        }

        @Override
        public void execute(Runnable runnable) {
            handler.post(runnable);
        }
    }

    /**
     * Starts a fresh, unpooled Thread for every task, so nothing limits how many run at once.
     */
    private static class ThreadPerTaskExecutor implements Executor {

        @Override
        public void execute(Runnable command) {
            new Thread(command).start();
        }
    }
}
