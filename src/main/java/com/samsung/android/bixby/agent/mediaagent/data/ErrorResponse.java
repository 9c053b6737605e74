package com.samsung.android.bixby.agent.mediaagent.data;

import androidx.annotation.NonNull;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

public class ErrorResponse extends Response {
    
    private static final String KEY_ERROR = "error";
    private static final String KEY_REASON = "reason";

    public static ErrorResponse create(int errorCode) {
        return create(errorCode, (String) null);
    }

    public static ErrorResponse create(int errorCode, CharSequence errorMessage) {
        return create(errorCode, Optional.ofNullable(errorMessage).map(CharSequence::toString).orElse(""));
    }

    public static ErrorResponse create(int errorCode, String errorMessage) {
        return createWithReason(errorCode, errorMessage, null);
    }

    private ErrorResponse(@NonNull Map<String, JsonElement> body) {
        super(false, body);
    }

    /**
     * Create error response with error body and reason.
     *
     * @param errorCode    error code
     * @param errorMessage error message
     * @param reason       reason to an failure operation. this value will not be included in response json when reason is null or empty.
     * @return error response which has error_code, error_msg, and reason
     */
    public static ErrorResponse createWithReason(int errorCode, String errorMessage, String reason) {
        HashMap<String, JsonElement> body = new HashMap<>();
        body.put(KEY_ERROR, Response.createErrorBody(errorCode, errorMessage));
        if (!Optional.ofNullable(reason).orElse("").isEmpty()) {
            body.put(KEY_REASON, new JsonPrimitive(reason));
        }

        ErrorResponse errorResponse = new ErrorResponse(body);
        errorResponse.setError(errorCode, errorMessage);
        return errorResponse;
    }

}
