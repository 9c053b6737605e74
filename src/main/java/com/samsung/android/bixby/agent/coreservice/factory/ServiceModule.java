/*
 * Builds the conversation-side objects of the core service, one method per type; each method
 * constructs a new object from its arguments and the module keeps no state. The outputs of some
 * methods are inputs of others. createLoadingState's provider feeds createTtsManager and
 * createUiEventHandler, those two results feed createQuickCommandDelegator, and that delegator
 * feeds createSubmissionDelegator, so any caller must build them in that order. Parameters typed
 * Lazy are passed on unresolved, so the created object can fetch those dependencies later.
 */
package com.samsung.android.bixby.agent.coreservice.factory;

import android.content.Context;
import android.os.Handler;

import com.samsung.android.bixby.agent.AgentListener;
import com.samsung.android.bixby.agent.BixbyStateListener;
import com.samsung.android.bixby.agent.location.LocationProvider;
import com.samsung.android.bixby.agent.companion.CompanionAppSource;
import com.samsung.android.bixby.agent.coreservice.conversation.AccountLinkDelegator;
import com.samsung.android.bixby.agent.coreservice.conversation.AuthenticationManager;
import com.samsung.android.bixby.agent.coreservice.conversation.CapsuleLock;
import com.samsung.android.bixby.agent.coreservice.conversation.ConversationViewStateChecker;
import com.samsung.android.bixby.agent.coreservice.conversation.CoreServiceErrorHandler;
import com.samsung.android.bixby.agent.coreservice.conversation.PdsSyncHelper;
import com.samsung.android.bixby.agent.coreservice.conversation.PocketModeStateChecker;
import com.samsung.android.bixby.agent.coreservice.conversation.QuickCommandDelegator;
import com.samsung.android.bixby.agent.coreservice.conversation.ReplayTransactionHandler;
import com.samsung.android.bixby.agent.coreservice.conversation.SessionClearer;
import com.samsung.android.bixby.agent.coreservice.conversation.SessionCoordinator;
import com.samsung.android.bixby.agent.coreservice.conversation.SpeechRecognizerImpl;
import com.samsung.android.bixby.agent.coreservice.conversation.SubmissionDelegator;
import com.samsung.android.bixby.agent.coreservice.conversation.TransactionReplayer;
import com.samsung.android.bixby.agent.coreservice.conversation.UiEventHandler;
import com.samsung.android.bixby.agent.coreservice.conversation.UriResolver;
import com.samsung.android.bixby.agent.coreservice.lifecycle.TncUpdateHandler;
import com.samsung.android.bixby.agent.coreservice.lifecycle.ThreadPoolManager;
import com.samsung.android.bixby.agent.coreservice.lifecycle.UnlockReceiverController;
import com.samsung.android.bixby.agent.coreservice.recordingstate.CoreServiceStateManager;
import com.samsung.android.bixby.agent.coreservice.recordingstate.RecordingService;
import com.samsung.android.bixby.agent.db.Database;
import com.samsung.android.bixby.agent.hint.ConversationHintManager;
import com.samsung.android.bixby.agent.history.BixbyHistory;
import com.samsung.android.bixby.agent.history.NavigationBack;
import com.samsung.android.bixby.agent.ondevice.OnDeviceCesConnection;
import com.samsung.android.bixby.agent.platform.RecognitionSession;
import com.samsung.android.bixby.agent.quickcommand.QuickCommandDecisionHandler;
import com.samsung.android.bixby.agent.renderer.RendererCommandRequester;
import com.samsung.android.bixby.agent.renderer2.RendererManager;
import com.samsung.android.bixby.agent.request.BixbyRequestCreator;
import com.samsung.android.bixby.agent.request.CloudService;
import com.samsung.android.bixby.agent.request.RequestSubmitter;
import com.samsung.android.bixby.agent.request.TimeoutRequestSubmitter;
import com.samsung.android.bixby.agent.provider.ModeAwareSupplier;
import com.samsung.android.bixby.agent.summary.SummaryReporter;
import com.samsung.android.bixby.agent.tts.AbstractTtsEvent;
import com.samsung.android.bixby.agent.tts.TtsEngine;
import com.samsung.android.bixby.agent.tts.TtsManager;
import com.samsung.android.bixby.agent.tts2.TtsService;
import com.samsung.android.bixby.agent.api.ExtendedVoiceServiceController;
import com.samsung.android.bixby.agent.api.ProgressListener;
import com.samsung.android.bixby.agent.api.TimeListener;
import com.samsung.android.bixby.agent.api.VoiceSessionController;

