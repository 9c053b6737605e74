/*
 * Turns the core service's onEaBeginNotification callbacks into a stream of Empty signals for the
 * main UI, one per callback, logging each one.
 */
package com.samsung.android.bixby.agent.mainui.domain;

import android.os.Handler;
import android.os.Looper;

import com.samsung.android.bixby.agent.IBixbyCapsuleListener;
import com.samsung.android.bixby.agent.api.IBixbyCoreService;
import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.mainui.data.source.CesSource;
import com.samsung.android.bixby.agent.mainui.type.Empty;

import io.reactivex.Observable;

public class EaUseCase extends CesServiceUseCase {
    public EaUseCase(CesSource source) {
        super(source);
    }

    /**
     * flatMap gives each service emitted by the source its own listener.
     */
    public Observable<Empty> getEaBeginEvents() {
        return mSource.getServices()
                .flatMap(this::getEaBeginEvents)
                .doOnNext(empty -> Log.MainUi.i("EaUseCase", "eaBegin"));
    }

    /**
     * The id passed to the callback is discarded; the listener is called through a main-looper
     * Handler and unregistered when the subscriber disposes.
     */
    public final Observable<Empty> getEaBeginEvents(IBixbyCoreService service) {
        return Observable.create(emitter -> {
            IBixbyCapsuleListener listener = new IBixbyCapsuleListener() {
                @Override
                public void onEaBeginNotification(String id) {
                    emitter.onNext(Empty.INSTANCE);
                }
            };
            service.registerListener(listener, new Handler(Looper.getMainLooper()));
            emitter.setCancellable(() -> service.unregisterListener(listener));
        });
    }
}
