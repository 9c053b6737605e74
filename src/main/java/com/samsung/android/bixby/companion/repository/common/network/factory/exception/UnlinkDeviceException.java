/*
 * Recognises the single API error code ERROR_CODE and gives it a retry handler that never retries.
 * The handler only signals completion, so retryWhen receives no item and does not resubscribe the
 * call.
 */
package com.samsung.android.bixby.companion.repository.common.network.factory.exception;

import com.samsung.android.bixby.bridge.LogBridge;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;

public class UnlinkDeviceException extends BaseException {

    private static final String TAG = "UnlinkDeviceException";
    private static final String ERROR_CODE = "API.BXB_1016.403";

    public UnlinkDeviceException() {
        super();
    }

    public UnlinkDeviceException(String errorCode, String message) {
        super(errorCode, message);
    }

    @Override
    public boolean isMatch(String errorCode, String message) {
        return ERROR_CODE.equals(errorCode);
    }

    @Override
    public BaseException create(String errorCode, String message) {
        LogBridge.debug(TAG, "create()");
        return new UnlinkDeviceException(errorCode, message);
    }

    @Override
    public Publisher createHandler() {
        LogBridge.debug(TAG, "createHandler()");
        return UnlinkDeviceException::handle;
    }

    /**
     * Completing without onNext is what prevents the retry; emitting an item here would resend the
     * request.
     */
    private static void handle(Subscriber subscriber) {
        subscriber.onComplete();
    }
}
