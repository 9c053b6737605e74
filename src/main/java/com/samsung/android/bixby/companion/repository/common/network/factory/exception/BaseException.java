/*
 * Base for typed API errors. A no-argument instance serves as a prototype: isMatch tests a parsed
 * error code and body, create builds the real exception, and createHandler gives the Publisher
 * that retryWhen uses to decide whether to resubscribe.
 */
package com.samsung.android.bixby.companion.repository.common.network.factory.exception;

import java.util.Objects;

import org.reactivestreams.Publisher;

public abstract class BaseException extends RuntimeException {

    private String mErrorCode;
    private String mMessage;

    public BaseException() {
        this(null, null);
    }

    public BaseException(String errorCode, String message) {
        // Null inputs become empty strings, so getErrorCode and getMessage never return null.
        mErrorCode = Objects.toString(errorCode, "");
        mMessage = Objects.toString(message, "");
    }

    public abstract boolean isMatch(String errorCode, String message);

    public abstract BaseException create(String errorCode, String message);

    public abstract Publisher createHandler();

    public String getErrorCode() {
        return mErrorCode;
    }

    @Override
    public String getMessage() {
        return mMessage;
    }
}
