/*
 * Declares a TTS service with init, uninit and isInitialized, handling of each TtsResponse
 * together with whether speech is in progress, and a codec id.
 */
package com.samsung.android.bixby.agent.tts;

import com.samsung.android.bixby.agent.exception.NotSupportedException;
import com.samsung.android.bixby.agent.tts.impl.TtsService;
import com.tellerix.protos.tts.TtsResponse;

public interface ITtsService {
    void init();

    void uninit();

    boolean isInitialized();

    void handle(TtsResponse ttsResponse, boolean isSpeaking) throws NotSupportedException;

    /**
     * The default body does nothing, so an implementation must override it for the interceptor to
     * take effect.
     */
    default void setInterceptor(TtsService.OnTTSAudioListener interceptor) {

    }

    String getCodecId();
}
