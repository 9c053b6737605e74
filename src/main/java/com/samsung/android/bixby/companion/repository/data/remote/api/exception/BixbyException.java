/*
 * Base for server errors that are recognised by result code and supply their own retry stream.
 * ExceptionFactory uses code-less instances as templates: matchesCode picks one, and create builds
 * the real exception.
 */
package com.samsung.android.bixby.companion.repository.data.remote.api.exception;

import java.util.Objects;

import org.reactivestreams.Publisher;

public abstract class BixbyException extends RuntimeException {
    private String errorCode;
    private String message;

    public BixbyException() {
        this(null, null);
    }

    public String getErrorCode() {
        return errorCode;
    }

    @Override
    public String getMessage() {
        return message;
    }

    /**
     * A null code or message is stored as an empty string, so the getters never return null.
     */
    public BixbyException(String errorCode, String message) {
        this.errorCode = Objects.toString(errorCode, "");
        this.message = Objects.toString(message, "");
    }

    public abstract BixbyException create(String errorCode, String errorMessage);

    public abstract Publisher createErrorHandler();

    public abstract boolean matchesCode(String errorCode, String errorMessage);
}
