/*
 * Builds a weather query under What.WEATHER_QUERY, optionally scoped by a location id set on its
 * builder. The reply is parsed through Result.TYPE into a Result that holds a Weather entity.
 */
package com.samsung.android.sdk.smartthings.companionservice;

import androidx.annotation.Keep;

import com.google.gson.reflect.TypeToken;
import com.samsung.android.sdk.smartthings.companionservice.common.util.SuppressFBWarnings;
import com.samsung.android.sdk.smartthings.companionservice.entity.Weather;

import java.lang.reflect.Type;
import java.util.concurrent.Callable;

/**
 * WeatherQuery.
 */
@SuppressFBWarnings("URF_UNREAD_PUBLIC_OR_PROTECTED_FIELD")
public final class WeatherQuery extends Query<WeatherQuery.Result> {
    private WeatherQuery() {
        super();
    }

    public static Builder builder() {
        return new Builder(WeatherQuery::new);
    }

    @Override
    public Type getResponseType() {
        return Result.TYPE;
    }

    @Override
    public int what() {
        return What.WEATHER_QUERY;
    }

    public static final class Builder extends CommonBuilder<WeatherQuery> {
        private String locationId;

        /**
         * Build request with values set here.
         */
        @Override
        public WeatherQuery build() {
            // The base build creates the request first, and the location id is added to it
            // afterwards.
            WeatherQuery request = super.build();

            // If setLocationId was never called, the field is still null when it is passed here.
            putIfNonNull(request, "locationId", this.locationId);
            return request;
        }

        private Builder(Callable<WeatherQuery> supplier) {
            super(supplier);
        }

        /**
         * Returns the builder for chaining; a second call replaces the value before build.
         */
        public Builder setLocationId(String locationId) {
            this.locationId = locationId;

            return this;
        }
    }

    @Keep
    public static final class Result extends Response {
        public static final Type TYPE = new TypeToken<WeatherQuery.Result>() {}.getType();
        /**
         * Starts as an empty Weather, so the field keeps a value when the parsed reply has no
         * weather entry.
         */
        public Weather weather = new Weather();
    }
}
