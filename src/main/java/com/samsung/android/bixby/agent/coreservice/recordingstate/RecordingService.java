/*
 * Implements VoiceSessionController by turning session calls into requests on a
 * ServiceStateController, and most state-changing work is wrapped in a lambda and handed to
 * listener.post instead of running inline. Starting recognition and finishing first request a
 * token from AuthenticationManager, which runs the real step on success and otherwise stops the
 * session. The promptPending flag records a prepare made by prepareRecordingSession so that a
 * reset or a prepare for another input type can stop it. The awaitingSession flag marks an
 * outstanding start token so that a stop can cancel the subscription.
 */
package com.samsung.android.bixby.agent.coreservice.recordingstate;

import com.samsung.android.bixby.agent.audio2.AudioFocusHelper;
import android.content.Context;

import com.samsung.android.bixby.agent.appbridge.NativeAppActionCaller;
import com.samsung.android.bixby.agent.audio.SpeechParameters;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.VisiblePackageFinder;
import com.samsung.android.bixby.agent.config2.CoreUtil;
import com.samsung.android.bixby.agent.coreservice.conversation.AuthenticationManager;
import com.samsung.android.bixby.agent.coreservice.conversation.SessionCoordinator;
import com.samsung.android.bixby.agent.coreservice.conversation.UiEventHandler;
import com.samsung.android.bixby.agent.coreservice.lifecycle.TncUpdateHandler;
import com.samsung.android.bixby.agent.hint.ConversationHintManager;
import com.samsung.android.bixby.agent.input.InputMethodType;
import com.samsung.android.bixby.agent.input.LegacyInputType;
import com.samsung.android.bixby.agent.location.LocationProvider;
import com.samsung.android.bixby.agent.api.ExtendedVoiceServiceController;
import com.samsung.android.bixby.agent.api.VoiceServiceController;
import com.samsung.android.bixby.agent.api.VoiceSessionController;

import dagger.Lazy;

public class RecordingService implements VoiceSessionController {
    private final ExtendedVoiceServiceController listener;
    private final ServiceStateController recorder;
    private final AuthenticationManager sessionManager;
    private final UiEventHandler promptManager;
    private final TncUpdateHandler recordingChannel;
    /**
     * The hint manager is obtained through get() only in start and startInternal.
     */
    private final Lazy<ConversationHintManager> hintManagerProvider;
    private final SessionCoordinator wakeLock;
    private final LocationProvider audioPlayer;
    // set once a prompt session has been prepared and not yet cleared
    private boolean promptPending = false;
    // set while a token request for starting recognition is outstanding
    private boolean awaitingSession = false;

    public RecordingService(ExtendedVoiceServiceController listener, ServiceStateController recorder, LocationProvider audioPlayer,
                            AuthenticationManager sessionManager, UiEventHandler promptManager, SessionCoordinator wakeLock,
                            TncUpdateHandler recordingChannel, Lazy<ConversationHintManager> hintManagerProvider) {
        this.listener = listener;
        this.recorder = recorder;
        this.audioPlayer = audioPlayer;
        this.sessionManager = sessionManager;
        this.promptManager = promptManager;
        this.wakeLock = wakeLock;
        this.recordingChannel = recordingChannel;
        this.hintManagerProvider = hintManagerProvider;
    }

    private void postStop(boolean notifyOnStop, String errorMessage) {
        // stopSession and clearPromptSession reach stopInternal through this post. prepareInternal
        // calls stopInternal directly, since it is itself only run from a posted task.
        listener.post(() -> stopInternal(notifyOnStop, errorMessage));
    }

    private void cancelInternal(String errorMessage) {
        // The recognizing-or-idle check is made before cancelProcessing, so dispose depends on the
        // state as it was before the cancel.
        if (recorder.isRecognizing() || recorder.isIdle()) {
            audioPlayer.dispose();
        }
        recorder.cancelProcessing(errorMessage);
    }

    private void stopInternal(boolean notifyOnStop, String errorMessage) {
        // The controller cancels first. Then, if a start token request is outstanding, its
        // subscription is cancelled and awaitingSession is reset.
        recorder.cancelRecording(notifyOnStop, errorMessage);
        if (awaitingSession) {
            sessionManager.cancelSubscription();
            awaitingSession = false;
        }
        // dispose runs only for a notifying stop, and the recognizing-or-idle check reads the
        // state after cancelRecording rather than before it as cancelInternal does. A prompt clear
        // passes false and never disposes.
        if (notifyOnStop && (recorder.isRecognizing() || recorder.isIdle())) {
            audioPlayer.dispose();
        }
    }

