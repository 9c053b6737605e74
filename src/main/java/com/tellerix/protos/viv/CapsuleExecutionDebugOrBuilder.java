/*
 * Implemented by both CapsuleExecutionDebug and its Builder, so callers can read json from either
 * without knowing which one they hold.
 */
package com.tellerix.protos.viv;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface CapsuleExecutionDebugOrBuilder extends MessageLiteOrBuilder {
    @Override
    MessageLite getDefaultInstanceForType();

    String getJson();

    ByteString getJsonBytes();

    @Override
    boolean isInitialized();
}
