/*
 * Implements the extended voice service controller by forwarding each call to a collaborator held
 * in a dagger.Lazy field, so no collaborator is built until its first get(). The constructor takes
 * the session connection from the app component, builds a component that injects the
 * package-private fields, starts input, and registers and starts the callback dispatcher. It then
 * uses post() to schedule a conversation reset and the initialized flag on the service handler.
 * Two maps pair device listeners and state listeners with the handler each listener's callbacks
 * run on, and fan-out to them goes through post(). destroy() clears the flag and the maps, stops
 * the dispatcher and disconnects the session connection.
 */
package com.samsung.android.bixby.agent.coreservice.core;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.samsung.android.bixby.agent.AgentListener;
import com.samsung.android.bixby.agent.BixbyStateListener;
import com.samsung.android.bixby.agent.OnDeviceBixbyFeatureChecker;
import com.samsung.android.bixby.agent.api.ActivityUriListener;
import com.samsung.android.bixby.agent.api.VoiceServiceController.EndpointMode;
import com.samsung.android.bixby.agent.api.VoiceServiceController.RecognitionState;
import com.samsung.android.bixby.agent.api.VoiceServiceController.ViewMode;
import com.samsung.android.bixby.agent.api.DeviceCommandController;
import com.samsung.android.bixby.agent.api.ExtendedVoiceServiceController;
import com.samsung.android.bixby.agent.api.IntentRequestSender;
import com.samsung.android.bixby.agent.api.RequestSender;
import com.samsung.android.bixby.agent.api.ResultHandler;
import com.samsung.android.bixby.agent.api.SessionStateListener;
import com.samsung.android.bixby.agent.api.TimeListener;
import com.samsung.android.bixby.agent.api.TrackerListener;
import com.samsung.android.bixby.agent.api.VoiceSessionController;
import com.samsung.android.bixby.agent.appbridge.NativeAppActionCaller;
import com.samsung.android.bixby.agent.audio.SpeechParameters;
import com.samsung.android.bixby.agent.callback.CallbackDispatcher;
import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.device.FeatureFlag;
import com.samsung.android.bixby.agent.coreservice.conversation.AccountLinkDelegator;
import com.samsung.android.bixby.agent.coreservice.conversation.CapsuleLock;
import com.samsung.android.bixby.agent.coreservice.conversation.ConversationViewStateChecker;
import com.samsung.android.bixby.agent.coreservice.conversation.PocketModeStateChecker;
import com.samsung.android.bixby.agent.coreservice.conversation.QuickCommandDelegator;
import com.samsung.android.bixby.agent.coreservice.conversation.SessionClearer;
import com.samsung.android.bixby.agent.coreservice.conversation.SessionCoordinator;
import com.samsung.android.bixby.agent.coreservice.conversation.SubmissionDelegator;
import com.samsung.android.bixby.agent.coreservice.conversation.UiEventHandler;
import com.samsung.android.bixby.agent.coreservice.conversation.UriResolver;
import com.samsung.android.bixby.agent.coreservice.factory.CoreServiceComponent;
import com.samsung.android.bixby.agent.coreservice.factory.ServiceDependencies;
import com.samsung.android.bixby.agent.coreservice.lifecycle.ReadyListener;
import com.samsung.android.bixby.agent.coreservice.mde.MdeMessageExecutor;
import com.samsung.android.bixby.agent.coreservice.mde.MdeMessageHandler;
import com.samsung.android.bixby.agent.component.AppComponent;
import com.samsung.android.bixby.agent.util.CoreUtil;
import com.samsung.android.bixby.agent.hint.ConversationHintManager;
import com.samsung.android.bixby.agent.history.BixbyHistory;
import com.samsung.android.bixby.agent.history.HistoryItem;
import com.samsung.android.bixby.agent.input.InputMethodType;
import com.samsung.android.bixby.agent.input.LegacyInputType;
import com.samsung.android.bixby.agent.location.LocationProvider;
import com.samsung.android.bixby.agent.manager.MediaStateManager;
import com.samsung.android.bixby.agent.ondevice.OnDeviceCesConnection;
import com.samsung.android.bixby.agent.platform.RecognitionSession;
import com.samsung.android.bixby.agent.conversation2.ConversationSession;
import com.samsung.android.bixby.agent.tts.TtsManager;

