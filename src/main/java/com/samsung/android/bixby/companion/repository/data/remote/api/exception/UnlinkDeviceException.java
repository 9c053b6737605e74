/*
 * Handles the single server code checked in matchesCode, and its handler passes that code to
 * ErrorCheckerHolder and then completes.
 */
package com.samsung.android.bixby.companion.repository.data.remote.api.exception;

import com.samsung.android.bixby.bridge.ErrorCheckerHolder;
import com.samsung.android.bixby.bridge.LogBridge;

import org.reactivestreams.Publisher;

public class UnlinkDeviceException extends BixbyException {

    public UnlinkDeviceException() {}

    public UnlinkDeviceException(String errorCode, String message) {
        super(errorCode, message);
    }

    @Override
    public BixbyException create(String errorCode, String errorMessage) {
        LogBridge.info("UnlinkDeviceException", "create()");
        return new UnlinkDeviceException(errorCode, errorMessage);
    }

    @Override
    public Publisher createErrorHandler() {
        LogBridge.info("UnlinkDeviceException", "createHandler()");
        // The handler completes without emitting an item, so retryWhen never resubscribes for this
        // error.
        return emitter -> {
            ErrorCheckerHolder.isRecoverableError("API.BXB_1016.403");
            emitter.onComplete();
        };
    }

    @Override
    public boolean matchesCode(String errorCode, String errorMessage) {
        // The message is ignored, and only an exact code match counts.
        return "API.BXB_1016.403".equals(errorCode);
    }
}
