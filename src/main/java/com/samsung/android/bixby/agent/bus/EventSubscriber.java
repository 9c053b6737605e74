package com.samsung.android.bixby.agent.bus;

/**
 * This Interface should be implemented by Subscriber Classes.
 *
 * @param <T> The Event Type that Subscriber taking care of.
 */
public interface EventSubscriber<T extends BixbyEventData> {
    /**
     * The bus hands over events without checking their class. If a different event class is
     * published under a subscribed type, the cast to T fails inside this call.
     */
    void handleEvent(T event);
}
