package com.samsung.android.bixby.agent.session2;

/**
 * Contract for the session timeout used by the session2 package.
 */
public interface SessionTimer {
    /**
     * Starts the timer.
     */
    void start();

    /**
     * Cancels the timer.
     */
    void cancel();

    /**
     * Clears the timer.
     */
    void clear();
}
