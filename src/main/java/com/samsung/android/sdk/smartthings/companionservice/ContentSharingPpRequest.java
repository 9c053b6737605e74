/*
 * Defines a query with no parameters whose reply, an Event, carries a single PpState. builder()
 * passes create() to the common builder, what() returns the fixed request code, and
 * getResponseType() names the Event type used to decode the reply.
 */
package com.samsung.android.sdk.smartthings.companionservice;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.gson.reflect.TypeToken;
import com.samsung.android.sdk.smartthings.companionservice.common.util.SuppressFBWarnings;
import com.samsung.android.sdk.smartthings.companionservice.entity.PpState;

import java.lang.reflect.Type;
import java.util.concurrent.Callable;

@SuppressFBWarnings("UUF_UNUSED_PUBLIC_OR_PROTECTED_FIELD")
public final class ContentSharingPpRequest extends Query<ContentSharingPpRequest.Event> {
    @Keep
    public static final class Event extends Response {
        public static final Type TYPE = new TypeToken<Event>() {
        }.getType();

        /**
         * No default is assigned, unlike the array and object defaults elsewhere, so this stays
         * null if the reply carries no ppState.
         */
        public PpState ppState;
    }

    private ContentSharingPpRequest() {
        // Nothing to do
    }

    @NonNull
    public static ContentSharingPpRequest create() {
        return new ContentSharingPpRequest();
    }

    @NonNull
    public static Builder builder() {
        // create() is passed as a Callable so the common builder makes the request itself.
        return new Builder(ContentSharingPpRequest::create);
    }

    @NonNull
    @Override
    public Type getResponseType() {
        return Event.TYPE;
    }

    @Override
    public int what() {
        return 30024;
    }

    public static final class Builder extends Request.CommonBuilder<ContentSharingPpRequest> {
        private Builder(@NonNull Callable<ContentSharingPpRequest> creator) {
            super(creator);
        }
    }
}
