package com.samsung.android.bixby.agent.speech;

import com.samsung.phoebus.audio.AudioSessionError;

/**
 * Interface used by {@link AudioRecorder} to notify the calling application of
 * Audio Events such as receiving audio byte data
 */
public interface IAudioListener {

    /**
     * Triggered whenever audio data is received.
     * @param buffer is the Audio byte array buffer
     * @param recordTime is the recording time so far
     */
    void onAudioBytesReceived(byte[] buffer, long recordTime);

    /**
     * Called when audio session ends.
      */
    void onAudioDone();

    /**
     * Called on any audio error triggered.
     * @param error is of type {@link AudioSessionError} that could be thrown
     */
    void onAudioError(AudioSessionError error);
}
