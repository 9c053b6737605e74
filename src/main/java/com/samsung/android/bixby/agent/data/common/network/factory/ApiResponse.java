package com.samsung.android.bixby.agent.data.common.network.factory;

import com.samsung.android.bixby.agent.common.log.Log;

import java.io.IOException;

import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Result of a call: the HTTP code, the body of a successful response and the error message of a
 * failed one. A failure that is no HTTP error counts as code 500.
 */
public class ApiResponse<T> {

    public int code;
    public T body;
    public String errorMessage;

    public ApiResponse(Throwable error) {

        if (error instanceof HttpException) {
            HttpException exception = (HttpException) error;
            code = exception.code();
            errorMessage = exception.message();
        } else {
            code = 500;
            errorMessage = error.getMessage();
        }
    }

    public ApiResponse(Response<T> response) {

        code = response.code();

        if (response.isSuccessful()) {
            body = response.body();
        } else {
            String message = null;
            // A failed or blank error body read falls back to the HTTP status message.
            if (response.errorBody() != null) {
                try {
                    message = response.errorBody().string();
                } catch (IOException ignore) {
                    Log.Repository.e("ApiResponse", "error while parsing response");
                }
            }
            if (message == null || message.trim().length() == 0) {
                message = response.message();
            }
            errorMessage = message;
        }
    }

    public boolean isSuccessful() {
        return code >= 200 && code < 300;
    }

}
