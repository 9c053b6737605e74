/*
 * Turns a failed network call into an ErrorResult and requests a new token through SaHelper when
 * the server returns one specific result code. parseErrorResult maps a SocketTimeoutException to
 * result code TIMEOUT. It maps a Retrofit HttpException to the result code and message found in
 * its JSON error body, which Gson parses into the caller's ResponseCommonV2 subtype. handleError
 * is the entry point: it calls parseErrorResult, then refreshToken for code API.BXB_1011.403. Any
 * other input, an empty body, a missing result or a parse failure yields null.
 */
package com.samsung.android.bixby.onboarding.provisioning;

import android.text.TextUtils;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.samsungaccount.SaHelper;
import com.samsung.android.bixby.agent.common.samsungaccount.listener.TokenListener;
import com.samsung.android.bixby.agent.data.memberrepository.vo.common.ErrorResult;
import com.samsung.android.bixby.agent.data.memberrepository.vo.common.Result;
import com.samsung.android.bixby.onboarding.model.responsedata.ResponseCommonV2;

import com.google.gson.Gson;

import java.net.SocketTimeoutException;

import retrofit2.HttpException;

public class HttpExceptionHandler {
    private static final String TAG = "HttpExceptionHandler";

    /**
     * The type argument picks the class Gson fills from the error body; its getResult supplies the
     * code and message. Any exception while reading or parsing is caught and gives null.
     */
    private static ErrorResult parseErrorResult(Object ex, Class<? extends ResponseCommonV2> type) {
        try {
            if (ex instanceof SocketTimeoutException) {
                LogModule.OnBoarding.info("HttpExceptionHandler", "SocketTimeoutException");
                ErrorResult result = new ErrorResult(((SocketTimeoutException) ex).getMessage());
                result.setResultCode("TIMEOUT");
                return result;
            }
            if (!(ex instanceof HttpException)) {
                LogModule.OnBoarding.info(TAG,
                        "No HttpException" + (ex != null ? ", " + ex.toString() : ""));
                return null;
            }
            // errorBody().string() consumes the body stream, so the body can't be read a second
            // time from this response.
            String body = ((HttpException) ex).response().errorBody().string();
            if (TextUtils.isEmpty(body)) {
                return null;
            }
            LogModule.OnBoarding.info(TAG, "HttpException, " + body);
            ResponseCommonV2 response = new Gson().fromJson(body, type);
            Result common = response.getResult();
            if (common == null) {
                return null;
            }
            ErrorResult errorResult = new ErrorResult(common.getResultMessage());
            errorResult.setResultCode(common.getResultCode());
            return errorResult;
        } catch (Exception e) {
            LogModule.OnBoarding.error(TAG, "Failed to get error body, " + e.getMessage());
            return null;
        }
    }

    public static ErrorResult handleError(Object ex, Class<? extends ResponseCommonV2> type) {
        try {
            ErrorResult result = parseErrorResult(ex, type);
            if (result == null) {
                return null;
            }
            // The code is compared ignoring case. The result is returned right after the token
            // request is made, and the listener only logs the outcome.
            if ("API.BXB_1011.403".equalsIgnoreCase(
                    result.getResultCode())) {
                refreshToken();
            }
            return result;
        } catch (Exception e) {
            LogModule.OnBoarding.error(TAG, "Failed to get error body, " + e.getMessage());
            return null;
        }
    }

    private static void refreshToken() {
        SaHelper.requestToken(new TokenListener() {
            @Override
            public void onError(int error) {
                LogModule.OnBoarding.info(TAG, "Token request failed");
            }

            @Override
            public void onResult() {
                LogModule.OnBoarding.info(TAG, "Token request succeeded");
            }
        });
    }
}
