/*
 * Query with message code 30037 and no parameters beyond what the common builder adds; the
 * service's reply is parsed into Result, which carries one FavoriteSyncConfigurationState.
 * builder() hands the Builder the create factory, so building only instantiates the query.
 */
package com.samsung.android.sdk.smartthings.companionservice;

import androidx.annotation.Keep;

import com.google.gson.reflect.TypeToken;
import com.samsung.android.sdk.smartthings.companionservice.common.util.SuppressFBWarnings;
import com.samsung.android.sdk.smartthings.companionservice.entity.FavoriteSyncConfigurationState;

import java.lang.reflect.Type;
import java.util.concurrent.Callable;

/**
 * The query request Favorite Sync Configuration State . This request returns values as Favorite Sync Configuration State response.
 */
@SuppressFBWarnings("UUF_UNUSED_PUBLIC_OR_PROTECTED_FIELD")
public final class FavoriteSyncConfigurationStateQuery extends Query<FavoriteSyncConfigurationStateQuery.Result> {

    @Keep
    public static final class Result extends Response {
        /** @exclude */
        public static final Type TYPE = new TypeToken<Result>() {
        }.getType();

        /**
         * Filled by Gson from the reply; stays null if the reply has no such field.
         */
        public FavoriteSyncConfigurationState favoriteSyncConfigurationState;
    }

    public static final class Builder extends CommonBuilder<FavoriteSyncConfigurationStateQuery> {
        private Builder(Callable<FavoriteSyncConfigurationStateQuery> callable) {
            super(callable);
        }
    }

    private FavoriteSyncConfigurationStateQuery() {
        // Empty constructor
    }

    /**
     * @exclude
     */
    public static FavoriteSyncConfigurationStateQuery create() {
        return new FavoriteSyncConfigurationStateQuery();
    }

    public static Builder builder() {
        // The builder calls create through this factory, so the private constructor stays the only
        // way to instantiate.
        return new Builder(FavoriteSyncConfigurationStateQuery::create);
    }

    @Override
    public Type getResponseType() {
        return Result.TYPE;
    }

    @Override
    public int what() {
        // Message code the service uses to tell this query apart from other requests.
        return 30037;
    }
}
