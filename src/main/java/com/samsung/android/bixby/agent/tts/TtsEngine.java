/*
 * Contract for a speech engine: it reports its codec, receives speech responses and can report
 * created utterances to an interceptor. initialize and release mark the start and end of its
 * lifetime.
 */
package com.samsung.android.bixby.agent.tts;

import com.samsung.android.bixby.agent.tts2.TtsService.TtsInterceptor;
import com.tellerix.protos.tts.TtsResponse;

public interface TtsEngine {

    String getCodec();

    void deliver(TtsResponse response, boolean hasSamsungCodec);

    default void registerCallback(TtsInterceptor eventListener) {
        // Default no op
    }

    void initialize();

    boolean isInitialized();

    void release();

}
