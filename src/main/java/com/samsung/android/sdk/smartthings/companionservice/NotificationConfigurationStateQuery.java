package com.samsung.android.sdk.smartthings.companionservice;

import androidx.annotation.Keep;

import com.google.gson.reflect.TypeToken;
import com.samsung.android.sdk.smartthings.companionservice.common.util.SuppressFBWarnings;
import com.samsung.android.sdk.smartthings.companionservice.entity.NotificationConfigurationState;

import java.lang.reflect.Type;
import java.util.concurrent.Callable;

@SuppressFBWarnings("UUF_UNUSED_PUBLIC_OR_PROTECTED_FIELD")
public final class NotificationConfigurationStateQuery extends Query<NotificationConfigurationStateQuery.Result> {

    private NotificationConfigurationStateQuery() {
    }

    /**
     * Create an instance of the request object without using the builder.
     * This may be used for references if the original request object is not required.
     *
     * @return an instance of {@link NotificationConfigurationStateQuery}
     */
    public static NotificationConfigurationStateQuery create() {
        return new NotificationConfigurationStateQuery();
    }

    /**
     * Creates {@link Builder} instance.
     *
     * @return instance of {@link Builder}
     */
    public static Builder builder() {
        return new Builder(NotificationConfigurationStateQuery::create);
    }

    @Override
    public Type getResponseType() {
        return Result.TYPE;
    }

    @Override
    public int what() {
        return 30025;
    }

    /**
     * Adds no fields and does not override build, so the request is exactly what CommonBuilder
     * produces.
     */
    public static final class Builder extends Request.CommonBuilder<NotificationConfigurationStateQuery> {
        private Builder(Callable<NotificationConfigurationStateQuery> newRequest) {
            super(newRequest);
        }
    }

    @Keep
    public static final class Result extends Response {
        public static final Type TYPE = new TypeToken<Result>() {}.getType();
        /**
         * No default value, unlike the array results of the other queries, so this stays null when
         * the response omits it.
         */
        public NotificationConfigurationState notificationConfigurationState;
    }
}
