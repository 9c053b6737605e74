/*
 * Read-only view implemented by both DeletePage and its Builder, so callers can read either field
 * without knowing which one they hold.
 */
package com.tellerix.protos.viv;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface DeletePageOrBuilder extends
        MessageLiteOrBuilder {

    @Override
    MessageLite getDefaultInstanceForType();

    /**
     * Zero means unset; writeTo never serializes it.
     */
    long getRequestId();

    /**
     * <code>string requestIdStr = 2;</code>
     */
    String getRequestIdStr();
    /**
     * <code>string requestIdStr = 2;</code>
     */
    ByteString
        getRequestIdStrBytes();

    @Override
    boolean isInitialized();
}
