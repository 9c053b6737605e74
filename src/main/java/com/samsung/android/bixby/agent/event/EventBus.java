package com.samsung.android.bixby.agent.event;

import f.d.e0.c_2;
import f.d.l0.a;
import f.d.m0.b_2;
import f.d.m0.d_2;
import f.d.q;

import com.samsung.android.bixby.agent.common.logging.LogModule;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Routes events by name string. Each name gets one entry on its first subscribe, and the entry is
 * never removed.
 */
class EventBus {

    private Map<String, d_2<Event2>> subscribersByName = new ConcurrentHashMap<>();
    private Map<Subscriber, c_2> subscriptions = new ConcurrentHashMap<>();

    /**
     * Side effect: creates the entry for an unseen name. subscribeOnThread depends on this before
     * it looks the name up.
     */
    private boolean isSubscribed(String name, Subscriber subscriber) {
        if (!subscribersByName.containsKey(name)) {
            subscribersByName.put(name, b_2.d1());
            return false;
        }

        // Subscriptions are keyed by subscriber alone, so a subscriber holding any subscription
        // counts as subscribed for every name.
        return subscriptions.get(subscriber) != null;
    }

    // Thread type 2 keeps the subject without a scheduler; any type other than 0, 1 and 2 uses a.e().
    private q<Event2> applyScheduler(
            d_2<Event2> subject, int threadType) {
        switch (threadType) {
            case 0:
                return subject.G0(f.d.d0.b.a.c());
            case 1:
                return subject.G0(a.d());
            case 2:
                return subject;
            default:
                return subject.G0(a.e());
        }
    }

    private void putSubscription(String name, Subscriber subscriber, c_2 disposable) {
        LogModule.CoreSvc.debug("BixbyEventBus", "subscribe: " + name);
        subscriptions.put(subscriber, disposable);
    }

    public void postEvent(String name, Event2 data) {
        publishEvent(name, data, 0);
    }

    public void publishEvent(String name, Event2 data, long startTime) {
        // With startTime 0 there is no suffix. A start 1500 ms earlier adds ", replay took 1500
        // ms".
        String elapsedTimeString = startTime == 0 ? "" : ", replay took " + (System.currentTimeMillis() - startTime) + " ms";
        LogModule.CoreSvc.info("BixbyEventBus", "publish event : " + name + elapsedTimeString);

        // Return if there is no subscriber.
        if (!subscribersByName.containsKey(name)) {
            LogModule.CoreSvc.info("BixbyEventBus", "There is no subscriber about " + name
                            + ", ignore it.");
            return;
        }

        subscribersByName.get(name).d(data);
    }

    public void subscribe(String name, Subscriber subscriber) {
        // Thread type 3 takes the default branch of applyScheduler.
        subscribeOnThread(name, subscriber, 3);
    }

    public void subscribeOnThread(final String name, final Subscriber subscriber, int threadType) {
        if (isSubscribed(name, subscriber)) {
            LogModule.CoreSvc.warn("BixbyEventBus",
                    "This Event is already subscribed : " + name + ", threadType=" + threadType);
            return;
        }

        // get(name) cannot be null here because isSubscribed created the entry. Errors from the
        // stream are logged, not rethrown.
        c_2 disposable = applyScheduler(subscribersByName.get(name), threadType).
                a(subscriber::onEvent,
                        error -> LogModule.CoreSvc.error("BixbyEventBus",
                        "subscribe error : " + error.getMessage()));

        putSubscription(name, subscriber, disposable);
    }

    public void unsubscribe(Subscriber subscriber) {
        c_2 disposable = subscriptions.get(subscriber);
        if (disposable != null) {
            disposable.e();
            // The name's entry stays, so later posts to that name are still delivered to its
            // remaining subscribers.
            subscriptions.remove(subscriber);
        }
    }
}
