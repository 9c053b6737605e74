package com.samsung.android.sdk.smartthings.companionservice;

import androidx.annotation.Keep;

import com.google.gson.reflect.TypeToken;
import com.samsung.android.sdk.smartthings.companionservice.common.util.SuppressFBWarnings;
import com.samsung.android.sdk.smartthings.companionservice.entity.MediaDevice;

import java.lang.reflect.Type;
import java.util.concurrent.Callable;

@SuppressFBWarnings("URF_UNREAD_PUBLIC_OR_PROTECTED_FIELD")
public final class MediaDeviceQuery extends Query<MediaDeviceQuery.Result> {

    private MediaDeviceQuery() {
    }

    /**
     * Create an instance of the request object without using the builder.
     * This may be used for references if the original request object is not required.
     *
     * @return an instance of {@link MediaDeviceQuery}
     */
    public static MediaDeviceQuery create() {
        return new MediaDeviceQuery();
    }

    /**
     * Creates {@link Builder} instance.
     *
     * @return instance of {@link Builder}
     */
    public static Builder builder() {
        return new Builder(MediaDeviceQuery::create);
    }

    @Override
    public Type getResponseType() {
        return Result.TYPE;
    }

    @Override
    public int what() {
        return 30006;
    }

    public static final class Builder extends Request.CommonBuilder<MediaDeviceQuery> {

        private String[] mIdFilters;

        private Builder(Callable<MediaDeviceQuery> creator) {
            super(creator);
        }

        @Override
        public MediaDeviceQuery build() {
            final MediaDeviceQuery result = super.build();
            // deviceId-filters is added only when set. setMediaDeviceIdFilters is the only writer,
            // so null means never set. The array is passed on as given, not copied.
            putIfNonNull(result, "deviceId-filters", mIdFilters);
            return result;
        }



        /**
         * set info
         *
         * @param ids device id
         * @return builder instance
         */
        public Builder setMediaDeviceIdFilters(String... ids) {
            requireNonNull(ids, "ids");
            mIdFilters = ids;
            return this;
        }
    }

    @Keep
    public static final class Result extends Response {
        public static final Type TYPE = new TypeToken<Result>() {}.getType();
        private static final MediaDevice[] EMPTY_DEVICE_ARRAY = new MediaDevice[0];

        /**
         * Defaults to a shared empty array, so a response without this field yields zero devices
         * instead of null.
         */
        public MediaDevice[] devices = EMPTY_DEVICE_ARRAY;
    }
}
