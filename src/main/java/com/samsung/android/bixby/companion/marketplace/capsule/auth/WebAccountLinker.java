/*
 * Common web login flow built on the AccountLinker guards. linkAccount builds the auth URL when
 * called, then on subscription listens for the redirect and for the optional auth result and opens
 * the page. A redirect with the app's deep-link scheme is decoded and completed through link() and
 * completeLink(). All subscriptions go into one CompositeDisposable that dispose() clears.
 */
package com.samsung.android.bixby.companion.marketplace.capsule.auth;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Pair;

import com.samsung.android.bixby.agent.provider2.ClientInfo;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.Single;

abstract class WebAccountLinker extends AccountLinker {
    /**
     * Holds every subscription the link flow makes. After dispose(), RxJava disposes anything
     * added later right away.
     */
    final CompositeDisposable disposables = new CompositeDisposable();

    WebAccountLinker(String capsuleId, AuthListStore capsuleStore) {
        super(capsuleId, capsuleStore);
    }

    @Override
    Single<LoginState> getAuthState(Activity activity) {
        return Single.just(capsuleStore.getLoginState(capsuleId));
    }

    @Override
    void dispose() {
        disposables.dispose();
    }

    @Override
    Completable linkAccount(Activity activity, LinkCallbacks callbacks) {
        // The URL is computed when linkAccount is called, not when the Completable is subscribed.
        String authUrl = getAuthUrl();
        if (TextUtils.isEmpty(authUrl)) {
            return Completable.error(new RuntimeException("Empty auth url"));
        }
        return Completable.create(emitter -> startLinkFlow(callbacks, activity, authUrl, emitter));
    }

    @Override
    Completable unlinkAccount(Activity activity) {
        // Fails with "Already unlinked" before revoking when no provider is linked.
        return unlink().andThen(revokeToken());
    }

    Consumer<Uri> createRedirectConsumer(CompletableEmitter emitter) {
        return uri -> handleRedirect(emitter, uri);
    }

    Consumer<Pair<Pair<Integer, Integer>, Intent>> createResultHandler(Activity activity) {
        // A null return means startLinkFlow does not subscribe to getAuthResult.
        return null;
    }

    @Override
    boolean isWebFlow() {
        return true;
    }

    abstract String getAuthUrl();

    abstract void openAuthPage(Activity activity, String authUrl);

    private void handleRedirect(CompletableEmitter emitter, Uri redirectUri) {
        // URIs with another scheme are ignored and the emitter is left pending.
        if (!TextUtils.equals(redirectUri.getScheme(), ClientInfo.getDeepLinkScheme())) {
            return;
        }
        // The code may be null when decoding fails, and it is still passed to completeLink.
        String verificationCode = LoginUtil.extractVerificationCode(redirectUri.getQueryParameter("code"));
        String state = redirectUri.getQueryParameter("state");
        // link() checks again that a provider is still unlinked before the server call. Its
        // outcome ends the caller's Completable.
        disposables.add(link()
                .andThen(completeLink(verificationCode, state))
                .subscribe(() -> emitComplete(emitter), error -> emitError(emitter, error)));
    }

    private void startLinkFlow(LinkCallbacks callbacks, Activity activity,
                               String authUrl, CompletableEmitter emitter) {
        // Both listeners are subscribed before openAuthPage runs.
        disposables.add(callbacks.getRedirectUri()
                .subscribe(createRedirectConsumer(emitter)));

        Consumer<Pair<Pair<Integer, Integer>, Intent>> resultHandler = createResultHandler(activity);
        if (resultHandler != null) {
            disposables.add(callbacks.getAuthResult().subscribe(resultHandler));
        }

        try {
            openAuthPage(activity, authUrl);
        } catch (ActivityNotFoundException error) {
            emitError(emitter, error);
        }
    }
}
