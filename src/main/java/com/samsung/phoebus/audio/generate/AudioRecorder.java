/*
 * Declares start, stop and release controls, plus state queries, for a recorder.
 */
package com.samsung.phoebus.audio.generate;

interface AudioRecorder {

    void startRecording();
    void stop();
    void release();

    int getState();
    int getRecordingState();

}
