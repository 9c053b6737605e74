/*
 * Provides two shared executors: a cached pool for background tasks and a three-thread scheduled
 * pool whose threads try to raise themselves to audio priority before running their task. Threads
 * in the cached pool log uncaught exceptions through the debug logger. Both pools draw thread
 * numbers from CachedPool.threadCounter, so each number is used once across the two name prefixes.
 */
package com.samsung.phoebus.utils.executor;

import android.os.Process;

import com.samsung.phoebus.utils.PhLogger;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicInteger;

public interface ThreadPools {

  /**
   * Cached thread pool for simple background tasks. Uncaught exceptions are logged.
   */
  class CachedPool {
    /**
     * Starts at 1 and is also read by newPriorityThread, so if the first two threads come from
     * different pools they are VF-TP-1 and VF-ATP-2.
     */
    private static final AtomicInteger threadCounter = new AtomicInteger(1);
    private static final Thread.UncaughtExceptionHandler uncaughtHandler =
        (t, e) -> PhLogger.debug("POOL", t, e);
    private static final ExecutorService executor =
        Executors.newCachedThreadPool(
            r -> {
              var t = new Thread(r);
              t.setName("VF-TP-" + threadCounter.getAndIncrement());
              t.setUncaughtExceptionHandler(uncaughtHandler);
              return t;
            });
  }

  /**
   * A separate thread pool for timer tasks; its threads run at audio priority.
   */
  ScheduledExecutorService scheduledPool =
      Executors.newScheduledThreadPool(3, ThreadPools::newPriorityThread);

  TaskDispatcher scheduler = TaskDispatcher.create(scheduledPool);

  static Thread newPriorityThread(Runnable r) {
    return new Thread(
        () -> {
          // Any Error from raising the priority is logged and swallowed, so the task still runs at
          // the default priority.
          try {
            Process.setThreadPriority(Process.THREAD_PRIORITY_AUDIO);
          } catch (Error err) {
            PhLogger.debug("VF-ThreadFactory", err.getMessage());
          }
          r.run();
        },
        "VF-ATP-" + CachedPool.threadCounter.getAndIncrement());
  }
}
