/*
 * Represents an API rejection tied to the access token. When it reaches retryWhen, its handler
 * asks SaHelper for a new token and emits one item on success so the call is resubscribed, or an
 * error on failure so the retry ends. RxJava2BixbyCallAdapter also throws it before a request when
 * an account is available but the token is already empty.
 */
package com.samsung.android.bixby.companion.repository.common.network.factory.exception;

import com.samsung.android.bixby.companion.repository.core.BixbyCompanionContext;
import com.samsung.android.bixby.agent.common.samsungaccount.SaHelper;
import com.samsung.android.bixby.agent.common.samsungaccount.listener.TokenListener;

import android.text.TextUtils;

import io.reactivex.disposables.Disposable;

import java.util.Arrays;
import java.util.List;

import com.samsung.android.bixby.bridge.LogBridge;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;

public class TokenInvalidException extends BaseException {

    private static final String TAG = "TokenInvalidException";
    // token error
    private static final String ERROR_CODE1 = "API.MKP_1011.403";
    private static final String ERROR_CODE2 = "API.BXB_1011.403";
    // matched only while no access token is available
    private static final String ERROR_CODE3 = "API.MKP_1002.400";

    public TokenInvalidException() {
        super();
    }

    public TokenInvalidException(String errorCode, String message) {
        super(errorCode, message);
    }

    @Override
    public boolean isMatch(String errorCode, String message) {
        // The first two codes match in any state. ERROR_CODE3 matches only when the provider is
        // missing or returns an empty token; with a non-empty token it returns false, and
        // convertException leaves the error as a plain Exception.
        return getErrorCodes().contains(errorCode) ||
                (ERROR_CODE3.equals(errorCode)
                        && (BixbyCompanionContext.getSaInfoProvider() == null || TextUtils.isEmpty(BixbyCompanionContext.getSaInfoProvider().provideAuthToken())));
    }

    @Override
    public BaseException create(String errorCode, String message) {
        LogBridge.debug(TAG, "create()");
        return new TokenInvalidException(errorCode, message);
    }

    @Override
    public Publisher createHandler() {
        LogBridge.debug(TAG, "createHandler()");
        // Each subscription to the returned Publisher starts a new token request.
        return this::subscribeAfterTokenRefresh;
    }

    private List<String> getErrorCodes() {
        return Arrays.asList(ERROR_CODE1, ERROR_CODE2);
    }

    private void subscribeAfterTokenRefresh(Subscriber subscriber) {
        LogBridge.debug(TAG, "subscribeAfterTokenRefresh()");
        TokenListener callback =
                new TokenListener() {
                    @Override
                    public void onResult() {
                        LogBridge.debug(TAG, "Access token refreshed");
                        if (!isDisposed(subscriber)) {
                            // The value is irrelevant: any onNext tells retryWhen to resubscribe
                            // the original call.
                            subscriber.onNext(0);
                        }
                    }

                    @Override
                    public void onError(int error) {
                        LogBridge.error(TAG, "Access token refresh failed");
                        if (!isDisposed(subscriber)) {
                            // Failing here ends retryWhen with this generic exception rather than
                            // the original token error.
                            subscriber.onError(new Exception("SaHelper.requestToken failed"));
                        }
                    }

                    // Avoids signalling a subscriber that reports itself disposed; subscribers
                    // that do not implement Disposable are always signalled.
                    private boolean isDisposed(Subscriber target) {
                        if (target instanceof Disposable) {
                            return ((Disposable) target).isDisposed();
                        }
                        return false;
                    }
                };
        if (BixbyCompanionContext.getSaInfoProvider() != null) {
            SaHelper.requestToken(callback);
        } else {
            LogBridge.error(TAG, "SaInfoProvider is not set");
            // Without a provider no refresh is attempted, so the retry fails at once.
            subscriber.onError(new Exception("SaInfoProvider is not set"));
        }
    }
}
