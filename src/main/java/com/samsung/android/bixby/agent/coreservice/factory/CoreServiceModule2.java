/*
 * Holds the factory methods that build the core service's shared objects: listener-to-Handler
 * registries, the renderer, request submission, history-backed request-id and lock lookups, and
 * interface views of existing objects. Dagger factories such as HandlerBridgeFactory and
 * HandlerMapFactory call these methods and null-check what they return. Several lambdas created
 * here read BixbyHistory, the controller or the TtsManager each time they run, so they see state
 * at call time rather than at construction.
 */
package com.samsung.android.bixby.agent.coreservice.factory;

import android.content.Context;
import android.os.Handler;

import com.samsung.android.bixby.agent.AgentListener;
import com.samsung.android.bixby.agent.BixbyStateListener;
import com.samsung.android.bixby.agent.callback.CallbackDispatcher;
import com.samsung.android.bixby.agent.common.util.device.FeatureFlag;
import com.samsung.android.bixby.agent.api.ExtendedVoiceServiceController;
import com.samsung.android.bixby.agent.api.ProgressListener;
import com.samsung.android.bixby.agent.api.RequestSender;
import com.samsung.android.bixby.agent.coreservice.subscriber.DeepLinkStatus;
import com.samsung.android.bixby.agent.coreservice.subscriber.ResponseListener;
import com.samsung.android.bixby.agent.coreservice.subscriber.TimestampProvider;
import com.samsung.android.bixby.agent.coreservice.lifecycle.ThreadPoolManager;
import com.samsung.android.bixby.agent.coreservice.recordingstate.CoreServiceStateManager;
import com.samsung.android.bixby.agent.coreservice.listener.WvCommandListener;
import com.samsung.android.bixby.agent.db.Database;
import com.samsung.android.bixby.agent.event.ErrorReporter;
import com.samsung.android.bixby.agent.externalactor.ExternalActor;
import com.samsung.android.bixby.agent.renderer.dummy.NoOpRendererObserver;
import com.samsung.android.bixby.agent.history.BixbyHistory;
import com.samsung.android.bixby.agent.history.HistoryItem;
import com.samsung.android.bixby.agent.history.NavigationBack;
import com.samsung.android.bixby.agent.cookie.HttpService;
import com.samsung.android.bixby.agent.http.OkHttpClientWrapper;
import com.samsung.android.bixby.agent.network.NetworkConnectivity;
import com.samsung.android.bixby.agent.ondevice.OnDeviceCesConnection;
import com.samsung.android.bixby.agent.platform.PlatformResponseHandler;
import com.samsung.android.bixby.agent.platform.RecognitionSession;
import com.samsung.android.bixby.agent.renderer.RendererCommandRequester;
import com.samsung.android.bixby.agent.renderer2.Renderer;
import com.samsung.android.bixby.agent.renderer2.RendererManager;
import com.samsung.android.bixby.agent.capsule.action.ErrorCode;
import com.samsung.android.bixby.agent.viv.event.ErrorEvent;
import com.samsung.android.bixby.agent.request.BixbyRequestCreator;
import com.samsung.android.bixby.agent.request.RequestSubmitter;
import com.samsung.android.bixby.agent.provider.SwitchableSupplier;
import com.samsung.android.bixby.agent.tracker.BixbyTracker;
import com.samsung.android.bixby.agent.tracker.TrackingEvent;
import com.samsung.android.bixby.agent.tts.TtsManager;

import java.io.FileNotFoundException;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;

public class CoreServiceModule2 {
    /**
     * Returns a new, empty ConcurrentHashMap on every call, so listeners can be added, removed and
     * iterated from different threads; the map rejects null keys and null Handler values.
     */
    Map<AgentListener, Handler> createDeviceHandlers() {
        return new ConcurrentHashMap<>();
    }

    /**
     * Same as the device map: a fresh, empty concurrent map, here keyed by BixbyStateListener.
     */
    Map<BixbyStateListener, Handler> createFactoryHandlers(){
        return new ConcurrentHashMap<>();
    }

    CallbackDispatcher createHandlerWrapper(Handler delegate){
        return new CallbackDispatcher(delegate);
    }

    CoreServiceStateManager createCoreSession(ExtendedVoiceServiceController session,
      com.samsung.android.bixby.agent.coreservice.conversation.SpeechRecognizerImpl SpeechRecognizerImpl) {
        return new CoreServiceStateManager(session, SpeechRecognizerImpl);
    }

    RequestSender createExternalActorHost(ExtendedVoiceServiceController provider,
        BixbyRequestCreator mBixbyRequestCreator,
        SwitchableSupplier languageSupplier,
        ThreadPoolManager threadPoolManager) {
        // The provider::isInitialized reference reads the controller's state each time
        // ExternalActor calls it, rather than capturing one value now.
        return new ExternalActor(mBixbyRequestCreator, languageSupplier,
            provider::isInitialized, threadPoolManager);
    }