import java.util.Map;
import java.util.function.Consumer;

public class CoreService implements ExtendedVoiceServiceController {
    private static final String TAG = "CoreService";

    /**
     * Becomes true only in markInitialized, which runs through post() after startup. destroy()
     * sets it back to false, and isInitialized() returns it.
     */
    private boolean initialized = false;
    /**
     * Set while a wakeup waits for multi-device wakeup verification; read and cleared through
     * getWakeupController().
     */
    private boolean mdwPending = false;
    /**
     * post() compares this handler's looper with the caller's looper to decide between running a
     * task inline and queueing it.
     */
    private final Handler handler;
    private Context context;
    /**
     * Holds the connection returned by appComponent.getSessionManager(). Startup, recognizer
     * cancel and release, the on-device context in resetSession and the disconnect in destroy all
     * use it.
     */
    private final OnDeviceCesConnection audioManager;
    /**
     * Each AgentListener mapped to the Handler its callbacks must run on. A second put for the
     * same listener replaces its handler, and dispatchToDevices walks the map.
     */
    Map<AgentListener, Handler> deviceListeners;
    /**
     * Each BixbyStateListener mapped to its callback Handler. markInitialized, doLaunchCustomApp
     * and dispatchToRequests walk it.
     */
    Map<BixbyStateListener, Handler> requestListeners;
    /**
     * The Lazy fields stay null until injection assigns them through CoreServiceBinder, and each
     * use calls get() again.
     */
    dagger.Lazy<SessionCoordinator> sessionCoordinatorProvider;
    dagger.Lazy<TrackerListener> trackerListenerProvider;
    dagger.Lazy<TimeListener> timeListenerProvider;
    dagger.Lazy<UiEventHandler> uiEventHandlerProvider;
    dagger.Lazy<TtsManager> ttsManagerProvider;
    dagger.Lazy<SubmissionDelegator> submissionDelegatorProvider;
    dagger.Lazy<AccountLinkDelegator> accountLinkDelegatorProvider;
    dagger.Lazy<CapsuleLock> capsuleLockProvider;
    dagger.Lazy<ReadyListener> readyListenerProvider;
    dagger.Lazy<UriResolver> uriResolverProvider;
    dagger.Lazy<QuickCommandDelegator> quickCommandDelegatorProvider;
    dagger.Lazy<SessionClearer> sessionClearerProvider;
    dagger.Lazy<BixbyHistory> historyProvider;
    dagger.Lazy<LocationProvider> locationProvider;
    dagger.Lazy<VoiceSessionController> voiceSessionControllerProvider;
    dagger.Lazy<PocketModeStateChecker> pocketModeStateCheckerProvider;
    dagger.Lazy<RecognitionSession> recognitionSessionProvider;
    dagger.Lazy<ConversationViewStateChecker> conversationViewStateCheckerProvider;
    dagger.Lazy<RequestSender> requestSenderProvider;
    /**
     * Not lazy: the constructor registers the component's targets with it and starts it, and
     * destroy() stops it.
     */
    CallbackDispatcher coreEngine;
    dagger.Lazy<MdeMessageExecutor> mdeProvider;
    dagger.Lazy<ConversationHintManager> hintProvider;

