/*
 * Matches token-related result codes and recovers by requesting a new token from SaHelper. A
 * successful refresh emits an item, so retryWhen resubscribes the request; a failed refresh fails
 * the call.
 */
package com.samsung.android.bixby.agent.data.common.network.factory.exception;

import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.common.samsungaccount.SaHelper;
import com.samsung.android.bixby.agent.common.samsungaccount.listener.TokenListener;

import java.util.Arrays;
import java.util.List;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;

public class TokenInvalidException extends BaseException {

    public TokenInvalidException() {
        super();
    }

    public TokenInvalidException(String errorCode, String message) {
        super(errorCode, message);
    }

    public final List<String> getErrorCodes() {
        return Arrays.asList(
                "API.MKP_1011.403",
                "API.BXB_1011.403"
        );
    }

    @Override
    public boolean isMatch(String errorCode, String message) {
        // Matches either listed 403 code. API.MKP_1002.400 matches only when SaHelper has no
        // SaInfo at that moment.
        return
                (getErrorCodes().contains(errorCode))
                        || ("API.MKP_1002.400".equals(errorCode)
                        && SaHelper.getSaInfo() == null);
    }

    @Override
    public BaseException create(String errorCode, String message) {
        Log.Repository.i("TokenInvalidException", "create()");
        return new TokenInvalidException(errorCode, message);
    }

    public final void subscribeAfterTokenRefresh(Subscriber<Object> subscriber) {

        Log.Repository.i("TokenInvalidException", "subscribeAfterTokenRefresh()");
        // Neither callback completes the subscriber. onResult emits 0, which retryWhen takes as
        // the signal to resubscribe. onError replaces the cause with a generic Exception, so the
        // caller does not get the int error code.
        SaHelper.requestToken(new TokenListener() {

            @Override
            public void onResult() {

                Log.Repository.i("TokenInvalidException", "Access token refreshed");
                subscriber.onNext(0);
            }

            @Override
            public void onError(int error) {

                Log.Repository.e("TokenInvalidException", "Access token refresh failed");
                subscriber.onError(new Exception("SaHelper.requestToken failed"));
            }
        });
    }

    @Override
    @SuppressWarnings("unchecked")
    public Publisher createHandler() {
        Log.Repository.i("TokenInvalidException", "createHandler()");
        // Each subscription to the returned Publisher starts a new token request.
        return this::subscribeAfterTokenRefresh;
    }
}
