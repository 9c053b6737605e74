package com.samsung.android.sdk.smartthings.companionservice;

import androidx.annotation.Keep;

import com.google.gson.reflect.TypeToken;
import com.samsung.android.sdk.smartthings.companionservice.common.util.SuppressFBWarnings;
import com.samsung.android.sdk.smartthings.companionservice.entity.Device;

import java.lang.reflect.Type;
import java.util.concurrent.Callable;

@SuppressFBWarnings("URF_UNREAD_PUBLIC_OR_PROTECTED_FIELD")
public final class NearByDeviceQuery extends Query<NearByDeviceQuery.Result> {

    private NearByDeviceQuery() {
    }

    /**
     * Create an instance of the request object without using the builder.
     * This may be used for references if the original request object is not required.
     *
     * @return an instance of {@link NearByDeviceQuery}
     */
    public static NearByDeviceQuery create() {
        return new NearByDeviceQuery();
    }

    /**
     * Creates {@link Builder} instance.
     *
     * @return instance of {@link Builder}
     */
    public static Builder builder() {
        return new Builder(NearByDeviceQuery::create);
    }

    @Override
    public Type getResponseType() {
        return Result.TYPE;
    }

    @Override
    public int what() {
        return 30026;
    }

    /**
     * Takes no parameters; build adds nothing to what CommonBuilder produces.
     */
    public static final class Builder extends Request.CommonBuilder<NearByDeviceQuery> {
        private Builder(Callable<NearByDeviceQuery> creator) {
            super(creator);
        }

        @Override
        public NearByDeviceQuery build() {
            return super.build();
        }
    }

    @Keep
    public static final class Result extends Response {
        public static final Type TYPE = new TypeToken<Result>() {}.getType();
        private static final Device[] EMPTY_DEVICE_ARRAY = new Device[0];
        /**
         * Defaults to a shared empty array, so a response without this field yields zero devices
         * instead of null.
         */
        public Device[] devices = EMPTY_DEVICE_ARRAY;
    }
}
