package com.samsung.android.bixby.agent.coreservice.factory;

import android.content.Context;
import android.os.Handler;

import com.samsung.android.bixby.agent.clientid.GoogleClientIdManager;
import com.samsung.android.bixby.agent.callback.LifecycleCallback;
import com.samsung.android.bixby.agent.cookie.HttpService;
import com.samsung.android.bixby.agent.common.util.device.FeatureFlag;
import com.samsung.android.bixby.agent.coreservice.conversation.AccountLinkDelegator;
import com.samsung.android.bixby.agent.coreservice.conversation.AuthenticationManager;
import com.samsung.android.bixby.agent.coreservice.conversation.ConversationViewStateChecker;
import com.samsung.android.bixby.agent.coreservice.conversation.CoreServiceErrorHandler;
import com.samsung.android.bixby.agent.coreservice.conversation.PdsSyncHelper;
import com.samsung.android.bixby.agent.coreservice.conversation.PocketModeStateChecker;
import com.samsung.android.bixby.agent.coreservice.conversation.QuickCommandDelegator;
import com.samsung.android.bixby.agent.coreservice.conversation.UiEventHandler;
import com.samsung.android.bixby.agent.coreservice.conversation.SessionClearer;
import com.samsung.android.bixby.agent.coreservice.conversation.SessionCoordinator;
import com.samsung.android.bixby.agent.coreservice.conversation.SmartAssistDelegatorImpl;
import com.samsung.android.bixby.agent.coreservice.conversation.SpeechRecognizerImpl;
import com.samsung.android.bixby.agent.coreservice.eventhandler.ClientEventHandlers;
import com.samsung.android.bixby.agent.coreservice.eventhandler.EaEventHandlers;
import com.samsung.android.bixby.agent.coreservice.eventhandler.ServiceEventHandlers;
import com.samsung.android.bixby.agent.coreservice.lifecycle.ClearSessionReceiver;
import com.samsung.android.bixby.agent.coreservice.lifecycle.CloudLifecycleObserver;
import com.samsung.android.bixby.agent.coreservice.lifecycle.DockingStateObserver;
import com.samsung.android.bixby.agent.coreservice.lifecycle.EndpointObserver;
import com.samsung.android.bixby.agent.coreservice.lifecycle.EventSender;
import com.samsung.android.bixby.agent.coreservice.lifecycle.NlEpdManager;
import com.samsung.android.bixby.agent.coreservice.lifecycle.PackageUpdateReceiver;
import com.samsung.android.bixby.agent.coreservice.lifecycle.ReadyListener;
import com.samsung.android.bixby.agent.coreservice.lifecycle.RendererLifecycleObserver;
import com.samsung.android.bixby.agent.coreservice.lifecycle.SettingsDataManagerObserver;
import com.samsung.android.bixby.agent.coreservice.lifecycle.ShutdownDelegate;
import com.samsung.android.bixby.agent.coreservice.lifecycle.ThreadPoolManager;
import com.samsung.android.bixby.agent.coreservice.lifecycle.TncUpdateHandler;
import com.samsung.android.bixby.agent.coreservice.lifecycle.TrackerManager;
import com.samsung.android.bixby.agent.coreservice.lifecycle.UnlockReceiverController;
import com.samsung.android.bixby.agent.coreservice.lifecycle.WatchdogTimer;
import com.samsung.android.bixby.agent.coreservice.mde.MdeMessageExecutor;
import com.samsung.android.bixby.agent.coreservice.recordingstate.CoreServiceStateManager;
import com.samsung.android.bixby.agent.coreservice.subscriber.AsrEventSubscriber;
import com.samsung.android.bixby.agent.coreservice.subscriber.MetaCommandSubscriber;
import com.samsung.android.bixby.agent.coreservice.subscriber.TimestampProvider;
import com.samsung.android.bixby.agent.coreservice.subscriber.WakeUpLessAsrEventSubscriber;
import com.samsung.android.bixby.agent.coreservice.payment.PaymentGatewaySubscriber;
import com.samsung.android.bixby.agent.renderer.dummy.RendererLifeCycleObserver;
import com.samsung.android.bixby.agent.history.BixbyHistory;
import com.samsung.android.bixby.agent.input.InputMethodType;
import com.samsung.android.bixby.agent.location.HomeHubLocationProvider;
import com.samsung.android.bixby.agent.location.LocationProvider;
import com.samsung.android.bixby.agent.location.SamsungLocationProvider;
import com.samsung.android.bixby.agent.ondevice.OnDeviceCesConnection;
import com.samsung.android.bixby.agent.platform.NoneActionResponseHandler;
import com.samsung.android.bixby.agent.platform.RecognitionSession;
import com.samsung.android.bixby.agent.renderer.RendererCommandRequester;
import com.samsung.android.bixby.agent.request.BixbyRequestCreator;
import com.samsung.android.bixby.agent.request.CloudService;
import com.samsung.android.bixby.agent.request.RequestSubmitter;
import com.samsung.android.bixby.agent.request.TimeoutRequestSubmitter;
import com.samsung.android.bixby.agent.provider.SwitchableSupplier;
import com.samsung.android.bixby.agent.viv.stream.ResponseDispatcher;
import com.samsung.android.bixby.agent.summary.SummaryReporter;
import com.samsung.android.bixby.agent.tts.TtsManager;
import com.samsung.android.bixby.agent.renderer2.RendererManager;
import com.samsung.android.bixby.agent.api.ExtendedVoiceServiceController;
import com.samsung.android.bixby.agent.api.TrackerListener;

