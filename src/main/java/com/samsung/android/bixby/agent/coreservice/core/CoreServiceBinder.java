/*
 * Static setters that write the package-private fields of CoreService, one field per setter; the
 * class lives in the same package, which is what lets them reach those fields. No setter checks
 * for null, and each overwrites whatever the field held before. CoreService's fields stay null
 * until the matching setter runs, and every use except isSessionRunning then calls get() or map
 * methods on them directly. Storing a dagger.Lazy does not create the object behind it; that
 * happens on CoreService's first get().
 */
package com.samsung.android.bixby.agent.coreservice.core;

import android.os.Handler;

import com.samsung.android.bixby.agent.AgentListener;
import com.samsung.android.bixby.agent.BixbyStateListener;
import com.samsung.android.bixby.agent.api.RequestSender;
import com.samsung.android.bixby.agent.api.TimeListener;
import com.samsung.android.bixby.agent.api.TrackerListener;
import com.samsung.android.bixby.agent.api.VoiceSessionController;
import com.samsung.android.bixby.agent.callback.CallbackDispatcher;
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
import com.samsung.android.bixby.agent.coreservice.lifecycle.ReadyListener;
import com.samsung.android.bixby.agent.coreservice.mde.MdeMessageExecutor;
import com.samsung.android.bixby.agent.hint.ConversationHintManager;
import com.samsung.android.bixby.agent.history.BixbyHistory;
import com.samsung.android.bixby.agent.location.LocationProvider;
import com.samsung.android.bixby.agent.platform.RecognitionSession;
import com.samsung.android.bixby.agent.tts.TtsManager;

import dagger.Lazy;

import java.util.Map;

/**
 * Holds no state; all members are static.
 */
public final class CoreServiceBinder {

    /**
     * Backs getHintController().
     */
    public static void setHintProvider(CoreService subject, Lazy<ConversationHintManager> hintProvider) {
        subject.hintProvider = hintProvider;
    }

    /**
     * One Lazy backs getActivityUriListener, showView, stopSession, so all three share the
     * instance it yields.
     */
    public static void setAccountLinkDelegatorProvider(CoreService subject, Lazy<AccountLinkDelegator> accountLinkDelegatorProvider) {
        subject.accountLinkDelegatorProvider = accountLinkDelegatorProvider;
    }

    /**
     * The given map becomes CoreService's live registry. addAgentListener, removeAgentListener and
     * destroy() mutate this same map object.
     */
    public static void setDeviceListeners(CoreService subject, Map<AgentListener, Handler> agentListeners) {
        subject.deviceListeners = agentListeners;
    }

    /**
     * Like setDeviceListeners: state listeners added or removed later change the map object passed
     * in here.
     */
    public static void setRequestListeners(CoreService subject, Map<BixbyStateListener, Handler> bixbyStateListeners) {
        subject.requestListeners = bixbyStateListeners;
    }

    public static void setLocationProvider(CoreService subject, Lazy<LocationProvider> locationProvider) {
        subject.locationProvider = locationProvider;
    }

    /**
     * One history Lazy serves resetSession, cancelRequest, the busy and pending checks and both
     * request-id getters.
     */
    public static void setHistoryProvider(CoreService subject, Lazy<BixbyHistory> historyProvider) {
        subject.historyProvider = historyProvider;
    }

    public static void setCapsuleLockProvider(CoreService subject, Lazy<CapsuleLock> capsuleLockProvider) {
        subject.capsuleLockProvider = capsuleLockProvider;
    }

    /**
     * The only dependency CoreService checks for null before use, in isSessionRunning.
     */
    public static void setConversationViewStateCheckerProvider(CoreService subject, Lazy<ConversationViewStateChecker> conversationViewStateCheckerProvider) {
        subject.conversationViewStateCheckerProvider = conversationViewStateCheckerProvider;
    }

