/*
 * Handles commands while a request is processed after capture has ended. Every recording command
 * is logged as unexpected, and most still act. prepareRecording moves to PREPARING, startRecording
 * restarts the recognizer and moves to RECORDING, and cancelRecording and stopRecording return to
 * IDLE, with stopRecording also reporting REQUESTED_BY_API. startRecognizing does nothing. onError
 * runs cancelProcessing, which reports a failed function response, returns to IDLE, cancels the
 * outstanding request and notifies listeners.
 */
package com.samsung.android.bixby.agent.coreservice.state;

import com.samsung.android.bixby.agent.StopReason;
import com.samsung.android.bixby.agent.api.IBixbyCoreService;
import com.samsung.android.bixby.agent.api.ICoreServiceInternal;
import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.coreservice.delegator.SpeechRecognizer;
import com.samsung.android.bixby.agent.input.CoreInputSourceType;

public class ProcessingState implements State {
    public final ICoreServiceInternal mCoreService;
    public final SpeechRecognizer mSpeechRecognizer;
    public final IStateUpdatable mStateUpdatable;

    public ProcessingState(ICoreServiceInternal coreService, SpeechRecognizer speechRecognizer, IStateUpdatable updater) {
        mCoreService = coreService;
        mSpeechRecognizer = speechRecognizer;
        mStateUpdatable = updater;
    }

    @Override
    public void prepareRecording(CoreInputSourceType sourceType) {
        Log.CoreSvc.e("ProcessingState", "prepareRecording() start, Unexpected State");

        // Same steps as IdleState.prepareRecording. No cancelBixbyRequest call is made before
        // moving to PREPARING.
        mSpeechRecognizer.setCoreInputSourceType(sourceType);
        mSpeechRecognizer.prepareSpeechRecognizer(sourceType);
        mStateUpdatable.setState(IBixbyCoreService.CoreState.PREPARING);

        Log.CoreSvc.i("ProcessingState", "prepareRecording() end, Unexpected State");
    }

    @Override
    public void startRecording(IBixbyCoreService.RecordingMode recordingMode) {
        Log.CoreSvc.e("ProcessingState", "startRecording(" + recordingMode.toString() + ") start, Unexpected State");

        // The order is cancel, then prepare with the stored source type, then start, so the
        // recognizer is reset before the new session. The start uses startSpeechRecognizer, not
        // the startRecordingSession call that PreparingState makes.
        mSpeechRecognizer.cancelSpeechRecognizer();
        mSpeechRecognizer.prepareSpeechRecognizer(mSpeechRecognizer.getCoreInputSourceType());
        mSpeechRecognizer.startSpeechRecognizer(recordingMode);
        mStateUpdatable.setState(IBixbyCoreService.CoreState.RECORDING);

        Log.CoreSvc.i("ProcessingState", "startRecording() end, Unexpected State");
    }

    @Override
    public void startRecognizing(IBixbyCoreService.RecordingMode recordingMode) {
        Log.CoreSvc.e("ProcessingState", "startRecognizing(" + recordingMode.toString() + ") start, Unexpected State");

        Log.CoreSvc.i("ProcessingState", "startRecognizing() end, Unexpected State");
    }


    @Override
    public void cancelRecording() {
        Log.CoreSvc.e("ProcessingState", "cancelRecording() start, Unexpected State");

        // Returns to IDLE without notifying core listeners, unlike stopRecording.
        mSpeechRecognizer.cancelSpeechRecognizer();
        mStateUpdatable.setState(IBixbyCoreService.CoreState.IDLE);
    }

    @Override
    public void stopRecording() {
        Log.CoreSvc.e("ProcessingState", "stopRecording() start, Unexpected State");

        // The recognizer is cancelled only while it is speaking. Listeners are notified and the
        // state returns to IDLE in every case.
        if (mSpeechRecognizer.isSpeaking()) {
            mSpeechRecognizer.cancelSpeechRecognizer();
        }

        mCoreService.notifyEventToCoreListener(listener -> listener.onStop(StopReason.REQUESTED_BY_API));
        mStateUpdatable.setState(IBixbyCoreService.CoreState.IDLE);
    }

    @Override
    public void onError() {
        cancelProcessing();
    }

    public void cancelProcessing() {
        Log.CoreSvc.i("ProcessingState", "cancelProcessing() start");
        // The failed function response is submitted first. The state then drops to IDLE before
        // cancelBixbyRequest runs, so anything reached from that cancel that queries the state
        // already sees IDLE.
        mCoreService.getSubmissionService().submitFailedFunctionResponseRequest();
        mStateUpdatable.setState(IBixbyCoreService.CoreState.IDLE);

        mCoreService.cancelBixbyRequest();

        // Listeners are told last, after the request has been cancelled.
        mCoreService.notifyEventToCoreListener(listener -> listener.onStop(StopReason.REQUESTED_BY_API));
        Log.CoreSvc.i("ProcessingState", "cancelProcessing() end");
    }

}
