/*
 * Turns three capsule callbacks of the core service into RxJava streams: init pages, refresh
 * intents and page deletions. Each public method flatMaps every service the source emits into a
 * per-service Observable and logs each event. That Observable registers a listener with a
 * main-looper Handler and unregisters it on dispose. The init and refresh streams emit only the
 * Empty singleton, so subscribers learn that an event happened but get no data about it.
 */
package com.samsung.android.bixby.agent.mainui.domain;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.samsung.android.bixby.agent.IBixbyCapsuleListener;
import com.samsung.android.bixby.agent.api.IBixbyCoreService;
import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.mainui.data.source.CesSource;
import com.samsung.android.bixby.agent.mainui.type.Empty;
import com.samsung.android.bixby.agent.ui.notification.impl.BixbyInitPageNotification;

import io.reactivex.Observable;

public class CesUseCase extends CesServiceUseCase {

    public CesUseCase(@NonNull CesSource source) {
        super(source);
    }

    public Observable<Empty> getInitPages() {
        // Because flatMap keeps earlier inner streams, events from every service emitted so far
        // are merged into one stream.
        return mSource.getServices()
                .flatMap(this::getInitPages)
                .doOnNext(empty -> Log.MainUi.i("CesUseCase", "initPage"));
    }

    public Observable<Empty> getRefreshIntents() {
        return mSource.getServices()
                .flatMap(this::getRefreshIntents)
                .doOnNext(empty -> Log.MainUi.i("CesUseCase", "refreshIntent"));
    }

    public Observable<Boolean> getDeletePages() {
        return mSource.getServices()
                .flatMap(this::getDeletePages)
                .doOnNext(s -> Log.MainUi.i("CesUseCase", "deletePage : " + s));
    }

    @NonNull
    public final Observable<Empty> getInitPages(@NonNull IBixbyCoreService service) {
        return Observable.create(emitter -> {
            final IBixbyCapsuleListener listener = new IBixbyCapsuleListener() {
                @Override
                public void onInitPage(BixbyInitPageNotification bixbyInitPageNotification) {
                    // The notification's contents are discarded; only the fact of a new page is
                    // passed on.
                    emitter.onNext(Empty.INSTANCE);
                }
            };
            service.registerListener(listener, new Handler(Looper.getMainLooper()));
            emitter.setCancellable(() -> service.unregisterListener(listener));
        });
    }

    @NonNull
    public final Observable<Empty> getRefreshIntents(@NonNull IBixbyCoreService service) {
        return Observable.create(emitter -> {
            final IBixbyCapsuleListener listener = new IBixbyCapsuleListener() {
                @Override
                public void onRefreshIntent() {
                    // Each refresh callback yields one Empty, so repeated refreshes are not
                    // collapsed.
                    emitter.onNext(Empty.INSTANCE);
                }
            };
            service.registerListener(listener, new Handler(Looper.getMainLooper()));
            emitter.setCancellable(() -> service.unregisterListener(listener));
        });
    }

    @NonNull
    public final Observable<Boolean> getDeletePages(@NonNull IBixbyCoreService service) {
        return Observable.create(emitter -> {
            final IBixbyCapsuleListener listener = new IBixbyCapsuleListener() {
                @Override
                public void onDeletePage(boolean isDeleted) {
                    // The deletion flag is passed on unchanged, so subscribers can tell a
                    // successful delete (true) from an unsuccessful one (false).
                    emitter.onNext(isDeleted);
                }
            };
            service.registerListener(listener, new Handler(Looper.getMainLooper()));
            emitter.setCancellable(() -> service.unregisterListener(listener));
        });
    }
}
