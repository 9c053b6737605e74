/*
 * Holds one handler object per core state and forwards each recording command to the handler
 * matching the current state. All five handlers receive setState as their IStateUpdatable
 * callback, so a handler changes state by writing mCurrentState here, and the next command reaches
 * the new handler. The machine starts in IDLE. Outside callers can also force PROCESSING, return
 * to IDLE only from PROCESSING, and query the current state through the is…State checks.
 */
package com.samsung.android.bixby.agent.coreservice.state;

import com.samsung.android.bixby.agent.api.IBixbyCoreService;
import com.samsung.android.bixby.agent.api.ICoreServiceInternal;
import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.coreservice.delegator.SpeechRecognizer;
import com.samsung.android.bixby.agent.input.CoreInputSourceType;

import java.util.HashMap;

public class CoreServiceState implements State {

    /**
     * Filled once in init with five entries. A state without an entry would make getCurrentState
     * return null, and the forwarding methods would then throw NullPointerException.
     */
    public final HashMap<IBixbyCoreService.CoreState, State> mStateMap = new HashMap<>();
    /**
     * Key into mStateMap. This class writes it only in init and setState.
     */
    public IBixbyCoreService.CoreState mCurrentState;

    public CoreServiceState(ICoreServiceInternal coreService, SpeechRecognizer speechRecognizer) {
        init(coreService, speechRecognizer);
    }

    public final void init(ICoreServiceInternal coreService, SpeechRecognizer speechRecognizer) {
        // this::setState satisfies IStateUpdatable, so each handler can switch the active state
        // without holding a reference to this class.
        mStateMap.put(IBixbyCoreService.CoreState.IDLE, new IdleState(coreService, speechRecognizer, this::setState));
        mStateMap.put(IBixbyCoreService.CoreState.PREPARING, new PreparingState(coreService, speechRecognizer, this::setState));
        mStateMap.put(IBixbyCoreService.CoreState.RECORDING, new RecordingState(coreService, speechRecognizer, this::setState));
        mStateMap.put(IBixbyCoreService.CoreState.RECOGNIZING, new RecognizingState(coreService, speechRecognizer, this::setState));
        mStateMap.put(IBixbyCoreService.CoreState.PROCESSING, new ProcessingState(coreService, speechRecognizer, this::setState));

        // Set after the map is filled, so getCurrentState finds the IDLE handler from the first
        // call.
        mCurrentState = IBixbyCoreService.CoreState.IDLE;
    }

    /**
     * The handler is looked up again on every call, so a transition made during one command takes
     * effect for the next one.
     */
    public final State getCurrentState() {
        return mStateMap.get(mCurrentState);
    }

    @Override
    public void startRecording(IBixbyCoreService.RecordingMode recordingMode) {
        getCurrentState().startRecording(recordingMode);
    }

    @Override
    public void startRecognizing(IBixbyCoreService.RecordingMode recordingMode) {
        getCurrentState().startRecognizing(recordingMode);
    }

    @Override
    public void prepareRecording(CoreInputSourceType sourceType) {
        getCurrentState().prepareRecording(sourceType);
    }

    @Override
    public void cancelRecording() {
        getCurrentState().cancelRecording();
    }

    @Override
    public void stopRecording() {
        getCurrentState().stopRecording();
    }

    @Override
    public void onError() {
        getCurrentState().onError();
    }

    public void setState(IBixbyCoreService.CoreState coreState) {
        // Logs the old and new state, for example "IDLE -> PREPARING". No transition is rejected,
        // so any state may follow any other.
        Log.CoreSvc.i("CoreServiceState", mCurrentState + " -> " + coreState);

        mCurrentState = coreState;
    }

    /**
     * Only PROCESSING is moved back to IDLE. In PREPARING, RECORDING or RECOGNIZING the call
     * leaves the state unchanged.
     */
    public void setIdleStateAfterCheckCondition() {
        if (isProcessingState()) {
            setState(IBixbyCoreService.CoreState.IDLE);
        }
    }

    public void setProcessingState() {
        setState(IBixbyCoreService.CoreState.PROCESSING);
    }

    public boolean isRecordingState() {
        return mCurrentState == IBixbyCoreService.CoreState.RECORDING;
    }

    public boolean isRecognizingState() {
        return mCurrentState == IBixbyCoreService.CoreState.RECOGNIZING;
    }

    public boolean isIdleState() {
        return mCurrentState == IBixbyCoreService.CoreState.IDLE;
    }

    public boolean isProcessingState() {
        return mCurrentState == IBixbyCoreService.CoreState.PROCESSING;
    }
}
