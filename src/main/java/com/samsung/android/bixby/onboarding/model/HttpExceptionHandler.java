/*
 * Turns a network failure into an ErrorResult carrying a result code and message. getErrorResult
 * handles timeouts and HTTP errors, parsing the JSON error body into the given response type.
 * handleHttpException adds one side effect: for a specific error code it asks for a fresh account
 * token. Each failure path returns null instead of throwing.
 */
package com.samsung.android.bixby.onboarding.model;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.common.samsungaccount.SaHelper;
import com.samsung.android.bixby.agent.common.samsungaccount.listener.TokenListener;
import com.samsung.android.bixby.agent.data.memberrepository.vo.common.ErrorResult;
import com.samsung.android.bixby.agent.data.memberrepository.vo.common.Result;
import com.samsung.android.bixby.onboarding.model.responsedata.ResponseCommonV2;

import java.net.SocketTimeoutException;

import retrofit2.HttpException;

public class HttpExceptionHandler {

    private static final String TAG = "HttpExceptionHandler";

    public static ErrorResult handleHttpException(Object httpException, Class<? extends ResponseCommonV2> response) {
        try {
            ErrorResult errorResult = getErrorResult(httpException, response);
            if (errorResult == null) {
                return null;
            }

            String errorCode = errorResult.getResultCode();
            // Case-insensitive match; the token request is started, and the error is still
            // returned to the caller.
            if ("API.BXB_1011.403".equalsIgnoreCase(errorCode)) {
                requestSAToken();
            }

            return errorResult;
        } catch (Exception e) {
            Log.OnBoarding.e(TAG, "Failed to get error body, " + e.getMessage());
            return null;
        }
    }

    /**
     * Can be called on its own when the caller does not want the token side effect.
     */
    public static ErrorResult getErrorResult(Object httpException, Class<? extends ResponseCommonV2> responseType) {
        try {
            if (httpException instanceof SocketTimeoutException) {
                Log.OnBoarding.i(TAG, "SocketTimeoutException");

                SocketTimeoutException exception = (SocketTimeoutException) httpException;
                ErrorResult timeOutResult = new ErrorResult(exception.getMessage());
                // Timeouts have no body, so a synthetic code "TIMEOUT" is set alongside the
                // exception message.
                timeOutResult.setResultCode("TIMEOUT");
                return timeOutResult;
            }

            if (httpException instanceof HttpException) {
                HttpException exception = (HttpException) httpException;
                // A null from response() or errorBody() throws here and is caught below, giving
                // null.
                String errBody = exception.response().errorBody().string();
                if (TextUtils.isEmpty(errBody)) {
                    return null;
                }
                Log.OnBoarding.i(TAG, "HttpException, " + errBody);

                // The body must fit the shape of responseType; a parse failure or a missing result
                // also ends in null.
                Result commonResult = new Gson()
                            .fromJson(errBody, responseType).getResult();
                if (commonResult == null) {
                    return null;
                }

                ErrorResult errorResult = new ErrorResult(commonResult.getResultMessage());
                errorResult.setResultCode(commonResult.getResultCode());
                return errorResult;
            } else {
                // Any other object, including null, is only logged.
                Log.OnBoarding.i(TAG, "No HttpException" + (httpException
                        != null ? ", " + httpException.toString() : ""));
            }
        } catch (Exception e) {
            Log.OnBoarding.e(TAG, "Failed to get error body, " + e.getMessage());
        }

        return null;
    }

    public static void requestSAToken() {
        // The listener only logs the outcome, and nothing is reported back to callers.
        SaHelper.requestToken(new TokenListener() {
            @Override
            public void onResult() {
                Log.OnBoarding.i(TAG, "Token request succeeded");
            }

            @Override
            public void onError(int i) {
                Log.OnBoarding.i(TAG, "Token request failed");
            }
        });
    }
}
