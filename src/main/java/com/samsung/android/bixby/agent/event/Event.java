/*
 * Empty marker type that every payload posted on the bus must implement.
 */
package com.samsung.android.bixby.agent.event;

public interface Event {
}
