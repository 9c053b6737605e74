/*
 * Holds the construction logic for the request and response side. That covers the cloud and
 * on-device request suppliers, the request creator and its context sources, the response
 * dispatcher, and the callbacks that run when a request stream ends. Several methods adapt the
 * controller into small functional interfaces through bound method references, so the controller
 * is consulted each time those interfaces are called, not once at build time. Many dependencies
 * arrive as dagger Lazy values, and no method calls get() on them while building; they are passed
 * on or resolved inside callbacks.
 */
package com.samsung.android.bixby.agent.coreservice.factory;

import android.content.Context;

import com.samsung.android.bixby.agent.BixbyStateListener;
import com.samsung.android.bixby.agent.appbridge.AppActionSession;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.companion.CompanionAppProvider;
import com.samsung.android.bixby.agent.companion.CompanionAppSource;
import com.samsung.android.bixby.agent.config.BixbyCoreConfig;
import com.samsung.android.bixby.agent.coreservice.conversation.QuickCommandDelegator;
import com.samsung.android.bixby.agent.coreservice.recordingstate.CoreServiceStateManager;
import com.samsung.android.bixby.agent.renderer2.RendererManager;
import com.samsung.android.bixby.agent.hint.ConversationHintManager;
import com.samsung.android.bixby.agent.history.BixbyHistory;
import com.samsung.android.bixby.agent.history.HistoryItem;
import com.samsung.android.bixby.agent.location.LocationProvider;
import com.samsung.android.bixby.agent.ondevice2.OfflineOnDeviceRequestExecutor;
import com.samsung.android.bixby.agent.ondevice2.OnDeviceAsrRequestExecutor;
import com.samsung.android.bixby.agent.platform.DrivingModeDisplayHandler;
import com.samsung.android.bixby.agent.platform.NoneActionResponseHandler;
import com.samsung.android.bixby.agent.platform.PlatformResponseHandler;
import com.samsung.android.bixby.agent.platform.RecognitionSession;
import com.samsung.android.bixby.agent.preferences.BixbyConfigPreferences;
import com.samsung.android.bixby.agent.quickcommand.QuickCommandDecisionHandler;
import com.samsung.android.bixby.agent.request.BixbyRequestCreator;
import com.samsung.android.bixby.agent.request.CloudClient;
import com.samsung.android.bixby.agent.request.CloudRequestSender;
import com.samsung.android.bixby.agent.request.OnSendRequestListener;
import com.samsung.android.bixby.agent.request.RequestSubmitter;
import com.samsung.android.bixby.agent.request.ResultCallback;
import com.samsung.android.bixby.agent.request2.RequestType;
import com.samsung.android.bixby.agent.provider.ModeAwareSupplier;
import com.samsung.android.bixby.agent.provider.SwitchableSupplier;
import com.samsung.android.bixby.agent.viv.stream.ResponseDispatcher;
import com.samsung.android.bixby.agent.viv.stream.TtsResponseHandler;
import com.samsung.android.bixby.agent.viv.stream.VivRequestContext;
import com.samsung.android.bixby.agent.viv.stream.VivRequestContext.AvailabilityCheck;
import com.samsung.android.bixby.agent.viv.stream.VivRequestContext.ConversationSource;
import com.samsung.android.bixby.agent.viv.stream.VivRequestContext.ProfileSource;
import com.samsung.android.bixby.agent.viv.stream.VivRequestCreator;
import com.samsung.android.bixby.agent.summary.SummaryReporter;
import com.samsung.android.bixby.agent.tracker.BixbyTracker;
import com.samsung.android.bixby.agent.tracker.TrackingEvent;
import com.samsung.android.bixby.agent.tts.TtsHandler;
import com.samsung.android.bixby.agent.tts.TtsManager;
import com.samsung.android.bixby.agent.api.ExtendedVoiceServiceController;
import com.samsung.android.bixby.agent.api.ProgressListener;
import com.tellerix.protos.viv.VivResponse;

import dagger.Lazy;

import java.util.Objects;
import java.util.Optional;

public class RequestResponseModule {
    /**
     * The returned check is bound to this controller and calls isAvailable every time it is
     * evaluated, so it reflects the controller's state at that moment.
     */
    AvailabilityCheck createTokenProvider(ExtendedVoiceServiceController controller) {
        return controller::isAvailable;
    }

