/*
 * Read-only view implemented by DeviceContextWaitAborted and its Builder, so the message field can
 * be read from a built message or one still being edited.
 */
package com.tellerix.protos.viv;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface DeviceContextWaitAbortedOrBuilder extends
        MessageLiteOrBuilder {

    @Override
    MessageLite getDefaultInstanceForType();

    /**
     * <code>string message = 1;</code>
     */
    String getMessage();
    /**
     * <code>string message = 1;</code>
     */
    ByteString
        getMessageBytes();

    @Override
    boolean isInitialized();
}
