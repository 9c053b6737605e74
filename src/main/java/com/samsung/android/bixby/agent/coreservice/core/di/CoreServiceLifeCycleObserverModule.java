/*
 * Builds the core service's lifecycle observers and several of the objects they depend on. Each
 * provide method constructs its result only from the arguments the dependency graph hands it.
 * provideObservers then gathers twenty-eight of those objects into one resizable list typed as
 * CoreServiceLifeCycleObserver, so whatever drives the service lifecycle can treat them all the
 * same way. Methods that take Lazy<CloudService> or Lazy<Summary> pass the handle on without
 * resolving it, so the cloud service or summary is created on first use, not when the observer is
 * built. The Dagger factory classes beside this module call these methods and reject a null
 * result.
 */
package com.samsung.android.bixby.agent.coreservice.core.di;

import android.content.Context;
import android.os.Handler;

import com.samsung.android.bixby.agent.PlatformResponseHandler;
import com.samsung.android.bixby.agent.api.ICoreServiceInternal;
import com.samsung.android.bixby.agent.api.ITrackingService;
import com.samsung.android.bixby.agent.connection.BixbyRequestCreator;
import com.samsung.android.bixby.agent.connection.CloudService;
import com.samsung.android.bixby.agent.connection.RequestSubmitter;
import com.samsung.android.bixby.agent.connection.TimeoutResetRequestSubmitter;
import com.samsung.android.bixby.agent.connection.grpc.GrpcVivResponseHandler;
import com.samsung.android.bixby.agent.connection.supplier.BixbyRequestExecutorSupplier;
import com.samsung.android.bixby.agent.coreservice.delegator.AccidentalPopupManager;
import com.samsung.android.bixby.agent.coreservice.delegator.AccountLinkDelegator;
import com.samsung.android.bixby.agent.coreservice.delegator.AuthenticationManager;
import com.samsung.android.bixby.agent.coreservice.delegator.ConversationViewStateChecker;
import com.samsung.android.bixby.agent.coreservice.delegator.PdsSyncExecutor;
import com.samsung.android.bixby.agent.coreservice.delegator.SessionClearer;
import com.samsung.android.bixby.agent.coreservice.delegator.SpeechRecognizer;
import com.samsung.android.bixby.agent.coreservice.delegator.TimerManager;
import com.samsung.android.bixby.agent.coreservice.delegator.UiEventHandler;
import com.samsung.android.bixby.agent.coreservice.lifecycleobserver.ClearSessionReceiver;
import com.samsung.android.bixby.agent.coreservice.lifecycleobserver.CloudServiceLifeCycleObserver;
import com.samsung.android.bixby.agent.coreservice.lifecycleobserver.EndPointBroadcastReceiver;
import com.samsung.android.bixby.agent.coreservice.lifecycleobserver.HttpClientObserver;
import com.samsung.android.bixby.agent.coreservice.lifecycleobserver.NetworkConnectivityReceiver;
import com.samsung.android.bixby.agent.coreservice.lifecycleobserver.PackageUpdateReceiver;
import com.samsung.android.bixby.agent.coreservice.lifecycleobserver.RendererLifeCycleObserver;
import com.samsung.android.bixby.agent.coreservice.lifecycleobserver.SettingsDataManagerObserver;
import com.samsung.android.bixby.agent.coreservice.lifecycleobserver.ThreadPoolLifeCycleObserver;
import com.samsung.android.bixby.agent.coreservice.lifecycleobserver.TrackerLifeCycleObserver;
import com.samsung.android.bixby.agent.coreservice.lifecycleobserver.UnlockReceiver;
import com.samsung.android.bixby.agent.coreservice.subscription.CapsuleExecutionSubscribers;
import com.samsung.android.bixby.agent.coreservice.subscription.InternalSubscribers;
import com.samsung.android.bixby.agent.coreservice.subscription.VivSubscribers;
import com.samsung.android.bixby.agent.coreservice.subscription.payment.PaymentGatewayInvocationSubscriber;
import com.samsung.android.bixby.agent.coreservice.subscription.viv.AsrEventSubscriber;
import com.samsung.android.bixby.agent.history.BixbyHistory;
import com.samsung.android.bixby.agent.http.IHttpClientWrapper;
import com.samsung.android.bixby.agent.input.CoreInputMethodType;
import com.samsung.android.bixby.agent.lifecycle.CoreServiceLifeCycleObserver;
import com.samsung.android.bixby.agent.location.GeoLocationManager;
import com.samsung.android.bixby.agent.renderer.IRenderer;
import com.samsung.android.bixby.agent.summary.Summary;
import com.samsung.android.bixby.agent.tts.TtsManager;
import com.samsung.android.bixby.agent.webview.WvCommandRequester;

