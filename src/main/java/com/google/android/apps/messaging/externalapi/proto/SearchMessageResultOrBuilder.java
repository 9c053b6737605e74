/*
 * Read-only view of the smsUri string, implemented by both SearchMessageResult and its Builder.
 */
package com.google.android.apps.messaging.externalapi.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface SearchMessageResultOrBuilder extends MessageLiteOrBuilder {
    String getSmsUri();

    /**
     * The message's implementation re-encodes the string as UTF-8 on every call.
     */
    ByteString getSmsUriBytes();
}
