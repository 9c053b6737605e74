/*
 * Handles commands while nothing is in progress. prepareRecording is the normal entry: it stores
 * the input source, prepares the recognizer and moves to PREPARING. The start calls are only
 * logged, and onError does nothing. cancel ends either the text connection or the recognizer. stop
 * still finishes speech that is under way by moving to PROCESSING.
 */
package com.samsung.android.bixby.agent.coreservice.state;

import com.samsung.android.bixby.agent.StopReason;
import com.samsung.android.bixby.agent.api.IBixbyCoreService;
import com.samsung.android.bixby.agent.api.ICoreServiceInternal;
import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.coreservice.delegator.SpeechRecognizer;
import com.samsung.android.bixby.agent.input.CoreInputSourceType;

public class IdleState implements State {
    public final ICoreServiceInternal mCoreService;
    public final SpeechRecognizer mSpeechRecognizer;
    public final IStateUpdatable mStateUpdatable;

    public IdleState(ICoreServiceInternal coreService, SpeechRecognizer speechRecognizer, IStateUpdatable updater) {
        mCoreService = coreService;
        mSpeechRecognizer = speechRecognizer;
        mStateUpdatable = updater;
    }

    @Override
    public void prepareRecording(CoreInputSourceType sourceType) {
        Log.CoreSvc.i("IdleState", "prepareRecording() start");

        // The source type is stored before preparing, so later handlers can read it back through
        // getCoreInputSourceType, as PreparingState does.
        mSpeechRecognizer.setCoreInputSourceType(sourceType);
        mSpeechRecognizer.prepareSpeechRecognizer(sourceType);
        // The state changes only after prepareSpeechRecognizer returns. If that call throws, the
        // machine stays IDLE.
        mStateUpdatable.setState(IBixbyCoreService.CoreState.PREPARING);

        Log.CoreSvc.i("IdleState", "prepareRecording() end");
    }

    @Override
    public void startRecording(IBixbyCoreService.RecordingMode recordingMode) {
        // The request is dropped with an error log: there is no recognizer call and no transition.
        // A null recordingMode throws NullPointerException from toString.
        Log.CoreSvc.e("IdleState", "startRecording(" + recordingMode.toString() + "), Unexpected State");

        Log.CoreSvc.i("IdleState", "startRecording(" + recordingMode.toString() + ") end");
    }

    @Override
    public void startRecognizing(IBixbyCoreService.RecordingMode recordingMode) {
        Log.CoreSvc.e("IdleState", "startRecognizing(), Unexpected State");

        Log.CoreSvc.i("IdleState", "startRecognizing(" + recordingMode.toString() + ") end");
    }

    @Override
    public void cancelRecording() {
        Log.CoreSvc.e("IdleState", "cancelRecording() start");

        // TEXT input ends the core service connection instead of touching the recognizer. Any
        // other source cancels the recognizer. Neither path changes the state.
        if (mSpeechRecognizer.getCoreInputSourceType() == CoreInputSourceType.TEXT) {
            mCoreService.connectionEnd();
        } else {
            mSpeechRecognizer.cancelSpeechRecognizer();
        }
    }

    @Override
    public void stopRecording() {
        Log.CoreSvc.e("IdleState", "stopRecording(), Unexpected State");

        // The stop is acted on only while the recognizer reports speaking. In that case the
        // recognizer is stopped, listeners get NORMAL_DONE and the machine moves to PROCESSING.
        // Otherwise the call only logs.
        if (mSpeechRecognizer.isSpeaking()) {
            mSpeechRecognizer.stopSpeechRecognizer();
            mCoreService.notifyEventToCoreListener(listener -> listener.onStop(StopReason.NORMAL_DONE));
            mStateUpdatable.setState(IBixbyCoreService.CoreState.PROCESSING);
        }
    }

    @Override
    public void onError() {
        Log.CoreSvc.i("IdleState", "onError(), Nothing to do in IdleState");
    }

}