import dagger.Lazy;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Supplier;

/**
 * Holds no state: every method works only from its parameters. Each call to a constructing method
 * therefore yields a new object, while provideTrackingService and provideUiEventLifeCycle just
 * return the argument they were given.
 */
public class CoreServiceLifeCycleObserverModule {

    /**
     * Collects the given objects in parameter order. Each argument must be a
     * CoreServiceLifeCycleObserver because it sits in an array of that type, so adding an observer
     * needs both a new parameter here and a new entry in the array below. Nothing is filtered or
     * deduplicated: a null argument becomes a null element, and an instance passed under two
     * parameters appears twice.
     */
    public List<CoreServiceLifeCycleObserver> provideObservers(AsrEventSubscriber asrEventSubscriber,
                                                               RendererLifeCycleObserver rendererObserver,
                                                               CapsuleExecutionSubscribers capsuleExecutionSubscribers,
                                                               RequestSubmitter requestSubmitter,
                                                               ClearSessionReceiver clearSessionReceiver,
                                                               AuthenticationManager authManager,
                                                               CloudServiceLifeCycleObserver cloudServiceLifeCycleObserver,
                                                               EndPointBroadcastReceiver mEndPointBroadcastReceiver,
                                                               PackageUpdateReceiver packageUpdateReceiver,
                                                               NetworkConnectivityReceiver networkConnectivityReceiver,
                                                               PaymentGatewayInvocationSubscriber paymentGatewayInvocationSubscriber,
                                                               TimerManager timerManager,
                                                               ConversationViewStateChecker conversationViewStateChecker,
                                                               AccidentalPopupManager accidentalPopupManager,
                                                               TrackerLifeCycleObserver trackerLifeCycleObserver,
                                                               SettingsDataManagerObserver settingsDataManagerObserver,
                                                               GeoLocationManager geoLocationManager,
                                                               SpeechRecognizer speechRecognizer,
                                                               AccountLinkDelegator accountLinkDelegator,
                                                               UnlockReceiver unlockReceiver,
                                                               ThreadPoolLifeCycleObserver threadPoolLifeCycleObserver,
                                                               VivSubscribers vivSubscribers,
                                                               HttpClientObserver httpClientObserver,
                                                               TtsManager ttsManager,
                                                               InternalSubscribers internalSubscribers,
                                                               BixbyHistory bixbyHistory,
                                                               GrpcVivResponseHandler grpcVivResponseHandler,
                                                               TimeoutResetRequestSubmitter timeoutResetRequestSubmitter) {
        // Arrays.asList gives a fixed-size view over the array, so copying it into an ArrayList
        // lets holders of the result add or remove observers without an
        // UnsupportedOperationException. The copy keeps array order, with asrEventSubscriber at
        // index 0 and timeoutResetRequestSubmitter at index 27.
        return new ArrayList<>(
                Arrays.asList(new CoreServiceLifeCycleObserver[]{
                        asrEventSubscriber,
                        rendererObserver,
                        capsuleExecutionSubscribers,
                        requestSubmitter,
                        clearSessionReceiver,
                        authManager,
                        cloudServiceLifeCycleObserver,
                        mEndPointBroadcastReceiver,
                        packageUpdateReceiver,
                        networkConnectivityReceiver,
                        paymentGatewayInvocationSubscriber,
                        timerManager,
                        conversationViewStateChecker,
                        accidentalPopupManager,
                        trackerLifeCycleObserver,
                        settingsDataManagerObserver,
                        geoLocationManager,
                        speechRecognizer,
                        accountLinkDelegator,
                        unlockReceiver,
                        threadPoolLifeCycleObserver,
                        vivSubscribers,
                        httpClientObserver,
                        ttsManager,
                        internalSubscribers,
                        bixbyHistory,
                        grpcVivResponseHandler,
                        timeoutResetRequestSubmitter
                })
        );
    }