    /**
     * All three executors are passed on as Lazy values, so this method creates no CloudClient,
     * OnDeviceAsrRequestExecutor or OfflineOnDeviceRequestExecutor.
     */
    ModeAwareSupplier createStateBuilder(Lazy<CloudClient> cloudClient,
                                         Lazy<OnDeviceAsrRequestExecutor> chatbotExecutorService,
                                         Lazy<OfflineOnDeviceRequestExecutor> offlineExecutorService){
        return new ModeAwareSupplier(cloudClient, chatbotExecutorService, offlineExecutorService);
    }

    /**
     * Builds in three layers: a VivRequestContext from the sources, a VivRequestCreator over that
     * context, then a BixbyRequestCreator over the creator. Each call makes a new
     * BixbyConfigPreferences. The TTS parameters are supplied through tts::getTtsParams, which is
     * bound to the given TtsManager and read when the context asks for them.
     */
    BixbyRequestCreator createInformationService(Context context, ProfileSource profile, TtsManager tts, LocationProvider location,
                                                 Lazy<QuickCommandDelegator> quickCommandDelegatorProvider,
                                                 ConversationSource source, AvailabilityCheck checker,
                                                 Lazy<ConversationHintManager> hintManagerProvider, CompanionAppSource contextHelper) {

        VivRequestContext vivRequestContext = new VivRequestContext(context, new BixbyConfigPreferences(),
                profile, tts::getTtsParams, contextHelper, location, source, checker);
        VivRequestCreator vivRequestCreator = new VivRequestCreator(context, vivRequestContext, quickCommandDelegatorProvider);
        return new BixbyRequestCreator(vivRequestCreator, hintManagerProvider);
    }

    CompanionAppSource createContextHelper(Context context){
        return new CompanionAppProvider(context);
    }

    ConversationHintManager createDispatcher(Context context, ExtendedVoiceServiceController controller){
        return new ConversationHintManager(context, controller);
    }

    ConversationSource createTokenSource(ExtendedVoiceServiceController controller){
        return controller::getInputMethod;
    }

    DrivingModeDisplayHandler createSink(){
        return new DrivingModeDisplayHandler();
    }

    /**
     * The TtsHandler is fetched once, when the dispatcher is built, and the lambda captures it, so
     * later responses go to that same handler. Each response is delivered along with
     * quickCommandDelegator::isReady, which leaves the handler to query readiness; it is not read
     * here.
     */
    ResponseDispatcher createResponseHandler(TtsManager ttsManager, PlatformResponseHandler platformResponseHandler,
                                             QuickCommandDecisionHandler quickCommandExecutor, QuickCommandDelegator quickCommandDelegator){
        TtsHandler ttsHandler = ttsManager.getTtsHandler();
        TtsResponseHandler ttsResponseHandler = new TtsResponseHandler(
                response -> ttsHandler.deliverResponse(response, quickCommandDelegator::isReady),
                quickCommandExecutor);
        return new ResponseDispatcher(ttsResponseHandler, platformResponseHandler);
    }

    /**
     * The anonymous profile source only holds the history and the Lazy delegator, and does no work
     * until one of its methods runs.
     */
    ProfileSource createInformationProvider(BixbyHistory history, Lazy<QuickCommandDelegator> quickCommandDelegatorProvider) {
        return new ProfileSource() {
            @Override
            public String getLanguage() {
                return BixbyCoreConfig.getHomeCountryCode();
            }

            @Override
            public long getTimestamp(RequestType type) {
                // Looks up the prior request of the given type with a null second argument; with
                // no match the timestamp is 0. Otherwise the request id text is parsed as a
                // decimal long, so "12345" gives 12345, and text that is not a number makes
                // Long.parseLong throw NumberFormatException.
                HistoryItem historyItem = history.findPriorRequest(type, null);
                long requestTime = historyItem != null ? Long.parseLong(historyItem.getRequest().getRequestIdText()) : 0;
                return requestTime;
            }

            private boolean isIdleForItem(HistoryItem item) {
                return isQuickCommandIdleOrPaused();
            }

            // Resolves the Lazy delegator twice; a dagger Lazy returns the same instance each
            // time, so both flags come from one delegator. Either flag being true counts as idle.
            private boolean isQuickCommandIdleOrPaused() {
                boolean isQuickCommandIdle = quickCommandDelegatorProvider.get().isIdle();
                boolean isQuickCommandPaused = quickCommandDelegatorProvider.get().isPaused();
                LogModule.CoreSvc.info("InformationProvider", "isQuickCommandIdle=" + isQuickCommandIdle + ", isQuickCommandPaused=" + isQuickCommandPaused);
                return isQuickCommandIdle || isQuickCommandPaused;
            }

            @Override
            public String getRevision() {
                // A null Optional from the history makes requireNonNull throw a
                // NullPointerException. An empty Optional, a quick command that is neither idle
                // nor paused, or a null getCapsuleLockInId all end in the empty string; otherwise
                // that id from the last request's meta is returned.
                Optional<HistoryItem> item = history.findLastRequest();
                Objects.requireNonNull(item);
                return item.filter(it -> isIdleForItem(it))
                        .map(it -> it.getMeta().getCapsuleLockInId())
                        .orElse("");
            }
        };
    }

