/*
 * Restartable timeout contract: kick restarts the countdown, cancel stops it, clear releases it.
 */
package com.samsung.android.bixby.agent.sessiontimer;

public interface ISessionTimer {
    void kick();

    void cancel();

    void clear();
}