import dagger.Lazy;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.function.Supplier;

/**
 * Module providing core service dependencies.
 */
public class CoreServiceModule {

    /**
     * Creates a {@link WatchdogTimer} instance.
     *
     * @param service the {@link ExtendedVoiceServiceController} instance
     * @return the new {@link WatchdogTimer} instance
     */
    WatchdogTimer createWatchdog(ExtendedVoiceServiceController service) {
        // Every call makes a new WatchdogTimer with its own java.util.Timer. The Timer starts its
        // background thread, named "CoreWatchdog", as soon as it is constructed, and that thread
        // is not a daemon, so a timer that is never cancelled keeps running.
        return new WatchdogTimer(service, new Timer("CoreWatchdog"));
    }

    /**
     * Creates an {@link AsrEventSubscriber} instance.
     *
     * @param context the {@link Context} instance
     * @param service the {@link ExtendedVoiceServiceController} instance
     * @param connectionStateHolder the {@link CoreServiceStateManager} instance
     * @param holder the {@link SessionCoordinator} instance
     * @param handler the {@link QuickCommandDelegator} instance
     * @param connection the {@link PdsSyncHelper} instance
     * @param watchdog the {@link TncUpdateHandler} instance
     * @param controller the {@link UnlockReceiverController} instance
     * @return the new {@link AsrEventSubscriber} instance
     */
    AsrEventSubscriber createServiceHost(
            Context context,
            ExtendedVoiceServiceController service,
            CoreServiceStateManager connectionStateHolder,
            SessionCoordinator holder,
            Lazy<QuickCommandDelegator> handler,
            PdsSyncHelper connection,
            TncUpdateHandler watchdog,
            UnlockReceiverController controller) {
        // The QuickCommandDelegator is handed over as a provider rather than an instance, so it is
        // not obtained while the subscriber is constructed. The other arguments are passed through
        // in the same order as the parameters.
        return new AsrEventSubscriber(
                context, service, connectionStateHolder, holder, handler, connection, watchdog, controller);
    }

    /**
     * Creates a {@link BixbyHistory} instance and registers it with the {@link SummaryReporter}.
     *
     * @param provider the {@link SummaryReporter} instance
     * @return the new {@link BixbyHistory} instance
     */
    BixbyHistory createSummary(Lazy<SummaryReporter> provider) {
        BixbyHistory bixbyHistory = new BixbyHistory();
        // provider.get() is called here, so the SummaryReporter is obtained at creation time. The
        // history is registered with the reporter before it is returned, so the reporter holds it
        // before any other consumer does. Each call creates and registers a new BixbyHistory.
        provider.get().setSession(bixbyHistory);
        return bixbyHistory;
    }

