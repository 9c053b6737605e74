/*
 * Defines a query with no parameters whose reply is a list of ConnectionShiftableDevice entries.
 * Callers start from builder(), which hands create() to the common builder as a Callable so it can
 * make a new query. what() supplies the fixed request code, and getResponseType() gives the Type
 * used to decode the reply into a Result.
 */
package com.samsung.android.sdk.smartthings.companionservice;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.gson.reflect.TypeToken;
import com.samsung.android.sdk.smartthings.companionservice.common.util.SuppressFBWarnings;
import com.samsung.android.sdk.smartthings.companionservice.entity.ConnectionShiftableDevice;

import java.lang.reflect.Type;
import java.util.concurrent.Callable;

@SuppressFBWarnings("URF_UNREAD_PUBLIC_OR_PROTECTED_FIELD")
public final class ConnectionShiftableDeviceQuery extends Query<ConnectionShiftableDeviceQuery.Result> {

    @Keep
    public static final class Result extends Response {
        /**
         * The anonymous TypeToken subclass captures Result's Type once, and getResponseType
         * returns it for decoding replies.
         */
        public static final Type TYPE = new TypeToken<Result>() {
        }.getType();

        private static final ConnectionShiftableDevice[] EMPTY_ARRAY = new ConnectionShiftableDevice[] {};

        /**
         * Starts as one static empty array shared by every Result, so a reply without devices
         * reads as zero entries instead of null.
         */
        public ConnectionShiftableDevice[] devices = EMPTY_ARRAY;
    }

    private ConnectionShiftableDeviceQuery() {
        // Nothing to do
    }

    @NonNull
    public static ConnectionShiftableDeviceQuery create() {
        return new ConnectionShiftableDeviceQuery();
    }

    @NonNull
    public static Builder builder() {
        // The method reference lets the common builder call create() for a fresh query instead of
        // reusing one instance.
        return new Builder(ConnectionShiftableDeviceQuery::create);
    }

    @Override
    public int what() {
        return 30019;
    }

    @NonNull
    @Override
    public Type getResponseType() {
        return Result.TYPE;
    }

    public static final class Builder extends Request.CommonBuilder<ConnectionShiftableDeviceQuery> {
        private Builder(@NonNull Callable<ConnectionShiftableDeviceQuery> creator) {
            super(creator);
        }
    }
}
