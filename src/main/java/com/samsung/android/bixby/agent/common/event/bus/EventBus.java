/*
 * Process-wide publish/subscribe hub built on an RxJava PublishSubject. post pushes an event to
 * the current subscribers, and getSubject exposes the subject as an Observable to subscribe to. A
 * subscriber sees only events posted after it subscribes; earlier ones are not replayed.
 */
package com.samsung.android.bixby.agent.common.event.bus;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.Observable;

public class EventBus {

    private PublishSubject<BixbyEvent> subject;

    /**
     * The holder class creates the shared instance lazily on first getInstance call, with JVM
     * class initialisation making that creation happen once.
     */
    private static class InstanceHolder {
        private static final EventBus INSTANCE = new EventBus();
    }

    public static EventBus getInstance() {
        return EventBus.InstanceHolder.INSTANCE;

    }

    /**
     * Public, so code can also create separate buses that do not share events with the singleton.
     */
    public EventBus() {
        subject = PublishSubject.create();
    }

    public void post(BixbyEvent event) {
        subject.onNext(event);
    }

    public Observable<BixbyEvent> getSubject() {
        return subject;
    }

}
