package com.samsung.android.sdk.smartthings.companionservice;

import androidx.annotation.Keep;

import com.google.gson.reflect.TypeToken;
import com.samsung.android.sdk.smartthings.companionservice.common.util.SuppressFBWarnings;
import com.samsung.android.sdk.smartthings.companionservice.entity.Device;

import java.lang.reflect.Type;
import java.util.concurrent.Callable;

@SuppressFBWarnings("URF_UNREAD_PUBLIC_OR_PROTECTED_FIELD")
public final class NearByDeviceSubscription extends Subscription<NearByDeviceSubscription.Event> {

    @Override
    public boolean accept(Event event) {
        // No local filtering: every event delivered for this subscription is passed on.
        return true;
    }

    private NearByDeviceSubscription() {
    }

    /**
     * Create an instance of the request object without using the builder.
     * This may be used for references if the original request object is not required.
     * @return an instance of {@link NearByDeviceSubscription}
     */
    public static NearByDeviceSubscription create() {
        return new NearByDeviceSubscription();
    }

    /**
     * Creates {@link Builder} instance.
     *
     * @return instance of {@link Builder}
     */
    public static Builder builder() {
        return new Builder(NearByDeviceSubscription::create);
    }

    @Override
    public Type getResponseType() {
        return Event.TYPE;
    }

    @Override
    public int what() {
        return 70011;
    }

    /**
     * Takes no parameters; build adds nothing to what CommonBuilder produces.
     */
    public static final class Builder extends Request.CommonBuilder<NearByDeviceSubscription> {

        private Builder(Callable<NearByDeviceSubscription> creator) {
            super(creator);
        }

        @Override
        public NearByDeviceSubscription build() {
            return super.build();
        }
    }

    @Keep
    public static final class Event extends SubscriptionResponse {
        public static final Type TYPE = new TypeToken<Event>() {}.getType();
        /**
         * Shared placeholder so device is not null when an event carries no device.
         */
        private static final Device EMPTY_DEVICE = new Device();

        public Device device = EMPTY_DEVICE;
    }
}
