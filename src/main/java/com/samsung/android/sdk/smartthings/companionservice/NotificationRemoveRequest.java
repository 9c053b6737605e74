/*
 * Builds a synchronous request that removes notifications by ID. The builder stores the IDs given
 * to setNotificationId and checks that they were set before the request is created. It then puts
 * them under notification_ids, and the result type carries no fields beyond Response.
 */
package com.samsung.android.sdk.smartthings.companionservice;

import androidx.annotation.Keep;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Objects;
import java.util.concurrent.Callable;

/**
 * {@code NotificationRemoveRequest} is a class for removing notifications by their IDs.
 */
public final class NotificationRemoveRequest extends Update<NotificationRemoveRequest.Result> {

    private NotificationRemoveRequest() {
    }

    public static NotificationRemoveRequest create() {
        return new NotificationRemoveRequest();
    }

    public static Builder builder() {
        return new Builder(NotificationRemoveRequest::create);
    }

    @Override
    public int what() {
        return 30036;
    }

    @Override
    public Type getResponseType() {
        return Result.TYPE;
    }

    @Override
    public boolean isAsync() {
        // Returns false, overriding Request's default of true, so this request is marked as
        // synchronous.
        return false;
    }

    public static final class Builder extends CommonBuilder<NotificationRemoveRequest> {

        private String[] notificationIds;

        private Builder(Callable<NotificationRemoveRequest> callable) {
            super(callable);
        }

        /**
         * Sets the IDs of the notifications to remove.
         *
         * @param notificationIds IDs of the notifications to remove.
         */
        public Builder setNotificationId(String... notificationIds) {
            // Rejects only a null array; individual null or empty IDs are stored as given, and
            // calling with no arguments stores an empty array.
            Objects.requireNonNull(notificationIds, "notificationIds is null.");
            this.notificationIds = notificationIds;
            return this;
        }

        @Override
        public void checkMandatoryFields() {
            // Runs from CommonBuilder.build before the instance is created, so a missing
            // setNotificationId call throws NullPointerException and no request is produced.
            super.checkMandatoryFields();
            Objects.requireNonNull(notificationIds, "notificationIds is null.");
        }

        @Override
        public NotificationRemoveRequest build() {
            final NotificationRemoveRequest notificationRemoveRequest = super.build();
            putIfNonNull(notificationRemoveRequest, "notification_ids", notificationIds);
            return notificationRemoveRequest;
        }
    }

    @Keep
    public static final class Result extends Response {

        public static final Type TYPE = new TypeToken<Result>() {
        }.getType();
    }
}
