/*
 * Declares read-only accessors for a response message: a data byte string, an end flag, an int id,
 * a metadata object and a type case value.
 */
package com.tellerix.protos.tts;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface TtsResponseOrBuilder extends MessageLiteOrBuilder {
    ByteString getData();

    @Override // MessageLiteOrBuilder
    MessageLite getDefaultInstanceForType();

    boolean getEnd();

    int getId();

    TtsResponse.Metadata getMetadata();

    TtsResponse.TypeCase getTypeCase();

    @Override // MessageLiteOrBuilder
    boolean isInitialized();
}
