/*
 * Examines a failed network call and acts on the server's result code. For a Retrofit
 * HttpException it reads the error body, parses it with Gson into the caller's ResponseCommon
 * subtype and takes the result code from it. One specific forbidden code starts an asynchronous
 * token request through SaHelper. Every parsed code, including that one, is then handed to
 * ResetHelper. Non-HTTP errors, empty bodies and bodies without a result stop early, and
 * exceptions raised while reading or parsing are caught and logged instead of reaching the caller.
 */
package com.samsung.android.bixby.agent.data.memberrepository.vo.common;

import android.text.TextUtils;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.reset.ResetHelper;
import com.samsung.android.bixby.agent.common.samsungaccount.SaHelper;
import com.samsung.android.bixby.agent.common.samsungaccount.listener.TokenListener;

import com.google.gson.Gson;

import retrofit2.HttpException;

/**
 * 통신 예외 처리를 담당한다.
 */
public class HttpExceptionHandler {
    public static final String TAG = "HttpExceptionHandler";

    public static void handleHttpException(Object throwable, Class<? extends ResponseCommon> clazz) {
        LogModule.Repository.info(TAG, "handleError");

        try {
            // Only HttpException carries an error body here; anything else is logged and dropped.
            if (!(throwable instanceof HttpException)) {
                LogModule.Repository.info(TAG, "No HttpException" + (throwable != null ? ", " + throwable.toString() : ""));
                return;
            }
            // Both response() and errorBody() are dereferenced directly, so a null lands in the
            // catch block. string() consumes the body stream, so it can be read only once.
            String errorBody = ((HttpException) throwable).response().errorBody().string();
            if (TextUtils.isEmpty(errorBody)) {
                return;
            }

            LogModule.Repository.info(TAG, "HttpException, " + errorBody);

            // The caller's class is used only to reach its Result, and the detail payload is
            // ignored here. Malformed JSON throws, and the catch block logs it.
            Result result = new Gson().fromJson(errorBody, clazz).getResult();

            if (result == null) {
                return;
            }

            String errorCode = result.getResultCode();

            // The constant is the receiver, so the comparison is case-insensitive and still works
            // when errorCode is null.
            if ("API.BXB_1011.403".equalsIgnoreCase(errorCode)) {
                requestSAToken();
            }

            // This runs after the token request has only been started, not finished. errorCode may
            // be null if the result carried no code.
            ResetHelper.applyResetResult(errorCode);
        } catch (Exception e) {
            LogModule.Repository.error(TAG, "Failed to get error body, " + e.getMessage());
        }
    }

    /**
     * Nothing waits for the request: the listener only logs the outcome, and handleHttpException
     * returns at once.
     */
    private static void requestSAToken() {
        LogModule.Repository.info(TAG, "requestSAToken");

        SaHelper.requestToken(new TokenListener() {
            @Override
            public void onResult() {
                LogModule.Repository.info(TAG, "Token request succeeded");
            }

            @Override
            public void onError(int code) {
                LogModule.Repository.info(TAG, "Token request failed");
            }
        });
    }

}
