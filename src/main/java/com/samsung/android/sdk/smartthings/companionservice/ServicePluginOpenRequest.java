package com.samsung.android.sdk.smartthings.companionservice;

import androidx.annotation.Keep;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Objects;
import java.util.concurrent.Callable;

/**
 * Request the communication between Application and the SmartThings Application.
 *
 * <p>Open the service plugin</p>
 */
public final class ServicePluginOpenRequest extends Update<ServicePluginOpenRequest.Result> {

    public static Builder builder() {
        return new Builder(ServicePluginOpenRequest::new);
    }

    public static final class Builder extends Request.CommonBuilder<ServicePluginOpenRequest> {

        private String serviceCode;
        private String locationId;

        /**
         * Set the service code of the service plugin to be opened.
         *
         * @param serviceCode the service code
         * @return Builder
         */
        public Builder setServiceCode(String serviceCode) {
            this.serviceCode = Objects.requireNonNull(serviceCode, "service code is null");
            return this;
        }

        /**
         * Set the location ID.
         *
         * @param locationId the location id
         * @return Builder
         */
        public Builder setLocationId(String locationId) {
            this.locationId = Objects.requireNonNull(locationId, "locationId is null");
            return this;
        }

        public Builder(Callable<ServicePluginOpenRequest> constructor) {
            super(constructor);
        }

        @Override
        public ServicePluginOpenRequest build() {
            ServicePluginOpenRequest result = super.build();
            // The param keys are sent exactly as written, one snake case and one camel case.
            putIfNonNull(result, "service_code", serviceCode);
            putIfNonNull(result, "locationId", locationId);
            return result;
        }

        @Override
        public void checkMandatoryFields() {
            super.checkMandatoryFields();
            // Both values are required, which repeats the null checks in the setters for values
            // that were never set.
            Objects.requireNonNull(serviceCode, "service code is null");
            Objects.requireNonNull(locationId, "locationId is null");
        }
    }

    @Override
    public int what() {
        return 30029;
    }

    /**
     * Container class to hold the result.
     */
    @Keep
    public static final class Result extends Response {

        /**
         * Package-private, unlike the TYPE fields of the other results, and read only through
         * getResponseType().
         */
        static final Type TYPE = new TypeToken<Result>() {}.getType();
    }

    @Override
    public Type getResponseType() {
        return Result.TYPE;
    }
}
