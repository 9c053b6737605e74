package com.samsung.android.sdk.smartthings.companionservice;

import androidx.annotation.Keep;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.concurrent.Callable;

/**
 * Request the communication between Application and the SmartThings Application.
 *
 * <p>
 * This requests the full sign-in to the user account in the SmartThings Application.
 */
public final class SignInRequest extends Update<SignInRequest.Event> {

    private SignInRequest() {
    }

    public static SignInRequest create() {
        return new SignInRequest();
    }

    /**
     * Generate a new instance of {@code Builder}.
     *
     * @return {@code Builder}
     */
    public static Builder builder() {
        return new Builder(SignInRequest::new);
    }

    public static final class Builder extends Request.CommonBuilder<SignInRequest> {

        /**
         * No parameters; the builder only carries the common fields.
         */
        private Builder(Callable<SignInRequest> constructor) {
            super(constructor);
        }
    }

    @Override
    public int what() {
        return 30012;
    }

    /**
     * Container class to hold the result.
     */
    @Keep
    public static final class Event extends Response {

        /**
         * Despite the name, this extends Response rather than SubscriptionResponse, as a one-time
         * result.
         */
        public static final Type TYPE = new TypeToken<Event>() {}.getType();
    }

    @Override
    public boolean isAsync() {
        return false;
    }

    @Override
    public Type getResponseType() {
        return Event.TYPE;
    }
}
