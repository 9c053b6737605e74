package com.samsung.android.bixby.agent.mainui.viewmodel.capsule;

/**
 * Small delayed task helper.
 */
public interface TaskScheduler {
    /**
     * Runs the given task after a delay.
     *
     * @param task task to run
     * @param delayMillis delay in milliseconds
     */
    void postDelayed(Runnable task, long delayMillis);

    /**
     * Returns whether a delayed task is currently pending.
     *
     * @return {@code true} when a task is pending
     */
    boolean hasPending();

    /** Cancels any pending task. */
    void cancel();

    /**
     * Runs the given task after the default delay.
     *
     * @param task task to schedule
     */
    void schedule(Runnable task);
}
