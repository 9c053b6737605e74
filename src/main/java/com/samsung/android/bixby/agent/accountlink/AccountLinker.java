/*
 * Runs account-linking and authorization-code flows against a session service. Each public request
 * registers an AccountLinkRequester.AuthCodeRequest listener with SessionManager under a fresh
 * requester id, and its success lambda reposts the work onto the handler before calling the
 * requester or the caller. Linking goes from requestAccountLinking to onLinkAuthCode to
 * startLinkRequest, which creates randomState and calls requestAccountLink. The IoT and
 * linked-status paths pass the received code to requestAuthIntent, while getVerificationCodeAsync
 * hands back an encoded code. checkLinkStatus and authorizeIotCapsule feed name and url to the
 * requester through updateFrom, and the IoT, linked-status and verification paths share one
 * retryPending flag.
 */
package com.samsung.android.bixby.agent.accountlink;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.samsung.android.bixby.agent.provider2.LogFacade;
import com.samsung.android.bixby.agent.provider2.SessionManager;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

/**
 * One instance can run every flow, and all flows share the requester and the two mutable fields
 * below.
 */
public class AccountLinker {
    /**
     * Every post and postDelayed in this class goes through this handler, so its looper decides
     * which thread processes received codes and runs retries.
     */
    private final Handler handler;
    /**
     * Every flow draws request ids, client ids, scope and url from this single requester.
     */
    private final AccountLinkRequester requester = new AccountLinkRequester();
    /**
     * Set by startLinkRequest and read through getRandomState; null until a generation succeeds.
     */
    private String randomState;
    // Allows a single delayed retry after an auth code request fails
    private boolean retryPending = false;

    /**
     * Receives the output of AccountLinkerUtil.encodeAuthCode, which is null when JSON building
     * fails.
     */
    public interface VerificationCodeCallback {
        void onResult(String code);
    }

    /**
     * errorType names the failing stage; msg is free text, an exception message or the numeric
     * code from the session listener.
     */
    public interface ErrorCallback {
        void onError(LinkErrorType errorType, String msg);
    }

    @FunctionalInterface
    public interface BundleCallback {
        void onResult(Bundle bundle);
    }

    public interface AuthCodeCallback {
        void onResult(String authCode);
    }

    /**
     * This class itself only ever sends ERROR, for a null activity; other values come from the
     * requester.
     */
    public interface LinkStatusCallback {
        void onResult(LinkStatus status);
    }

    /**
     * The handler is stored as given and is not checked for null.
     */
    public AccountLinker(final Handler handler) {
        this.handler = handler;
    }

    /**
     * Success path of getVerificationCodeAsync. It wraps the raw code on the handler thread, with
     * the api_server_url entry included, before handing the result to the caller.
     */
    private void notifyVerificationCode(final VerificationCodeCallback verificationCodeCallback, final String authCode) {
        LogFacade.logDebug("AccountLinker", "onResult, authCode received");
        this.handler.post(() -> {
            String encodeAuthCode = AccountLinkerUtil.encodeAuthCode(authCode, true);
            verificationCodeCallback.onResult(encodeAuthCode);
        });
    }

    /**
     * Runs on the handler thread. The state string is 32 characters taken from a SecureRandom
     * draw, and it is stored before the request so getRandomState afterwards returns the value
     * this request carried.
     */
    private void startLinkRequest(
            final ErrorCallback errorCallback,
            final Activity activity,
            final String authCode,
            final BundleCallback bundleCallback) {
        // getInstanceStrong throws NoSuchAlgorithmException when no strong source exists; the
        // error is only logged, and the null check below decides what happens next.
        try {
            this.randomState = AccountLinkerUtil.generateRandomState(
                    SecureRandom.getInstanceStrong(), 32);
        } catch (NoSuchAlgorithmException e2) {
            LogFacade.logError("AccountLinker", "Error", e2);
        }
        // The field is not cleared before generation, so this branch runs only when no earlier
        // call stored a state; otherwise a failed draw leaves the previous state in place.
        if (this.randomState == null) {
            LogFacade.logWarn("AccountLinker", "randomState is null, return");
            errorCallback.onError(LinkErrorType.BUILD_LINK_URL, "Random state is null");
        } else {
            LogFacade.logInfo("AccountLinker", "request account linking");
            this.requester.requestAccountLink(activity, this.randomState, authCode, bundleCallback);
        }
    }

