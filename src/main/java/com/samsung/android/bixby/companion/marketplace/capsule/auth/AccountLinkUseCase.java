/*
 * Links a capsule's account through the agent's account linker, driven by a login URL and a deep
 * link that comes back. linkAccount first checks that the token is non-empty and parses as an
 * HttpUrl, then waits for a FeatureBridge boolean, then asks the linker for a LinkStatus. LINKED
 * completes at once, and DISCLAIMER_NEEDED starts the linking activity and waits for a deep link
 * whose state must match the linker's random state. A matching deep link runs checkAndLink:
 * refetch accounts, link, fetch the verification code, then completeLink. getAuthState maps the
 * same status to LogIn or LogOut. Subscriptions made here go into disposables, which dispose()
 * ends.
 */
package com.samsung.android.bixby.companion.marketplace.capsule.auth;

import android.app.Activity;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.OperationCanceledException;
import android.text.TextUtils;

import com.samsung.android.bixby.agent.accountlink.LinkStatus;
import com.samsung.android.bixby.bridge.FeatureBridge;
import com.samsung.android.bixby.bridge.LogBridge;

import io.reactivex.SingleSource;
import io.reactivex.CompletableEmitter;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.CompletableSource;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;

class AccountLinkUseCase extends AccountLinker {
    /**
     * One linker instance holds the random state that onDeepLinkReceived checks, so the deep link
     * must come back to the same use case that requested linking.
     */
    private final com.samsung.android.bixby.agent.accountlink.AccountLinker linker = new com.samsung.android.bixby.agent.accountlink.AccountLinker(new Handler(Looper.getMainLooper()));
    /**
     * Holds the deep-link, checkAndLink and unlink subscriptions; after dispose() any subscription
     * added to it is disposed at once.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    AccountLinkUseCase(String capsuleId, AuthListStore store) {
        super(capsuleId, store);
    }

    @Override
    boolean isWebFlow() {
        // Returning false makes AuthenticationHelper post no AuthResult when a logout through this
        // linker succeeds or fails.
        return false;
    }

    /**
     * The FeatureBridge boolean decides the error path; the LinkStatus from checkLinkStatus
     * becomes the value of the Single that verifyAuthUrl created.
     */
    private void onAccountChecked(SingleEmitter observer, String capsuleId, Activity activity, Boolean available) {
        if (!available) {
            emitSingleError(observer, new RuntimeException("Account unavailable"));
        }
        // Two ids are passed: the string that verifyAuthUrl checked as a URL and this instance's
        // capsuleId.
        linker.checkLinkStatus(capsuleId, this.capsuleId, activity, status -> emitSuccess(observer, status));
    }

    private void requestAccountCheck(String capsuleId, Activity activity, SingleEmitter observer) {
        FeatureBridge.observeBoolean(available -> onAccountChecked(observer, capsuleId, activity, available));
    }

    private void fetchLinkedAccount(SingleEmitter observer) {
        // The verification code becomes the account id used by validateState; the error callback's
        // value becomes the exception message.
        linker.getVerificationCodeAsync(
                value -> emitSuccess(observer, value),
                (type, value) -> emitSingleError(observer, new RuntimeException(value)));
    }

    /**
     * LINKED needs no UI and DISCLAIMER_NEEDED opens the linking flow; any other status, null
     * included, fails the Completable.
     */
    private CompletableSource resolveLinkingStatus(Activity activity, String capsuleId, AccountLinker.LinkCallbacks linkCallbacks, LinkStatus linkStatus) {
        LogBridge.warnArgs("AccountLinkUseCase", "getLinkingStatus(): %s", linkStatus);
        if (linkStatus == LinkStatus.LINKED) {
            return io.reactivex.Completable.complete();
        }
        if (linkStatus == LinkStatus.DISCLAIMER_NEEDED) {
            return createLinkingFlow(activity, capsuleId, linkCallbacks);
        }
        return io.reactivex.Completable.error(new RuntimeException("Error while checking linking status"));
    }

    private void onDeepLinkReceived(CompletableEmitter observer, String capsuleId, Uri uri) {
        LogBridge.warnArgs("AccountLinkUseCase", "Deep link received: %s", uri);
        // Returning without emitting leaves the Completable pending, so links with other schemes
        // do not end the flow.
        if (!TextUtils.equals(uri.getScheme(), "bixby-app")) {
            // Only deep links with the "bixby-app" scheme belong to this flow.
            return;
        }
        String state = uri.getQueryParameter("state");
        String error = uri.getQueryParameter("error_code");

        if (!TextUtils.isEmpty(error)) {
            // ALP_1005 matches in any letter case and becomes OperationCanceledException, which
            // AuthenticationHelper.handleError does not forward to its error subject.
            if ("ALP_1005".equalsIgnoreCase(error)) {
                emitError(observer, new OperationCanceledException("User taps on cancel button"));
            } else {
                emitError(observer, new RuntimeException("Error : " + error));
            }
        } else if (state != null && state.equals(linker.getRandomState())) {
            // Errors from checkAndLink are logged and swallowed, so the flow completes and logIn
            // reports success either way.
            disposables.add(checkAndLink(capsuleId).subscribe(() -> emitComplete(observer), e -> {
                        LogBridge.warnArgs("AccountLinkUseCase", "Ignore error - %s", e.getMessage());
                        emitComplete(observer);
                    })
            );
        } else {
            // On a state mismatch the linker is asked to delete the request before the error is
            // emitted.
            linker.requestSaDelete();
            emitError(observer, new RuntimeException("Invalid state"));
        }
    }

