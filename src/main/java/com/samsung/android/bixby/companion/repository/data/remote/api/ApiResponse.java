/*
 * Wraps the outcome of one Retrofit request as a status code, a body and an error message, so
 * observers get one value type whether the call succeeded or not. The Response constructor covers
 * any HTTP reply, the Throwable constructor covers failures with no usable reply, and isSuccessful
 * judges both by the stored code.
 */
package com.samsung.android.bixby.companion.repository.data.remote.api;

import com.samsung.android.bixby.bridge.LogBridge;

import java.io.IOException;

import retrofit2.HttpException;
import retrofit2.Response;

public class ApiResponse<T> {
    public final String errorMessage;
    public final int code;
    public final T body;

    /**
     * The body is null for every error. A null error fails with NullPointerException at
     * getMessage.
     */
    public ApiResponse(Throwable error) {
        T body = null;
        if (error instanceof HttpException) {
            HttpException exception = (HttpException)error;
            code = exception.code();
            errorMessage = exception.message();
        } else {
            // Failures that are not HTTP errors are recorded as 500, so isSuccessful reports them
            // as failures.
            code = 500;
            errorMessage = error.getMessage();
        }

        this.body = body;
    }

    /**
     * Example: 204 and 299 give true, while 300 and the 500 set for non-HTTP errors give false.
     */
    public boolean isSuccessful() {
        return code >= 200 && code < 300;
    }

    public ApiResponse(Response<T> response) {
        code = response.code();
        String error = null;
        if (response.isSuccessful()) {
            body = response.body();
            errorMessage = null;
        } else {
            if (response.errorBody() != null) {
                try {
                    // If reading the error body fails, the IOException is only logged and error
                    // stays null, which leads to the fallback below.
                    error = response.errorBody().string();
                } catch (IOException ignored) {
                    LogBridge.error("ApiResponse", "error while parsing response");
                }
            }
            // An absent, empty or whitespace-only body falls back to the HTTP status message.
            if (error == null || error.trim().length() == 0) {
                error = response.message();
            }
            errorMessage = error;
            body = null;
        }
    }
}
