/*
 * Pairs a value of any type with a long timestamp.
 */
package com.samsung.android.bixby.agent.state;

public interface TimedValue {
    long getTimestamp();
    Object getValue();
}
