package com.samsung.android.bixby.agent.speech;

/**
 * Interface for a Speech Recorder
 */
public interface ISpeechRecorder {
    /**
     * Called before starting
     * @param config Speech Recorder Configuration
     * @param listener IAudioListener type instance that listens to Audio Events
     * @return Returns an instance of {@link ESpeechRecorderState}
     */
    ESpeechRecorderState init(AudioSpeechConfig config, IAudioListener listener);

    /**
     * Prepare for audio recording (set params, prepare audio session)
     * Call this before {@link #start()}
     * @return Returns an instance of {@link ESpeechRecorderState}
     */
    ESpeechRecorderState prepare();

    /**
     *  Starts recording.
     *  <em>Before calling this API, {@link #init(AudioSpeechConfig, IAudioListener)} should be called.</em>
     */
    ESpeechRecorderState start();

    /**
     * Stop the recording and recycle
     */
    ESpeechRecorderState stop();

    /**
     * Call this after {@link #stop()} and {@link #init(AudioSpeechConfig, IAudioListener)}
     */
    void release();

    /**
     * Is it recording right now?
     * @return Returns the speech recording state
     */
    ESpeechRecorderState getState();

    /**
     * Set audio config
     * @param config Speech recorder config
     */
    void setAudioConfig(AudioSpeechConfig config);

    /**
     * RMS(Root Mean Square Power) data
     * Do not make call to this until {@link #start()}
     * @return Returns RMS value
     */
    float getRmsData();
}
