/*
 * Builds an update request under What.SYNC_ALL_REQUEST that sets no parameters of its own. Its
 * Result carries only the fields common to every Response.
 */
package com.samsung.android.sdk.smartthings.companionservice;

import androidx.annotation.Keep;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.concurrent.Callable;

/**
 * SyncAllRequest.
 */
public final class SyncAllRequest extends Update<SyncAllRequest.Result> {
    private SyncAllRequest() {
        super();
    }

    public static Builder builder() {
        return new Builder(SyncAllRequest::new);
    }

    @Override
    public Type getResponseType() {
        return Result.TYPE;
    }

    @Override
    public int what() {
        return What.SYNC_ALL_REQUEST;
    }

    /**
     * Returns false, so unlike a Subscription this request is not asynchronous.
     */
    @Override
    public boolean isAsync() {
        return false;
    }

    public static final class Builder
            extends CommonBuilder<SyncAllRequest> {
        private Builder(Callable<SyncAllRequest> supplier) {
            super(supplier);
        }
    }

    @Keep
    public static final class Result extends Response {
        /**
         * The anonymous TypeToken subclass captures the Result type for Gson parsing.
         */
        public static final Type TYPE = new TypeToken<Result>() {}.getType();
    }
}
