/*
 * Lifecycle contract implemented by AudioRecorder and driven by AudioBuffer; init, prepare, start
 * and stop return the resulting state.
 */
package com.samsung.android.bixby.agent.audio;

public interface Recorder {
    float getLevel();

    RecorderState getState();

    RecorderState init(AudioCallback audioCallback);

    RecorderState prepare(AudioConfig audioConfig, boolean isPrompt, boolean isSilent);

    void release();

    void setConfig(AudioConfig audioConfig);

    RecorderState start();

    RecorderState stop();
}
