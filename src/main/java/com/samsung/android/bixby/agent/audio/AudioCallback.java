package com.samsung.android.bixby.agent.audio;

import com.samsung.phoebus.audio.AudioSessionError;

public interface AudioCallback {
    /**
     * j is the running total of pushed audio, 20 ms per chunk.
     */
    void onAudioChunk(byte[] bArr, long j);

    void onEndOfSpeech();

    void onError(AudioSessionError audioError);

    void onFinished();
}
