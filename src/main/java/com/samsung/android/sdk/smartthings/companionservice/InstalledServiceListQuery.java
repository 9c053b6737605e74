package com.samsung.android.sdk.smartthings.companionservice;

import androidx.annotation.Keep;

import com.google.gson.reflect.TypeToken;
import com.samsung.android.sdk.smartthings.companionservice.common.util.SuppressFBWarnings;
import com.samsung.android.sdk.smartthings.companionservice.entity.InstalledApp;

import java.lang.reflect.Type;
import java.util.Objects;
import java.util.concurrent.Callable;

/**
 * Query for the installed-app list. The only optional parameter is a location ID.
 */
@SuppressFBWarnings("URF_UNUSED_PUBLIC_OR_PROTECTED_FIELD")
public final class InstalledServiceListQuery extends Query<InstalledServiceListQuery.Result> {
    private InstalledServiceListQuery() {
    }

    /**
     * Create an instance of the request object without using the builder.
     * This may be used for references if the original request object is not required.
     * @return an instance of {@link InstalledServiceListQuery}
     */
    public static InstalledServiceListQuery create() {
        return new InstalledServiceListQuery();
    }

    /**
     * Creates {@link Builder} instance.
     *
     * @return instance of {@link Builder}
     */
    public static Builder builder() {
        // create is handed in as the Callable that CommonBuilder uses to get a fresh
        // request object.
        return new Builder(InstalledServiceListQuery::create);
    }

    @Override
    public Type getResponseType() {
        return Result.TYPE;
    }

    @Override
    public int what() {
        return 30028;
    }

    public static final class Builder extends Request.CommonBuilder<InstalledServiceListQuery> {
        private String locationId;
        public Builder(Callable<InstalledServiceListQuery> newRequest) {
            super(newRequest);
        }

        @Override
        public InstalledServiceListQuery build() {
            final InstalledServiceListQuery result = super.build();
            // locationId stays null only when setLocationId was never called, because the setter
            // rejects null.
            putIfNonNull(result, "location_id", locationId);
            return result;
        }

        /**
         * locationId
         *
         * @param locationId location ID
         * @return builder instance
         */
        public Builder setLocationId(String locationId) {
            // Null is refused here, so a null at build time always means the location was not set.
            this.locationId = Objects.requireNonNull(locationId, "locationId is null");
            return this;
        }
    }

    @Keep
    public static final class Result extends Response {
        public static final Type TYPE = new TypeToken<Result>() {}.getType();
        private static final InstalledApp[] EMPTY_INSTALLED_APP_LIST = new InstalledApp[0];
        /**
         * Defaults to a shared empty array, so a response without this field gives zero apps
         * instead of null.
         */
        public InstalledApp[] installedApps = EMPTY_INSTALLED_APP_LIST;
    }
}
