/*
 * Repeats a task on a scheduled executor. Each request becomes a RepeatableTask whose start is
 * submitted at once. The task runs pre once, then runs exec, and while the until supplier returns
 * true it schedules its next run one period after the current run ends. Post runs once when the
 * loop stops, whether until returned false or exec or until threw. A static counter, logged on
 * each change, tracks how many tasks are currently looping.
 */
package com.samsung.phoebus.utils.concurrent;

import com.samsung.phoebus.utils.LogDog;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

public interface MessageAtRateChain {

    static MessageAtRateChain create(ScheduledExecutorService threadPool ) {
        return new MessageChainImpl(threadPool);
    }

    /**
     * Passes null pre and post, which the task checks for and skips.
     */
    default void runAtFixedRate(
            final Runnable exec,
            final long periodInMs,
            final BooleanSupplier until ) {
        runAtFixedRate(null, exec, null, periodInMs, until );
    }

    void runAtFixedRate(
            final Runnable pre,
            final Runnable exec,
            final Runnable post,
            final long periodInMs,
            final BooleanSupplier until );

    class MessageChainImpl implements MessageAtRateChain {

        public final ScheduledExecutorService executor;

        @Override
        public void runAtFixedRate(
                final Runnable pre,
                final Runnable exec,
                final Runnable post,
                final long periodInMs,
                final BooleanSupplier until ) {

            executor.execute((new RepeatableTask(executor, pre, exec, post, periodInMs, until ))::exec);

        }
        private MessageChainImpl(final ScheduledExecutorService executor) {
            this.executor = executor;
        }

    }

    class RepeatableTask {

        public final ScheduledExecutorService mExecutor;

        public final Runnable mPre;
        public final Runnable mExec;
        public final Runnable mPost;
        public final long mPeriodInMs;
        public final BooleanSupplier mUntil;
        /**
         * Shared by all tasks: it goes up when a task is built and down in close.
         */
        public final static AtomicInteger mCounting = new AtomicInteger();

        private RepeatableTask(
                final ScheduledExecutorService executor,
                final Runnable pre,
                final Runnable exec,
                final Runnable post,
                final long periodInMs,
                final BooleanSupplier until ) {

            mExecutor = executor;
            mPre = pre;
            mExec = exec;
            mPost = post;
            mPeriodInMs = periodInMs;
            mUntil = until;

            LogDog.i( "RepeatableTask", "inc+ ", mCounting.incrementAndGet(), " with interval: ", mPeriodInMs );

        }

        /**
         * A throw from pre escapes before the try in iteration, so neither exec nor post runs in
         * that case.
         */
        public final void exec() {

            if ( mPre != null ) {
                mPre.run();
            }

            iteration();

        }

        public final void iteration() {

            try {

                mExec.run();

                // Until is asked only after exec, so exec runs at least once even when until
                // starts out false.
                if ( hasNext() ) {
                    // Uses a one-shot delay rather than a fixed rate, so runs are spaced by the
                    // period plus the run time. For example, a 100 ms period with a 20 ms exec
                    // starts about every 120 ms.
                    mExecutor.schedule(this::iteration, mPeriodInMs, TimeUnit.MILLISECONDS );
                } else {
                    close();
                }

            } catch (Exception e) {
                LogDog.e( "RepeatableTask", e );
                close();
            }

        }

        public final synchronized void close() {

            if ( mPost != null ) {
                mPost.run();
            }

            LogDog.i( "RepeatableTask", "dec- ", mCounting.decrementAndGet() );
        }

        public final boolean hasNext() {
            return mUntil.getAsBoolean();
        }
    }

}
