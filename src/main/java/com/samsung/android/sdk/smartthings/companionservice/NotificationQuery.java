/*
 * Builds a query for notifications and describes its result as an array of Notification. The
 * builder creates the query through create(), then adds the is_quickPanelOnly flag as a parameter.
 * That flag defaults to true when setQuickPanelOnly is never called.
 */
package com.samsung.android.sdk.smartthings.companionservice;

import androidx.annotation.Keep;

import com.google.gson.reflect.TypeToken;
import com.samsung.android.sdk.smartthings.companionservice.common.util.SuppressFBWarnings;
import com.samsung.android.sdk.smartthings.companionservice.entity.Notification;

import java.lang.reflect.Type;
import java.util.concurrent.Callable;

@SuppressFBWarnings("URF_UNREAD_PUBLIC_OR_PROTECTED_FIELD")
public final class NotificationQuery extends Query<NotificationQuery.Result> {

    private NotificationQuery() {
    }

    public static NotificationQuery create() {
        return new NotificationQuery();
    }

    public static Builder builder() {
        return new Builder(NotificationQuery::create);
    }

    @Override
    public int what() {
        return 30035;
    }

    @Override
    public Type getResponseType() {
        return Result.TYPE;
    }

    public static final class Builder extends CommonBuilder<NotificationQuery> {

        private boolean isQuickPanelOnly = true;

        public Builder(Callable<NotificationQuery> callable) {
            super(callable);
        }

        /**
         * Sets whether only quick panel notifications are queried.
         *
         * @param isQuickPanelOnly {@code true} to query only quick panel notifications.
         */
        public Builder setQuickPanelOnly(boolean isQuickPanelOnly) {
            this.isQuickPanelOnly = isQuickPanelOnly;
            return this;
        }

        @Override
        public NotificationQuery build() {
            final NotificationQuery notificationQuery = super.build();
            // The boolean is autoboxed, so it is never null and the flag is always sent, either
            // the default true or the value that was set.
            putIfNonNull(notificationQuery, "is_quickPanelOnly", isQuickPanelOnly);
            return notificationQuery;
        }
    }

    @Keep
    public static final class Result extends Response {

        public static final Type TYPE = new TypeToken<Result>() {
        }.getType();
        /**
         * Shared zero-length array used as the default, so notifications is non-null when the
         * decoded result does not assign it; an empty result and a result with no notifications
         * look the same.
         */
        private static final Notification[] AVOID_NPE = new Notification[0];
        public Notification[] notifications = AVOID_NPE;
    }
}