    HttpService createDefaultStore(){
        return new OkHttpClientWrapper();
    }

    RendererManager createRendererService(Context context, HttpService cookieStorePolicy){
        final RendererManager rendererManager;
        // With the IS_HEADLESS_HC flag on, a no-op renderer is used and the Context and
        // HttpService go unused.
        if (FeatureFlag.IS_HEADLESS_HC.isEnabled()) {
            rendererManager = new NoOpRendererObserver();
        }
        else{
            // The lambda is the renderer's failure callback; it receives a message and whether the
            // failure was on the client side.
            rendererManager = new Renderer(context, cookieStorePolicy, (message, isClientError) -> {

                final ErrorCode errorCode;
                // The code reflects connectivity at the moment of failure: offline gives
                // NO_NETWORK_RENDERER_UPDATE, and otherwise it is RENDERER_GET_BUNDLE_FAILED.
                if (!NetworkConnectivity.isConnected(context)) {
                    errorCode = ErrorCode.NO_NETWORK_RENDERER_UPDATE;
                } else {
                    errorCode = ErrorCode.RENDERER_GET_BUNDLE_FAILED;
                }

                // Client-side failures are only tracked, as two events carrying the code name;
                // other failures go to ErrorReporter as an ErrorEvent wrapping a
                // FileNotFoundException built from the message.
                if (isClientError) {
                    BixbyTracker.trackEvent(TrackingEvent.CLIENT_ERROR, errorCode.name());
                    BixbyTracker.trackEvent(TrackingEvent.ERROR_CODE, errorCode.name());
                } else {
                    ErrorReporter.reportError(new ErrorEvent("Unable to get renderer content",
                        new FileNotFoundException(message), errorCode));
                }
            });
        }

        return rendererManager;
    }

    ResponseListener createUpdateProvider(
        RequestSubmitter requestSubmitter){
        // ResponseListener is satisfied by forwarding each call straight to submitSimpleRequest on
        // the given submitter.
        return requestSubmitter::submitSimpleRequest;
    }

    NavigationBack createSessionManager(BixbyHistory unvRqCdr, ExtendedVoiceServiceController extendedVoiceServiceController, OnDeviceCesConnection onDeviceCesConnection){
        return new NavigationBack(unvRqCdr, extendedVoiceServiceController, onDeviceCesConnection);
    }

    /**
     * createExecutor() runs once, when this provider method runs; the request-id lambda and
     * common::getLastEvent are evaluated each time TimestampProvider calls them.
     */
    TimestampProvider createTimestampProvider(BixbyHistory unvRqCdr, ThreadPoolManager  threadPoolManager, TtsManager common){
        // The request id of the current history item, or 0 with no current item.
        return new TimestampProvider(threadPoolManager.createExecutor(), () -> Optional.ofNullable(unvRqCdr.peekCurrent()).map(x -> x.getRequest().getRequestId()).orElse(0L), common::getLastEvent);
    }

    RequestSubmitter createRequestCache(Context context,
        BixbyHistory unvRqCdr,
        BixbyRequestCreator mGRequestCreator,
        SwitchableSupplier sWifiSsidSupplier){

        // The lock supplier yields the current history item's lock, or null when peekCurrent()
        // returns null, and it is re-evaluated on every call.
        return new RequestSubmitter(context, () -> Optional.of(unvRqCdr).map(BixbyHistory::peekCurrent).map(HistoryItem::getLock).orElse(null), DeepLinkStatus::requestStopDeepLink, unvRqCdr::handleUnderstandingPageRequest, mGRequestCreator, sWifiSsidSupplier);
    }

    Database createDatabase(Context context, BixbyHistory history, ThreadPoolManager threadPoolManager) {
        return new Database(context, history, threadPoolManager);
    }

    RendererCommandRequester createStateListener(ExtendedVoiceServiceController client) {
        RendererCommandRequester rendererCommandRequester = new RendererCommandRequester();
        // The requester starts with one registered WvCommandListener bound to the client before
        // anyone else receives it.
        rendererCommandRequester.addListener(new WvCommandListener(client));
        return rendererCommandRequester;
    }

    RecognitionSession asRendererCallback(PlatformResponseHandler platformResponseHandler){
        // Returns the same PlatformResponseHandler instance under its RecognitionSession type; no
        // new object is made.
        return platformResponseHandler;
    }

    ProgressListener asStatusSource(TimestampProvider timestampProvider){
        // Likewise returns the given TimestampProvider itself, so the ProgressListener binding
        // refers to that same object.
        return timestampProvider;
    }
}
