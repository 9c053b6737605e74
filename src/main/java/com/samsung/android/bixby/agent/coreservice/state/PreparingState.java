/*
 * Handles commands after the recognizer is prepared and before capture begins. startRecording is
 * the expected path: for non-text sources it ensures the recognizer is initialized, opens a
 * recording session and moves to RECORDING, while TEXT input changes nothing. startRecognizing and
 * stopRecording are logged as unexpected but still act, moving to RECOGNIZING or PROCESSING.
 * cancelRecording and onError share one path: it cancels the recognizer, reports REQUESTED_BY_API
 * and returns to IDLE.
 */
package com.samsung.android.bixby.agent.coreservice.state;

import com.samsung.android.bixby.agent.StopReason;
import com.samsung.android.bixby.agent.api.IBixbyCoreService;
import com.samsung.android.bixby.agent.api.ICoreServiceInternal;
import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.coreservice.delegator.SpeechRecognizer;
import com.samsung.android.bixby.agent.input.CoreInputSourceType;

public class PreparingState implements State {
    public final ICoreServiceInternal mCoreService;
    public final SpeechRecognizer mSpeechRecognizer;
    public final IStateUpdatable mStateUpdatable;

    public PreparingState(ICoreServiceInternal coreService, SpeechRecognizer speechRecognizer, IStateUpdatable updater) {
        mCoreService = coreService;
        mSpeechRecognizer = speechRecognizer;
        mStateUpdatable = updater;
    }

    @Override
    public void prepareRecording(CoreInputSourceType sourceType) {
        Log.CoreSvc.e("PreparingState", "prepareRecording() start, Unexpected State");

        // A repeated prepare reruns setup only when the recognizer is not yet initialized.
        // Otherwise the earlier source type is kept and the new sourceType is ignored. The state
        // stays PREPARING in both cases.
        if (!mSpeechRecognizer.isInitialized()) {
            mSpeechRecognizer.setCoreInputSourceType(sourceType);
            mSpeechRecognizer.prepareSpeechRecognizer(sourceType);
        }

        Log.CoreSvc.i("PreparingState", "prepareRecording() end");
    }

    @Override
    public void startRecording(IBixbyCoreService.RecordingMode recordingMode) {
        Log.CoreSvc.i("PreparingState", "startRecording(" + recordingMode.toString() + ") start");

        CoreInputSourceType sourceType = mSpeechRecognizer.getCoreInputSourceType();
        // TEXT input has no recording step here, so the state stays PREPARING.
        if (sourceType == CoreInputSourceType.TEXT) {
            // do nothing
        } else {
            // Prepares again with the stored source type when isInitialized reports false, so
            // startRecordingSession runs on an initialized recognizer.
            if (!mSpeechRecognizer.isInitialized()) {
                mSpeechRecognizer.prepareSpeechRecognizer(mSpeechRecognizer.getCoreInputSourceType());
            }
            mSpeechRecognizer.startRecordingSession(recordingMode);
            mStateUpdatable.setState(IBixbyCoreService.CoreState.RECORDING);
        }

        Log.CoreSvc.i("PreparingState", "startRecording(" + recordingMode.toString() + ") end");
    }

    @Override
    public void startRecognizing(IBixbyCoreService.RecordingMode recordingMode) {
        Log.CoreSvc.e("PreparingState", "startRecognizing() start, Unexpected State");

        // Starts recognition directly with the given mode, without opening a recording session
        // first.
        mSpeechRecognizer.startSpeechRecognizer(recordingMode);
        mStateUpdatable.setState(IBixbyCoreService.CoreState.RECOGNIZING);

        Log.CoreSvc.i("PreparingState", "startRecognizing() end");
    }

    @Override
    public void cancelRecording() {
        Log.CoreSvc.i("PreparingState", "cancelRecording() start");

        mSpeechRecognizer.cancelSpeechRecognizer();
        // Listeners receive REQUESTED_BY_API after the recognizer is cancelled and before the
        // state returns to IDLE.
        mCoreService.notifyEventToCoreListener(listener -> listener.onStop(StopReason.REQUESTED_BY_API));
        mStateUpdatable.setState(IBixbyCoreService.CoreState.IDLE);

        Log.CoreSvc.i("PreparingState", "cancelRecording() end");
    }

    @Override
    public void stopRecording() {
        Log.CoreSvc.e("PreparingState", "stopRecording() start, Unexpected State");

        // Unlike IdleState.stopRecording, this path sends no stop event to the core listeners.
        mSpeechRecognizer.stopSpeechRecognizer();
        mStateUpdatable.setState(IBixbyCoreService.CoreState.PROCESSING);

        Log.CoreSvc.i("PreparingState", "stopRecording() end");
    }

    @Override
    public void onError() {
        // Errors reuse the cancel path, so they also report REQUESTED_BY_API to listeners and end
        // in IDLE.
        cancelRecording();
    }

}
