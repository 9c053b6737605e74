/*
 * Read-only accessors implemented by both CapsuleExecutionInfo and its Builder, so fields read the
 * same from either.
 */
package com.tellerix.protos.viv;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface CapsuleExecutionInfoOrBuilder extends MessageLiteOrBuilder {
    int getCode();

    @Override
    MessageLite getDefaultInstanceForType();

    String getDetails();

    /**
     * Returns the details string encoded as UTF-8.
     */
    ByteString getDetailsBytes();

    String getMessage();

    ByteString getMessageBytes();

    @Override
    boolean isInitialized();
}
