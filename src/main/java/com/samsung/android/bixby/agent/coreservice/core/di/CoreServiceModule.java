/*
 * Supplies the object graph for the core service: each method builds or adapts one dependency from
 * the ones passed in. The generated factories in this package call these methods, check that the
 * result is non-null and hand it to the injector. Several providers bind objects to BixbyHistory
 * so they read the current top history item each time they run, not when they are wired. The
 * renderer choice reads a preference when the renderer is built. A ThreadPoolLifeCycleObserver is
 * passed to the refresh executor, the database and the external actor providers.
 */
package com.samsung.android.bixby.agent.coreservice.core.di;

import android.content.Context;
import android.os.Handler;

import com.samsung.android.bixby.agent.IBixbyCapsuleListener;
import com.samsung.android.bixby.agent.IBixbyCoreListener;
import com.samsung.android.bixby.agent.PlatformResponseHandler;
import com.samsung.android.bixby.agent.api.ICoreServiceInternal;
import com.samsung.android.bixby.agent.api.IExternalActorService;
import com.samsung.android.bixby.agent.api.IRefreshIntentExecutor;
import com.samsung.android.bixby.agent.bus.ErrorUtil;
import com.samsung.android.bixby.agent.connection.BixbyRequestCreator;
import com.samsung.android.bixby.agent.connection.RequestSubmitter;
import com.samsung.android.bixby.agent.connection.supplier.BixbyRequestExecutorSupplier;
import com.samsung.android.bixby.agent.coreservice.delegator.SpeechRecognizer;
import com.samsung.android.bixby.agent.coreservice.delegator.UiEventHandler;
import com.samsung.android.bixby.agent.coreservice.lifecycleobserver.ThreadPoolLifeCycleObserver;
import com.samsung.android.bixby.agent.coreservice.listener.WvCommandListener;
import com.samsung.android.bixby.agent.coreservice.state.CoreServiceState;
import com.samsung.android.bixby.agent.coreservice.subscription.viv.DeepLinkStatus;
import com.samsung.android.bixby.agent.coreservice.subscription.viv.IntentRequestable;
import com.samsung.android.bixby.agent.coreservice.subscription.viv.RefreshIntentExecutor;
import com.samsung.android.bixby.agent.coreservice.ui.CoreServiceUiListener;
import com.samsung.android.bixby.agent.db.Database;
import com.samsung.android.bixby.agent.externalactor.ExternalActor;
import com.samsung.android.bixby.agent.history.BixbyHistory;
import com.samsung.android.bixby.agent.history.HistoryItem;
import com.samsung.android.bixby.agent.history.NavigationBack;
import com.samsung.android.bixby.agent.http.IHttpClientWrapper;
import com.samsung.android.bixby.agent.http.impl.OkHttpClientWrapper;
import com.samsung.android.bixby.agent.lifecycle.CoreServiceLifeCycleManager;
import com.samsung.android.bixby.agent.location.GeoLocationManager;
import com.samsung.android.bixby.agent.location.IBixbyGeoLocationProvider;
import com.samsung.android.bixby.agent.odt.OnDeviceTesting;
import com.samsung.android.bixby.agent.odt.OnDeviceTestingService;
import com.samsung.android.bixby.agent.preferences.BixbyConfigPreferences;
import com.samsung.android.bixby.agent.renderer.IRenderer;
import com.samsung.android.bixby.agent.renderer.MockRenderer;
import com.samsung.android.bixby.agent.renderer.Renderer;
import com.samsung.android.bixby.agent.summary.Summary;
import com.samsung.android.bixby.agent.ui.notification.BixbyError;
import com.samsung.android.bixby.agent.ui.notification.impl.BixbyErrorNotification;
import com.samsung.android.bixby.agent.webview.WvCommandRequester;

import dagger.Lazy;

import java.io.FileNotFoundException;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Module containing Bixby Agent specific dependency definitions
 */
public class CoreServiceModule {

    /**
     * A new ConcurrentHashMap per call lets capsule listeners be registered and looked up from
     * several threads; like any ConcurrentHashMap it rejects a null listener or handler.
     */
    public Map<IBixbyCapsuleListener, Handler> provideBixbyCapsuleListenerMap() {
        return new ConcurrentHashMap<>();
    }

    /**
     * Same pattern as the capsule listener map, keyed by core listeners, each paired with a
     * Handler.
     */
    public Map<IBixbyCoreListener, Handler> provideBixbyCoreListenerMap() {
        return new ConcurrentHashMap<>();
    }

    public CoreServiceLifeCycleManager provideCoreServiceLifeCycleManager(Handler coreHandler) {
        return new CoreServiceLifeCycleManager(coreHandler);
    }

    public RequestSubmitter provideRequestSubmitter(Context context, BixbyHistory bixbyHistory,
                                             BixbyRequestCreator bixbyRequestCreator,
                                             BixbyRequestExecutorSupplier bixbyRequestExecutorSupplier) {
        // The first lambda peeks the history on every call, so the submitter sees the gRPC stream
        // of whatever item is on top at that moment; if peek or getGrpcStream yields null the
        // Optional chain ends empty and the supplier returns null. Stopping deep links and
        // understanding-page requests are passed as method references rather than by handing over
        // their owners.
        return new RequestSubmitter(
                context, () -> Optional.of(bixbyHistory)
                .map(BixbyHistory::peek)
                .map(HistoryItem::getGrpcStream)
                .orElse(null),
                DeepLinkStatus::stopDeepLink,
                bixbyHistory::handleUnderstandingPageRequest,
                bixbyRequestCreator,
                bixbyRequestExecutorSupplier);
    }

