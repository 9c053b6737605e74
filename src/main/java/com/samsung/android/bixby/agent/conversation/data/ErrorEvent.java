/*
 * Immutable carrier for one error: a message, an exception message, an optional ErrorCode, an
 * error-code string and the causing Throwable.
 */
package com.samsung.android.bixby.agent.conversation.data;

import com.samsung.android.bixby.agent.capsule.action.ErrorCode;

import java.util.Optional;

public class ErrorEvent {
    private final String errorMessage;
    private final String exceptionMessage;
    private final ErrorCode bixbyError;
    private final String cesErrorCode;
    private final Throwable throwable;

    public ErrorEvent(String errorMessage, String exceptionMessage, ErrorCode errorCode, String cesErrorCode, Throwable throwable) {
        this.errorMessage = errorMessage;
        this.exceptionMessage = exceptionMessage;
        this.bixbyError = errorCode;
        this.cesErrorCode = cesErrorCode;
        this.throwable = throwable;
    }

    /**
     * Wraps the code in Optional so callers must handle its absence; the other getters return
     * their fields as stored, null included.
     */
    public Optional<ErrorCode> getBixbyError() {
        return Optional.ofNullable(bixbyError);
    }

    public String getCesErrorCode() {
        return cesErrorCode;
    }

    public String getExceptionMessage() {
        return exceptionMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public Throwable getThrowable() {
        return throwable;
    }

    @Override
    public String toString() {
        // String concatenation prints null fields as the text null rather than failing.
        return "ErrorEvent{" +
                "mErrorMessage='" + errorMessage + '\'' +
                ", mExceptionMessage='" + exceptionMessage + '\'' +
                ", mBixbyError=" + bixbyError +
                ", mCesErrorCode='" + cesErrorCode + '\'' +
                ", mThrowable=" + throwable +
                '}';
    }
}
