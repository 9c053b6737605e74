package com.tellerix.protos.tts;

import d.c.g.f_2;
import d.c.g.w;
import d.c.g.x;

/**
 * Read side of TtsResponse, in the same form as TtsRequestOrBuilder.
 */
public interface TtsResponseOrBuilder extends x {
    f_2 getData();

    @Override // d.c.g.x
    w getDefaultInstanceForType();

    boolean getEnd();

    int getId();

    TtsResponse.Metadata getMetadata();

    TtsResponse.TypeCase getTypeCase();

    @Override // d.c.g.x
    boolean isInitialized();
}
