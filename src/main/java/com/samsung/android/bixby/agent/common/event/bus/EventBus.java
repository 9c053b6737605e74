package com.samsung.android.bixby.agent.common.event.bus;

import f.d.m0.b_2;
import f.d.q;

/**
 * Every bus owns its own subject, so an event posted on one instance reaches only subscribers of
 * that instance.
 */
public class EventBus {

    private b_2<BixbyEvent> subject;

    /**
     * The holder class delays creating the shared instance until the first getInstance call. JVM
     * class initialization makes that thread-safe without locks.
     */
    private static class InstanceHolder {
        private static final EventBus INSTANCE = new EventBus();
    }

    public static EventBus getInstance() {
        return EventBus.InstanceHolder.INSTANCE;

    }

    public EventBus() {
        subject = b_2.d1();
    }

    public void post(BixbyEvent event) {
        subject.d(event);
    }

    public q<BixbyEvent> getSubject() {
        return subject;
    }

}
