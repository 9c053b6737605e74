/*
 * Abstract base for linking and unlinking a provider account for one capsule. Subclasses supply
 * the auth state, the link and unlink flows and disposal, while the base provides store-backed
 * guards and calls to the auth service. link() and unlink() check the store first and fail early,
 * so they are meant to run before completeLink() or revokeToken() in an andThen chain. Both of
 * those calls pick a provider from the store and pass it to the auth service together with the
 * capsule id and the cp id.
 */
package com.samsung.android.bixby.companion.marketplace.capsule.auth;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Pair;

import com.samsung.android.bixby.companion.repository.service.ServiceAccessor;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;

abstract class AccountLinker {
    final String capsuleId;
    final AuthListStore capsuleStore;

    AccountLinker(String capsuleId, AuthListStore capsuleStore) {
        this.capsuleId = capsuleId;
        this.capsuleStore = capsuleStore;
    }

    /**
     * Each emit helper does nothing once the subscriber has disposed, so a callback that arrives
     * late is dropped. Without the check, RxJava would send a late error to the global
     * RxJavaPlugins handler.
     */
    static void emitComplete(CompletableEmitter emitter) {
        if (emitter.isDisposed()) {
            return;
        }
        emitter.onComplete();
    }

    static <T> void emitSuccess(SingleEmitter<T> emitter, T data) {
        if (emitter.isDisposed()) {
            return;
        }
        emitter.onSuccess(data);
    }

    static void emitError(CompletableEmitter emitter, Throwable error) {
        if (emitter.isDisposed()) {
            return;
        }
        emitter.onError(error);
    }

    static void emitSingleError(SingleEmitter<?> emitter, Throwable error) {
        if (emitter.isDisposed()) {
            return;
        }
        emitter.onError(error);
    }

    abstract Single<LoginState> getAuthState(Activity activity);

    abstract Completable linkAccount(Activity activity, LinkCallbacks callbacks);

    abstract Completable unlinkAccount(Activity activity);

    abstract boolean isWebFlow();

    abstract void dispose();

    /**
     * Fails with "Already unlinked" when the store has no linked provider for this capsule.
     * Otherwise it completes at once and acts only as a guard.
     */
    Completable unlink() {
        if (!capsuleStore.hasLinkedProviders(capsuleId)) {
            return Completable.error(new RuntimeException("Already unlinked"));
        }
        return Completable.complete();
    }

    /**
     * Fails with "Already linked" when the store has no unlinked provider left for this capsule.
     */
    Completable link() {
        if (!capsuleStore.hasUnlinkedProviders(capsuleId)) {
            return Completable.error(new RuntimeException("Already linked"));
        }
        return Completable.complete();
    }

    Single<String> fetchAccountName() {
        // Only a NullPointerException gives "". Every other error is passed on.
        String provider = capsuleStore.getProvider(capsuleId);
        return ServiceAccessor.getAuthService()
                .fetchUrl(capsuleId, provider, capsuleStore.getCpId())
                .onErrorResumeNext(error -> error instanceof NullPointerException
                        ? Single.just("") : Single.<String>error(error));
    }

    String getToken() {
        // Returns the URL the store holds for this capsule. Subclasses use it as the starting
        // login URL.
        return capsuleStore.getAuthUrl(capsuleId);
    }

    Completable completeLink(String code, String state) {
        // Uses the provider that is still unlinked and forwards the code and state taken from the
        // redirect.
        String provider = capsuleStore.getUnlinkedProvider(capsuleId);
        return ServiceAccessor.getAuthService()
                .linkAccount(capsuleId, provider, capsuleStore.getCpId(), code, state);
    }

    Completable revokeToken() {
        // Revokes only the first linked provider the store reports.
        String provider = capsuleStore.getFirstLinkedProvider(capsuleId);
        return ServiceAccessor.getAuthService()
                .unlinkAccount(capsuleId, provider, capsuleStore.getCpId());
    }

    /**
     * getRedirectUri supplies the URI returned to the app after login. getAuthResult supplies a
     * pair of two integers plus an Intent, and WebAccountLinker subscribes to it only when a
     * subclass supplies a result handler.
     */
    interface LinkCallbacks {
        Single<Uri> getRedirectUri();

        Single<Pair<Pair<Integer, Integer>, Intent>> getAuthResult();
    }
}