    /**
     * Creates a {@link ClearSessionReceiver} instance.
     *
     * @param context the {@link Context} instance
     * @param enabler the {@link SessionClearer} instance
     * @return the new {@link ClearSessionReceiver} instance
     */
    ClearSessionReceiver createSessionStore(Context context, SessionClearer enabler) {
        return new ClearSessionReceiver(context, enabler);
    }

    /**
     * Creates a {@link CloudLifecycleObserver} instance.
     *
     * @param context the {@link Context} instance
     * @param dispatcher the {@link CloudService} instance
     * @return the new {@link CloudLifecycleObserver} instance
     */
    CloudLifecycleObserver createCloudLifecycleObserver(
            Context context, Lazy<CloudService> dispatcher) {
        // CloudService is passed as a provider, so it is not obtained when the observer is built.
        return new CloudLifecycleObserver(context, dispatcher);
    }

    /**
     * Creates a {@link DockingStateObserver} instance.
     *
     * @param context the {@link Context} instance
     * @return the new {@link DockingStateObserver} instance
     */
    DockingStateObserver createDockingStateObserver(Context context) {
        return new DockingStateObserver(context);
    }

    /**
     * Creates an {@link EndpointObserver} instance.
     *
     * @param context the {@link Context} instance
     * @param provider the {@link CloudService} instance
     * @param enabler the {@link SessionClearer} instance
     * @return the new {@link EndpointObserver} instance
     */
    EndpointObserver createEndpointObserver(
            Context context, Lazy<CloudService> provider, SessionClearer enabler) {
        // CloudService is passed as a provider and is not obtained here. The SessionClearer is
        // passed as a ready instance.
        return new EndpointObserver(context, provider, enabler);
    }

    EventSender createEventSender() {
        return new EventSender();
    }

    GoogleClientIdManager createNetworkClient(Context context) {
        return new GoogleClientIdManager(context);
    }

    /**
     * Creates a {@link ShutdownDelegate} instance.
     *
     * @param provider the {@link HttpService} instance
     * @return the new {@link ShutdownDelegate} instance
     */
    ShutdownDelegate createShutdownDelegate(HttpService provider) {
        return new ShutdownDelegate(provider);
    }

    /**
     * Creates a {@link LocationProvider} instance.
     *
     * @param context the {@link Context} instance
     * @return the new {@link LocationProvider} instance
     */
    LocationProvider createScheduler(Context context) {
        // The feature flag is read once per call. The chosen implementation is fixed for the
        // returned object and does not follow later changes of the flag.
        if (FeatureFlag.IS_HEADLESS_HC.isEnabled()) {
            return new HomeHubLocationProvider(context);
        }
        return new SamsungLocationProvider(context);
    }

