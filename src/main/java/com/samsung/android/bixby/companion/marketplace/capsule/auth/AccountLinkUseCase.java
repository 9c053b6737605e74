package com.samsung.android.bixby.companion.marketplace.capsule.auth;

import android.app.Activity;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.OperationCanceledException;
import android.text.TextUtils;

import com.samsung.android.bixby.agent.account.link.AccountLinkClient;
import com.samsung.android.bixby.agent.accountlink.LinkStatus;
import com.samsung.android.bixby.bridge.FeatureBridge;
import com.samsung.android.bixby.bridge.LogBridge;

import f.d.c0;
import f.d.c_2;
import f.d.e0.b_2;
import f.d.f_2;
import f.d.x;
import f.d.z;

/**
 * Linker that goes through AccountLinkClient. isWebFlow() is false, so AuthenticationHelper does
 * not forward this linker's logout results to authResultSubject.
 */
class AccountLinkUseCase extends AccountLinker {
    private final AccountLinkClient linker = new AccountLinkClient(new Handler(Looper.getMainLooper()));
    private final b_2 disposables = new b_2();

    AccountLinkUseCase(String capsuleId, AuthListStore store) {
        super(capsuleId, store);
    }

    @Override
    boolean isWebFlow() {
        return false;
    }

    private void onAccountChecked(z observer, String capsuleId, Activity activity, Boolean available) {
        if (!available) {
            emitSingleError(observer, new RuntimeException("Account unavailable"));
        }
        linker.checkLinkStatus(capsuleId, this.capsuleId, activity, status -> emitSuccess(observer, status));
    }

    private void requestAccountCheck(String capsuleId, Activity activity, z observer) {
        FeatureBridge.observeBoolean(available -> onAccountChecked(observer, capsuleId, activity, available));
    }

    /**
     * The client's error value becomes the exception message, and its type is dropped.
     */
    private void fetchLinkedAccount(z observer) {
        linker.getVerificationCodeAsync(
                value -> emitSuccess(observer, value),
                (type, value) -> emitSingleError(observer, new RuntimeException(value)));
    }

    /**
     * Turns the status from verifyAuthUrl into the linking step. LINKED needs nothing more,
     * DISCLAIMER_NEEDED starts the interactive flow, and any other status fails.
     */
    private f_2 resolveLinkingStatus(Activity activity, String capsuleId, AccountLinker.LinkCallbacks linkCallbacks, LinkStatus linkStatus) {
        LogBridge.warnArgs("AccountLinkUseCase", "getLinkingStatus(): %s", linkStatus);
        if (linkStatus == LinkStatus.LINKED) {
            return f.d.b_2.f();
        }
        if (linkStatus == LinkStatus.DISCLAIMER_NEEDED) {
            return createLinkingFlow(activity, capsuleId, linkCallbacks);
        }
        return f.d.b_2.q(new RuntimeException("Error while checking linking status"));
    }

    /**
     * Handles the redirect URI for the interactive flow. A URI with another scheme is ignored and
     * leaves the observer untouched.
     */
    private void onDeepLinkReceived(c_2 observer, String capsuleId, Uri uri) {
        LogBridge.warnArgs("AccountLinkUseCase", "Deep link received: %s", uri);
        if (!TextUtils.equals(uri.getScheme(), "bixby-app")) {
            // Only deep links with the "bixby-app" scheme belong to this flow.
            return;
        }
        String state = uri.getQueryParameter("state");
        String error = uri.getQueryParameter("error_code");

        // An error_code takes precedence over state. "ALP_1005" becomes
        // OperationCanceledException, which AuthenticationHelper.handleError keeps off its error
        // stream.
        if (!TextUtils.isEmpty(error)) {
            if ("ALP_1005".equalsIgnoreCase(error)) {
                emitError(observer, new OperationCanceledException("User taps on cancel button"));
            } else {
                emitError(observer, new RuntimeException("Error : " + error));
            }
        } else if (state != null && state.equals(linker.getRandomState())) {
            // Failures after a matching redirect are only logged, and the flow still completes.
            disposables.c(checkAndLink(capsuleId).H(() -> emitComplete(observer), e -> {
                        LogBridge.warnArgs("AccountLinkUseCase", "Ignore error - %s", e.getMessage());
                        emitComplete(observer);
                    })
            );
        } else {
            linker.requestSaDelete();
            emitError(observer, new RuntimeException("Invalid state"));
        }
    }

