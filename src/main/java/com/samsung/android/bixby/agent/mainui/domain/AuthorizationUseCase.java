/*
 * Reports OAuth authorization completion as a stream of URI strings and sends authorization
 * commands to the core service. The event stream registers a capsule listener on each service the
 * source emits and unregisters it on dispose. setOAuthReceiver and requestAccountLinking subscribe
 * with an unbound AutoDispose scope, so their subscriptions are not tied to any lifecycle and act
 * on every service the source emits.
 */
package com.samsung.android.bixby.agent.mainui.domain;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.samsung.android.bixby.agent.IBixbyCapsuleListener;
import com.samsung.android.bixby.agent.api.IBixbyCoreService;
import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.mainui.data.source.CesSource;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ScopeProvider;

import io.reactivex.Observable;

public class AuthorizationUseCase extends CesServiceUseCase {
    public AuthorizationUseCase(@NonNull CesSource source) {
        super(source);
    }

    @NonNull
    public Observable<String> getAuthorizationDoneEvents() {
        return mSource.getServices()
                .flatMap(this::getAuthorizationDoneEvents)
                .doOnNext(s -> Log.MainUi.i("AuthorizationUseCase", "authorizationDone "));
    }

    @NonNull
    public final Observable<String> getAuthorizationDoneEvents(@NonNull IBixbyCoreService service) {
        return Observable.create(emitter -> {
            final IBixbyCapsuleListener listener = new IBixbyCapsuleListener() {
                @Override
                public void onAuthorizationDone(IBixbyCoreService.OAuthReceiver receiver, Integer resultCode, Uri uri) {
                    // The receiver and resultCode arguments are ignored; subscribers get only the
                    // URI text.
                    emitter.onNext(uri.toString());
                }
            };
            service.registerListener(listener, new Handler(Looper.getMainLooper()));
            emitter.setCancellable(() -> service.unregisterListener(listener));
        });
    }

    public void setOAuthReceiver() {
        mSource.getServices()
                .as(AutoDispose.autoDisposable(ScopeProvider.UNBOUND))
                .subscribe(service -> service.setOAuthReceiver(IBixbyCoreService.OAuthReceiver.CAPSULE_VIEW, null));
    }

    public void requestAccountLinking() {
        mSource.getServices()
                .as(AutoDispose.autoDisposable(ScopeProvider.UNBOUND))
                .subscribe(service -> service.requestAccountLinking());
    }

}