    public IntentRequestable provideIntentRequestable(RequestSubmitter requestSubmitter) {
        // Adapts the submitter to the single-method IntentRequestable interface, so callers see
        // only submitIntentRequest and each call goes straight to this RequestSubmitter.
        return requestSubmitter::submitIntentRequest;
    }

    public WvCommandRequester provideWvCommandRequester(ICoreServiceInternal coreServiceInternal) {
        WvCommandRequester wvCommandRequester = new WvCommandRequester();
        // The listener is registered before the requester is returned, so anyone receiving the
        // requester gets one that already has a listener built on the core service.
        wvCommandRequester.registerListener(new WvCommandListener(coreServiceInternal));
        return wvCommandRequester;
    }

    public PlatformResponseHandler providePlatformResponseHandler(ICoreServiceInternal coreServiceInternal,
                                                           Lazy<Summary> summary, BixbyHistory bixbyHistory,
                                                           IRenderer renderer,
                                                           Lazy<UiEventHandler> uiEventHandler) {
        // Summary and UiEventHandler arrive as dagger Lazy wrappers, so neither is built until the
        // handler first calls get on it, and later get calls on the same wrapper return that
        // instance.
        return new PlatformResponseHandler(
                coreServiceInternal, summary, bixbyHistory, renderer, uiEventHandler);
    }

    public IHttpClientWrapper provideHttpClient() {
        return new OkHttpClientWrapper();
    }
    public IRefreshIntentExecutor provideRefreshIntentExecutor(BixbyHistory history,
                                                        ThreadPoolLifeCycleObserver threadPool) {
        // The request id supplier reads the top history item each time it runs: an empty history
        // gives 0, and an id string such as "1024" gives 1024L; a non-numeric id makes
        // Long.parseLong throw NumberFormatException.
        return new RefreshIntentExecutor(threadPool.getThreadPool(),
                () -> {
                    HistoryItem item = history.peek();
                    return item != null ? Long.parseLong(item.getBixbyRequest().getRequestId()) : 0L;
                });
    }

    public IRenderer provideRenderer(Context context, IHttpClientWrapper iHttpClientWrapper) {
        return getRenderer(context, iHttpClientWrapper);
    }

    public final IRenderer getRenderer(Context context, IHttpClientWrapper iHttpClientWrapper) {
        IRenderer renderer;
        // A new preferences object is read on each call; when the native renderer flag is set a
        // MockRenderer is returned, otherwise a Renderer whose failure callback publishes a
        // RENDERER_GET_BUNDLE_FAILED notification carrying a FileNotFoundException whose message
        // is the version string it was given.
        if (new BixbyConfigPreferences().getNativeRendererEnable()) {
            renderer = new MockRenderer();
        } else {
            renderer = new Renderer(context, iHttpClientWrapper,
                    (String existingVersion) -> ErrorUtil.publishError(
                            new BixbyErrorNotification("Unable to get renderer content",
                                    new FileNotFoundException(existingVersion),
                                    BixbyError.RENDERER_GET_BUNDLE_FAILED)));
        }
        return renderer;
    }

    public CoreServiceState provideCoreServiceState(ICoreServiceInternal coreService,
                                             SpeechRecognizer speechRecognizer) {
        return new CoreServiceState(coreService, speechRecognizer);
    }

    public CoreServiceUiListener provideCoreServiceUiListener(ICoreServiceInternal coreService) {
        return new CoreServiceUiListener(coreService);
    }

    public Summary provideSummary(BixbyHistory history) {
        return new Summary(history);
    }

    /**
     * The Database receives the history and the whole thread pool observer, not only its pool as
     * the refresh executor does.
     */
    public Database provideTransactionRepository(Context context, BixbyHistory bixbyHistory,
                                                        ThreadPoolLifeCycleObserver threadPool) {
        return new Database(context, bixbyHistory, threadPool);
    }

    public IExternalActorService provideExternalActorService(ICoreServiceInternal coreService,
                                                      BixbyRequestCreator bixbyRequestCreator,
                                                      BixbyRequestExecutorSupplier bixbyRequestExecutorSupplier,
                                                      ThreadPoolLifeCycleObserver threadPool) {
        // isInitialized is passed as a method reference, so the external actor checks the
        // service's state when it runs rather than a value captured now; the core service is not
        // otherwise handed over.
        return new ExternalActor(bixbyRequestCreator, bixbyRequestExecutorSupplier,
                coreService::isInitialized, threadPool);
    }

    public NavigationBack provideNavigationBack(BixbyHistory bixbyHistory,
                                         ICoreServiceInternal iCoreServiceInternal) {
        return new NavigationBack(bixbyHistory, iCoreServiceInternal);
    }

    public OnDeviceTesting provideOnDeviceTestingService() {
        return new OnDeviceTestingService();
    }

    public IBixbyGeoLocationProvider provideBixbyGeoLocationProvider(
            GeoLocationManager geoLocationManager) {
        // No new object is made: the GeoLocationManager is returned as is, so injecting
        // IBixbyGeoLocationProvider yields that manager.
        return geoLocationManager;
    }
}