    /**
     * The redirect subscription is registered before linking is requested, so any redirect from
     * then on reaches onDeepLinkReceived.
     */
    private void startLinking(AccountLinker.LinkCallbacks callbacks, String capsuleId, Activity activity, c_2 observer) {
        LogBridge.info("AccountLinkUseCase", "requestLinking()");
        disposables.c(callbacks.getRedirectUri().K(uri -> onDeepLinkReceived(observer, capsuleId, uri)));
        linker.requestAccountLinking(activity, bundle -> {
            // A "failed" result only errors while observer.b() is false. Other results leave
            // completion to the redirect.
            if ("failed".equals(bundle.getString("result"))) {
                if (!observer.b()) {
                    emitError(observer, new RuntimeException("Something went wrong while requesting account linking"));
                }
            }
        }, (type, value) -> emitError(observer, new RuntimeException(value)));
    }

    private f.d.b_2 createLinkingFlow(Activity activity, String capsuleId, AccountLinker.LinkCallbacks linkCallbacks) {
        return f.d.b_2.h(observer -> startLinking(linkCallbacks, capsuleId, activity, observer));
    }

    /**
     * After a valid redirect, this refetches accounts without persisting, runs prepareLink,
     * fetches the linked account id, then calls completeLink.
     */
    private f.d.b_2 checkAndLink(String capsuleId) {
        LogBridge.info("AccountLinkUseCase", "checkAndLink()");
        return capsuleStore.fetchAccounts(false)
                .c(prepareLink())
                .d(fetchAccountId())
                .u(accountId -> validateState(capsuleId, accountId));
    }

    /**
     * A null from j.x.r(capsuleId) fails with "Invalid url" before the client is asked.
     */
    private x<LinkStatus> verifyAuthUrl(Activity activity, String capsuleId) {
        return j.x.r(capsuleId) != null ?
                x.h(observer -> requestAccountCheck(capsuleId, activity, observer)) : x.q(new RuntimeException("Invalid url"));
    }

    private x<String> fetchAccountId() {
        return x.h(this::fetchLinkedAccount);
    }

    private f_2 validateState(String capsuleId, String accountId) {
        // state comes from the login URL built for this capsule, not from the redirect.
        String state = Uri.parse(LoginUtil.buildLoginUrl(capsuleId)).getQueryParameter("state");
        return completeLink(accountId, state);
    }

    private c0 checkLinkingUrl(Activity activity, String capsuleId) {
        return verifyAuthUrl(activity, capsuleId);
    }

    private c0 mapLinkingStatus(LinkStatus linkStatus) {
        if (linkStatus == LinkStatus.LINKED) {
            return x.A(LoginState.LogIn);
        }
        // DISCLAIMER_NEEDED is treated as logged out: the account is unlinked and the token
        // revoked.
        if (linkStatus == LinkStatus.DISCLAIMER_NEEDED) {
            return unlink()
                    .c(revokeToken())
                    .d(x.A(LoginState.LogOut))
                    .G(LoginState.LogOut);
        }
        return x.q(new RuntimeException("Unknown linking status: " + linkStatus));
    }

    @Override
    x<LoginState> getAuthState(Activity activity) {
        // getProvider yields "" when the account has neither linked nor unlinked providers, so
        // that case fails here too.
        if (TextUtils.isEmpty(capsuleStore.getProvider(capsuleId))) {
            return x.q(new RuntimeException("Couldn't find provider."));
        }
        return fetchAccountName()
                .t(capsuleId -> checkLinkingUrl(activity, capsuleId))
                .t(status -> mapLinkingStatus(status));
    }

    @Override
    void dispose() {
        linker.clearAccountSession();
        disposables.e();
    }

    @Override
    f.d.b_2 linkAccount(Activity activity, AccountLinker.LinkCallbacks linkCallbacks) {
        String token = getToken();
        // An empty token fails before any client call.
        if (TextUtils.isEmpty(token)) {
            return f.d.b_2.q(new RuntimeException("No auth url"));
        }
        return verifyAuthUrl(activity, token)
                .u(linkingStatus -> resolveLinkingStatus(activity, token, linkCallbacks, linkingStatus));
    }

    @Override
    f.d.b_2 unlinkAccount(Activity activity) {
        // The unlink result is not waited for and its errors are only logged. Connected services
        // are shown either way.
        disposables.c(unlink()
                .c(revokeToken())
                .H(() -> {
                        },
                        e -> LogBridge.warnArgs("AccountLinkUseCase", "Ignore error while unlink - %s", e.getMessage())));
        linker.showConnectedServices(activity);
        return f.d.b_2.f();
    }
}
