/*
 * Drives voice capture for the core service: preparing for an input source, starting, stopping or
 * cancelling recording, starting recognition in a given RecordingMode, and reporting audio level
 * and completion.
 */
package com.samsung.android.bixby.agent.api;

import android.content.Context;

import com.samsung.android.bixby.agent.input.CoreInputSourceType;

/**
 * Interface for callback on speech recognition.
 */
public interface IRecordingService {
    void prepareRecording(final CoreInputSourceType inputSourceType);
    void startRecording(IBixbyCoreService.RecordingMode recordingMode);
    void stopRecording();
    void cancelRecording();

    void startRecognizing(IBixbyCoreService.RecordingMode recordingMode);

    void prepareRecordingSession();

    void clearRecordingSession();

    void checkFollowUpState();

    void setIdleStateAfterCheckCondition();

    void onRms(float amplitude);

    boolean isStarted();

    void onAudioDone(Context context);
}