    private void startLinking(AccountLinker.LinkCallbacks callbacks, String capsuleId, Activity activity, CompletableEmitter observer) {
        LogBridge.info("AccountLinkUseCase", "requestLinking()");
        // The redirect subscription is made before requestAccountLinking, so a deep link that
        // arrives quickly still has a listener; getRedirectUri also makes AuthenticationHelper
        // register its receiver id.
        disposables.add(callbacks.getRedirectUri().subscribe(uri -> onDeepLinkReceived(observer, capsuleId, uri)));
        linker.requestAccountLinking(activity, bundle -> {
            // Only a result of "failed" ends the flow here; any other result leaves it waiting for
            // the deep link.
            if ("failed".equals(bundle.getString("result"))) {
                if (!observer.isDisposed()) {
                    emitError(observer, new RuntimeException("Something went wrong while requesting account linking"));
                }
            }
        }, (type, value) -> emitError(observer, new RuntimeException(value)));
    }

    private io.reactivex.Completable createLinkingFlow(Activity activity, String capsuleId, AccountLinker.LinkCallbacks linkCallbacks) {
        // Completable.create defers the work, so each subscription starts a new linking request
        // and nothing starts without one.
        return io.reactivex.Completable.create(observer -> startLinking(linkCallbacks, capsuleId, activity, observer));
    }

    private io.reactivex.Completable checkAndLink(String capsuleId) {
        LogBridge.info("AccountLinkUseCase", "checkAndLink()");
        // Each step starts only after the previous one completes: accounts are refetched without
        // persisting, then link(), then the account id, then completeLink.
        return capsuleStore.fetchAccounts(false)
                .andThen(link())
                .andThen(fetchAccountId())
                .flatMapCompletable(accountId -> validateState(capsuleId, accountId));
    }

    /**
     * A null from HttpUrl.parse(capsuleId) fails with "Invalid url" before the client is asked.
     */
    private Single<LinkStatus> verifyAuthUrl(Activity activity, String capsuleId) {
        // The id string must parse as an http or https URL; Single.create defers the FeatureBridge
        // observation until subscription.
        return okhttp3.HttpUrl.parse(capsuleId) != null ?
                Single.create(observer -> requestAccountCheck(capsuleId, activity, observer)) : Single.error(new RuntimeException("Invalid url"));
    }

    private Single<String> fetchAccountId() {
        return Single.create(this::fetchLinkedAccount);
    }

    private CompletableSource validateState(String capsuleId, String accountId) {
        // The state is the "state" query parameter of the login URL built for the capsule id, or
        // null if that URL has none.
        String state = Uri.parse(LoginUtil.buildLoginUrl(capsuleId)).getQueryParameter("state");
        return completeLink(accountId, state);
    }

    private SingleSource<LinkStatus> checkLinkingUrl(Activity activity, String capsuleId) {
        return verifyAuthUrl(activity, capsuleId);
    }

    private SingleSource<LoginState> mapLinkingStatus(LinkStatus linkStatus) {
        // LINKED maps to LogIn with no side effects.
        if (linkStatus == LinkStatus.LINKED) {
            return Single.just(LoginState.LogIn);
        }
        if (linkStatus == LinkStatus.DISCLAIMER_NEEDED) {
            // DISCLAIMER_NEEDED counts as logged out: the code unlinks and revokes the token, and
            // onErrorReturnItem turns any failure there into LogOut as well.
            return unlink()
                    .andThen(revokeToken())
                    .andThen(Single.just(LoginState.LogOut))
                    .onErrorReturnItem(LoginState.LogOut);
        }
        // Any other status fails, and AuthenticationHelper.onDetermineError then rolls the login
        // state back.
        return Single.error(new RuntimeException("Unknown linking status: " + linkStatus));
    }

    @Override
    Single<LoginState> getAuthState(Activity activity) {
        // The store returns null when it has no entry and an empty string when the entry has no
        // providers; both fail here before any linker call.
        if (TextUtils.isEmpty(capsuleStore.getProvider(capsuleId))) {
            return Single.error(new RuntimeException("Couldn't find provider."));
        }
        return fetchAccountName()
                .flatMap(capsuleId -> checkLinkingUrl(activity, capsuleId))
                .flatMap(status -> mapLinkingStatus(status));
    }

    @Override
    void dispose() {
        // The account session is cleared before the subscriptions are disposed.
        linker.clearAccountSession();
        disposables.dispose();
    }

    @Override
    io.reactivex.Completable linkAccount(Activity activity, AccountLinker.LinkCallbacks linkCallbacks) {
        // The token is the URL that is checked and then passed on as the id for linking.
        String token = getToken();
        if (TextUtils.isEmpty(token)) {
            return io.reactivex.Completable.error(new RuntimeException("No auth url"));
        }
        return verifyAuthUrl(activity, token)
                .flatMapCompletable(linkingStatus -> resolveLinkingStatus(activity, token, linkCallbacks, linkingStatus));
    }

    @Override
    io.reactivex.Completable unlinkAccount(Activity activity) {
        // Unlink and revoke run without waiting, with errors only logged; the connected-services
        // screen opens at once and the returned Completable is already complete.
        disposables.add(unlink()
                .andThen(revokeToken())
                .subscribe(() -> {
                        },
                        e -> LogBridge.warnArgs("AccountLinkUseCase", "Ignore error while unlink - %s", e.getMessage())));
        linker.showConnectedServices(activity);
        return io.reactivex.Completable.complete();
    }
}
