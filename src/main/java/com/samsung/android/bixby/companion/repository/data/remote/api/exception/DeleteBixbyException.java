/*
 * Recognises the two server codes in getErrorCodes. On retry, it asks ErrorCheckerHolder whether
 * the stored code is recoverable before ending the retry stream.
 */
package com.samsung.android.bixby.companion.repository.data.remote.api.exception;

import com.samsung.android.bixby.bridge.ErrorCheckerHolder;
import com.samsung.android.bixby.bridge.LogBridge;

import java.util.Arrays;
import java.util.List;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;

public class DeleteBixbyException extends BixbyException {

    /**
     * A code-less instance of the kind ExceptionFactory uses for matching.
     */
    public DeleteBixbyException() {}

    public DeleteBixbyException(String errorCode, String message) {
        super(errorCode, message);
    }

    private List<String> getErrorCodes() {
        return Arrays.asList("API.BXB_1015.403", "API.BXB_1014.403");
    }

    @Override
    public BixbyException create(String errorCode, String errorMessage) {
        LogBridge.info("DeleteBixbyException", "create()");
        return new DeleteBixbyException(errorCode, errorMessage);
    }

    private void handleError(Subscriber emitter) {
        // The check uses the code stored when create built this instance. A non-recoverable code
        // signals this exception as the error, and no item is ever emitted, so retryWhen never
        // resubscribes.
        if (!ErrorCheckerHolder.isRecoverableError(getErrorCode())) {
            emitter.onError(this);
        }
        emitter.onComplete();
    }

    @Override
    public Publisher createErrorHandler() {
        LogBridge.info("DeleteBixbyException", "createHandler()");
        return emitter -> handleError(emitter);
    }

    @Override
    public boolean matchesCode(String errorCode, String errorMessage) {
        // Only the code decides, and the message is ignored.
        return getErrorCodes().contains(errorCode);
    }
}
