/*
 * Process-wide event bus: producers call sendEvent and subscribers listen on toObservable, both
 * backed by one PublishSubject.
 */
package com.samsung.android.bixby.agent.common.share.eventbus;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class RxEventBus {
    public PublishSubject<BusEvent> mEventBus = PublishSubject.create();

    public static RxEventBus getInstance() {
        // Built once, when LazyHolder is first initialized.
        return LazyHolder.mInstance;
    }

    public void sendEvent(BusEvent event) {
        // Only current subscribers receive the event; nothing is replayed.
        mEventBus.onNext(event);
    }

    public Observable<BusEvent> toObservable() {
        return mEventBus;
    }

    public static class LazyHolder {
        public static final RxEventBus mInstance = new RxEventBus();
    }
}