    /**
     * Creates a {@link ReadyListener} instance.
     *
     * @param context the {@link Context} instance
     * @param consumer      the {@link RendererManager} instance
     * @param dispatcher    the {@link RendererCommandRequester} instance
     * @param handler       the {@link Handler} instance
     * @param enabler       the {@link RecognitionSession} instance
     * @param service       the {@link ExtendedVoiceServiceController} instance
     * @param bixbySession  the {@link BixbyHistory} instance
     * @param requestCreator the {@link BixbyRequestCreator} instance
     * @param supplier      the {@link SwitchableSupplier} instance
     * @param managerRef    the {@link ThreadPoolManager} instance
     * @param requestSender the {@link RequestSubmitter} instance
     * @return the new {@link ReadyListener} instance
     */
    ReadyListener createReadyListener(
            Context context,
            RendererManager consumer,
            RendererCommandRequester dispatcher,
            Handler handler,
            RecognitionSession enabler,
            ExtendedVoiceServiceController service,
            BixbyHistory bixbySession,
            BixbyRequestCreator requestCreator,
            SwitchableSupplier supplier,
            ThreadPoolManager managerRef,
            RequestSubmitter requestSender) {
        // On headless devices only service, enabler, bixbySession and managerRef are used. The
        // renderer-related and request arguments are accepted but ignored in that branch.
        if (FeatureFlag.IS_HEADLESS_HC.isEnabled()) {
            // RendererLifeCycleObserver (renderer.dummy package) differs from
            // RendererLifecycleObserver below only in the case of one letter. Check the import
            // before editing either branch.
            return new RendererLifeCycleObserver(
                    service,
                    enabler,
                    bixbySession,
                    managerRef
            );
        } else {
            return new RendererLifecycleObserver(
                    context,
                    consumer,
                    dispatcher,
                    handler,
                    enabler,
                    service,
                    bixbySession,
                    requestCreator,
                    supplier,
                    managerRef,
                    requestSender
            );
        }
    }

    /**
     * Returns the same object under its TrackerListener type, so both bindings share one instance
     * and its state.
     */
    TrackerListener asTrackerListener(TrackerManager trackerManager) {
        return trackerManager;
    }

    UiEventHandler.UiCallbacks asReadyNotifierListener(ReadyListener readyListener) {
        // Returns the same object under its UiEventHandler.UiCallbacks type, so no second
        // ReadyListener is created.
        return readyListener;
    }

    /**
     * Creates a {@link MdeMessageExecutor} instance.
     *
     * @param connectionProvider    the {@link CloudService} instance
     * @param dispatcher            the {@link RequestSubmitter} instance
     * @param service               the {@link ExtendedVoiceServiceController} instance
     * @param session               the {@link BixbyHistory} instance
     * @return the new {@link MdeMessageExecutor} instance
     */
    MdeMessageExecutor createMdeMessageExecutor(
            Lazy<CloudService> connectionProvider,
            RequestSubmitter dispatcher,
            ExtendedVoiceServiceController service,
            BixbyHistory session) {
        // The CloudService is passed as a provider and is not obtained while the executor is
        // built.
        return new MdeMessageExecutor(connectionProvider, dispatcher, service, session);
    }

    /**
     * Creates a {@link MetaCommandSubscriber} instance.
     *
     * @param connection the {@link ExtendedVoiceServiceController} instance
     * @return the new {@link MetaCommandSubscriber} instance
     */
    MetaCommandSubscriber createSessionEventSubscriber(ExtendedVoiceServiceController connection) {
        return new MetaCommandSubscriber(connection);
    }

    /**
     * Creates a {@link NlEpdManager} instance.
     *
     * @return the new {@link NlEpdManager} instance
     */
    NlEpdManager createNlEpdManager() {
        return new NlEpdManager();
    }

