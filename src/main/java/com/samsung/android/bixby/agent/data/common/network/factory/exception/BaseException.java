/*
 * Base for server errors that ExceptionFactory recognises. Each subtype says whether a result code
 * matches it, builds a filled instance from an empty prototype, and supplies the Publisher that
 * retryWhen uses to recover.
 */
package com.samsung.android.bixby.agent.data.common.network.factory.exception;

import java.util.Optional;

import org.reactivestreams.Publisher;

public abstract class BaseException extends RuntimeException {

    public String mErrorCode;

    public String mMessage;

    public BaseException() {
        this(null, null);
    }

    public BaseException(String errorCode, String message) {
        // A null code or message is stored as an empty string, so getErrorCode and getMessage
        // never return null.
        this.mErrorCode = Optional.ofNullable(errorCode).orElse("");
        this.mMessage = Optional.ofNullable(message).orElse("");
    }

    abstract public boolean isMatch(String errorCode, String message);

    abstract public BaseException create(String errorCode, String message);

    public String getErrorCode() {
        return mErrorCode;
    }

    @Override
    public String getMessage() {
        return mMessage;
    }

    /**
     * An item emitted by the Publisher makes retryWhen resubscribe, completion ends the call
     * without an error, and an error fails the call.
     */
    abstract public Publisher createHandler();

}
