/*
 * Wraps a RecorderCore, held as a RecorderController, and forwards each public call to it with
 * logging added. The constructor is private, so instances come only from the factory methods, and
 * create passes a null Bundle. The controls cover preparing with a RecorderListener, attaching an
 * AudioPipe and session data, and starting and stopping recording.
 */
package com.samsung.phoebus.audio.generate;

import android.content.Intent;
import android.os.Bundle;

import com.samsung.phoebus.utils.LogHelper;

import app.audio.AudioConfig;
import app.audio.RecordingSession;

import java.util.function.Consumer;

public class PhRecorder {
    private static final String TAG = "PhRecorder";

    /**
     * Callbacks passed to prepareRecording, which hands them to the controller unchanged.
     */
    public interface RecorderListener {
        void onReady();
        void onStateChanged(int state);
        void onConfigured(AudioConfig config);
    }
    
    /**
     * Set once in the constructor. Every public method delegates to it.
     */
    private final RecorderController core;

    public static PhRecorder create(RecordingSession session, AudioConfig config) {
        return PhRecorder.createWithBundle(session, config, null);
    }

    public static PhRecorder createWithBundle(RecordingSession session, AudioConfig config, Bundle bundle) {
        return new PhRecorder(session, config, bundle);
    }

    public int getState() {
        return core.getState();
    }

    public void setIntentListener(Consumer<Intent> listener) {
        core.setIntentListener(listener);
    }

    /**
     * useCachedAudio reaches the controller negated, as its ignoreCache argument.
     */
    public void prepareRecording(RecorderListener listener, boolean isForeground, boolean useCachedAudio) {
        LogHelper.info(TAG, "prepareRecording " + listener + " record: - isForeground : " + isForeground + ", useCachedAudio : " + useCachedAudio);
        core.prepareRecording(listener, isForeground, !useCachedAudio);
    }

    public void setSessionData(Object sessionData) {
        this.core.setSessionData(sessionData);
    }

    public void setPipe(AudioPipe pipe) {
        LogHelper.info("SystemState", "setPipe ");

        core.setPipe(pipe);
    }

    public void startRecording() {
        LogHelper.info(TAG, "startRecording");
        core.startRecording();
    }

    public void stopRecording() {
        LogHelper.info(TAG, "stopRecording Recording:" + "");
        core.stopRecording();
    }

    private PhRecorder(RecordingSession sessionData, AudioConfig config, Bundle bundle) {
        core = new RecorderCore(sessionData, config, bundle);
    }
    
}
