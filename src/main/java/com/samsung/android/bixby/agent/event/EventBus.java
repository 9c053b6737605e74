/*
 * Routes events by string name. Each name gets its own PublishSubject; subscribers attach an
 * observer to it on a chosen scheduler, and publishing pushes the event into that subject. A
 * name's subject is created only by the first subscribe call for it, so events posted before then
 * are logged and dropped. A PublishSubject also never replays earlier events to later subscribers.
 * Each subscriber's disposables and names are tracked together, so unsubscribe can cancel all of
 * its subscriptions at once.
 */
package com.samsung.android.bixby.agent.event;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;
import io.reactivex.Observable;

import com.samsung.android.bixby.agent.common.logging.LogModule;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

class EventBus {

    /**
     * Holds one subject per name, created on the first subscribe and never removed, even after
     * every subscriber to it unsubscribes.
     */
    private Map<String, Subject<Event>> subscribersByName = new ConcurrentHashMap<>();
    private Map<Subscriber, CompositeDisposable> subscriptions = new ConcurrentHashMap<>();
    private Map<Subscriber, Set<String>> subscribedNames = new ConcurrentHashMap<>();

    /**
     * Has a side effect: for an unknown name it creates and stores a fresh subject.
     * subscribeOnThread relies on that when it calls get(name) right after.
     */
    private boolean isSubscribed(String name, Subscriber subscriber) {
        if (!subscribersByName.containsKey(name)) {
            subscribersByName.put(name, PublishSubject.create());
            return false;
        }

        // A subscriber counts as subscribed only for the names it subscribed to.
        Set<String> names = subscribedNames.get(subscriber);
        return names != null && names.contains(name);
    }

    // Thread type 2 keeps the subject without a scheduler; any type other than 0, 1 and 2 uses a.e().
    private Observable<Event> applyScheduler(
            Subject<Event> subject, int threadType) {
        // 0 delivers on the Android main thread, 1 on a new thread for this subscription, and 2
        // synchronously on whichever thread calls publishEvent. subscribe() passes 3, which falls
        // to the default case.
        switch (threadType) {
            case 0:
                return subject.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
            case 1:
                return subject.observeOn(Schedulers.newThread());
            case 2:
                return subject;
            default:
                return subject.observeOn(Schedulers.single());
        }
    }

    private void putSubscription(String name, Subscriber subscriber, Disposable disposable) {
        LogModule.CoreSvc.debug("BixbyEventBus", "subscribe: " + name);
        // computeIfAbsent keeps exactly one CompositeDisposable and one name set per subscriber,
        // adding to them on each call for a new name.
        subscriptions.computeIfAbsent(subscriber, s -> new CompositeDisposable()).add(disposable);
        subscribedNames.computeIfAbsent(subscriber, s -> ConcurrentHashMap.newKeySet()).add(name);
    }

    public void postEvent(String name, Event data) {
        publishEvent(name, data, 0);
    }

    public void publishEvent(String name, Event data, long startTime) {
        // Example: startTime 1000 with the clock at 1250 gives ", replay took 250 ms"; startTime
        // 0, as postEvent passes, adds nothing.
        String elapsedTimeString = startTime == 0 ? "" : ", replay took " + (System.currentTimeMillis() - startTime) + " ms";
        LogModule.CoreSvc.info("BixbyEventBus", "publish event : " + name + elapsedTimeString);

        // Return if there is no subscriber.
        if (!subscribersByName.containsKey(name)) {
            LogModule.CoreSvc.info("BixbyEventBus", "There is no subscriber about " + name
                            + ", ignore it.");
            return;
        }

        // For threadType 2 observers, onNext runs onEvent synchronously here; for the other types
        // it only hands the event to their scheduler.
        subscribersByName.get(name).onNext(data);
    }

    public void subscribe(String name, Subscriber subscriber) {
        subscribeOnThread(name, subscriber, 3);
    }

    public void subscribeOnThread(final String name, final Subscriber subscriber, int threadType) {
        if (isSubscribed(name, subscriber)) {
            LogModule.CoreSvc.warn("BixbyEventBus",
                    "This Event is already subscribed : " + name + ", threadType=" + threadType);
            return;
        }

        // Stream errors, including an exception thrown from onEvent, are only logged, and in
        // RxJava an error ends that subscription, so this observer receives nothing further.
        Disposable disposable = applyScheduler(subscribersByName.get(name), threadType).
                subscribe(subscriber::onEvent,
                        error -> LogModule.CoreSvc.error("BixbyEventBus",
                        "subscribe error : " + error.getMessage()));

        putSubscription(name, subscriber, disposable);
    }

    /**
     * Disposes every subscription of the subscriber in one call and forgets its names; a
     * subscriber that never subscribed is ignored. Subjects stay registered, so later posts to
     * those names are accepted but reach no one.
     */
    public void unsubscribe(Subscriber subscriber) {
        Disposable disposable = subscriptions.get(subscriber);
        if (disposable != null) {
            disposable.dispose();
            subscriptions.remove(subscriber);
            subscribedNames.remove(subscriber);
        }
    }
}
