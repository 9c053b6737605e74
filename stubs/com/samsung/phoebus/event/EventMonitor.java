// Stand-in for the event monitor of the maker's speech platform (phoebus), which no registry
// serves: only the members this app calls. Hands each event to the listeners of its type.
package com.samsung.phoebus.event;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class EventMonitor {
    private static final List<EventListener> LISTENERS = new CopyOnWriteArrayList<>();

    private EventMonitor() {
    }

    public static void addListener(EventListener listener) {
        LISTENERS.add(listener);
    }

    public static void removeListener(EventListener listener) {
        LISTENERS.remove(listener);
    }

    public static void sendEvent(int type, int event) {
        for (EventListener listener : LISTENERS) {
            if (listener.mEventType == type) {
                listener.onEventReceive(event);
            }
        }
    }
}