import dagger.Lazy;

import java.util.Map;

/**
 * The methods are package-private and none is static, so callers need a module instance and must
 * sit in this package, as the factories here do.
 */
public class ServiceModule {

    /**
     * Puts the controller, the handler passed as mainHandler, the submitter and the history into a
     * new AccountLinkDelegator. AccountLinkDelegatorFactory calls this method and adds the null
     * check.
     */
    AccountLinkDelegator createAccountLinkDelegator(ExtendedVoiceServiceController voiceServiceController, Handler mainHandler, RequestSubmitter requestSubmitter, BixbyHistory bixbyHistory) {
        return new AccountLinkDelegator(voiceServiceController, mainHandler, requestSubmitter, bixbyHistory);
    }

    /**
     * The CloudService stays behind Lazy, so the manager can be constructed before any
     * CloudService exists. AuthenticationManagerFactory supplies a DoubleCheck wrapper here.
     */
    AuthenticationManager createAuthenticationManager(Context context, Handler mainHandler, Lazy<CloudService> cloudServiceProvider) {
        return new AuthenticationManager(context, mainHandler, cloudServiceProvider);
    }

    /**
     * Each call yields a separate CapsuleLock, so code that needs one shared lock must reuse the
     * first result.
     */
    CapsuleLock createCapsuleLock(ExtendedVoiceServiceController serviceController, BixbyHistory bixbyHistory, OnDeviceCesConnection onDeviceCesConnection) {
        return new CapsuleLock(serviceController, bixbyHistory, onDeviceCesConnection);
    }

    ConversationViewStateChecker createConversationViewStateChecker(Context context) {
        return new ConversationViewStateChecker(context);
    }

    /**
     * Several of these inputs are also taken by other methods here, such as AuthenticationManager,
     * SessionCoordinator and CoreServiceStateManager. Passing the same instances lets error
     * handling act on the state those objects hold. SummaryReporter stays behind Lazy and is not
     * created by this call.
     */
    CoreServiceErrorHandler createCoreServiceErrorHandler(Context context, ExtendedVoiceServiceController voiceSessionController, AuthenticationManager authenticationManager, SessionCoordinator sessionCoordinator, Map<AgentListener, Handler> agentListenerMap, PdsSyncHelper pdsSyncHelper, CoreServiceStateManager coreServiceStateManager, Lazy<SummaryReporter> summaryReporterProvider, BixbyHistory bixbyHistory) {
        return new CoreServiceErrorHandler(context, voiceSessionController, authenticationManager, sessionCoordinator, agentListenerMap, pdsSyncHelper, coreServiceStateManager, summaryReporterProvider, bixbyHistory);
    }

    /**
     * The returned provider reads the quick command's run-quickly state on every call rather than
     * capturing it now, so a later change is seen by TtsManager and UiEventHandler, which both take
     * this provider. It needs getDeviceCommandController() to be non-null whenever it is called.
     */
    AbstractTtsEvent.EnabledProvider createLoadingState(ExtendedVoiceServiceController voiceServiceController) {
        // The lambda captures the outer controller, not its device command controller. If
        // getDeviceCommandController() later returns a different object, the provider queries that
        // one.
        return () -> voiceServiceController.getDeviceCommandController().isRunQuickly();
    }

    /**
     * Each call returns a new PdsSyncHelper. createCoreServiceErrorHandler and
     * createSpeechRecognizer both take one, and they share it only if they are given the same
     * result.
     */
    PdsSyncHelper createPdsSyncHelper() {
        return new PdsSyncHelper();
    }

    PocketModeStateChecker createPocketModeStateChecker(Context context, ExtendedVoiceServiceController serviceController) {
        return new PocketModeStateChecker(context, serviceController);
    }

