/*
 * Read-only view implemented by both TtsRequest and its Builder, so callers can read request
 * fields from either one. Each enum field has two getters: getCodec and getProvider turn a stored
 * number with no constant into UNRECOGNIZED, while getCodecValue and getProviderValue return the
 * raw number. The Bytes getters return the UTF-8 encoding of the matching string.
 */
package com.tellerix.protos.tts;

import com.tellerix.protos.codec.AudioCodec;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface TtsRequestOrBuilder extends MessageLiteOrBuilder {
    AudioCodec getCodec();

    int getCodecValue();

    String getConversationId();

    ByteString getConversationIdBytes();

    @Override // MessageLiteOrBuilder
    MessageLite getDefaultInstanceForType();

    String getLanguage();

    ByteString getLanguageBytes();

    TtsRequest.Provider getProvider();

    int getProviderValue();

    String getRampcode();

    ByteString getRampcodeBytes();

    long getRequestId();

    String getText();

    ByteString getTextBytes();

    String getVoice();

    ByteString getVoiceBytes();

    @Override // MessageLiteOrBuilder
    boolean isInitialized();
}
