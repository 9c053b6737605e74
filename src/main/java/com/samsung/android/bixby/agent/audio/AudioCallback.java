package com.samsung.android.bixby.agent.audio;

import com.samsung.phoebus.audio.AudioSessionError;

public interface AudioCallback {
    /**
     * pushedMs is the running total of pushed audio, 20 ms per chunk.
     */
    void onAudioChunk(byte[] data, long pushedMs);

    void onEndOfSpeech();

    void onError(AudioSessionError audioError);

    void onFinished();
}