    /**
     * The startup order matters. Dependencies are injected before startInput(), which needs
     * voiceSessionControllerProvider. The dispatcher is started before the initialized flag is set.
     */
    public CoreService(Context context, AppComponent appComponent, Handler handler) {
        LogModule.CoreSvc.info(TAG, "performance CoreService() start");
        this.context = context;
        this.handler = handler;
        this.audioManager = appComponent.getSessionManager();
        // The stored context is passed with false before any dependency is injected.
        audioManager.onSettingChanged(this.context, false);
        CoreServiceComponent component = buildComponent(appComponent, handler);
        startInput();
        // startModules and finishStartup both use post(). When the constructor runs on the
        // handler's own looper they run inline at once. Otherwise they are queued in this order,
        // so the conversation reset runs before markInitialized.
        startModules();
        // Targets come from the component built above and are registered before startAll().
        coreEngine.register(component.getTargets());
        coreEngine.startAll();
        finishStartup();
        // The MediaStateManager singleton is initialised with this service, and audio focus is
        // reset once startup is done.
        MediaStateManager.getInstance(context).init(this);
        MediaStateManager.resetAudioFocus();
    }

    /**
     * Runs on the service handler. Every request listener gets onStateReset queued on its own handler
     * before the flag flips. Those callbacks can therefore run after isInitialized() already
     * reports true.
     */
    private void markInitialized() {
        // Each onStateReset is only queued on the listener's handler through
        // CoreUtil.runOnHandler; none of them is awaited.
        requestListeners.forEach(
                (userListener, eventHandler) -> CoreUtil.runOnHandler(userListener::onStateReset, eventHandler));
        initialized = true;
    }

    /**
     * Reached only through launchCustomApp's post. Apart from logging, it only queues onSessionEnd
     * for each state listener.
     */
    private void doLaunchCustomApp() {
        LogModule.CoreSvc.info(TAG, "launchCustomApp()");
        requestListeners.forEach(
                (userListener, eventHandler) -> CoreUtil.runOnHandler(userListener::onSessionEnd, eventHandler));
    }

    /**
     * Reached only from setEndpointMode's post, so the endpoint mode reaches the voice session
     * controller on the service handler.
     */
    private void applyRecordingMode(EndpointMode endpointMode) {
        getVoiceSessionController().setEndpointMode(endpointMode);
    }

    private void finishStartup() {
        post(this::markInitialized);
    }

    private void startModules() {
        post(() -> ConversationSession.getInstance().resetConversation());
    }

    /**
     * Passes the handler and this service into ServiceDependencies and injects the built component
     * into this. Until inject returns, the Lazy fields and listener maps are null. The component
     * is returned so the constructor can register its targets.
     */
    private CoreServiceComponent buildComponent(AppComponent appComponent, Handler handler) {
        CoreServiceComponent component = appComponent.getRequestHandler().dependencies(new ServiceDependencies(handler, this)).build();
        component.inject(this);
        return component;
    }

    /**
     * Each listener receives the operation on its own handler. This runs on the service handler
     * because forEachAgentListener wraps it in post().
     */
    private void dispatchToDevices(Consumer<AgentListener> operation) {
        deviceListeners.forEach(
                (userListener, eventHandler) -> CoreUtil.runOnHandler(() -> operation.accept(userListener), eventHandler));
    }

    /**
     * Works like dispatchToDevices for the state-listener map and is reached through
     * forEachStateListener.
     */
    private void dispatchToRequests(Consumer<BixbyStateListener> operation) {
        requestListeners.forEach(
                (userListener, eventHandler) -> CoreUtil.runOnHandler(() -> operation.accept(userListener), eventHandler));
    }

    @Override
    public void showView(ViewMode viewMode, Integer num) {
        accountLinkDelegatorProvider.get().setRequestInfo(viewMode, num);
    }

    @Override
    public void checkPocketMode() {
        LogModule.CoreSvc.info(TAG, "checkPocketMode");
        // The built-in mic only sends the pocket-mode broadcast when SUPPORT_POCKET_MODE is on.
        // Wakeup, Bluetooth and earphone input only block touch when BLOCK_TOUCH_IN_POCKET is on.
        // Any other input type does nothing. Each getInputMethod() call reads the audio control
        // again.
        if (getInputMethod() == InputMethodType.BUILTIN_MIC && FeatureFlag.SUPPORT_POCKET_MODE.isEnabled()) {
            pocketModeStateCheckerProvider.get().sendPocketModeCheckBroadcast();
        } else if (getInputMethod() == InputMethodType.WAKEUP ||
                getInputMethod() == InputMethodType.BLUETOOTH ||
                getInputMethod() == InputMethodType.EARPHONE) {
            if (FeatureFlag.BLOCK_TOUCH_IN_POCKET.isEnabled()) {
                pocketModeStateCheckerProvider.get().blockTouchInPocketMode();
            }
        }
    }

