/*
 * Handles recording commands while the core is recognizing speech. Each method logs, may act on
 * the shared SpeechRecognizer, and then moves the core to a new state through IStateUpdatable.
 * Starting again is out of order here and drops the core back to IDLE, while prepareRecording
 * cancels the running recognizer and begins preparation anew. Stopping picks PROCESSING or IDLE
 * from what the recognizer reports, and cancellation and errors notify core listeners through
 * onStop with a StopReason.
 */
package com.samsung.android.bixby.agent.coreservice.state;

import com.samsung.android.bixby.agent.StopReason;
import com.samsung.android.bixby.agent.api.IBixbyCoreService;
import com.samsung.android.bixby.agent.api.ICoreServiceInternal;
import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.coreservice.delegator.SpeechRecognizer;
import com.samsung.android.bixby.agent.input.CoreInputSourceType;

public class RecognizingState implements State {

    private static final String TAG = "RecognizingState";

    public final ICoreServiceInternal mCoreService;
    public final SpeechRecognizer mSpeechRecognizer;
    /**
     * Every transition in this class goes through setState on this object; no method returns the
     * new state to its caller.
     */
    public final IStateUpdatable mStateUpdatable;

    public RecognizingState(ICoreServiceInternal coreService,
                            SpeechRecognizer speechRecognizer,
                            IStateUpdatable stateUpdatable) {
        mCoreService = coreService;
        mSpeechRecognizer = speechRecognizer;
        mStateUpdatable = stateUpdatable;
    }

    @Override
    public void prepareRecording(CoreInputSourceType coreInputSourceType) {
        Log.CoreSvc.e(TAG, "prepareRecording() start, Unexpected State");

        // The running recognizer is cancelled before the input source changes, so preparation
        // starts from a stopped recognizer.
        mSpeechRecognizer.cancelSpeechRecognizer();

        // The source type is stored on the recognizer and then passed to prepare, and only after
        // both does the state become PREPARING.
        mSpeechRecognizer.setCoreInputSourceType(coreInputSourceType);
        mSpeechRecognizer.prepareSpeechRecognizer(coreInputSourceType);
        mStateUpdatable.setState(IBixbyCoreService.CoreState.PREPARING);

        Log.CoreSvc.i(TAG, "prepareRecording() end, Unexpected State");
    }

    @Override
    public void startRecording(IBixbyCoreService.RecordingMode recordingMode) {
        Log.CoreSvc.e(TAG, "prepareRecording(" + recordingMode.toString() + "), Unexpected State");

        // A start request here is treated as out of order and resets the core to IDLE without
        // touching the recognizer.
        mStateUpdatable.setState(IBixbyCoreService.CoreState.IDLE);
    }

    @Override
    public void startRecognizing(IBixbyCoreService.RecordingMode recordingMode) {
        Log.CoreSvc.e(TAG, "startRecognizing(" + recordingMode.toString() + "), Unexpected State");

        mStateUpdatable.setState(IBixbyCoreService.CoreState.IDLE);
    }

    @Override
    public void cancelRecording() {
        Log.CoreSvc.e(TAG, "cancelRecording() start");

        // The state is set to IDLE before the recognizer is cancelled, so any state check made
        // while cancelling already sees IDLE.
        mStateUpdatable.setState(IBixbyCoreService.CoreState.IDLE);

        mSpeechRecognizer.cancelSpeechRecognizer();

        mCoreService.notifyEventToCoreListener(coreListener -> {
            coreListener.onStop(StopReason.REQUESTED_BY_API);
        });

        Log.CoreSvc.i(TAG, "cancelRecording() end");
    }

    @Override
    public void stopRecording() {
        Log.CoreSvc.i(TAG, "stopRecording() start");

        // The stop counts as a normal end of speech only when both isSpeaking() and
        // isAudioEverSent() are true, and then the core moves on to PROCESSING. If either is
        // false, the recognizer is still stopped, but listeners get FAILURE and the core returns
        // to IDLE.
        if (mSpeechRecognizer.isSpeaking() && mSpeechRecognizer.isAudioEverSent()) {
            mSpeechRecognizer.stopSpeechRecognizer();

            mCoreService.notifyEventToCoreListener(coreListener -> {
                coreListener.onStop(StopReason.NORMAL_DONE);
            });

            mStateUpdatable.setState(IBixbyCoreService.CoreState.PROCESSING);
        } else {
            // Nothing usable was recorded: stop and report a failure
            mSpeechRecognizer.stopSpeechRecognizer();

            mCoreService.notifyEventToCoreListener(coreListener -> {
                coreListener.onStop(StopReason.FAILURE);
            });

            mStateUpdatable.setState(IBixbyCoreService.CoreState.IDLE);
        }

        Log.CoreSvc.i(TAG, "stopRecording() end");
    }

    /**
     * Abandons the current request. A failed function response is submitted first, then the state
     * drops to IDLE, the pending request is cancelled and listeners get REQUESTED_BY_API. Unlike
     * cancelRecording, it does not cancel the speech recognizer, and it is not part of State.
     */
    public void cancelProcessing() {
        Log.CoreSvc.i(TAG, "cancelProcessing() start");

        mCoreService.getSubmissionService().submitFailedFunctionResponseRequest();
        mStateUpdatable.setState(IBixbyCoreService.CoreState.IDLE);
        mCoreService.cancelBixbyRequest();

        mCoreService.notifyEventToCoreListener(coreListener -> {
            coreListener.onStop(StopReason.REQUESTED_BY_API);
        });

        Log.CoreSvc.i(TAG, "cancelProcessing() end");
    }

    @Override
    public void onError() {
        Log.CoreSvc.i(TAG, "onError()");

        // Errors in this state take the request-cancelling path rather than cancelRecording.
        cancelProcessing();
    }
}
