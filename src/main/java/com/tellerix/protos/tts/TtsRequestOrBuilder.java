package com.tellerix.protos.tts;

import com.tellerix.protos.codec.AudioCodec;

import d.c.g.f_2;
import d.c.g.w;
import d.c.g.x;

/**
 * Shared read side of TtsRequest and its Builder. The Value getters return raw numbers, while
 * getCodec and getProvider map unknown numbers to UNRECOGNIZED.
 */
public interface TtsRequestOrBuilder extends x {
    AudioCodec getCodec();

    int getCodecValue();

    String getConversationId();

    f_2 getConversationIdBytes();

    @Override // d.c.g.x
    w getDefaultInstanceForType();

    String getLanguage();

    f_2 getLanguageBytes();

    TtsRequest.Provider getProvider();

    int getProviderValue();

    String getRampcode();

    f_2 getRampcodeBytes();

    long getRequestId();

    String getText();

    f_2 getTextBytes();

    String getVoice();

    f_2 getVoiceBytes();

    @Override // d.c.g.x
    boolean isInitialized();
}
