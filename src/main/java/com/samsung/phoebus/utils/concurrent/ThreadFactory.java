/*
 * Creates, once when the interface is first initialized, a shared three-thread scheduled executor
 * whose threads run at Android audio priority, and a MessageAtRateChain bound to it. Audio thread
 * names take their numbers from the same counter that CommonPool uses.
 */
package com.samsung.phoebus.utils.concurrent;

import android.os.Process;

import com.samsung.phoebus.utils.LogDog;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicInteger;

public interface ThreadFactory {

    ScheduledExecutorService mainAudioStreamExecutor = Executors.newScheduledThreadPool(3, ThreadFactory::audioThreadFactory );

    MessageAtRateChain mainAudioStreamChain = MessageAtRateChain.create(ThreadFactory.mainAudioStreamExecutor);

    class CommonPool {
        /**
         * Starts at 1 and is shared by both naming schemes, so a given number appears under only
         * one prefix.
         */
        public static final AtomicInteger poolNumber = new AtomicInteger(1);

        public static final Thread.UncaughtExceptionHandler handler =
                (t, e) -> LogDog.e("POOL", t, e);

        static {
            Executors.newCachedThreadPool(r -> {

                Thread thread =new Thread(r );
                thread.setName( "VF-TP-" + poolNumber.getAndIncrement() );
                thread.setUncaughtExceptionHandler(handler);

                return thread;
            });
        }
    }

    static Thread audioThreadFactory(Runnable r ) {
        return new Thread(() -> {

            // Set inside the new thread because setThreadPriority changes the priority of the
            // calling thread.
            Process.setThreadPriority(Process.THREAD_PRIORITY_AUDIO);
            r.run();

        }, "VF-ATP-" + CommonPool.poolNumber.getAndIncrement());
    }

}
