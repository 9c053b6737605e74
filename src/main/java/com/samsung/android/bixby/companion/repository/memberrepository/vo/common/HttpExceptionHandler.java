/*
 * Inspects a failed call's error and, when it is a Retrofit HttpException with a non-empty body,
 * parses that body into the caller's ResponseCommon subtype to read its result code. One specific
 * 403 code triggers a token request through FeatureBridge. The code of each non-null result is
 * then passed to ResetHelper. Nothing is returned or thrown: non-HTTP errors, empty bodies and
 * missing results return early, and parse failures end in an error log.
 */
package com.samsung.android.bixby.companion.repository.memberrepository.vo.common;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.samsung.android.bixby.agent.data.memberrepository.vo.common.Result;
import com.samsung.android.bixby.agent.common.reset.ResetHelper;
import com.samsung.android.bixby.bridge.ResultListener;
import com.samsung.android.bixby.bridge.LogBridge;
import com.samsung.android.bixby.bridge.FeatureBridge;

import retrofit2.HttpException;

public class HttpExceptionHandler {
    public static final String TAG = "HttpExceptionHandler";

    public static void handleHttpException(Object error, Class<? extends ResponseCommon> classOfT) {
        LogBridge.info(TAG, "handleError");

        try {
            if (!(error instanceof HttpException)) {
                LogBridge.info(TAG, "No HttpException" + (error != null ? ", " + error.toString() : ""));
                return;
            }
            // Any exception while reading or parsing, such as a null body or malformed JSON, is
            // caught below and only logged.
            String errorBodyString =  ((HttpException) error).response().errorBody().string();
            if (TextUtils.isEmpty(errorBodyString)) {
                return;
            }
            LogBridge.info(TAG, "HttpException, " + errorBodyString);
            Result result = new Gson().fromJson(errorBodyString, classOfT).getResult();
            if (result == null) {
                return;
            }
            String resultCode = result.getResultCode();
            // The code is matched case-insensitively, and the reset check below still runs after
            // the token request.
            if ("API.BXB_1011.403".equalsIgnoreCase(resultCode)) {
                requestSAToken();
            }
            ResetHelper.applyResetResult(resultCode);
        } catch (Exception e) {
            LogBridge.error(TAG, "Failed to get error body, " + e.getMessage());
        }
    }

    /**
     * Registers a listener whose callbacks only log success or failure; no token value is read
     * here.
     */
    private static void requestSAToken() {
        LogBridge.info(TAG, "requestSAToken");
        FeatureBridge.observeEvents(new ResultListener() {
            @Override
            public void onError(int i) {
                LogBridge.info(TAG, "Token request failed");
            }

            @Override
            public void onResult() {
                LogBridge.info(TAG, "Token request succeeded");
            }
        });
    }
}
