/*
 * Defines a subscription that sends content URIs to a device and receives ContentSharingState
 * events with byte counts. The Builder collects a device ID, content type, URIs and an optional
 * notification flag. checkMandatoryFields rejects a missing device ID, type or URI array, and
 * build() writes each value into the request under its key. accept() lets every event through, and
 * dispose() decides from each event's disposed flag alone.
 */
package com.samsung.android.sdk.smartthings.companionservice;

import android.net.Uri;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.gson.reflect.TypeToken;
import com.samsung.android.sdk.smartthings.companionservice.common.util.SuppressFBWarnings;
import com.samsung.android.sdk.smartthings.companionservice.entity.ContentSharingState;
import com.samsung.android.sdk.smartthings.companionservice.entity.ContentType;

import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.Objects;
import java.util.concurrent.Callable;

@SuppressFBWarnings("UUF_UNUSED_PUBLIC_OR_PROTECTED_FIELD")
public final class ContentSharingRequest extends Subscription<ContentSharingRequest.Event> {
    @Keep
    public static final class Event extends SubscriptionResponse {
        public static final Type TYPE = new TypeToken<Event>() {
        }.getType();

        public ContentSharingState state;
        public String reason;
        /**
         * With totalContentSize this gives progress: for example, 512 sent of 2048 total is one
         * quarter.
         */
        public long sentSize;
        public long totalContentSize;
    }

    @Override
    public boolean accept(@NonNull Event event) {
        // No filtering by device or state: every event of this type is accepted.
        return true;
    }

    @Override
    public boolean dispose(@NonNull Event event) {
        // The result is just the event's disposed flag, so the reply alone decides.
        return event.disposed;
    }

    private ContentSharingRequest() {
        // Nothing to do
    }

    @NonNull
    public static ContentSharingRequest create() {
        return new ContentSharingRequest();
    }

    @NonNull
    public static Builder builder() {
        return new Builder(ContentSharingRequest::create);
    }

    @Override
    public int what() {
        return 90001;
    }

    @NonNull
    @Override
    public Type getResponseType() {
        return Event.TYPE;
    }

    public static final class Builder extends Request.CommonBuilder<ContentSharingRequest> {
        private String mDeviceId;
        private ContentType mContentType;
        private Uri[] mUris;
        private Boolean mEnableNotification;

        private Builder(@NonNull Callable<ContentSharingRequest> creator) {
            super(creator);
        }

        @NonNull
        @Override
        public ContentSharingRequest build() {
            // The base builder creates the request first, and the keys below are added to that
            // same instance.
            ContentSharingRequest request = super.build();
            putIfNonNull(request, "deviceId", mDeviceId);
            // mContentType is dereferenced here, so setContentType must have been called before
            // build.
            putIfNonNull(request, "resourceType", mContentType.toResourceType());
            // Each Uri becomes its string form in the same order: two Uris give a two-element
            // String array under "content-uris". mUris must be set before this runs.
            putIfNonNull(request, "content-uris", Arrays.stream(mUris)
                    .map(Uri::toString)
                    .toArray(String[]::new));
            // Stays null unless enableNotification(true) was called.
            putIfNonNull(request, "enableNotification", mEnableNotification);

            return request;
        }

        @Override
        public void checkMandatoryFields() {
            // Parent checks run first, then the three fields this builder needs.
            super.checkMandatoryFields();

            Objects.requireNonNull(mDeviceId, "deviceId is null");
            Objects.requireNonNull(mContentType, "contentType is null");
            Objects.requireNonNull(mUris, "uris is null");
        }

        @NonNull
        @Deprecated
        public Builder enableNotification(boolean enableNotification) {
            // Only true is recorded. Passing false leaves the field unchanged, so a true from an
            // earlier call remains.
            if (enableNotification) {
                mEnableNotification = Boolean.valueOf(enableNotification);
            }

            return this;
        }

        @NonNull
        public Builder setContentType(@NonNull final ContentType contentType) {
            Objects.requireNonNull(contentType, "contentType is null");

            mContentType = contentType;

            return this;
        }

        @NonNull
        public Builder setContentUris(@NonNull final Uri... uris) {
            Objects.requireNonNull(uris, "uris is null");

            // The caller's array reference is stored as it is, so changes to that array before
            // build() appear in the request.
            mUris = uris;

            return this;
        }

        @NonNull
        public Builder setDeviceId(@NonNull final String deviceId) {
            Objects.requireNonNull(deviceId, "deviceId is null");

            mDeviceId = deviceId;

            return this;
        }
    }
}
