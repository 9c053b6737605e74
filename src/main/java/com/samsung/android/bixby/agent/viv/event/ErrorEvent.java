/*
 * Carries an error report: the log text, the throwable, an ErrorCode value, a string error code
 * and detail, and whether a retry is allowed. The two shorter constructors delegate to the full
 * one with empty code and detail strings.
 */
package com.samsung.android.bixby.agent.viv.event;

import com.samsung.android.bixby.agent.capsule.action.ErrorCode;

public class ErrorEvent extends BaseEvent {
    public final String text;
    public final Throwable error;
    public final ErrorCode actionInfo;
    public final String errorCode;
    public final String errorDetail;
    public final boolean retryable;


    public ErrorEvent(String logging, Throwable errorMsg, ErrorCode action) {
        // Defaults retryable to true, so errors built this way count as retryable.
        this(logging, errorMsg, action, "", "", true);
    }

    public ErrorEvent(String logging, Throwable errorMsg, ErrorCode action, boolean retryable) {
        // Here the caller chooses retryable, but errorCode and errorDetail are still empty strings
        // rather than null.
        this(logging, errorMsg, action, "", "", retryable);
    }

    public ErrorEvent(String logging, Throwable errorMsg, ErrorCode action, String errorCode, String errorDetail, boolean retryable) {
        super(100);
        this.text = logging;
        this.error = errorMsg;
        this.actionInfo = action;
        this.errorCode = errorCode;
        this.errorDetail = errorDetail;
        this.retryable = retryable;
    }

    /**
     * Gets error code
     *
     * @return the error code
     */
    public String getErrorCode() {
        return errorCode;
    }

    /**
     * Gets text
     *
     * @return the text
     */
    public String getText() {
        return text;
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