    private void clearPromptSession() {
        // The prompt session is stopped, without notifying, only when one was prepared and the
        // controller reports muted or busy. promptPending is cleared only in that case, so
        // otherwise the flag stays set for a later prepare.
        if (promptPending && (recorder.isMuted() || recorder.isBusy())) {
            postStop( /*notifyOnStop*/  false, "Prompt");
            promptPending = false;
        } else {
            LogModule.CoreSvc.info("RecordingService", "Recorder is not running state");
        }
    }

    private void releaseSession() {
        // Audio focus is released on every call; startWithFlags(true, false) runs only when the UI
        // has no result views.
        AudioFocusHelper.release();
        if (!promptManager.hasResultViews()) {
            listener.startWithFlags(true, false);
        }
    }

    private void prepareInternal(LegacyInputType type, boolean isPrompt, boolean isServer) {
        // A pending prompt is always consumed here. It is stopped first only when the requested
        // type differs from the current one while the controller is muted or busy, for example a
        // BUILTIN_MIC prompt pending when TEXT is requested.
        if (promptPending) {
            // session should be reset if recording type is changed
            if (getLegacyInputType() != type && (recorder.isMuted() || recorder.isBusy())) {
                stopInternal( /*notifyOnStop*/  false, "Prompt");
            }
            promptPending = false;
        }
        // Focus is kept for a prompt prepare and released otherwise; isPrompt is also passed as
        // the third argument of prepareRecording.
        if (!isPrompt) {
            AudioFocusHelper.release();
        }
        recorder.prepareRecording(type, isServer, isPrompt);
    }

    private void prepareWithWakeup(boolean isPrompt) {
        InputMethodType session = getInputMethod();
        LegacyInputType type = getLegacyInputType();
        // A WAKEUP input method always prepares with BUILTIN_MIC whatever legacy type is stored,
        // while any other method keeps getLegacyInputType(). The second argument is fixed to true,
        // and promptPending is set only after the prepare call.
        if (session == InputMethodType.WAKEUP) {
            type = LegacyInputType.BUILTIN_MIC;
        }
        recorder.prepareRecording(type, true, isPrompt);
        promptPending = true;
    }

    private void startInternal(boolean keepFocus, boolean keepState, VoiceServiceController.EndpointMode endPointMode, boolean detection) {
        // This runs only as the success action of the token request, so the outstanding flag is
        // cleared first.
        awaitingSession = false;
        if (!keepFocus) {
            AudioFocusHelper.release();
        }
        if (!keepState) {
            listener.startWithFlags(true, false);
        }
        // The result handler is ended, and when the hint manager is active its conversation id is
        // set to the focused package, before recognition starts.
        listener.getResultHandler().onEnd();
        if (hintManagerProvider.get().isActive()) {
            hintManagerProvider.get().setConversationId(VisiblePackageFinder.getFocusedPackageName());
        }
        recorder.startRecognizing(endPointMode, detection);
    }

    private void onStartError(Throwable e) {
        LogModule.CoreSvc.error("RecordingService", e.getMessage());
        // After a failed start token, the session is stopped with notification and the message
        // "New Request"; the posted stopInternal then also clears awaitingSession.
        stopSession("New Request");
    }

    private void startAsync(boolean keepFocus, boolean keepState, VoiceServiceController.EndpointMode endPointMode, boolean detection) {
        // The flag is set before the token request is made, so a stop that runs before the token
        // result can cancel the subscription.
        awaitingSession = true;
        sessionManager.requestTokenAndRun(() ->
                startInternal(keepFocus, keepState, endPointMode, detection), this::onStartError);
    }

    private void startRecordingInternal(boolean updateTnc, VoiceServiceController.EndpointMode mode, boolean isServer, boolean noLocation) {
        // propagate startRecording request
        recordingChannel.setTncUpdated(updateTnc);
        recorder.startRecording(mode, isServer, noLocation);
    }

    private void finishRecording() {
        // The UI is started only if the controller is recognizing. This is checked before
        // stopRecording changes the state.
        if (recorder.isRecognizing()) {
            // The check reads the state before stopRecording, so the UI start depends on the state
            // the stop is leaving.
            wakeLock.startUi();
        }
        recorder.stopRecording();
    }

    private void onFinishError(Throwable e) {
        LogModule.CoreSvc.error("RecordingService", e.getMessage());
        // After a failed finish token, the session is stopped with notification and the message
        // "SA Token Error".
        stopSession("SA Token Error");
    }

    private void finishAsync() {
        // finishRecording runs only after the token request succeeds, and finish() posts this
        // method, so the request itself starts from a posted task.
        sessionManager.requestTokenAndRun(this::finishRecording, this::onFinishError);
    }

