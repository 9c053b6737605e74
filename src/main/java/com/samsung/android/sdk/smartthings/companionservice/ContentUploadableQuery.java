/*
 * Defines a query whose reply is a ContentUploadPolicy and which can carry a content size in
 * bytes. The Builder keeps the size only if setContentSize is called. build() then adds it under
 * "contentSize", so a query built without it carries no size key.
 */
package com.samsung.android.sdk.smartthings.companionservice;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.gson.reflect.TypeToken;
import com.samsung.android.sdk.smartthings.companionservice.common.util.SuppressFBWarnings;
import com.samsung.android.sdk.smartthings.companionservice.entity.ContentUploadPolicy;

import java.lang.reflect.Type;
import java.util.concurrent.Callable;

@SuppressFBWarnings("URF_UNREAD_PUBLIC_OR_PROTECTED_FIELD")
public final class ContentUploadableQuery extends Query<ContentUploadableQuery.Result> {

    @Keep
    public static final class Result extends Response {
        public static final Type TYPE = new TypeToken<Result>() {
        }.getType();

        /**
         * This one static instance is the default shared by every Result that keeps it, so it
         * should not be modified.
         */
        private static final ContentUploadPolicy AVOID_NPE = new ContentUploadPolicy();

        /**
         * Starts non-null, so a reply without contentSize still yields a policy object.
         */
        public ContentUploadPolicy contentSize = AVOID_NPE;
    }

    private ContentUploadableQuery() {
        // Nothing to do
    }

    @NonNull
    public static ContentUploadableQuery create() {
        return new ContentUploadableQuery();
    }

    @NonNull
    public static Builder builder() {
        return new Builder(ContentUploadableQuery::create);
    }

    @Override
    public int what() {
        return 30023;
    }

    @NonNull
    @Override
    public Type getResponseType() {
        return Result.TYPE;
    }

    public static final class Builder extends Request.CommonBuilder<ContentUploadableQuery> {
        private static final String KEY_CONTENT_SIZE = "contentSize";

        /**
         * Boxed so that null means "not set" and stays distinct from an explicit size of 0.
         */
        private Long mContentSize;

        private Builder(@NonNull Callable<ContentUploadableQuery> requestCreator) {
            super(requestCreator);
        }

        @NonNull
        @Override
        public ContentUploadableQuery build() {
            final ContentUploadableQuery query = super.build();

            putIfNonNull(query, KEY_CONTENT_SIZE, mContentSize);

            return query;
        }

        @NonNull
        public Builder setContentSize(long byteSize) {
            // Any long value is accepted, including 0 or a negative number. There is no range
            // check here.
            mContentSize = Long.valueOf(byteSize);

            return this;
        }
    }
}