    @Override
    public boolean isListening() {
        return uiEventHandlerProvider.get().hasResultViews();
    }

    @Override
    public void setRecognitionState(RecognitionState recognitionState) {
        MediaStateManager.getInstance(context).onCoreStateChanged(recognitionState);
    }

    @Override
    public void addAgentListener(AgentListener AgentListener, Handler handler) {
        deviceListeners.put(AgentListener, handler);
    }

    /**
     * Pops the top history entry, then reads the new top. When offline commands are available, the
     * on-device context is rebuilt from that entry, or reset when peekCurrent returns null. For
     * example, with two entries the pop leaves one and the context is updated from it; with one
     * entry the pop leaves none and the context is reset.
     */
    @Override
    public void resetSession() {
        historyProvider.get().pop();
        HistoryItem current = historyProvider.get().peekCurrent();
        if (OnDeviceBixbyFeatureChecker.getInstance().isOfflineCommandAvailable()) {
            if (current != null) {
                audioManager.getOnDeviceContext().updateFromResponses(current);
            } else {
                audioManager.getOnDeviceContext().reset();
            }
        }
    }

    @Override
    public IntentRequestSender getIntentRequestSender() {
        return submissionDelegatorProvider.get();
    }

    @Override
    public void removeAgentListener(AgentListener AgentListener) {
        deviceListeners.remove(AgentListener);
    }

    @Override
    public boolean isBixbyBusy() {
        return historyProvider.get().isTopStreaming();
    }

    @Override
    public SessionStateListener getSessionStateListener() {
        return uiEventHandlerProvider.get();
    }

    @Override
    public void releaseAudio() {
        this.audioManager.cancelRecognizer();
    }

    @Override
    public VoiceSessionController getVoiceSessionController() {
        return voiceSessionControllerProvider.get();
    }

    @Override
    public void startWithFlags(boolean forceWakeupState, boolean isAllowed) {
        this.sessionClearerProvider.get().clearSession(forceWakeupState, isAllowed);
    }

    @Override
    public void endConnection() {
        LogModule.CoreSvc.info(TAG, "connectionEnd()");
        this.quickCommandDelegatorProvider.get().onStop();
    }

    @Override
    public boolean isTouchBlocked() {
        return pocketModeStateCheckerProvider.get().isAccidentalPopupActive();
    }

    // Runs directly when already on the handler's looper, otherwise posts to it.
    @Override
    public void post(Runnable r) {
        if (Looper.myLooper() != handler.getLooper()) {
            handler.post(r);
        } else {
            r.run();
        }
    }

    /**
     * Iteration over the map is moved onto the service handler, and each listener call is then
     * moved onto that listener's own handler.
     */
    @Override
    public void forEachAgentListener(Consumer<AgentListener> operation) {
        post(() -> dispatchToDevices(operation));
    }

    @Override
    public void unlockCapsule() {
        this.capsuleLockProvider.get().acquireCapsuleLock();
    }

    @Override
    public boolean isRequestActive() {
        return historyProvider.get().isNewCapsule();
    }

    @Override
    public LocationProvider getLocationProvider() {
        return locationProvider.get();
    }

    @Override
    public boolean isSessionActive() {
        return ConversationSession.getInstance().isInProgress();
    }

    @Override
    public TimeListener getTimeListener() {
        return timeListenerProvider.get();
    }

    /**
     * Input is stopped first, then the request is cancelled in the history with the reason, then the
     * recognizer audio is released.
     */
    @Override
    public void cancelRequest(String reason) {
        LogModule.CoreSvc.info(TAG, "cancelBixbyRequest()");
        recognitionSessionProvider.get().stop();
        this.historyProvider.get().cancelRequest(reason);
        audioManager.release(false);
    }