    /**
     * Collects the {@link LifecycleCallback} instances of the core service. The docking state
     * observer is added only when home hub is supported, the NL EPD manager only when AEPD is
     * enabled.
     *
     * @return the list of {@link LifecycleCallback} instances
     */
    List<LifecycleCallback> createCallbacks(
        AsrEventSubscriber sessionEventSubscriber,
        ReadyListener readyListener,
        ClientEventHandlers clientEventHandlers,
        RequestSubmitter requestSender,
        ClearSessionReceiver sessionStoreEnabler,
        AuthenticationManager authenticationManager,
        CloudLifecycleObserver cloudLifecycleObserver,
        EndpointObserver endpointObserver,
        PackageUpdateReceiver packageUpdateReceiver,
        PaymentGatewaySubscriber paymentGatewaySubscriber,
        SessionCoordinator sessionHolder,
        QuickCommandDelegator quickCommandDelegator,
        ConversationViewStateChecker conversationViewStateChecker,
        PocketModeStateChecker pocketModeStateChecker,
        TrackerManager trackerManager,
        SettingsDataManagerObserver settingsObserver,
        LocationProvider scheduler,
        WatchdogTimer watchdog,
        SpeechRecognizerImpl speechRecognizerImpl,
        AccountLinkDelegator accountLinkDelegator,
        UnlockReceiverController unlockReceiverController,
        ThreadPoolManager threadPoolManager,
        ServiceEventHandlers serviceEventHandlers,
        ShutdownDelegate shutdownDelegate,
        TtsManager ttsManager,
        EaEventHandlers eaEventHandlers,
        BixbyHistory summaryStore,
        ResponseDispatcher responseDispatcher,
        MdeMessageExecutor mdeMessageExecutor,
        TimeoutRequestSubmitter provider,
        CoreServiceErrorHandler sessionEventReporter,
        GoogleClientIdManager googleClientIdManager,
        MetaCommandSubscriber sessionSubscriber,
        EventSender eventSender,
        TncUpdateHandler tncUpdateHandler,
        NoneActionResponseHandler responder,
        TimestampProvider supplier,
        SmartAssistDelegatorImpl sessionTracker,
        DockingStateObserver dockingStateObserver,
        WakeUpLessAsrEventSubscriber stateHolder,
        NlEpdManager nlEpdManager) {
            // Arrays.asList returns a fixed-size list, so it is copied into an ArrayList; without
            // the copy the conditional add calls below would throw UnsupportedOperationException.
            // The list keeps the argument order, and the optional entries are appended after the
            // fixed ones.
            List<LifecycleCallback> list = new ArrayList<>(Arrays.asList(
                sessionEventSubscriber, // LifecycleCallback
                readyListener, // LifecycleCallback
                clientEventHandlers, // LifecycleCallback
                requestSender, // LifecycleCallback
                sessionStoreEnabler, // LifecycleCallback
                authenticationManager, // LifecycleCallback
                cloudLifecycleObserver, // LifecycleCallback
                endpointObserver, // LifecycleCallback
                packageUpdateReceiver, // LifecycleCallback
                paymentGatewaySubscriber, // LifecycleCallback
                sessionHolder, // LifecycleCallback
                quickCommandDelegator, // LifecycleCallback
                conversationViewStateChecker, // LifecycleCallback
                pocketModeStateChecker, // LifecycleCallback
                trackerManager, // LifecycleCallback
                settingsObserver, // LifecycleCallback
                scheduler, // LifecycleCallback
                watchdog, // LifecycleCallback
                speechRecognizerImpl, // LifecycleCallback
                accountLinkDelegator, // LifecycleCallback
                unlockReceiverController, // LifecycleCallback
                threadPoolManager, // LifecycleCallback
                serviceEventHandlers, // LifecycleCallback
                shutdownDelegate, // LifecycleCallback
                ttsManager, // LifecycleCallback
                eaEventHandlers, // LifecycleCallback
                summaryStore, // LifecycleCallback
                responseDispatcher, // LifecycleCallback
                mdeMessageExecutor, // LifecycleCallback
                provider, // LifecycleCallback
                sessionEventReporter, // LifecycleCallback
                googleClientIdManager, // LifecycleCallback
                sessionSubscriber,
                eventSender, // LifecycleCallback
                tncUpdateHandler, // LifecycleCallback
                responder, // LifecycleCallback
                supplier,
                sessionTracker,
                stateHolder // LifecycleCallback
            ));

            // Added only when home hub is supported. Otherwise the observer is still constructed
            // by the caller but left out of the list.
            if (FeatureFlag.IS_HOME_HUB_SUPPORTED.isEnabled()) {
                list.add(dockingStateObserver);
            }

            // nlEpdManager is included only when AEPD is enabled. The two checks are independent,
            // so the list has 39, 40 or 41 entries. When both flags are on, the docking observer
            // comes before the NL EPD manager.
            if (FeatureFlag.IS_AEPD_ENABLED.isEnabled()) {
                list.add(nlEpdManager);
            }

            // A new mutable list is returned on every call.
            return list;
    }

