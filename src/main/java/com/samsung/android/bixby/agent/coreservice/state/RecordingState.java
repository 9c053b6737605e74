/*
 * Handles recording commands while the core is recording. Prepare and start-recording requests are
 * only logged as unexpected. startRecognizing starts the SpeechRecognizer in the given mode and
 * moves the core to RECOGNIZING. Stop and cancel behave as in the recognizing state: cancel drops
 * to IDLE and cancels the recognizer, and stop chooses PROCESSING or IDLE from what the recognizer
 * reports.
 */
package com.samsung.android.bixby.agent.coreservice.state;

import com.samsung.android.bixby.agent.StopReason;
import com.samsung.android.bixby.agent.api.IBixbyCoreService;
import com.samsung.android.bixby.agent.api.ICoreServiceInternal;
import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.coreservice.delegator.SpeechRecognizer;
import com.samsung.android.bixby.agent.input.CoreInputSourceType;

public class RecordingState implements State {

    private static final String TAG = "RecordingState";

    public final ICoreServiceInternal mCoreService;
    public final SpeechRecognizer mSpeechRecognizer;
    public final IStateUpdatable mStateUpdatable;

    public RecordingState(ICoreServiceInternal coreService,
                          SpeechRecognizer speechRecognizer,
                          IStateUpdatable stateUpdatable) {

        mCoreService = coreService;
        mSpeechRecognizer = speechRecognizer;
        mStateUpdatable = stateUpdatable;
    }

    @Override
    public void prepareRecording(CoreInputSourceType coreInputSourceType) {
        // Unlike in the recognizing state, an unexpected call here changes nothing, so the core
        // stays in its current state.
        Log.CoreSvc.e(TAG, "prepareRecording(), Unexpected State");
    }

    @Override
    public void startRecording(IBixbyCoreService.RecordingMode recordingMode) {
        Log.CoreSvc.e(TAG, "startRecording(" + recordingMode.toString() + ", Unexpected State");
    }

    @Override
    public void startRecognizing(IBixbyCoreService.RecordingMode recordingMode) {
        Log.CoreSvc.i(TAG, "startRecognizing() start " + recordingMode);

        // The recognizer is started before the state changes, so RECOGNIZING is set only after
        // startSpeechRecognizer returns.
        mSpeechRecognizer.startSpeechRecognizer(recordingMode);
        mStateUpdatable.setState(IBixbyCoreService.CoreState.RECOGNIZING);

        Log.CoreSvc.i(TAG, "startRecognizing() end");
    }

    @Override
    public void cancelRecording() {
        Log.CoreSvc.i(TAG, "cancelRecording() start");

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

        // NORMAL_DONE and PROCESSING need both speaking and audio sent; otherwise listeners get
        // FAILURE and the core goes to IDLE.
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

    @Override
    public void onError() {
        // Errors while recording follow the cancel path, so listeners see REQUESTED_BY_API.
        cancelRecording();
    }
}
