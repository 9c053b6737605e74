package com.samsung.phoebus.event;

/**
 * Base for event receivers; each instance is bound to one event type.
 */
public abstract class EventListener {

    public int mEventType;

    /**
     * @param type :  type of events which listener is interested in
     */
    public EventListener(int type) {
        this.mEventType = type;
    }

    /**
     * onEventReceive
     *
     * @param event
     */
    public abstract boolean onEventReceive(int event);
}