    @Override
    public boolean hasPendingRequest() {
        return historyProvider.get().isTopSkippable();
    }

    @Override
    public InputMethodType getInputMethod() {
        return getVoiceSessionController().getInputMethod();
    }

    @Override
    public boolean isInputActive() {
        return getVoiceSessionController().isHandsFree();
    }

    @Override
    public void stopSession() {
        accountLinkDelegatorProvider.get().clearSession();
    }

    /**
     * The flag is cleared first, so isInitialized reports false for the rest of teardown. Once the
     * maps are emptied, later fan-out reaches no listener. The disconnect uses ContextHolder's
     * context rather than the stored one.
     */
    public void destroy() {
        LogModule.CoreSvc.info(TAG, "performance destroy()");
        initialized = false;
        MediaStateManager.getInstance(context).clear(context);
        MediaStateManager.resetInstance();
        deviceListeners.clear();
        requestListeners.clear();
        coreEngine.stopAll();
        audioManager.disconnect(ContextHolder.getContext());
    }

    @Override
    public void forEachStateListener(Consumer<BixbyStateListener> operation) {
        post(() -> dispatchToRequests(operation));
    }

    /**
     * Not part of the controller interface; it returns the lazily created RequestSender.
     */
    public RequestSender getSettingsStore() {
        return requestSenderProvider.get();
    }

    @Override
    public Reporter getBusyReporter() {
        // Each call returns a new reporter whose only effect is a log line.
        return () -> LogModule.CoreSvc.info(TAG, "busy: request dropped");
    }

    /**
     * Subscribers report each server answer here; a core still processing the request goes back to
     * idle.
     */
    @Override
    public Reporter getErrorReporter() {
        // The voice session controller is looked up when the reporter runs, not when the reporter
        // is created.
        return () -> getVoiceSessionController().reset();
    }

    /**
     * Ending the session clears the device command's session flags (the pending exit among them)
     * and the whole session.
     */
    @Override
    public SessionHandler getSessionHandler() {
        return () -> {
            getDeviceCommandController().clearState();
            // Forwards to clearSession with forceWakeupState true and isAllowed false.
            startWithFlags(true, false);
        };
    }

    @Override
    public PromptStatus getPromptStatus() {
        // The reported shown value goes unchanged to MediaStateManager.setPromptActive.
        return shown -> MediaStateManager.getInstance(context).setPromptActive(shown);
    }

    @Override
    public DeviceCommandExecutor getDeviceCommandExecutor() {
        // Each run calls processQuickCommand with both arguments false on the quick command
        // delegator.
        return () -> getDeviceCommandController().processQuickCommand(false, false);
    }

    @Override
    public void setMdw(boolean hasMdw) {
        mdwPending = hasMdw;
    }

    @Override
    public WakeupController getWakeupController() {
        // Every call creates a new controller, but all of them read and clear the same outer
        // mdwPending field. Clearing through one is therefore seen by the others, and setMdw can
        // set the flag again later.
        return new WakeupController() {
            @Override
            public boolean isWakeupPending() {
                return mdwPending;
            }

            @Override
            public void clearWakeupPending() {
                mdwPending = false;
            }
        };
    }

    /**
     * A refresh stops the server timeout checks, restarts the session timer and tells the clients.
     */
    @Override
    public void prepareRefresh() {
        sessionCoordinatorProvider.get().pause();
        sessionCoordinatorProvider.get().releaseManager();
        // Listener notification goes through post(), so onRefresh can reach listeners after this
        // method returns.
        forEachAgentListener(AgentListener::onRefresh);
    }

    @Override
    public void finishRefresh() {
        sessionCoordinatorProvider.get().pause();
        forEachAgentListener(AgentListener::onRefresh);
    }

    @Override
    public DeviceCommandController getDeviceCommandController() {
        return quickCommandDelegatorProvider.get();
    }

