/*
 * Coordinates account linking on top of AccountLinkRequester: it requests an auth code through
 * SaHelper, then, on the given Handler, exchanges the code at the redirect URI and reports the
 * resulting intent URL. Both authorization flows retry a failed auth-code request once after 500
 * ms, using the same isRetry flag. doAuthorizationInLinkedStatus parses no URL itself, so it
 * relies on an earlier doAuthorizationForIotCapsule or checkAccountLinkingStatus call having
 * filled the requester's fields.
 */
package com.samsung.android.bixby.agent.common.accountlinker;

import android.app.Activity;
import android.os.Handler;

import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.common.samsungaccount.SaHelper;

import java.io.IOException;

public class AccountLinker {
    private static final String TAG = "AccountLinker";

    /**
     * Auth-code results are posted here, so the blocking redirect request and the listener
     * callbacks run on this handler's thread.
     */
    public final Handler mHandler;
    public final AccountLinkRequester mRequester = new AccountLinkRequester();
    public String mRandomState;
    /**
     * A single flag shared by both flows: the first error sets it and schedules a retry, and the
     * second error clears it and reports AUTH_CODE.
     */
    public boolean isRetry = false;

    public interface AuthorizationListener {
        public void onAuthorizationDone(String url);
    }

    public interface ErrorListener {
        public void onError(AccountLinkerContract$Error error, String message);
    }

    public interface CpLinkingStatusListener {
        public void onLinkingStatus(AccountLinkerContract$CpLinkingStatus status);
    }

    public AccountLinker(final Handler handler) {
        super();
        mHandler = handler;
    }

    public String getRandomState() {
        return mRandomState;
    }

    public void doAuthorizationForIotCapsule(String verticalName,
            final String urlString,
            final AuthorizationListener listener,
            final ErrorListener errorListener) {
        Log.Common.i(TAG, "doAuthorizationForIotCapsule : " +  urlString);

        // Parses the URL first because the client id, scope, and later the redirect URI and state,
        // come from the requester's fields.
        mRequester.updateFromUrl(verticalName, urlString);

        // A new random request id for each attempt; a retry re-enters this method, so it re-parses
        // the URL and gets a fresh id.
        final int requestId = mRequester.getRandomInt();
        final String clientId = mRequester.getClientId();
        final String scope = mRequester.getScope();

        SaHelper.requestAuthCode(new AccountLinkRequester.AuthCodeListener(requestId, clientId, scope,
                (code) -> {
                    Log.Common.d(TAG, "onResult, authCode received");
                    // The auth-code callback may arrive on another thread; posting moves the
                    // network call onto the handler's thread, and an IOException there is reported
                    // as BUILD_LINK_URL.
                    mHandler.post(() -> {
                        try {
                            mRequester.requestAuthIntentFromRedirectUri(code, true,
                                    listener::onAuthorizationDone);
                        } catch (IOException e) {
                            Log.Common.e(TAG, e.getMessage());
                            errorListener.onError(AccountLinkerContract$Error.BUILD_LINK_URL,
                                    e.getMessage());
                        }
                    });
                },
                (errorCode) -> {
                    // One retry only: error, wait 500 ms, try again; a second error reports
                    // AUTH_CODE with the code in the message and re-arms the flag for later calls.
                    if(!isRetry) {
                        isRetry = true;
                        mHandler.postDelayed(() -> {
                            doAuthorizationForIotCapsule(verticalName, urlString, listener, errorListener);
                        }, 500L);
                    }else {
                        isRetry = false;
                        errorListener.onError(AccountLinkerContract$Error.AUTH_CODE,
                                "fail to get auth Code : " + errorCode);
                    }
                }));
    }

    /**
     * Uses samsungClientId and a null scope rather than the vertical's client id and scope; the
     * retry re-runs it without re-parsing any URL, so the requester's stored fields are reused.
     */
    public void doAuthorizationInLinkedStatus(final AuthorizationListener listener, final ErrorListener errorListener) {
        Log.Common.i(TAG, "doAuthorizationInLinkedStatus()");

        final int requestId = mRequester.getRandomInt();
        final String samsungClientId = mRequester.getSamsungClientId();

        SaHelper.requestAuthCode(new AccountLinkRequester.AuthCodeListener(requestId, samsungClientId, null,
                (code) -> {
                    Log.Common.d(TAG, "onResult, authCode received");
                    mHandler.post(() -> {
                        try {
                            mRequester.requestAuthIntentFromRedirectUri(code, true,
                                    listener::onAuthorizationDone);
                        } catch (IOException e) {
                            Log.Common.e(TAG, e.getMessage());
                            errorListener.onError(AccountLinkerContract$Error.BUILD_LINK_URL,
                                    e.getMessage());
                        }
                    });
                },
                (errorCode) -> {
                    Log.Common.e(TAG, "error - " + errorCode + ", mRetry!!!");
                    if(!isRetry) {
                        isRetry = true;
                        mHandler.postDelayed(() -> {
                            doAuthorizationInLinkedStatus(listener, errorListener);
                        }, 500L);
                    }else {
                        isRetry = false;
                        errorListener.onError(AccountLinkerContract$Error.AUTH_CODE,
                                "fail to get auth Code : " + errorCode);
                    }
                }));
    }

    public void requestSaDeleteDisclaimer() {
        Log.Common.i(TAG, "requestSaDeleteDisclaimer");
        mRequester.requestSADeleteDisclaimer();
    }

    /**
     * A null activity reports ERROR at once without touching the requester. Otherwise the redirect
     * URL is parsed, which also updates the fields that a later doAuthorizationInLinkedStatus call
     * will use.
     */
    public void checkAccountLinkingStatus(final String redirectUrl,
            final String vertical,
            final Activity activity,
            final CpLinkingStatusListener listener) {
        if (activity == null) {
            Log.Common.e(TAG, "activity is null");
            listener.onLinkingStatus(AccountLinkerContract$CpLinkingStatus.ERROR);
        } else {
            mRequester.updateFromUrl(vertical, redirectUrl);
            final String clientId = mRequester.getClientId();
            mRequester.checkAccountLinkingStatus(activity, clientId, listener);
        }
    }
}
