package com.samsung.android.sdk.mobileservice.common.exception;

/**
 * The requested API is not supported.
 *
 */
public class NotSupportedApiException extends Exception {
    /**
     * Thrown by ProfileApi when the session reports ProfileApi as unsupported.
     */
    public NotSupportedApiException(String msg) {
        super(msg);
    }
}
