/*
 * Immutable outcome of one request as RequestSender fills it: a success flag, a code (200 on
 * success, an HTTP status or internal code on failure) and a message, which the two-argument
 * constructor leaves null.
 */
package com.samsung.android.sdk.smp.network.request;

public class ApiResult {
    private final int code;
    private final String message;
    private final boolean success;

    public int getCode() {
        return this.code;
    }

    public String getMessage() {
        return this.message;
    }

    public boolean isSuccess() {
        return this.success;
    }

    public ApiResult(boolean success, int code) {
        this.success = success;
        this.code = code;
        this.message = null;
    }

    public ApiResult(boolean success, int code, String message) {
        this.success = success;
        this.code = code;
        this.message = message;
    }
}