    /**
     * forEachStateListener with onListening runs only when the handler invokes this callback;
     * nothing is notified at build time.
     */
    NoneActionResponseHandler createRetryPolicy(ExtendedVoiceServiceController controller){
        return new NoneActionResponseHandler(() -> controller.forEachStateListener(BixbyStateListener::onListening));
    }

    OnSendRequestListener createProcessor(ExtendedVoiceServiceController controller, BixbyHistory history,
                                          ProgressListener progressListener, CoreServiceStateManager coreServiceStateManager,
                                          RecognitionSession recognitionSession, TtsManager ttsManager){
        return new OnSendRequestListener(controller, history, progressListener, coreServiceStateManager, recognitionSession, ttsManager);
    }

    ResultCallback createCancelListener(ExtendedVoiceServiceController controller, Lazy<SummaryReporter> summaryReporter, BixbyHistory history) {
        return (canceled, historyItem) -> {
            // Stream cleanup happens only for a canceled request whose history item is non-null
            // and whose stream is still found by getByStreamId.
            if (canceled) {
                if (historyItem != null) {
                    HistoryItem streamItem = history.getByStreamId(historyItem.getId());
                    if (streamItem != null) {
                        // The stream is kept if any of its meta entries has the type name of the
                        // BOSCONNECTIONFINISHED response case; only a stream with no such entry is
                        // removed.
                        boolean isBosExists = streamItem.getMeta().getEntries()
                                .parallelStream()
                                .anyMatch(t -> VivResponse.TypeCase.BOSCONNECTIONFINISHED.name().equals(t.getTypeName()));

                        if (!isBosExists) {
                            history.removeStream(historyItem.getId());
                        }
                    }
                }
            }
            // The steps from here run on every call, canceled or not: reset the intent request
            // sender, log account info off the calling thread, tell the controller the request
            // finished, then log.
            controller.getIntentRequestSender().reset();

            // summaryReporter.get() runs on the calling thread, where the Lazy may build
            // SummaryReporter. Only logAccountInfo runs on the "Summary" thread.
            new Thread(summaryReporter.get()::logAccountInfo, "Summary").start();
            controller.onRequestFinished();

            LogModule.CoreSvc.info("OnStreamCancelListener", "onDisconnected - requestCanceled[" + canceled + "]");
        };
    }

    /**
     * The readiness check is bound to the controller and asks the device command controller each
     * time it runs.
     */
    PlatformResponseHandler createStreamHandler(ExtendedVoiceServiceController controller, Lazy<SummaryReporter> summaryReporter,
                                                BixbyHistory history, RendererManager rendererManager, DrivingModeDisplayHandler drivingModeDisplayHandler,
                                                RequestSubmitter requestSubmitter, NoneActionResponseHandler errorHandler){
        return new PlatformResponseHandler(
                () -> controller.getDeviceCommandController().isReady(),
                (intentId, capsuleId) -> {
                    AppActionSession.getInstance().setAction(intentId);
                    AppActionSession.getInstance().setPackageName(capsuleId);
                    // Unlike in the cancel listener, summaryReporter.get() is called inside the
                    // new thread here, so any first-time creation of the reporter happens on the
                    // Summary thread.
                    new Thread(() -> summaryReporter.get().logCapsuleId(intentId), "Summary").start();
                    BixbyTracker.trackEvent(TrackingEvent.CAPSULE_ID, intentId);
                },
                history,
                rendererManager,
                drivingModeDisplayHandler,
                requestSubmitter,
                errorHandler);
    }

    /**
     * Both senders stay Lazy, so neither is created here; SwitchableSupplier decides which one is
     * used.
     */
    SwitchableSupplier createPairProvider(Lazy<CloudRequestSender> requestSenderPrimary,
                                          Lazy<CloudRequestSender> requestSenderSecondary){
        return new SwitchableSupplier(requestSenderPrimary, requestSenderSecondary);
    }
}
