/*
 * Turns session callbacks from the core service into Rx streams for the UI layer. Each public
 * no-argument method takes the source's stream of services and flatMaps every delivered service
 * into a per-service Observable, then logs each event. That Observable registers a listener with a
 * main-looper Handler on subscribe and unregisters the same listener on dispose.
 */
package com.samsung.android.bixby.agent.mainui.domain;

import android.os.Handler;
import android.os.Looper;

import com.samsung.android.bixby.agent.IBixbyCapsuleListener;
import com.samsung.android.bixby.agent.IBixbyCoreListener;
import com.samsung.android.bixby.agent.api.IBixbyCoreService;
import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.mainui.data.source.CesSource;
import com.samsung.android.bixby.agent.mainui.type.Empty;

import io.reactivex.Observable;

/**
 * CES to deliver session related information to UI layer
 */
public class SessionUseCase extends CesServiceUseCase {
    public SessionUseCase(CesSource source) {
        super(source);
    }

    /**
     * Emits whenever the session timer expires.
     *
     * @return {@link Empty}
     */
    public Observable<Empty> getSessionTimerExpiredEvents() {
        // flatMap keeps earlier services' inner streams subscribed, so if the source delivers a
        // second service, events from both are merged until the whole chain is disposed.
        return mSource.getServices()
                .flatMap(this::getSessionTimerExpiredEvents)
                .doOnNext(data -> Log.MainUi.i("SessionUseCase", "sessionTimerExpired"));
    }

    /**
     * Emits whenever the session has been cleared.
     *
     * @return {@link Boolean}
     */
    public Observable<Boolean> getSessionClearEvents() {
        return mSource.getServices()
                .flatMap(this::getSessionClearEvents)
                .doOnNext(data -> Log.MainUi.i("SessionUseCase", "sessionCleared : " + data));
    }

    /**
     * Cold: nothing is registered until subscribe, and each subscriber registers its own listener,
     * so two subscribers put two listeners on the service.
     */
    public final Observable<Empty> getSessionTimerExpiredEvents(IBixbyCoreService service) {
        return Observable.create(emitter -> {
            IBixbyCapsuleListener listener = new IBixbyCapsuleListener() {
                @Override
                public void onSessionTimerExpired() {
                    emitter.onNext(Empty.INSTANCE);
                }
            };

            service.registerListener(listener, new Handler(Looper.getMainLooper()));
            // The cancellable runs on dispose and removes exactly the listener this subscription
            // added, so the service stops holding it.
            emitter.setCancellable(() -> service.unregisterListener(listener));
        });
    }

    public final Observable<Boolean> getSessionClearEvents(IBixbyCoreService service) {
        return Observable.create(emitter -> {
            IBixbyCoreListener listener = new IBixbyCoreListener() {
                @Override
                public void onSessionCleared(boolean clearSessionsOnly) {
                    // The flag is forwarded unchanged, so subscribers see true only when the
                    // callback reports clearSessionsOnly.
                    emitter.onNext(clearSessionsOnly);
                }
            };

            service.registerListener(listener, new Handler(Looper.getMainLooper()));
            emitter.setCancellable(() -> service.unregisterListener(listener));
        });
    }
}
