package com.samsung.android.sdk.smartthings.companionservice;

import androidx.annotation.Keep;

import com.google.gson.reflect.TypeToken;
import com.samsung.android.sdk.smartthings.companionservice.common.util.SuppressFBWarnings;

import java.lang.reflect.Type;
import java.util.concurrent.Callable;

/**
 * A class that subscribes to the sign-in service
 *
 * <p>
 * This allows to receive the asynchronous
 * response from the service called SmartThings.
 */
@SuppressFBWarnings(value = "UUF_UNUSED_PUBLIC_OR_PROTECTED_FIELD")
public class SignInStateSubscription extends Subscription<SignInStateSubscription.Event> {

    /**
     * Constants the client can compare with Event.state, running from 200 to 205.
     */
    public static final int STATE_NO_NETWORK = 200;
    public static final int STATE_NO_SIGNIN = 201;
    public static final int STATE_SINGIN_PROCEEDING = 202;
    public static final int STATE_SIGNIN_DONE = 203;
    public static final int STATE_CLOUD_CONTROL_OFF = 204;
    public static final int STATE_ACCESS_TOKEN_REFRESHED = 205;

    @Override
    public boolean accept(Event t) {
        // Always return true, all events will be notified to clients
        return true;
    }

    /**
     * Private so instances come only from create() or the builder.
     */
    private SignInStateSubscription() {
    }

    public static SignInStateSubscription create() {
        return new SignInStateSubscription();
    }

    /**
     * Generate a new instance of {@code Builder}.
     *
     * @return {@code Builder}
     */
    public static Builder builder() {
        return new Builder(SignInStateSubscription::new);
    }

    public static final class Builder extends CommonBuilder<SignInStateSubscription> {

        public Builder(Callable<SignInStateSubscription> constructor) {
            super(constructor);
        }
    }

    @Override
    public int what() {
        return 70007;
    }

    @Keep
    public static final class Event extends SubscriptionResponse {

        public static final Type TYPE = new TypeToken<Event>() {}.getType();

        /**
         * Compare against the STATE_ constants of the enclosing class.
         */
        public int state;

        public boolean isSignedIn;
    }

    @Override
    public Type getResponseType() {
        return Event.TYPE;
    }
}
