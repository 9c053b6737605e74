package com.samsung.android.bixby.agent.audio;

import app.audio.AudioError;

public interface AudioCallback {
    /**
     * j is the running total of pushed audio, 20 ms per chunk.
     */
    void onAudioChunk(byte[] bArr, long j);

    void onEndOfSpeech();

    void onError(AudioError audioError);

    void onFinished();
}
