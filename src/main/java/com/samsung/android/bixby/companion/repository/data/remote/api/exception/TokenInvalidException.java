/*
 * Represents a failure that waits for a token refresh before the request repeats. It is matched
 * from server codes or thrown by RxJava2BixbyCallAdapter on subscribe, and its handler waits on
 * FeatureBridge before letting retryWhen try again.
 */
package com.samsung.android.bixby.companion.repository.data.remote.api.exception;

import com.samsung.android.bixby.bridge.FeatureBridge;
import com.samsung.android.bixby.bridge.LogBridge;
import com.samsung.android.bixby.bridge.ResultListener;

import java.util.Arrays;
import java.util.List;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;

public class TokenInvalidException extends BixbyException {
    public TokenInvalidException() {}

    public TokenInvalidException(String errorCode, String message) {
        super(errorCode, message);
    }

    private List<String> getErrorCodes() {
        return Arrays.asList("API.MKP_1011.403", "API.BXB_1011.403");
    }

    public BixbyException create(String errorCode, String errorMessage) {
        LogBridge.info("TokenInvalidException", "create()");
        return new TokenInvalidException(errorCode, errorMessage);
    }

    /**
     * Nothing is emitted until FeatureBridge calls back. onResult emits one item, which makes
     * retryWhen resubscribe and resend the request, while onError ends the stream with a new
     * Exception.
     */
    private void subscribeAfterTokenRefresh(Subscriber<Object> emitter) {
        LogBridge.info("TokenInvalidException", "subscribeAfterTokenRefresh()");
        FeatureBridge.observeEvents(new ResultListener() {
            @Override
            public void onResult() {
                LogBridge.info("TokenInvalidException", "Access token refreshed");
                emitter.onNext(0);
            }

            @Override
            public void onError(int errorStatus) {
                LogBridge.error("TokenInvalidException", "Access token refresh failed");
                emitter.onError(new Exception("SaHelper.requestToken failed"));
            }
        });
    }

    public Publisher createErrorHandler() {
        LogBridge.info("TokenInvalidException", "createHandler()");
        return this::subscribeAfterTokenRefresh;
    }

    public boolean matchesCode(String errorCode, String errorMessage) {
        // The two listed codes always match, while the third matches only while
        // FeatureBridge.isReviewEnabled() is false.
        return getErrorCodes().contains(errorCode)
            || ("API.MKP_1002.400".equals(errorCode) && !FeatureBridge.isReviewEnabled());
    }
}
