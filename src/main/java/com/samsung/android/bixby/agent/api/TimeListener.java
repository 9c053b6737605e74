/*
 * Receives a single long time value through onTime, and can be implemented as a lambda.
 */
package com.samsung.android.bixby.agent.api;

public interface TimeListener {
    void onTime(long time);
}
