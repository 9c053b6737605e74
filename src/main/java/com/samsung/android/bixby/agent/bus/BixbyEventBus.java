/*
 * Routes events by string type through one PublishSubject per type, held by a lazily created
 * singleton. A type's subject is created only on its first subscription, so publish drops events
 * for types no one has subscribed to. Subscribing checks for duplicates, which also creates the
 * subject, then applies the requested scheduler. It records the resulting Disposable and the type
 * under the subscriber. unSubscribe disposes all of a subscriber's streams at once and forgets its
 * types.
 */
package com.samsung.android.bixby.agent.bus;

import com.samsung.android.bixby.agent.common.log.Log;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class BixbyEventBus {

    /**
     * Holds one subject per event type. Entries are never removed, so a type stays publishable
     * after its subscribers leave.
     */
    public Map<String, Subject<BixbyEventData>> mEventBusMap;
    /**
     * Holds every subscription of a subscriber, merged into a single CompositeDisposable.
     */
    public Map<EventSubscriber, Disposable> mDisposableMap;
    /**
     * Records the types each subscriber holds; it is consulted to reject duplicate subscriptions.
     */
    private final Map<EventSubscriber, Set<String>> mSubscribedTypeMap = new ConcurrentHashMap<>();

    public static BixbyEventBus getInstance() {
        return Holder.instance;
    }

    /**
     * Initialization-on-demand holder: class loading builds the single instance on the first
     * getInstance call.
     */
    public static class Holder {
        public static final BixbyEventBus instance = new BixbyEventBus();
    }

    private BixbyEventBus() {
        mEventBusMap = new ConcurrentHashMap<>();
        mDisposableMap = new ConcurrentHashMap<>();
    }

    public void publish(String type, BixbyEventData event) {

        Log.CoreSvc.i(this.getClass().getSimpleName(), "publish event : " + type);

        if (!mEventBusMap.containsKey(type)) {
            Log.CoreSvc.i(this.getClass().getSimpleName(), "There is no subscriber about " +
                    type + ", ignore it.");
            return;
        }
        // A PublishSubject delivers only to observers already attached; later subscribers never
        // see this event.
        mEventBusMap.get(type).onNext(event);
    }

    public void subscribe(String type, EventSubscriber subscriber) {
        // Thread type 3 falls to the default branch of setSubscribeThread, so delivery happens on
        // Schedulers.single().
        subscribe(type, subscriber, 3);
    }

    public void subscribe(String type, EventSubscriber subscriber, int threadType) {
        // This check also creates the subject for an unseen type, and the mEventBusMap.get(type)
        // below relies on that.
        if (isAlreadySubscribed(type, subscriber)) {
            Log.CoreSvc.w(this.getClass().getSimpleName(), "This Event is already subscribed : " +
                    type + ", subscriber=" + subscriber + ", threadType=" + threadType);
            return;
        }

        // If handleEvent throws, the error lambda logs the throwable and that stream ends.
        Disposable disposable = setSubscribeThread(mEventBusMap.get(type), threadType).subscribe(
                subscriber::handleEvent,
                throwable -> Log.CoreSvc.e(this.getClass().getSimpleName(),
                        "subscribe error : " + throwable.getMessage()));

        subscribe(type, subscriber, disposable);
    }

    /**
     * Also usable with an externally built Disposable. It neither checks for duplicates nor
     * creates a subject.
     */
    public final void subscribe(String type, EventSubscriber subscriber, Disposable disposable) {
        Log.CoreSvc.d(this.getClass().getSimpleName(), "subscribe: " + type + ", " + subscriber + ", " + disposable);
        Disposable existing = mDisposableMap.get(subscriber);
        if (existing instanceof CompositeDisposable) {
            ((CompositeDisposable) existing).add(disposable);
        } else {
            // Example: the first subscription wraps D1 in a new composite, and a later D2 is added
            // to it, so one dispose cancels both. A non-composite existing entry is folded in
            // rather than lost.
            CompositeDisposable composite = new CompositeDisposable(disposable);
            if (existing != null) {
                composite.add(existing);
            }
            mDisposableMap.put(subscriber, composite);
        }
        Set<String> types = mSubscribedTypeMap.get(subscriber);
        if (types == null) {
            // A concurrent set, because types may be added while other threads read them.
            types = Collections.newSetFromMap(new ConcurrentHashMap<String, Boolean>());
            mSubscribedTypeMap.put(subscriber, types);
        }
        types.add(type);
    }

    // 0: main thread, 1: new thread, 2: caller's thread, otherwise: single thread
    public final Observable<BixbyEventData> setSubscribeThread(Subject<BixbyEventData> subject,
                                                               int threadType) {
        Observable<BixbyEventData> observable;
        switch (threadType) {
            case 0:
                observable = subject.observeOn(AndroidSchedulers.mainThread());
                break;
            case 1:
                observable = subject.observeOn(Schedulers.newThread());
                break;
            case 2:
                // With no observeOn, handlers run on whichever thread calls publish.
                observable = subject;
                break;
            default:
                observable = subject.observeOn(Schedulers.single());
        }

        return observable;
    }

    /**
     * Besides answering, this registers a PublishSubject for an unseen type and returns false. For
     * a known type it only checks whether the subscriber is already subscribed to that type.
     */
    public final boolean isAlreadySubscribed(String type, EventSubscriber subscriber) {
        if (!mEventBusMap.containsKey(type)) {
            mEventBusMap.put(type, PublishSubject.create());
            return false;
        }

        Set<String> types = mSubscribedTypeMap.get(subscriber);
        if (types != null && types.contains(type)) {
            return true;
        }

        return false;
    }

    public void unSubscribe(EventSubscriber subscriber) {
        Disposable disposable = mDisposableMap.get(subscriber);
        if (disposable != null) {
            // Disposing the composite cancels every stream of this subscriber across all its types
            // in one call.
            disposable.dispose();
            mDisposableMap.remove(subscriber);
            mSubscribedTypeMap.remove(subscriber);
        }
    }
}