    /**
     * Forwards all ten arguments by position to the RendererLifeCycleObserver constructor, so this
     * order must match that constructor's parameter order. An object of this type is also what
     * provideUiEventLifeCycle hands out as UiEventHandler.IUiEventLifeCycle.
     */
    public RendererLifeCycleObserver provideRendererLifeCycleObserver(Context context,
                                                                      IRenderer renderer,
                                                                      WvCommandRequester wvCommandRequester,
                                                                      Handler mMainThreadHandler,
                                                                      PlatformResponseHandler platformResponseHandler,
                                                                      ICoreServiceInternal coreService,
                                                                      BixbyHistory bixbyHistory,
                                                                      BixbyRequestCreator bixbyRequestCreator,
                                                                      BixbyRequestExecutorSupplier bixbyRequestExecutorSupplier,
                                                                      ThreadPoolLifeCycleObserver threadPoolLifeCycleObserver) {
        return new RendererLifeCycleObserver(context, renderer, wvCommandRequester, mMainThreadHandler,
                platformResponseHandler, coreService, bixbyHistory, bixbyRequestCreator, bixbyRequestExecutorSupplier,
                threadPoolLifeCycleObserver);
    }

    /**
     * Builds the payment gateway subscriber from the HTTP client wrapper, the internal core
     * service and the request submitter. RequestSubmitter is also one of the types that
     * provideObservers lists directly.
     */
    public PaymentGatewayInvocationSubscriber providePaymentGatewayInvocationSubscriber(
            IHttpClientWrapper httpService, ICoreServiceInternal coreService, RequestSubmitter requestSubmitter) {

        return new PaymentGatewayInvocationSubscriber(httpService, coreService, requestSubmitter);
    }

    /**
     * Pairs the application context with a SessionClearer. provideEndPointBroadcastReceiver
     * depends on SessionClearer too, so both receivers rely on the same type to clear sessions.
     */
    public ClearSessionReceiver provideClearSessionReceiver(Context appCtx, SessionClearer sessionClearer) {
        return new ClearSessionReceiver(appCtx, sessionClearer);
    }

    /**
     * Passes the Lazy<CloudService> on without calling get(), so building this receiver does not
     * build the cloud service; the first get() on the handle does.
     */
    public EndPointBroadcastReceiver provideEndPointBroadcastReceiver(Context mContext, Lazy<CloudService> mCloudServiceProvider, SessionClearer sessionClearer) {
        return new EndPointBroadcastReceiver(mContext, mCloudServiceProvider, sessionClearer);
    }

    public PackageUpdateReceiver providePackageUpdateReceiver(Context mContext) {
        return new PackageUpdateReceiver(mContext);
    }

    /**
     * Like the endpoint receiver, keeps the cloud service behind a Lazy handle, so constructing
     * the connectivity receiver never forces a CloudService into existence.
     */
    public NetworkConnectivityReceiver provideNetworkConnectivityReceiver(Context context, Lazy<CloudService> cloudServiceProvider) {
        return new NetworkConnectivityReceiver(context, cloudServiceProvider);
    }

    /**
     * A tracker of this type is also exposed as ITrackingService through provideTrackingService,
     * which returns its argument unchanged.
     */
    public TrackerLifeCycleObserver provideTrackerLifeCycleObserver(Context context, RequestSubmitter requestSubmitter, BixbyHistory bixbyHistory) {
        return new TrackerLifeCycleObserver(context, requestSubmitter, bixbyHistory);
    }

