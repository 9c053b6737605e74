/*
 * Implemented by JSONEvent and its Builder, so callers that only read data accept either.
 */
package com.tellerix.protos.analytics;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface JSONEventOrBuilder extends MessageLiteOrBuilder {
    String getData();

    /**
     * Both implementations return data encoded as UTF-8.
     */
    ByteString getDataBytes();

    @Override
    MessageLite getDefaultInstanceForType();

    @Override
    boolean isInitialized();
}