    @Override
    public void prepareRecordingSession(boolean noLocation) {
        LogModule.CoreSvc.info("RecordingService", "prepareRecordingSession");
        // noLocation becomes the isPrompt value of prepareWithWakeup, which passes it as the third
        // argument of prepareRecording.
        listener.post(() -> prepareWithWakeup(noLocation));
    }

    @Override
    public InputMethodType getInputMethod() {
        return recorder.getSession();
    }

    @Override
    public boolean isHandsFree() {
        return recorder.isConnected();
    }

    @Override
    public void setRecognitionMode(VoiceServiceController.RecognitionMode records) {
        recorder.deliverResult(records);
    }

    @Override
    public void finish() {
        listener.post(this::finishAsync);
    }

    @Override
    public void reset() {
        recorder.resetToIdle();
    }

    @Override
    public boolean isBusy() {
        return recorder.isBusy();
    }

    @Override
    public void cancel() {
        recorder.shutdown();
    }

    @Override
    public void setTimeout(int volume) {
        // The int received here is passed to the controller's setVolume.
        recorder.setVolume(volume);
    }

    @Override
    public void setInputMethod(InputMethodType type) {
        recorder.setSession(type);
    }

    @Override
    public void setHandsFree(boolean autoRecording) {
        recorder.setAutoStart(autoRecording);
    }

    @Override
    public void setSpeechParameters(SpeechParameters callback) {
        recorder.setCallback(callback);
    }

    @Override
    public LegacyInputType getLegacyInputType() {
        return recorder.getResult();
    }

    @Override
    public void cancelProcessing(String errorMessage) {
        listener.post(() -> cancelInternal(errorMessage));
    }

    @Override
    public void setEndpointMode(VoiceServiceController.EndpointMode mode) {
        recorder.setDetectionMode(mode);
    }

    @Override
    public void setPttEnabled(boolean detection) {
        recorder.startDetection(detection);
    }

    @Override
    public void startWithType(LegacyInputType type, boolean isServer, boolean noLocation) {
        // The lambda passes noLocation as isPrompt and isServer unchanged. requestLocation is
        // called directly after posting, not inside the posted task.
        listener.post(() -> prepareInternal(type, noLocation, isServer));
        audioPlayer.requestLocation();
    }

    @Override
    public boolean isPending() {
        return recorder.isPending();
    }

    @Override
    public void setVolume(float rmsdb) {
        // Not posted: each state listener gets onVolumeChanged on the calling thread.
        listener.forEachStateListener(listener -> listener.onVolumeChanged(rmsdb));
    }

    @Override
    public boolean isListening() {
        return recorder.isListening();
    }

    @Override
    public void stopSession(String error) {
        postStop(true, error);
    }

    @Override
    public void start() {
        // Nothing is sent unless the hint manager is active. Otherwise the focused package becomes
        // the conversation id and its app state is sent as a suggestion.
        if (!hintManagerProvider.get().isActive()) {
            return;
        }
        String packageName = VisiblePackageFinder.getFocusedPackageName();
        hintManagerProvider.get().setConversationId(packageName);
        hintManagerProvider.get().sendSuggestion(NativeAppActionCaller.getAppState(packageName));
    }

    @Override
    public void release() {
        listener.post(this::releaseSession);
    }

    @Override
    public void attach(Context context) {
        LogModule.CoreSvc.info("RecordingService", "onAudioDone");
        // Runs inline: it sends the forced-listening kill, tells listeners "Normal Done", and
        // starts the UI only if the controller is pending.
        CoreUtil.sendKillForcedListening(context);
        listener.forEachStateListener(listener -> listener.onTextReceived("Normal Done"));
        if (isPending()) {
            wakeLock.startUi();
        }
    }

    @Override
    public void startRecognition(VoiceServiceController.EndpointMode mode, boolean isServer, boolean noPrompt) {
        // hasResultViews is read on the calling thread before posting. In the posted call,
        // noPrompt is the keepFocus argument, hasResultViews is keepState and isServer is the
        // detection flag, so startWithFlags is skipped when result views are shown.
        boolean keepFocus = promptManager.hasResultViews();
        listener.post(() -> startAsync(noPrompt, keepFocus, mode, isServer));
    }

    @Override
    public void resetSession() {
        LogModule.CoreSvc.info("RecordingService", "clearRecordingSession");
        // The clear is posted, so the checks in clearPromptSession see the state at the time the
        // posted task runs.
        listener.post(this::clearPromptSession);
    }

    @Override
    public void startWithOptions(VoiceServiceController.EndpointMode mode, boolean updateTnc, boolean isServer, boolean noLocation) {
        // Posted. updateTnc is stored on the TncUpdateHandler before the controller's
        // startRecording runs.
        listener.post(() -> startRecordingInternal(updateTnc, mode, isServer, noLocation));
    }
}
