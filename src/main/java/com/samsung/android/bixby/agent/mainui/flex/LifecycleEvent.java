/*
 * Lifecycle events plus an AutoDispose mapping from each event to the event that closes a scope
 * opened at it.
 */
package com.samsung.android.bixby.agent.mainui.flex;

import com.uber.autodispose.lifecycle.CorrespondingEventsFunction;
import com.uber.autodispose.lifecycle.LifecycleEndedException;

public enum LifecycleEvent {
    CREATE,
    START,
    RESUME,
    PAUSE,
    STOP,
    DESTROY;

    // Maps each event to the event that ends the matching lifecycle scope.
    public static final CorrespondingEventsFunction<LifecycleEvent> CORRESPONDING_EVENTS = event -> {
        // Example: a subscription bound at RESUME is disposed at PAUSE, and one bound at PAUSE is
        // disposed at STOP.
        switch (event) {
            case CREATE:
                return DESTROY;
            case START:
                return STOP;
            case RESUME:
                return PAUSE;
            case PAUSE:
                return STOP;
            case STOP:
                return DESTROY;
            default:
                // Only DESTROY reaches here; it has no closing event, so binding after it throws
                // LifecycleEndedException.
                throw new LifecycleEndedException("Cannot bind lifecycle after destroy");
        }
    };
}
