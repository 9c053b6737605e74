/*
 * Declares a recording lifecycle: state queries, start, stop, release, and recording-state lookup.
 */
package com.samsung.phoebus.audio.generate;

public interface AudioSource {

    int getState();


    void startRecording();

    void stop();

    void release();

    int getRecordingState();
}