    PackageUpdateReceiver createPackageUpdateReceiver(Context context) {
        return new PackageUpdateReceiver(context);
    }

    /**
     * Creates a {@link PaymentGatewaySubscriber} instance.
     *
     * @param supplier the {@link HttpService} instance
     * @param service the {@link ExtendedVoiceServiceController} instance
     * @param sender the {@link RequestSubmitter} instance
     * @return the new {@link PaymentGatewaySubscriber} instance
     */
    PaymentGatewaySubscriber createDispatcher(
            HttpService supplier,
            ExtendedVoiceServiceController service,
            RequestSubmitter sender) {
        return new PaymentGatewaySubscriber(supplier, service, sender);
    }

    /**
     * Creates a {@link SettingsDataManagerObserver} instance.
     *
     * @param c the {@link Context} instance
     * @param provider the {@link OnDeviceCesConnection} instance
     * @return the new {@link SettingsDataManagerObserver} instance
     */
    SettingsDataManagerObserver createSettingsDataManagerObserver(Context c, OnDeviceCesConnection provider) {
        return new SettingsDataManagerObserver(c, provider);
    }
    /**
     * Creates a {@link ThreadPoolManager} instance.
     *
     * @return the new {@link ThreadPoolManager} instance
     */
    ThreadPoolManager createThreadPoolManager() {
        return new ThreadPoolManager();
    }

    /**
     * Creates a {@link TimeoutRequestSubmitter} instance.
     *
     * @param provider the {@link BixbyRequestCreator} instance
     * @param dispatcher the {@link SwitchableSupplier} instance
     * @return the new {@link TimeoutRequestSubmitter} instance
     */
    TimeoutRequestSubmitter createTimeoutRequestSubmitter(BixbyRequestCreator provider, SwitchableSupplier dispatcher) {
        return new TimeoutRequestSubmitter(provider, dispatcher);
    }

    /**
     * Creates a {@link TncUpdateHandler} instance.
     *
     * @param context the {@link Context} instance
     * @param stateHolder the {@link UnlockReceiverController} instance
     * @return the new {@link TncUpdateHandler} instance
     */
    TncUpdateHandler createTncUpdateHandler(Context context, UnlockReceiverController stateHolder) {
        return new TncUpdateHandler(context, stateHolder);
    }

    /**
     * Creates a {@link TrackerManager} instance.
     *
     * @param context the {@link Context} instance
     * @param provideFactory the {@link RequestSubmitter} instance
     * @param store the {@link BixbyHistory} instance
     * @return the new {@link TrackerManager} instance
     */
    TrackerManager createTrackerManager(Context context, RequestSubmitter provideFactory, BixbyHistory store) {
        return new TrackerManager(context, provideFactory, store);
    }

    /**
     * Creates an {@link UnlockReceiverController} instance.
     *
     * @param context the {@link Context} instance
     * @param stateHolder the {@link RequestSubmitter} instance
     * @param provider the {@link InputMethodType} supplier
     * @param store the {@link QuickCommandDelegator} instance
     * @return the new {@link UnlockReceiverController} instance
     */
    UnlockReceiverController createUnlockReceiverController(
            Context context,
            RequestSubmitter stateHolder,
            Supplier<InputMethodType> provider,
            Lazy<QuickCommandDelegator> store) {
        // The InputMethodType supplier and the QuickCommandDelegator provider are passed without
        // being evaluated here.
        return new UnlockReceiverController(context, stateHolder, provider, store);
    }

    /**
     * Creates a {@link WakeUpLessAsrEventSubscriber} instance.
     *
     * @param service the {@link ExtendedVoiceServiceController} instance
     * @return the new {@link WakeUpLessAsrEventSubscriber} instance
     */
    WakeUpLessAsrEventSubscriber createSessionTracker(ExtendedVoiceServiceController service) {
        // Every call returns a new instance; nothing here keeps a single shared one.
        return new WakeUpLessAsrEventSubscriber(service);
    }
}
