/*
 * Runs background work on one shared thread pool and wraps each submitted task so that any
 * Throwable it throws is logged rather than propagated. Because the wrapper swallows the failure,
 * the Future returned by submit completes normally even when the task failed.
 */
package com.samsung.android.bixby.agent.bixbyview.util;

import com.samsung.android.bixby.agent.bixbyview.log.NRLog;

import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Shared executor whose tasks log their exceptions instead of dying silently.
 */
public final class ExecutorUtil {
    /**
     * Core and maximum size are both 20 and the queue is unbounded, so at most 20 tasks run at
     * once and further tasks wait in the queue instead of being rejected.
     */
    public static final ThreadPoolExecutor sExecutor = new ThreadPoolExecutor(20, 20, 60, TimeUnit.SECONDS,
            new LinkedBlockingQueue<>());
    static {
        // Lets even core threads end after the 60-second idle time, so an unused pool shrinks to
        // zero threads.
        sExecutor.allowCoreThreadTimeOut(true);
    }

    public static Future submit(Runnable runnable) {
        return ExecutorUtil.sExecutor.submit(wrapRunnable(runnable));
    }

    public static ThrowExceptionRunnable wrapRunnable(Runnable command) {
        return new ThrowExceptionRunnable(command);
    }

    public static class ThrowExceptionRunnable implements Runnable {
        public Runnable mCommand;

        private ThrowExceptionRunnable(Runnable command) {
            mCommand = command;
        }

        @Override
        public void run() {
            try {
                mCommand.run();
            } catch (Throwable t) {
                NRLog.e("ExecutorUtil", "Exception occurred in runnable: ", t.getMessage());
            }
        }
    }
}