    public static void setRequestSenderProvider(CoreService subject, Lazy<RequestSender> requestSenderProvider) {
        subject.requestSenderProvider = requestSenderProvider;
    }

    /**
     * Must run before the constructor's register and startAll calls, since this field is used
     * directly rather than through a Lazy.
     */
    public static void setCoreEngine(CoreService subject, CallbackDispatcher coreEngine) {
        subject.coreEngine = coreEngine;
    }

    public static void setMdeProvider(CoreService subject, Lazy<MdeMessageExecutor> mdeProvider) {
        subject.mdeProvider = mdeProvider;
    }

    /**
     * cancelRequest stops this session before it touches the history.
     */
    public static void setRecognitionSessionProvider(CoreService subject, Lazy<RecognitionSession> recognitionSessionProvider) {
        subject.recognitionSessionProvider = recognitionSessionProvider;
    }

    public static void setPocketModeStateCheckerProvider(CoreService subject, Lazy<PocketModeStateChecker> pocketModeStateCheckerProvider) {
        subject.pocketModeStateCheckerProvider = pocketModeStateCheckerProvider;
    }

    /**
     * One Lazy backs getDeviceCommandController, endConnection and the device command executor.
     */
    public static void setQuickCommandDelegatorProvider(CoreService subject, Lazy<QuickCommandDelegator> quickCommandDelegatorProvider) {
        subject.quickCommandDelegatorProvider = quickCommandDelegatorProvider;
    }

    /**
     * Needed before the constructor calls startInput(); most input and recognition queries in
     * CoreService then go through this Lazy.
     */
    public static void setVoiceSessionControllerProvider(CoreService subject, Lazy<VoiceSessionController> voiceSessionControllerProvider) {
        subject.voiceSessionControllerProvider = voiceSessionControllerProvider;
    }

    /**
     * reset() signals onReady through this listener.
     */
    public static void setReadyListenerProvider(CoreService subject, Lazy<ReadyListener> readyListenerProvider) {
        subject.readyListenerProvider = readyListenerProvider;
    }

    /**
     * startWithFlags, and with it getSessionHandler, reach clearSession through this Lazy.
     */
    public static void setSessionClearerProvider(CoreService subject, Lazy<SessionClearer> sessionClearerProvider) {
        subject.sessionClearerProvider = sessionClearerProvider;
    }

    public static void setUriResolverProvider(CoreService subject, Lazy<UriResolver> uriResolverProvider) {
        subject.uriResolverProvider = uriResolverProvider;
    }

    public static void setSubmissionDelegatorProvider(CoreService subject, Lazy<SubmissionDelegator> submissionDelegatorProvider) {
        subject.submissionDelegatorProvider = submissionDelegatorProvider;
    }

    /**
     * The session coordinator is used by prepareRefresh, finishRefresh, onRequestFinished and
     * startSession.
     */
    public static void setSessionCoordinatorProvider(CoreService subject, Lazy<SessionCoordinator> sessionCoordinatorProvider) {
        subject.sessionCoordinatorProvider = sessionCoordinatorProvider;
    }

    public static void setTrackerListenerProvider(CoreService subject, Lazy<TrackerListener> trackerListenerProvider) {
        subject.trackerListenerProvider = trackerListenerProvider;
    }

    public static void setTimeListenerProvider(CoreService subject, Lazy<TimeListener> timeListenerProvider) {
        subject.timeListenerProvider = timeListenerProvider;
    }

    /**
     * Backs getResultHandler().
     */
    public static void setTtsManagerProvider(CoreService subject, Lazy<TtsManager> ttsManagerProvider) {
        subject.ttsManagerProvider = ttsManagerProvider;
    }

    /**
     * Backs isListening() and getSessionStateListener(), which return or query the same lazily
     * built handler.
     */
    public static void setUiEventHandlerProvider(CoreService subject, Lazy<UiEventHandler> uiEventHandlerProvider) {
        subject.uiEventHandlerProvider = uiEventHandlerProvider;
    }
}
