/*
 * Implemented by both CapsuleExecutionError and its Builder, so details, error and code read the
 * same from either one.
 */
package com.tellerix.protos.viv;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface CapsuleExecutionErrorOrBuilder extends MessageLiteOrBuilder {
    /**
     * In both implementations 0 means unset and is never written.
     */
    int getCode();

    @Override
    MessageLite getDefaultInstanceForType();

    String getDetails();

    ByteString getDetailsBytes();

    String getError();

    ByteString getErrorBytes();

    @Override
    boolean isInitialized();
}
