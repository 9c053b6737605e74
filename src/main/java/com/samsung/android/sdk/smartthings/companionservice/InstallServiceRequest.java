/*
 * Update request with message code 30030 that asks the service to install a service for an app at
 * a location. The Builder collects the app ID, display name, location ID and permissions through
 * setters that reject null. checkMandatoryFields also requires the first three, and build copies
 * all four into the request parameters under snake_case keys. The reply is parsed into Result,
 * whose flag reports whether execution succeeded.
 */
package com.samsung.android.sdk.smartthings.companionservice;

import androidx.annotation.Keep;

import com.google.gson.reflect.TypeToken;
import com.samsung.android.sdk.smartthings.companionservice.common.util.SuppressFBWarnings;

import java.lang.reflect.Type;
import java.util.Objects;
import java.util.concurrent.Callable;

/**
 * Companion Service Service can use this update request to install new service
 */
@SuppressFBWarnings("UUF_UNUSED_PUBLIC_OR_PROTECTED_FIELD")
public final class InstallServiceRequest extends Update<InstallServiceRequest.Result> {
    public static final class Builder extends CommonBuilder<InstallServiceRequest> {

        private String appId;
        private String displayName;
        private String locationId;
        private String[] permissions;

        /**
         * Takes a raw Callable; builder() passes the request's implicit no-argument constructor.
         */
        public Builder(Callable callable) {
            super(callable);
        }

        @Override
        public void checkMandatoryFields() {
            super.checkMandatoryFields();

            // Permissions is the only builder field not required here, so it may still be null
            // when build runs.
            Objects.requireNonNull(this.appId, "appId is null");
            Objects.requireNonNull(this.locationId, "locationId is null");
            Objects.requireNonNull(this.displayName, "displayName is null");
        }

        @Override
        public InstallServiceRequest build() {
            InstallServiceRequest request = super.build();

            // Parameter keys are snake_case, unlike the camelCase builder fields, e.g. appId is
            // sent as "app_id".
            putIfNonNull(request, "app_id", this.appId);
            putIfNonNull(request, "location_id", this.locationId);
            putIfNonNull(request, "display_name", this.displayName);
            // Reached with null when setPermissions was never called, as it is the one optional
            // field.
            putIfNonNull(request, "permissions", this.permissions);

            return request;
        }

        /**
         * Set App ID of the service
         */
        public Builder setAppId (String appId) {
            Objects.requireNonNull(appId, "appId is null");
            this.appId = appId;
            return this;
        }

        /**
         * Set Display name of the service
         */
        public Builder setDisplayName (String displayName) {
            Objects.requireNonNull(displayName, "displayName is null");
            this.displayName = displayName;
            return this;
        }

        /**
         * Set Location ID of the service
         */
        public Builder setLocationId (String locationId) {
            Objects.requireNonNull(locationId, "locationId is null");
            this.locationId = locationId;
            return this;
        }

        /**
         * Set Permissions of the service
         */
        public Builder setPermissions (String[] permissions) {
            // Rejects null, so an unset permissions list can only come from never calling this
            // setter.
            Objects.requireNonNull(permissions, "permissions is null");
            this.permissions = permissions;
            return this;
        }
    }

    @Keep
    public static final class Result extends Response {
        public static final Type TYPE = new TypeToken<Result>() {}.getType();

        /**
         * Defaults to false when the reply omits the field, as Gson leaves primitives at their
         * default.
         */
        public boolean isExecutionSuccessful;
    }

    public static Builder builder() {
        return new Builder(InstallServiceRequest::new);
    }

    @Override
    public Type getResponseType() {
        return Result.TYPE;
    }

    @Override
    public int what() {
        // Message code that routes this update on the service side.
        return 30030;
    }
}