    /**
     * Success path of requestAccountLinking. It defers startLinkRequest to the handler thread, so
     * state generation and the requester call both run there.
     */
    private void onLinkAuthCode(
        final ErrorCallback errorCallback,
        final Activity activity,
        final BundleCallback bundleCallback,
        final String authCode) {
        LogFacade.logDebug("AccountLinker", "authCode received");
        this.handler.post(() -> {
            AccountLinker.this.startLinkRequest(errorCallback, activity, authCode, bundleCallback);
        });
    }

    /**
     * An IOException from requestAuthIntent is reported as BUILD_LINK_URL with the exception
     * message. On success, authCodeCallback is handed straight to the requester.
     */
    private void fetchAuthToken(final String authCode,
            final AuthCodeCallback authCodeCallback,
            final ErrorCallback errorCallback) {
        try {
            this.requester.requestAuthIntent(authCode, true, authCodeCallback);
        } catch (IOException e2) {
            LogFacade.logError("AccountLinker", "Error", e2);
            errorCallback.onError(LinkErrorType.BUILD_LINK_URL, e2.getMessage());
        }
    }

    /**
     * Success path of authorizeIotCapsule; the token request is posted to the handler thread.
     */
    private void onAuthCodeReceived(
            final AuthCodeCallback authCodeCallback,
            final ErrorCallback errorCallback,
            final String authCode) {
        LogFacade.logDebug("AccountLinker", "onResult, authCode received");
        this.handler.post(() -> fetchAuthToken(authCode, authCodeCallback, errorCallback));
    }

    /**
     * Target of the delayed retry. It re-registers a whole new IoT request with the same name and
     * url, so updateFrom runs again and a new request id is drawn.
     */
    private void retryAuthorization(
            final String name,
            final String url,
            final AuthCodeCallback authCodeCallback,
            final ErrorCallback errorCallback) {
        authorizeIotCapsule(name, url, authCodeCallback, errorCallback);
    }

    /**
     * On the first failure this sets retryPending and schedules one rerun after 500 ms. A failure
     * while the flag is set clears it and reports AUTH_CODE. Example: error 7 twice gives one
     * retry, then onError(AUTH_CODE, "fail to get auth Code : 7").
     */
    private void handleAuthorizationError(
            final String name,
            final String url,
            final AuthCodeCallback authCodeCallback,
            final ErrorCallback errorCallback,
            final int errorCode) {
        if (!retryPending) {
            retryPending = true;
            handler.postDelayed(() -> {
                retryAuthorization(name, url, authCodeCallback, errorCallback);
            }, 500L);
        } else {
            // The flag is reset only on this reporting branch. After a retry that succeeds, the
            // next failure in any of the three flows is therefore reported at once, with no retry.
            retryPending = false;
            errorCallback.onError(LinkErrorType.AUTH_CODE, "fail to get auth Code : " + errorCode);
        }
    }

    /**
     * Runs on the handler thread for the linked-status path; an IOException becomes a
     * BUILD_LINK_URL error carrying its message.
     */
    private void fetchAuthCode(
            final String authCode,
            final AuthCodeCallback authCodeCallback,
            final ErrorCallback errorCallback) {
        try {
            this.requester.requestAuthIntent(authCode, true, authCodeCallback);
        } catch (IOException e2) {
            LogFacade.logError("AccountLinker", "Error", e2);
            errorCallback.onError(LinkErrorType.BUILD_LINK_URL, e2.getMessage());
        }
    }

    /**
     * Success path of authorizeInLinkedStatus.
     */
    private void onLinkedAuthCode(
            final ErrorCallback errorCallback,
            final AuthCodeCallback authCodeCallback,
            final String authCode) {
        LogFacade.logDebug("AccountLinker", "onResult, authCode received");
        // TextUtils.isEmpty covers both null and "", and either case is reported as AUTH_CODE.
        if (TextUtils.isEmpty(authCode)) {
            errorCallback.onError(LinkErrorType.AUTH_CODE, "auth code is empty");
        }
        this.handler.post(() -> fetchAuthCode(authCode, authCodeCallback, errorCallback));
    }