    /**
     * Takes no dependencies, so each call builds a new observer with its no-argument constructor.
     */
    public SettingsDataManagerObserver provideSettingsDataManagerObserver() {
        return new SettingsDataManagerObserver();
    }

    /**
     * Builds the location manager from a context alone; provideObservers includes it among the
     * lifecycle observers.
     */
    public GeoLocationManager provideGeoLocationManager(Context context) {
        return new GeoLocationManager(context);
    }

    /**
     * Built with no arguments. This type is both listed in provideObservers and passed as a
     * parameter to provideRendererLifeCycleObserver.
     */
    public ThreadPoolLifeCycleObserver provideThreadPoolLifeCycleObserver() {
        return new ThreadPoolLifeCycleObserver();
    }

    /**
     * Hands the receiver a Supplier rather than a CoreInputMethodType value. The receiver can
     * therefore read the active input method whenever it calls get(), and see a value that changed
     * after construction.
     */
    public UnlockReceiver provideUnlockReceiver(Context context, RequestSubmitter requestSubmitter, Supplier<CoreInputMethodType> activeInputMethodSupplier) {
        return new UnlockReceiver(context, requestSubmitter, activeInputMethodSupplier);
    }

    /**
     * Returns an HttpClientObserver that wraps the given IHttpClientWrapper, not a client object
     * of its own.
     */
    public HttpClientObserver provideHttpClient(IHttpClientWrapper httpClientWrapper) {
        return new HttpClientObserver(httpClientWrapper);
    }

    /**
     * Third user of Lazy<CloudService> here, after the endpoint and connectivity receivers; none
     * of the three resolves the cloud service at construction.
     */
    public CloudServiceLifeCycleObserver provideCloudServiceLifeCycleObserver(Context context, Lazy<CloudService> cloudServiceProvider) {
        return new CloudServiceLifeCycleObserver(context, cloudServiceProvider);
    }

    /**
     * Built with no arguments. BixbyHistory is an entry in provideObservers and also a dependency
     * of the renderer and tracker observers.
     */
    public BixbyHistory provideBixbyHistory() {
        return new BixbyHistory();
    }

    /**
     * Receives Summary as a Lazy, so no summary is created until the subscriber first calls get()
     * on it. TimerManager is also a type that provideObservers lists directly.
     */
    public AsrEventSubscriber provideAsrEventSubscriber(Context context, ICoreServiceInternal coreService, TimerManager timerManager,
                                                        PdsSyncExecutor pdsSyncExecutor, UiEventHandler uiEventHandler, Lazy<Summary> summaryLazy) {
        return new AsrEventSubscriber(context, coreService, timerManager, pdsSyncExecutor, uiEventHandler, summaryLazy);
    }

    /**
     * Combines the request creator with the executor supplier; provideRendererLifeCycleObserver
     * takes these same two types.
     */
    public TimeoutResetRequestSubmitter provideTimeoutRequestSubmitter(final BixbyRequestCreator bixbyRequestCreator,
                                                                       final BixbyRequestExecutorSupplier bixbyRequestExecutorSupplier) {
        return new TimeoutResetRequestSubmitter(bixbyRequestCreator, bixbyRequestExecutorSupplier);
    }

    /**
     * Creates nothing: exposes the tracker observer under ITrackingService, so code that asks for
     * the tracking service gets an object that is also a lifecycle observer.
     */
    public ITrackingService provideTrackingService(TrackerLifeCycleObserver trackerLifeCycleObserver) {
        return trackerLifeCycleObserver;
    }

    /**
     * Creates nothing: returns the renderer observer under the UiEventHandler.IUiEventLifeCycle
     * interface, so one object serves both roles.
     */
    public UiEventHandler.IUiEventLifeCycle provideUiEventLifeCycle(RendererLifeCycleObserver rendererLifeCycleObserver) {
        return rendererLifeCycleObserver;
    }
}
