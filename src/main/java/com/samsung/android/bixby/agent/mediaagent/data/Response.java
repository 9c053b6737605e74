package com.samsung.android.bixby.agent.mediaagent.data;

import androidx.annotation.NonNull;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

public class Response {

    private static final String STATUS_SUCCESS = "SUCCESS";
    private static final String STATUS_FAILED = "FAILED";

    private static final String KEY_RESULT = "result";
    private static final String KEY_BODY = "body";
    private static final String KEY_REASON = "reason";
    private static final String KEY_STATUS = "status";
    private static final String KEY_ERROR_CODE = "error_code";
    private static final String KEY_ERROR_MESSAGE = "error_msg";

    private final String mBody;

    private final boolean mIsSuccess;

    private int mErrorCode = -1;
    private String mErrorMessage = "";

    /**
     * @param isSuccess true if operation was successful.
     * @param entries   list of parameters to be included in response.
     */
    public Response(boolean isSuccess, @NonNull Map<String, JsonElement> entries) {
        mIsSuccess = isSuccess;

        JsonObject resultContents = new JsonObject();
        resultContents.addProperty(KEY_STATUS, isSuccess ? STATUS_SUCCESS : STATUS_FAILED);

        JsonObject bodyObject = new JsonObject();
        Map<String, JsonElement> entriesOrEmpty = Optional.ofNullable(entries).orElseGet(HashMap::new);
        for (Map.Entry<String, JsonElement> e : entriesOrEmpty.entrySet()) {
            resultContents.add(e.getKey(), e.getValue());
        }

        bodyObject.add(KEY_RESULT, resultContents);
        mBody = bodyObject.toString();
    }

    public Response(boolean isSuccess, @NonNull String bodyKey, @NonNull JsonElement jsonElement) {
        this(isSuccess, Collections.singletonMap(bodyKey, jsonElement));
    }

    /**
     * @param isSuccess true if operation was successful.
     * @param body      String to be used as the entire response body.
     */
    public Response(boolean isSuccess, @NonNull String body) {
        mIsSuccess = isSuccess;
        String bodyOrEmpty = Optional.<String>ofNullable(body).orElse("");
        mBody = bodyOrEmpty;
    }


    public static Response fromSuccess() {
        return new Response(true, Collections.emptyMap());
    }

    public static Response fromSuccess(@NonNull JsonElement body) {
        return new Response(true, Collections.singletonMap(KEY_BODY, body));
    }

    /**
     * @param reason failure reason to be included in response json body as {@link Response#KEY_REASON}.
     * @return Response object with error body and reason.
     */
    public static Response fromFailure(@NonNull String reason) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty(KEY_REASON, reason);
        return new Response(false, KEY_BODY, jsonObject);
    }

    /**
     * Create error JsonObject with error_code and error_msg parameters.
     *
     * @param errorCode    error code
     * @param errorMessage error message
     * @return error json object
     */
    public static JsonObject createErrorBody(int errorCode, CharSequence errorMessage) {
        return createErrorBody(errorCode, Optional.ofNullable(errorMessage).map(CharSequence::toString).orElse(""));
    }

    /**
     * Create error JsonObject with error_code and error_msg parameters.
     *
     * @param errorCode    error code
     * @param errorMessage error message
     * @return error json object
     */
    public static JsonObject createErrorBody(int errorCode, String errorMessage) {
        JsonObject errorBody = new JsonObject();
        errorBody.addProperty(KEY_ERROR_CODE, errorCode);
        if (!Optional.ofNullable(errorMessage).orElse("").isEmpty()) {
            errorBody.addProperty(KEY_ERROR_MESSAGE, errorMessage);
        }
        return errorBody;
    }

    public String getBody() {
        return mBody;
    }

    public int getErrorCode() {
        return mErrorCode;
    }

    public String getErrorMessage() {
        return mErrorMessage;
    }

    public boolean isSuccess() {
        return mIsSuccess;
    }

    public void setError(int errorCode, String errorMessage) {
        mErrorCode = errorCode;
        mErrorMessage = Optional.ofNullable(errorMessage).orElse("");
    }
}