    /**
     * Needs the TtsManager and UiEventHandler from createTtsManager and createUiEventHandler, so
     * both must exist first. The delegator returned here is itself an input to
     * createSubmissionDelegator.
     */
    QuickCommandDelegator createQuickCommandDelegator(Context context, ExtendedVoiceServiceController voiceSessionController, SessionClearer sessionClearer, RequestSubmitter requestSubmitter, SessionCoordinator sessionCoordinator, RecognitionSession recognitionSession, UiEventHandler uiEventHandler, TtsManager ttsManager, Lazy<SummaryReporter> summaryReporterProvider, BixbyHistory bixbyHistory, QuickCommandDecisionHandler quickCommandDecisionHandler) {
        // ttsManager::getLastEvent is a bound method reference. Its receiver is evaluated here, so a null
        // ttsManager throws NullPointerException while the delegator is being built. The delegator
        // gets only the last-event supplier, not the rest of TtsManager.
        return new QuickCommandDelegator(context, voiceSessionController, sessionClearer, requestSubmitter, sessionCoordinator, recognitionSession, uiEventHandler, ttsManager::getLastEvent, summaryReporterProvider, bixbyHistory, quickCommandDecisionHandler);
    }

    /**
     * Declared to return VoiceSessionController but builds a RecordingService, so callers see only
     * the interface. The ConversationHintManager is passed as Lazy and is not created by this
     * call.
     */
    VoiceSessionController createVoiceSessionController(ExtendedVoiceServiceController voiceServiceController, CoreServiceStateManager coreServiceStateManager, LocationProvider audioSourceManager, AuthenticationManager authenticationManager, UiEventHandler uiEventHandler, SessionCoordinator sessionCoordinator, TncUpdateHandler serviceLifecycleMonitor, Lazy<ConversationHintManager> engineControllerProvider) {
        return new RecordingService(voiceServiceController, coreServiceStateManager, audioSourceManager, authenticationManager, uiEventHandler, sessionCoordinator, serviceLifecycleMonitor, engineControllerProvider);
    }

    /**
     * Built from the recognition session, database, history, renderer, request creator and thread
     * pool. createTimeListener takes this handler only as Lazy, so it need not exist when the
     * TimeListener is made.
     */
    ReplayTransactionHandler createReplayTransactionHandler(RecognitionSession recognitionSession, Database database, BixbyHistory bixbyHistory, RendererManager rendererManager, BixbyRequestCreator bixbyRequestCreator, ThreadPoolManager threadPoolManager) {
        return new ReplayTransactionHandler(recognitionSession, database, bixbyHistory, rendererManager, bixbyRequestCreator, threadPoolManager);
    }

    /**
     * The returned SessionClearer is an input to createUiEventHandler and
     * createQuickCommandDelegator. It takes the same kind of state-listener map that
     * createTtsManager receives.
     */
    SessionClearer createSessionClearer(RecognitionSession recognitionSession, UnlockReceiverController unlockReceiverController, SessionCoordinator sessionCoordinator, Map<BixbyStateListener, Handler> bixbyStateListenerMap, BixbyHistory bixbyHistory, CoreServiceStateManager coreServiceStateManager, OnDeviceCesConnection onDeviceCesConnection) {
        return new SessionClearer(recognitionSession, unlockReceiverController, sessionCoordinator, bixbyStateListenerMap, bixbyHistory, coreServiceStateManager, onDeviceCesConnection);
    }

    SpeechRecognizerImpl createSpeechRecognizer(Context context, Lazy<SessionCoordinator> sessionCoordinatorProvider, PdsSyncHelper pdsSyncHelper, ExtendedVoiceServiceController voiceServiceController, Lazy<BixbyRequestCreator> bixbyRequestCreatorProvider, ModeAwareSupplier companionAppStatus, CompanionAppSource companionAppSource, ThreadPoolManager threadPoolManager, TimeoutRequestSubmitter timeoutRequestSubmitter, UriResolver uriResolver, AuthenticationManager authenticationManager) {
        // The two lambdas call getVoiceSessionController() each time they run, not now, so the
        // recognizer always reaches the controller's current voice session controller. A null
        // there throws only when attach or setVolume is actually invoked, and context is captured
        // for attach. SessionCoordinator and the request creator stay behind Lazy.
        return new SpeechRecognizerImpl(context, sessionCoordinatorProvider, pdsSyncHelper,
                () -> voiceServiceController.getVoiceSessionController().attach(context),
                (value) -> voiceServiceController.getVoiceSessionController().setVolume(value),
                bixbyRequestCreatorProvider, companionAppStatus, companionAppSource,
                threadPoolManager, timeoutRequestSubmitter, uriResolver, authenticationManager);
    }

