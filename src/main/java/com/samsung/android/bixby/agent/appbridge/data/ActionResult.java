/*
 * Wraps the outcome of an app action as either a plain text message or a protobuf FunctionFailure
 * built from a numeric code in ErrorCodes. Callers create instances only through the three static
 * factories. Each constructor fills one of the two fields and leaves the other null, and the
 * getters choose which one to expose based on whether the message is non-empty.
 */
package com.samsung.android.bixby.agent.appbridge.data;

import android.text.TextUtils;

import com.tellerix.protos.viv.FunctionFailure;

public class ActionResult {
    private final String message;
    private final FunctionFailure failure;

    private ActionResult(String message) {
        this.message = message;
        this.failure = null;
    }

    private ActionResult(int errorCode) {
        this.message = null;
        this.failure = FunctionFailure.newBuilder()
                .setCode(errorCode)
                .setMessage(ErrorCodes.errorMessages.get(errorCode))
                .build();
    }

    private ActionResult(int errorCode, String message) {
        this.message = null;

        // -13: permission denied
        if (errorCode == -13) {
            this.failure = FunctionFailure.newBuilder()
                    .setType(FunctionFailure.FailureType.Permission)
                    .setMessage(message)
                    .build();
            return;
        }

        // A code missing from the map starts from an empty text. For example, code -12 with
        // message "io" yields "action failed: io", while an empty message leaves just "action
        // failed".
        String resultMessage = ErrorCodes.errorMessages.getOrDefault(errorCode, "");
        if (!TextUtils.isEmpty(message)) {
            resultMessage += ": " + message;
        }
        this.failure = FunctionFailure.newBuilder()
                .setCode(errorCode)
                .setMessage(resultMessage)
                .build();
    }

    public static ActionResult ofCode(int errorCode) {
        return new ActionResult(errorCode);
    }

    public static ActionResult ofMessage(String message) {
        return new ActionResult(message);
    }

    public static ActionResult ofCodeWithMessage(int errorCode, String message) {
        return new ActionResult(errorCode, message);
    }

    public FunctionFailure getFailure() {
        // The failure is exposed only while the message is null or empty, so a result built by
        // ofMessage with non-empty text reports null here.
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

    public boolean isEmpty() {
        return (message == null || message.length() == 0);
    }

    public boolean hasMessage() {
        return (message != null && message.length() != 0);
    }
}
