/*
 * Callback the bus invokes with each event published under a name this subscriber registered for,
 * after it registered.
 */
package com.samsung.android.bixby.agent.event;

public interface Subscriber<T extends Event> {
    void onEvent(T event);
}
