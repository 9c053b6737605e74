/*
 * Wraps the outcome of one Retrofit call as a status code plus either a body or an error message.
 * It can be built from a thrown error or from a received Response. A successful response keeps its
 * body with a null message, and every other path leaves body null.
 */
package com.samsung.android.bixby.companion.repository.common.network.factory;

import com.samsung.android.bixby.bridge.LogBridge;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.HttpException;
import retrofit2.Response;

public class ApiResponse<T> {

    private static final String TAG = "ApiResponse";

    public final int code;
    public final T body;
    public final String errorMessage;

    public ApiResponse(Throwable error) {
        if (error instanceof HttpException) {
            HttpException exception = (HttpException) error;
            code = exception.code();
            errorMessage = exception.message();
        } else {
            // Any failure that is not an HTTP error, such as a network error, is reported as 500
            // with the throwable's own message, which may be null.
            code = 500;
            errorMessage = error.getMessage();
        }
        body = null;
    }

    public ApiResponse(Response<T> response) {
        okhttp3.Response raw = response.raw();
        code = raw.code();
        if (raw.isSuccessful()) {
            body = response.body();
            errorMessage = null;
        } else {
            String message = null;
            ResponseBody errorBody = response.errorBody();
            if (errorBody != null) {
                try {
                    message = errorBody.string();
                } catch (IOException ignored) {
                    LogBridge.error(TAG, "error while parsing response");
                }
            }
            // An error body that is missing, unreadable or blank falls back to the status line
            // text, so an error response with an empty body still carries a message.
            if (message == null || message.trim().length() == 0) {
                message = response.raw().message();
            }
            errorMessage = message;
            body = null;
        }
    }

    /**
     * Tests the stored code, so an instance built from a non-HTTP error (code 500) is never
     * successful.
     */
    public boolean isSuccessful() {
        return code >= 200 && code < 300;
    }
}