    /**
     * Needs the QuickCommandDelegator from createQuickCommandDelegator, which puts it at the end
     * of the chain that starts with createLoadingState. It takes both a plain submitter and a
     * TimeoutRequestSubmitter.
     */
    SubmissionDelegator createSubmissionDelegator(ExtendedVoiceServiceController voiceServiceController, RequestSubmitter requestSubmitter, TimeoutRequestSubmitter timeoutRequestSubmitter, QuickCommandDelegator quickCommandDelegator, AuthenticationManager authenticationManager, SessionCoordinator sessionCoordinator, Lazy<SummaryReporter> summaryReporterProvider) {
        return new SubmissionDelegator(voiceServiceController, requestSubmitter, timeoutRequestSubmitter, quickCommandDelegator, authenticationManager, sessionCoordinator, summaryReporterProvider);
    }

    /**
     * Many other methods take the SessionCoordinator returned here. Each call makes a new one, so
     * those objects coordinate through a single instance only if the same result is passed to all
     * of them.
     */
    SessionCoordinator createSessionCoordinator(Context context, Handler mainHandler, Map<AgentListener, Handler> agentListenerMap, BixbyHistory bixbyHistory) {
        return new SessionCoordinator(context, mainHandler, agentListenerMap, bixbyHistory);
    }

    /**
     * Returns a TransactionReplayer typed as TimeListener. The database and the replay handler are
     * passed as Lazy, so neither is built until the replayer first asks for it; later reads of the
     * same Lazy return that same object.
     */
    TimeListener createTimeListener(ExtendedVoiceServiceController voiceServiceController, Lazy<Database> databaseProvider, Lazy<ReplayTransactionHandler> replayTransactionHandler) {
        return new TransactionReplayer(voiceServiceController, databaseProvider, replayTransactionHandler);
    }

    /**
     * Takes no inputs and returns a new TtsService as the TtsEngine that createTtsManager expects.
     */
    TtsEngine createTtsEngine() {
        return new TtsService();
    }

    /**
     * Both listener maps, the engine, the summary reporter Lazy and the enabled provider go to
     * TtsManager as given. The returned manager is the one createQuickCommandDelegator must
     * receive.
     */
    TtsManager createTtsManager(ExtendedVoiceServiceController voiceServiceController, Map<BixbyStateListener, Handler> stateListenerMap, Map<AgentListener, Handler> agentListenerMap, TtsEngine ttsEngine, Lazy<SummaryReporter> summaryReporterProvider, BixbyHistory bixbyHistory, AbstractTtsEvent.EnabledProvider enabledProvider) {
        // getInputMethod and bixbyHistory::latestRequestId are bound when this runs. TtsManager receives only
        // these two callbacks, not the controller or the history object, and a null controller or
        // history throws here.
        return new TtsManager(stateListenerMap, agentListenerMap, ttsEngine, voiceServiceController::getInputMethod, summaryReporterProvider, bixbyHistory::latestRequestId, enabledProvider);
    }

    /**
     * Takes the EnabledProvider from createLoadingState and the SessionClearer from
     * createSessionClearer. The handler it returns is an input to createQuickCommandDelegator.
     */
    UiEventHandler createUiEventHandler(Context context, SessionClearer sessionClearer, UiEventHandler.UiCallbacks uiCallbacks, RendererCommandRequester rendererCommandRequester, RequestSubmitter requestSubmitter, SessionCoordinator sessionCoordinator, ProgressListener progressListener, RendererManager rendererService, NavigationBack navigationBack, OnDeviceCesConnection onDeviceCesConnection, AbstractTtsEvent.EnabledProvider enabledProvider) {
        return new UiEventHandler(context, sessionClearer, uiCallbacks, rendererCommandRequester, requestSubmitter, sessionCoordinator, progressListener, rendererService, navigationBack, onDeviceCesConnection, enabledProvider);
    }
}