    @Override
    public boolean isRecognizing() {
        return getVoiceSessionController().isListening();
    }

    @Override
    public void setCapsuleLocked(boolean isAllowed) {
        this.capsuleLockProvider.get().releaseCapsuleLock(isAllowed);
    }

    @Override
    public void startInput() {
        getVoiceSessionController().start();
    }

    @Override
    public ConversationHintManager getHintController() {
        return hintProvider.get();
    }

    @Override
    public MdeMessageHandler getMdeMessageHandler() {
        return mdeProvider.get();
    }

    @Override
    public void setTimeout(int duration) {
        LogModule.CoreSvc.info(TAG, "setMaxNoneSpeechDuration : " + duration);
        getVoiceSessionController().setTimeout(duration);
    }

    @Override
    public void setInputMethod(InputMethodType inputType) {
        getVoiceSessionController().setInputMethod(inputType);
    }

    @Override
    public boolean isInitialized() {
        return initialized;
    }

    @Override
    public void setInputEnabled(boolean enabled) {
        // The enabled value becomes the controller's hands-free flag, which isInputActive() reads
        // back.
        getVoiceSessionController().setHandsFree(enabled);
    }

    @Override
    public void setSpeechParameters(SpeechParameters speechParameters) {
        getVoiceSessionController().setSpeechParameters(speechParameters);
    }

    @Override
    public ActivityUriListener getActivityUriListener() {
        return accountLinkDelegatorProvider.get();
    }

    @Override
    public LegacyInputType getLegacyInputType() {
        return getVoiceSessionController().getLegacyInputType();
    }

    @Override
    public String resolveUri(Uri uri) {
        return NativeAppActionCaller.requestActionFromUri(uri);
    }

    /**
     * The monitoring value is passed to MediaStateManager as the TTS state.
     */
    @Override
    public void setMonitoring(boolean monitoring) {
        MediaStateManager.getInstance(context).onTtsStateChanged(monitoring);

    }

    @Override
    public ResultHandler getResultHandler() {
        return this.ttsManagerProvider.get();
    }

    @Override
    public void setEndpointMode(EndpointMode mode) {
        // Logs on the caller's thread, while the mode itself is applied through post().
        LogModule.CoreSvc.info(TAG, "setRecordingMode :: mode = " + mode);
        post(() -> applyRecordingMode(mode));
    }

    @Override
    public void removeStateListener(BixbyStateListener BixbyStateListener) {
        requestListeners.remove(BixbyStateListener);
    }

    @Override
    public void launchCustomApp() {
        post(this::doLaunchCustomApp);
    }

    @Override
    public TrackerListener getTrackerListener() {
        return trackerListenerProvider.get();
    }

    /**
     * Does not clear any state here; it only signals the ready listener.
     */
    @Override
    public void reset() {
        this.readyListenerProvider.get().onReady();
    }

    @Override
    public void addStateListener(BixbyStateListener BixbyStateListener, Handler handler) {
        // A second add of the same listener replaces its handler; onStateReset reaches only
        // listeners present when markInitialized runs.
        requestListeners.put(BixbyStateListener, handler);
    }

    @Override
    public void onRequestFinished() {
        // Pauses the session coordinator only, without the releaseManager call that prepareRefresh
        // makes.
        sessionCoordinatorProvider.get().pause();
    }

    @Override
    public boolean isSessionRunning() {
        // Returns false, instead of throwing, when called before injection has assigned
        // conversationViewStateCheckerProvider.
        return conversationViewStateCheckerProvider != null && conversationViewStateCheckerProvider.get().isConversationVisible();
    }

    @Override
    public long getRequestId() {
        return historyProvider.get().latestRequestId();
    }

    @Override
    public Handler getHandler() {
        return handler;
    }

    @Override
    public void startSession() {
        sessionCoordinatorProvider.get().releaseManager();
    }

    @Override
    public long getPriorRequestId() {
        return historyProvider.get().priorRequestId();
    }
}