    /**
     * Target of the delayed linked-status retry; it starts a new request with a fresh id.
     */
    private void retryLinkedAuthorization(
            final AuthCodeCallback authCodeCallback,
            final ErrorCallback errorCallback) {
        authorizeInLinkedStatus(authCodeCallback, errorCallback);
    }

    /**
     * Follows the same one-retry rule and shared flag as handleAuthorizationError, and logs a
     * warning on every failure.
     */
    private void onLinkedAuthError(
            final AuthCodeCallback authCodeCallback,
            final ErrorCallback errorCallback,
            final int errorCode) {
        LogFacade.logWarn("AccountLinker", "error - " + errorCode + ", mRetry!!!");
        if (!this.retryPending) {
            this.retryPending = true;
            this.handler.postDelayed(() -> retryLinkedAuthorization(authCodeCallback, errorCallback), 500L);
        } else {
            this.retryPending = false;
            errorCallback.onError(LinkErrorType.AUTH_CODE, "fail to get auth Code : " + errorCode);
        }
    }

    private void retryVerificationCode(
            final VerificationCodeCallback verificationCodeCallback,
            final ErrorCallback errorCallback) {
        getVerificationCodeAsync(verificationCodeCallback, errorCallback);
    }

    /**
     * Same one-retry rule. The retry re-issues getVerificationCodeAsync with a new request id.
     */
    private void onVerificationError(
            final VerificationCodeCallback verificationCodeCallback,
            final ErrorCallback errorCallback,
            final int errorCode) {
        LogFacade.logWarn("AccountLinker", "error - " + errorCode + ", mRetry!!!");
        if (!this.retryPending) {
            this.retryPending = true;
            this.handler.postDelayed(() ->retryVerificationCode(verificationCodeCallback, errorCallback), 500L);
        } else {
            this.retryPending = false;
            errorCallback.onError(LinkErrorType.AUTH_CODE, "fail to get auth Code : " + errorCode);
        }
    }

    /**
     * Linking starts only when activity is non-null and the requester's url passes
     * isAccountLinkCapsule; either failure reports REQUEST_ACCOUNT_LINKING on the calling thread.
     * The listener uses the device id and no scope, and unlike the other flows, a listener error
     * is reported straight away as AUTH_CODE with no retry.
     */
    public void requestAccountLinking(
            final Activity activity,
            final BundleCallback bundleCallback,
            final ErrorCallback errorCallback) {
        if (activity == null) {
            LogFacade.logWarn("AccountLinker", "activity is null");
            errorCallback.onError(LinkErrorType.REQUEST_ACCOUNT_LINKING, "activity is null");
        } else if (AccountLinkerUtil.isAccountLinkCapsule(this.requester.getUrl())) {
            int requestId = this.requester.nextRequestId();
            String deviceId = SessionManager.getDeviceId();
            SessionManager.addListener(new AccountLinkRequester.AuthCodeRequest(
                    requestId, deviceId, null,
                    authCode -> onLinkAuthCode(errorCallback, activity, bundleCallback, authCode),
                    errorCode -> {
                            // The message is the error code with a leading space; for example, 5
                            // becomes " 5".
                            LogFacade.logWarn("AccountLinker", "error - " + errorCode);
                            errorCallback.onError(LinkErrorType.AUTH_CODE, " " + errorCode);
                        }));
        } else {
            LogFacade.logWarn("AccountLinker", "Requester's url is null or not account linking url. You must call checkAccountLinkingStatus method before this method");
            errorCallback.onError(LinkErrorType.REQUEST_ACCOUNT_LINKING, "Requester's url is null or not account linking url. You must call checkAccountLinkingStatus method before this method");
        }
    }

