/*
 * Implements IRecordingService by queuing most recording commands onto the core thread and handing
 * them to CoreServiceState there. startRecognizing first checks the authentication token; if the
 * check fails it logs the exception and cancels recording. If the token is valid, it clears TTS
 * events, clears the session when no UI is started and submits a mic-open request before
 * recognizing. Audio callbacks (onAudioDone, onRms) notify core listeners directly on the calling
 * thread. onAudioDone also moves a recording or recognizing core to processing and starts the ASR
 * response timer.
 */
package com.samsung.android.bixby.agent.coreservice.state;

import android.content.Context;

import com.samsung.android.bixby.agent.StopReason;
import com.samsung.android.bixby.agent.api.IBixbyCoreService;
import com.samsung.android.bixby.agent.api.ICoreServiceInternal;
import com.samsung.android.bixby.agent.api.IRecordingService;
import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.coreservice.delegator.AuthenticationManager;
import com.samsung.android.bixby.agent.coreservice.delegator.SpeechRecognizer;
import com.samsung.android.bixby.agent.coreservice.delegator.TimerManager;
import com.samsung.android.bixby.agent.coreservice.delegator.UiEventHandler;
import com.samsung.android.bixby.agent.impl.ForcedListeningActivityManager;
import com.samsung.android.bixby.agent.input.CoreInputMethodType;
import com.samsung.android.bixby.agent.input.CoreInputSourceType;
import com.samsung.android.bixby.agent.location.IBixbyGeoLocationProvider;

public class RecordingService implements IRecordingService {

    private static final String TAG = "RecordingService";

    public final ICoreServiceInternal mCoreService;
    public final CoreServiceState mCoreServiceState;
    public final IBixbyGeoLocationProvider mGeoLocationProvider;
    public final SpeechRecognizer mSpeechRecognizer;
    public final AuthenticationManager mAuthenticationManager;
    public final UiEventHandler mUiEventHandler;
    public final TimerManager mTimerManager;

    public RecordingService(ICoreServiceInternal coreService,
                            CoreServiceState coreServiceState,
                            IBixbyGeoLocationProvider bixbyGeoLocationProvider,
                            SpeechRecognizer speechRecognizer,
                            AuthenticationManager authenticationManager,
                            UiEventHandler uiEventHandler,
                            TimerManager timerManager) {

        mCoreService = coreService;
        mCoreServiceState = coreServiceState;
        mGeoLocationProvider = bixbyGeoLocationProvider;
        mSpeechRecognizer = speechRecognizer;
        mAuthenticationManager = authenticationManager;
        mUiEventHandler = uiEventHandler;
        mTimerManager = timerManager;
    }

    @Override
    public void prepareRecording(CoreInputSourceType coreInputSourceType) {
        mCoreService.runOnCoreThread(() -> {
            mCoreService.clearTtsEvent();

            mCoreServiceState.prepareRecording(coreInputSourceType);
        });

        // The location update is requested right away on the calling thread, not queued on the
        // core thread, so it is not ordered after preparation.
        mGeoLocationProvider.requestUpdate();
    }

    @Override
    public void startRecording(IBixbyCoreService.RecordingMode recordingMode) {
        mCoreService.runOnCoreThread(() -> mCoreServiceState.startRecording(recordingMode));
    }

    @Override
    public void startRecognizing(IBixbyCoreService.RecordingMode recordingMode) {
        // The token check itself runs on the core thread. The first lambda runs when the token is
        // valid, and the second receives the exception otherwise.
        mCoreService.runOnCoreThread(() ->
                mAuthenticationManager.executeIfTokenIsValid(() -> {
                    mCoreService.clearTtsEvent();

                    // When no UI has started, the session is cleared before a new recognition
                    // begins.
                    if (!mUiEventHandler.isUiStarted()) {
                        mCoreService.clearSession(true, true);
                    }

                    mCoreService.getSubmissionService().submitMdeMicOpenRequest();

                    mCoreServiceState.startRecognizing(recordingMode);
                }, exception -> {
                    Log.CoreSvc.e(TAG, exception.getMessage());
                    // cancelRecording queues the cancel onto the core thread again rather than
                    // running it inline.
                    cancelRecording();
                }));
    }

    @Override
    public void cancelRecording() {
        mCoreService.runOnCoreThread(mCoreServiceState::cancelRecording);
    }

    @Override
    public void stopRecording() {
        mCoreService.runOnCoreThread(mCoreServiceState::stopRecording);
    }

    @Override
    public void setIdleStateAfterCheckCondition() {
        // Unlike most commands here, this one reaches the state directly on the caller's thread.
        mCoreServiceState.setIdleStateAfterCheckCondition();
    }

    @Override
    public boolean isStarted() {
        // Reads the recording state directly, without going through the core thread.
        return mCoreServiceState.isRecordingState();
    }

    @Override
    public void onAudioDone(Context context) {
        Log.CoreSvc.i(TAG, "onAudioDone");

        // The forced-listening activity is closed before listeners are told that recording
        // stopped.
        ForcedListeningActivityManager.getInstance().killForcedListeningActivity(context);

        mCoreService.notifyEventToCoreListener((coreListener) -> {
            coreListener.onStop(StopReason.NORMAL_DONE);
        });

        // Listeners always get NORMAL_DONE, but the move to processing and the timer happen only
        // from recording or recognizing. A late audio-done in any other state leaves the state
        // unchanged.
        if (mCoreServiceState.isRecordingState() || mCoreServiceState.isRecognizingState()) {
            mCoreServiceState.setProcessingState();
            mTimerManager.kickAsrResponseTimer();
        }
    }

    @Override
    public void onRms(float rmsdB) {
        mCoreService.notifyEventToCoreListener((coreListener) -> {
            coreListener.onSpeechRmsChanged(rmsdB);
        });
    }

    @Override
    public void checkFollowUpState() {
        // Does the same TTS and session clearing as startRecognizing, without starting
        // recognition.
        mCoreService.runOnCoreThread(() -> {
            mCoreService.clearTtsEvent();

            if (!mUiEventHandler.isUiStarted()) {
                mCoreService.clearSession(true, true);
            }
        });
    }

    @Override
    public void prepareRecordingSession() {
        Log.CoreSvc.i(TAG, "prepareRecordingSession");

        mCoreService.runOnCoreThread(() -> {
            CoreInputMethodType coreInputMethodType = mCoreService.getCoreInputMethodType();
            CoreInputSourceType coreInputSourceType = mCoreService.getCoreInputSourceType();
            // Wakeup input always records from the built-in mic, whatever source type is stored.
            // For example, WAKEUP with another stored source still prepares BUILTIN_MIC.
            if (coreInputMethodType == CoreInputMethodType.WAKEUP) {
                coreInputSourceType = CoreInputSourceType.BUILTIN_MIC;
            }

            mCoreServiceState.prepareRecording(coreInputSourceType);
        });
    }

    @Override
    public void clearRecordingSession() {
        Log.CoreSvc.i(TAG, "clearRecordingSession");

        mCoreService.runOnCoreThread(() -> {
            // Cancelling is skipped only when the recognizer is neither prepared nor speaking; if
            // either is true, the state's cancelRecording runs.
            if (!mSpeechRecognizer.isPrepared() && !mSpeechRecognizer.isSpeaking()) {
                Log.CoreSvc.i(TAG, "Recorder is not running state");
            } else {
                mCoreServiceState.cancelRecording();
            }
        });
    }
}
