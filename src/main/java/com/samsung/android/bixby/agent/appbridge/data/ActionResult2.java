package com.samsung.android.bixby.agent.appbridge.data;

import android.text.TextUtils;

import com.tellerix.protos.viv.FunctionFailure;

/**
 * Holds either a success message or a failure. Each constructor leaves the other one null.
 */
public class ActionResult2 {
    private final String message;
    private final FunctionFailure failure;

    private ActionResult2(String message) {
        this.message = message;
        this.failure = null;
    }

    private ActionResult2(int errorCode) {
        this.message = null;
        this.failure = FunctionFailure.newBuilder()
                .setCode(errorCode)
                .setMessage(ErrorCodes.errorMessages.get(errorCode))
                .build();
    }

    private ActionResult2(int errorCode, String message) {
        this.message = null;

        // -13: permission denied
        if (errorCode == -13) {
            this.failure = FunctionFailure.newBuilder()
                    .setType(FunctionFailure.FailureType.Permission)
                    .setMessage(message)
                    .build();
            return;
        }

        // The text is the table message, then ": " and the detail. For example, -12 with "x" gives
        // "action failed: x". An unknown code starts from an empty string.
        String resultMessage = ErrorCodes.errorMessages.getOrDefault(errorCode, "");
        if (!TextUtils.isEmpty(message)) {
            resultMessage += ": " + message;
        }
        this.failure = FunctionFailure.newBuilder()
                .setCode(errorCode)
                .setMessage(resultMessage)
                .build();
    }

    public static ActionResult2 ofCode(int errorCode) {
        return new ActionResult2(errorCode);
    }

    public static ActionResult2 ofMessage(String message) {
        return new ActionResult2(message);
    }

    public static ActionResult2 ofCodeWithMessage(int errorCode, String message) {
        return new ActionResult2(errorCode, message);
    }

    /**
     * The failure is returned only when message is empty, so a success result never exposes one.
     */
    public FunctionFailure getFailure() {
        if (isEmpty()) {
            return failure;
        }
        return null;
    }

    public String getMessage() {
        if (hasMessage()) {
            return message;
        }
        return null;
    }

    public String getRawMessage() {
        return message;
    }

    /**
     * An empty string counts as no message, the same as null.
     */
    public boolean isEmpty() {
        return (message == null || message.length() == 0);
    }

    public boolean hasMessage() {
        return (message != null && message.length() != 0);
    }
}
