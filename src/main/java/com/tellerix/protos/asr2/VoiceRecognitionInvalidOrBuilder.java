/*
 * Read-only accessors shared by the message and its builder; getAccountIdBytes gives the UTF-8
 * encoding of getAccountId, and an empty id is not serialized.
 */
package com.tellerix.protos.asr2;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface VoiceRecognitionInvalidOrBuilder extends MessageLiteOrBuilder {
    String getAccountId();

    ByteString getAccountIdBytes();

    @Override
    MessageLite getDefaultInstanceForType();

    @Override
    boolean isInitialized();
}
