package com.samsung.android.bixby.agent.data.common.network.factory;

import com.samsung.android.bixby.agent.common.log.Log;

import java.io.IOException;

import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Only body is kept, and only for a successful response; it stays null for errors and unsuccessful
 * responses.
 */
public class ApiResponse<T> {

    public T body;

    public ApiResponse(Throwable error) {

        if (error instanceof HttpException) {
            HttpException exception = (HttpException) error;
            exception.code();
            exception.message();
        } else {
            error.getMessage();
        }
    }

    public ApiResponse(Response<T> response) {

        response.code();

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
        }
    }

}
