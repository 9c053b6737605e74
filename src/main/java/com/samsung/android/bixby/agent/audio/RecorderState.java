/*
 * Recorder lifecycle states; AudioRecorder.getState reports STOPPING as RECORDING.
 */
package com.samsung.android.bixby.agent.audio;

public enum RecorderState {
    NOT_INITIALIZED,
    ERROR,
    READY,
    PREPARED,
    RECORDING,
    STOPPING
}