    /**
     * Forwards straight to the requester; no callback or result reaches the caller.
     */
    public void requestSaDelete() {
        LogFacade.logInfo("AccountLinker", "requestSaDeleteDisclaimer");
        this.requester.requestDisclaimerDeletion();
    }

    /**
     * A null activity is only logged. Otherwise the helper either shows the connected list or
     * falls back to a web auth flow.
     */
    public void showConnectedServices(final Activity activity) {
        if (activity == null) {
            LogFacade.logInfo("AccountLinker", "activity is null");
        } else {
            LogFacade.logInfo("AccountLinker", "show connected service list");
            SaWebSdkHelper.showLinkedServices(activity.getApplicationContext(), activity);
        }
    }

    /**
     * Only the requester's session is cleared; randomState and retryPending keep their values.
     */
    public void clearAccountSession() {
        this.requester.clearSession();
    }

    /**
     * A null activity gets ERROR synchronously, and the requester is left untouched. Otherwise
     * updateFrom receives name and url first, and the client id is read only after that call.
     */
    public void checkLinkStatus(
            final String url,
            final String name,
            final Activity activity,
            final LinkStatusCallback linkStatusCallback) {
        if (activity == null) {
            LogFacade.logWarn("AccountLinker", "activity is null");
            linkStatusCallback.onResult(LinkStatus.ERROR);
            return;
        }
        this.requester.updateFrom(name, url);
        String clientId = this.requester.getClientId();
        this.requester.checkLinkStatus(activity, clientId, linkStatusCallback);
    }

    /**
     * Serves as both the public entry and the retry target for IoT capsules. updateFrom runs
     * before the id, client id and scope are read, and the error lambda keeps name and url so a
     * retry can repeat the whole call.
     */
    public void authorizeIotCapsule(
            final String name,
            final String url,
            final AuthCodeCallback authCodeCallback,
            final ErrorCallback errorCallback) {
        LogFacade.logInfo("AccountLinker", "doAuthorizationForIotCapsule : " + url);
        this.requester.updateFrom(name, url);
        int requestId = requester.nextRequestId();
        String clientId = this.requester.getClientId();
        String scope = requester.getScope();
        SessionManager.addListener(new AccountLinkRequester.AuthCodeRequest(
            requestId, clientId, scope,
            authCode -> onAuthCodeReceived(authCodeCallback, errorCallback, authCode),
            errAct -> handleAuthorizationError(name, url, authCodeCallback, errorCallback, errAct)));
    }

    /**
     * Uses getSamsungClientId with no scope. The received code is passed to requestAuthIntent on
     * the handler thread.
     */
    public void authorizeInLinkedStatus(
            final AuthCodeCallback authCodeCallback,
            final ErrorCallback errorCallback) {
        LogFacade.logInfo("AccountLinker", "doAuthorizationInLinkedStatus()");
        int requestId = this.requester.nextRequestId();
        String samsungClientId = this.requester.getSamsungClientId();
        SessionManager.addListener(new AccountLinkRequester.AuthCodeRequest(
                requestId,
                samsungClientId,
                null,
                authCode -> onLinkedAuthCode(errorCallback, authCodeCallback, authCode),
                errAct -> onLinkedAuthError(authCodeCallback, errorCallback, errAct)));
    }

    /**
     * Null until startLinkRequest has produced a state; after that, it holds the most recent
     * value.
     */
    public String getRandomState() {
        return this.randomState;
    }

    /**
     * Registers a listener with no scope. On success the caller gets the encoded code on the
     * handler thread, and errors follow the one-retry rule.
     */
    public void getVerificationCodeAsync(
            final VerificationCodeCallback verificationCodeCallback,
            final ErrorCallback errorCallback) {
        LogFacade.logInfo("AccountLinker", "getVerificationCodeAsync()");
        int requestId = this.requester.nextRequestId();
        String samsungClientId = this.requester.getSamsungClientId();
        SessionManager.addListener(new AccountLinkRequester.AuthCodeRequest(
                requestId, samsungClientId, null,
                authCode -> notifyVerificationCode(verificationCodeCallback, authCode),
                errAct -> onVerificationError(verificationCodeCallback, errorCallback, errAct)));
    }
}
