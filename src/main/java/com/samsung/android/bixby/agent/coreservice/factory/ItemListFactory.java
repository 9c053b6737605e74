package com.samsung.android.bixby.agent.coreservice.factory;

import com.samsung.android.bixby.agent.clientid.GoogleClientIdManager;
import com.samsung.android.bixby.agent.callback.LifecycleCallback;
import com.samsung.android.bixby.agent.coreservice.conversation.AccountLinkDelegator;
import com.samsung.android.bixby.agent.coreservice.conversation.AuthenticationManager;
import com.samsung.android.bixby.agent.coreservice.conversation.CoreServiceErrorHandler;
import com.samsung.android.bixby.agent.coreservice.conversation.ConversationViewStateChecker;
import com.samsung.android.bixby.agent.coreservice.conversation.PocketModeStateChecker;
import com.samsung.android.bixby.agent.coreservice.conversation.QuickCommandDelegator;
import com.samsung.android.bixby.agent.coreservice.conversation.SessionCoordinator;
import com.samsung.android.bixby.agent.coreservice.conversation.SmartAssistDelegatorImpl;
import com.samsung.android.bixby.agent.coreservice.conversation.SpeechRecognizerImpl;
import com.samsung.android.bixby.agent.coreservice.eventhandler.ClientEventHandlers;
import com.samsung.android.bixby.agent.coreservice.eventhandler.EaEventHandlers;
import com.samsung.android.bixby.agent.coreservice.eventhandler.ServiceEventHandlers;
import com.samsung.android.bixby.agent.coreservice.payment.PaymentGatewaySubscriber;
import com.samsung.android.bixby.agent.coreservice.subscriber.AsrEventSubscriber;
import com.samsung.android.bixby.agent.coreservice.event.subscriber.ConversationEventSubscriber;
import com.samsung.android.bixby.agent.coreservice.subscriber.TimestampProvider;
import com.samsung.android.bixby.agent.coreservice.subscriber.WakeUpLessAsrEventSubscriber;
import com.samsung.android.bixby.agent.coreservice.lifecycle.ClearSessionReceiver;
import com.samsung.android.bixby.agent.coreservice.lifecycle.CloudLifecycleObserver;
import com.samsung.android.bixby.agent.coreservice.lifecycle.DockingStateObserver;
import com.samsung.android.bixby.agent.coreservice.lifecycle.EndpointObserver;
import com.samsung.android.bixby.agent.coreservice.lifecycle.EventSender;
import com.samsung.android.bixby.agent.coreservice.lifecycle.NlEpdManager;
import com.samsung.android.bixby.agent.coreservice.lifecycle.PackageUpdateReceiver;
import com.samsung.android.bixby.agent.coreservice.lifecycle.ReadyListener;
import com.samsung.android.bixby.agent.coreservice.lifecycle.SettingsDataManagerObserver;
import com.samsung.android.bixby.agent.coreservice.lifecycle.ShutdownDelegate;
import com.samsung.android.bixby.agent.coreservice.lifecycle.ThreadPoolManager;
import com.samsung.android.bixby.agent.coreservice.lifecycle.TncUpdateHandler;
import com.samsung.android.bixby.agent.coreservice.lifecycle.TrackerManager;
import com.samsung.android.bixby.agent.coreservice.lifecycle.UnlockReceiverController;
import com.samsung.android.bixby.agent.coreservice.lifecycle.WatchdogTimer;
import com.samsung.android.bixby.agent.coreservice.mde.MdeMessageExecutor;
import com.samsung.android.bixby.agent.history.BixbyHistory;
import com.samsung.android.bixby.agent.location.LocationProvider;
import com.samsung.android.bixby.agent.platform.NoneActionResponseHandler;
import com.samsung.android.bixby.agent.request.RequestSubmitter;
import com.samsung.android.bixby.agent.request.TimeoutRequestSubmitter;
import com.samsung.android.bixby.agent.viv.stream.ResponseDispatcher;
import com.samsung.android.bixby.agent.tts.TtsManager;

import e.c.d_2;
import e.c.f_2;

import g.a.a;

import java.util.List;

/**
 * Supplies the List<LifecycleCallback> built by CoreServiceModule.createItemList from forty-one
 * dependencies. The factory keeps only the module and one provider per dependency and holds no
 * list itself, so every get() builds the result through the module again.
 */
public final class ItemListFactory implements d_2<List<LifecycleCallback>> {
  /**
   * The module is passed in, not created here. The same instance goes to provideItems on every
   * call, so any state the module keeps is shared across calls.
   */
  private final CoreServiceModule module;

  private final a<AsrEventSubscriber> asrSubscriber;

  private final a<ReadyListener> readyListener;

  private final a<ClientEventHandlers> clientEventHandlers;

  private final a<RequestSubmitter> requestSubmitter;

  private final a<ClearSessionReceiver> clearSessionReceiver;

  private final a<AuthenticationManager> authenticationManager;

  private final a<CloudLifecycleObserver> cloudLifecycleObserver;

  private final a<EndpointObserver> endpointObserver;

  private final a<PackageUpdateReceiver> packageUpdateReceiver;

  private final a<PaymentGatewaySubscriber> paymentGatewaySubscriber;

  private final a<SessionCoordinator> sessionCoordinator;

  private final a<QuickCommandDelegator> quickCommandDelegator;

  private final a<ConversationViewStateChecker> conversationViewStateChecker;

  private final a<PocketModeStateChecker> pocketModeStateChecker;

  private final a<TrackerManager> trackerManager;

  private final a<SettingsDataManagerObserver> settingsDataManagerObserver;

  private final a<LocationProvider> locationProvider;

  private final a<WatchdogTimer> watchdogTimer;

  private final a<SpeechRecognizerImpl> speechRecognizer;

  private final a<AccountLinkDelegator> accountLinkDelegator;

  private final a<UnlockReceiverController> unlockReceiverController;

  private final a<ThreadPoolManager> threadPoolManager;

  private final a<ServiceEventHandlers> serviceEventHandlers;

  private final a<ShutdownDelegate> shutdownDelegate;

  private final a<TtsManager> ttsManager;

  private final a<EaEventHandlers> eaEventHandlers;

  private final a<BixbyHistory> bixbyHistory;

  private final a<ResponseDispatcher> responseDispatcher;

  private final a<MdeMessageExecutor> mdeMessageExecutor;

  private final a<TimeoutRequestSubmitter> timeoutRequestSubmitter;

  private final a<CoreServiceErrorHandler> coreServiceErrorHandler;

  private final a<GoogleClientIdManager> googleClientIdManager;

  private final a<ConversationEventSubscriber> conversationEventSubscriber;

  private final a<EventSender> eventSender;

  private final a<TncUpdateHandler> tncUpdateHandler;

  private final a<NoneActionResponseHandler> noneActionResponseHandler;

  private final a<TimestampProvider> timestampProvider;

  private final a<SmartAssistDelegatorImpl> smartAssistDelegator;

  private final a<DockingStateObserver> dockingStateObserver;

  private final a<WakeUpLessAsrEventSubscriber> wakeUpLessAsrEventSubscriber;

  private final a<NlEpdManager> nlEpdManager;

  /**
   * Only stores the providers and calls none of them, so constructing the factory resolves no
   * dependency; the first lookups happen in get(). The parameter order matches create() and
   * provideItems, so all three must change together when a dependency is added or removed.
   */
  public ItemListFactory(
      CoreServiceModule module,
      a<AsrEventSubscriber> asrSubscriberProvider,
      a<ReadyListener> readyListenerProvider,
      a<ClientEventHandlers> clientEventHandlersProvider,
      a<RequestSubmitter> requestSubmitterProvider,
      a<ClearSessionReceiver> clearSessionReceiverProvider,
      a<AuthenticationManager> authenticationManagerProvider,
      a<CloudLifecycleObserver> cloudLifecycleObserverProvider,
      a<EndpointObserver> endpointObserverProvider,
      a<PackageUpdateReceiver> packageUpdateReceiverProvider,
      a<PaymentGatewaySubscriber> paymentGatewaySubscriberProvider,
      a<SessionCoordinator> sessionCoordinatorProvider,
      a<QuickCommandDelegator> quickCommandDelegatorProvider,
      a<ConversationViewStateChecker> conversationViewStateCheckerProvider,
      a<PocketModeStateChecker> pocketModeStateCheckerProvider,
      a<TrackerManager> trackerManagerProvider,
      a<SettingsDataManagerObserver> settingsDataManagerObserverProvider,
      a<LocationProvider> locationProvider,
      a<WatchdogTimer> watchdogTimerProvider,
      a<SpeechRecognizerImpl> speechRecognizerProvider,
      a<AccountLinkDelegator> accountLinkDelegatorProvider,
      a<UnlockReceiverController> unlockReceiverControllerProvider,
      a<ThreadPoolManager> threadPoolManagerProvider,
      a<ServiceEventHandlers> serviceEventHandlersProvider,
      a<ShutdownDelegate> shutdownDelegateProvider,
      a<TtsManager> ttsManagerProvider,
      a<EaEventHandlers> eaEventHandlersProvider,
      a<BixbyHistory> bixbyHistoryProvider,
      a<ResponseDispatcher> responseDispatcherProvider,
      a<MdeMessageExecutor> mdeMessageExecutorProvider,
      a<TimeoutRequestSubmitter> timeoutRequestSubmitterProvider,
      a<CoreServiceErrorHandler> coreServiceErrorHandlerProvider,
      a<GoogleClientIdManager> googleClientIdManagerProvider,
      a<ConversationEventSubscriber> conversationEventSubscriberProvider,
      a<EventSender> eventSenderProvider,
      a<TncUpdateHandler> tncUpdateHandlerProvider,
      a<NoneActionResponseHandler> noneActionResponseHandlerProvider,
      a<TimestampProvider> timestampProviderProvider,
      a<SmartAssistDelegatorImpl> smartAssistDelegatorProvider,
      a<DockingStateObserver> dockingStateObserverProvider,
      a<WakeUpLessAsrEventSubscriber> wakeUpLessAsrEventSubscriberProvider,
      a<NlEpdManager> nlEpdManagerProvider) {
    this.module = module;
    this.asrSubscriber = asrSubscriberProvider;
    this.readyListener = readyListenerProvider;
    this.clientEventHandlers = clientEventHandlersProvider;
    this.requestSubmitter = requestSubmitterProvider;
    this.clearSessionReceiver = clearSessionReceiverProvider;
    this.authenticationManager = authenticationManagerProvider;
    this.cloudLifecycleObserver = cloudLifecycleObserverProvider;
    this.endpointObserver = endpointObserverProvider;
    this.packageUpdateReceiver = packageUpdateReceiverProvider;
    this.paymentGatewaySubscriber = paymentGatewaySubscriberProvider;
    this.sessionCoordinator = sessionCoordinatorProvider;
    this.quickCommandDelegator = quickCommandDelegatorProvider;
    this.conversationViewStateChecker = conversationViewStateCheckerProvider;
    this.pocketModeStateChecker = pocketModeStateCheckerProvider;
    this.trackerManager = trackerManagerProvider;
    this.settingsDataManagerObserver = settingsDataManagerObserverProvider;
    // This parameter lacks the Provider suffix its neighbours use, but it is still a provider
    // (a<LocationProvider>), not a resolved LocationProvider.
    this.locationProvider = locationProvider;
    this.watchdogTimer = watchdogTimerProvider;
    this.speechRecognizer = speechRecognizerProvider;
    this.accountLinkDelegator = accountLinkDelegatorProvider;
    this.unlockReceiverController = unlockReceiverControllerProvider;
    this.threadPoolManager = threadPoolManagerProvider;
    this.serviceEventHandlers = serviceEventHandlersProvider;
    this.shutdownDelegate = shutdownDelegateProvider;
    this.ttsManager = ttsManagerProvider;
    this.eaEventHandlers = eaEventHandlersProvider;
    this.bixbyHistory = bixbyHistoryProvider;
    this.responseDispatcher = responseDispatcherProvider;
    this.mdeMessageExecutor = mdeMessageExecutorProvider;
    this.timeoutRequestSubmitter = timeoutRequestSubmitterProvider;
    this.coreServiceErrorHandler = coreServiceErrorHandlerProvider;
    this.googleClientIdManager = googleClientIdManagerProvider;
    this.conversationEventSubscriber = conversationEventSubscriberProvider;
    this.eventSender = eventSenderProvider;
    this.tncUpdateHandler = tncUpdateHandlerProvider;
    this.noneActionResponseHandler = noneActionResponseHandlerProvider;
    this.timestampProvider = timestampProviderProvider;
    this.smartAssistDelegator = smartAssistDelegatorProvider;
    this.dockingStateObserver = dockingStateObserverProvider;
    this.wakeUpLessAsrEventSubscriber = wakeUpLessAsrEventSubscriberProvider;
    this.nlEpdManager = nlEpdManagerProvider;
  }

  /**
   * Resolves every provider on each call, in declaration order, because Java evaluates arguments
   * left to right. If one provider throws, the providers after it are not called and
   * createItemList never runs. Whether repeated calls yield the same objects depends on the
   * providers and the module, not on this class.
   */
  @Override
  public List<LifecycleCallback> get() {
    return provideItems(
        module,
        asrSubscriber.get(),
        readyListener.get(),
        clientEventHandlers.get(),
        requestSubmitter.get(),
        clearSessionReceiver.get(),
        authenticationManager.get(),
        cloudLifecycleObserver.get(),
        endpointObserver.get(),
        packageUpdateReceiver.get(),
        paymentGatewaySubscriber.get(),
        sessionCoordinator.get(),
        quickCommandDelegator.get(),
        conversationViewStateChecker.get(),
        pocketModeStateChecker.get(),
        trackerManager.get(),
        settingsDataManagerObserver.get(),
        locationProvider.get(),
        watchdogTimer.get(),
        speechRecognizer.get(),
        accountLinkDelegator.get(),
        unlockReceiverController.get(),
        threadPoolManager.get(),
        serviceEventHandlers.get(),
        shutdownDelegate.get(),
        ttsManager.get(),
        eaEventHandlers.get(),
        bixbyHistory.get(),
        responseDispatcher.get(),
        mdeMessageExecutor.get(),
        timeoutRequestSubmitter.get(),
        coreServiceErrorHandler.get(),
        googleClientIdManager.get(),
        conversationEventSubscriber.get(),
        eventSender.get(),
        tncUpdateHandler.get(),
        noneActionResponseHandler.get(),
        timestampProvider.get(),
        smartAssistDelegator.get(),
        dockingStateObserver.get(),
        wakeUpLessAsrEventSubscriber.get(),
        nlEpdManager.get());
  }

  /**
   * Static equivalent of the constructor with the same argument order, so a caller can forward its
   * providers unchanged.
   */
  public static ItemListFactory create(
      CoreServiceModule module,
      a<AsrEventSubscriber> asrSubscriberProvider,
      a<ReadyListener> readyListenerProvider,
      a<ClientEventHandlers> clientEventHandlersProvider,
      a<RequestSubmitter> requestSubmitterProvider,
      a<ClearSessionReceiver> clearSessionReceiverProvider,
      a<AuthenticationManager> authenticationManagerProvider,
      a<CloudLifecycleObserver> cloudLifecycleObserverProvider,
      a<EndpointObserver> endpointObserverProvider,
      a<PackageUpdateReceiver> packageUpdateReceiverProvider,
      a<PaymentGatewaySubscriber> paymentGatewaySubscriberProvider,
      a<SessionCoordinator> sessionCoordinatorProvider,
      a<QuickCommandDelegator> quickCommandDelegatorProvider,
      a<ConversationViewStateChecker> conversationViewStateCheckerProvider,
      a<PocketModeStateChecker> pocketModeStateCheckerProvider,
      a<TrackerManager> trackerManagerProvider,
      a<SettingsDataManagerObserver> settingsDataManagerObserverProvider,
      a<LocationProvider> locationProvider,
      a<WatchdogTimer> watchdogTimerProvider,
      a<SpeechRecognizerImpl> speechRecognizerProvider,
      a<AccountLinkDelegator> accountLinkDelegatorProvider,
      a<UnlockReceiverController> unlockReceiverControllerProvider,
      a<ThreadPoolManager> threadPoolManagerProvider,
      a<ServiceEventHandlers> serviceEventHandlersProvider,
      a<ShutdownDelegate> shutdownDelegateProvider,
      a<TtsManager> ttsManagerProvider,
      a<EaEventHandlers> eaEventHandlersProvider,
      a<BixbyHistory> bixbyHistoryProvider,
      a<ResponseDispatcher> responseDispatcherProvider,
      a<MdeMessageExecutor> mdeMessageExecutorProvider,
      a<TimeoutRequestSubmitter> timeoutRequestSubmitterProvider,
      a<CoreServiceErrorHandler> coreServiceErrorHandlerProvider,
      a<GoogleClientIdManager> googleClientIdManagerProvider,
      a<ConversationEventSubscriber> conversationEventSubscriberProvider,
      a<EventSender> eventSenderProvider,
      a<TncUpdateHandler> tncUpdateHandlerProvider,
      a<NoneActionResponseHandler> noneActionResponseHandlerProvider,
      a<TimestampProvider> timestampProviderProvider,
      a<SmartAssistDelegatorImpl> smartAssistDelegatorProvider,
      a<DockingStateObserver> dockingStateObserverProvider,
      a<WakeUpLessAsrEventSubscriber> wakeUpLessAsrEventSubscriberProvider,
      a<NlEpdManager> nlEpdManagerProvider) {
    return new ItemListFactory(
        module,
        asrSubscriberProvider,
        readyListenerProvider,
        clientEventHandlersProvider,
        requestSubmitterProvider,
        clearSessionReceiverProvider,
        authenticationManagerProvider,
        cloudLifecycleObserverProvider,
        endpointObserverProvider,
        packageUpdateReceiverProvider,
        paymentGatewaySubscriberProvider,
        sessionCoordinatorProvider,
        quickCommandDelegatorProvider,
        conversationViewStateCheckerProvider,
        pocketModeStateCheckerProvider,
        trackerManagerProvider,
        settingsDataManagerObserverProvider,
        locationProvider,
        watchdogTimerProvider,
        speechRecognizerProvider,
        accountLinkDelegatorProvider,
        unlockReceiverControllerProvider,
        threadPoolManagerProvider,
        serviceEventHandlersProvider,
        shutdownDelegateProvider,
        ttsManagerProvider,
        eaEventHandlersProvider,
        bixbyHistoryProvider,
        responseDispatcherProvider,
        mdeMessageExecutorProvider,
        timeoutRequestSubmitterProvider,
        coreServiceErrorHandlerProvider,
        googleClientIdManagerProvider,
        conversationEventSubscriberProvider,
        eventSenderProvider,
        tncUpdateHandlerProvider,
        noneActionResponseHandlerProvider,
        timestampProviderProvider,
        smartAssistDelegatorProvider,
        dockingStateObserverProvider,
        wakeUpLessAsrEventSubscriberProvider,
        nlEpdManagerProvider);
  }

  /**
   * Public and static so code that already holds resolved dependencies can obtain the list without
   * wrapping them in providers. The module is taken as an explicit argument for the same reason.
   */
  public static List<LifecycleCallback> provideItems(
      CoreServiceModule instance,
      AsrEventSubscriber asrSubscriber,
      ReadyListener readyListener,
      ClientEventHandlers clientEventHandlers,
      RequestSubmitter requestSubmitter,
      ClearSessionReceiver clearSessionReceiver,
      AuthenticationManager authenticationManager,
      CloudLifecycleObserver cloudLifecycleObserver,
      EndpointObserver endpointObserver,
      PackageUpdateReceiver packageUpdateReceiver,
      PaymentGatewaySubscriber paymentGatewaySubscriber,
      SessionCoordinator sessionCoordinator,
      QuickCommandDelegator quickCommandDelegator,
      ConversationViewStateChecker conversationViewStateChecker,
      PocketModeStateChecker pocketModeStateChecker,
      TrackerManager trackerManager,
      SettingsDataManagerObserver settingsDataManagerObserver,
      LocationProvider locationProvider,
      WatchdogTimer watchdogTimer,
      SpeechRecognizerImpl speechRecognizer,
      AccountLinkDelegator accountLinkDelegator,
      UnlockReceiverController unlockReceiverController,
      ThreadPoolManager threadPoolManager,
      ServiceEventHandlers serviceEventHandlers,
      ShutdownDelegate shutdownDelegate,
      TtsManager ttsManager,
      EaEventHandlers eaEventHandlers,
      BixbyHistory bixbyHistory,
      ResponseDispatcher responseDispatcher,
      MdeMessageExecutor mdeMessageExecutor,
      TimeoutRequestSubmitter timeoutRequestSubmitter,
      CoreServiceErrorHandler coreServiceErrorHandler,
      GoogleClientIdManager googleClientIdManager,
      ConversationEventSubscriber conversationEventSubscriber,
      EventSender eventSender,
      TncUpdateHandler tncUpdateHandler,
      NoneActionResponseHandler noneActionResponseHandler,
      TimestampProvider timestampProvider,
      SmartAssistDelegatorImpl smartAssistDelegator,
      DockingStateObserver dockingStateObserver,
      WakeUpLessAsrEventSubscriber wakeUpLessAsrEventSubscriber,
      NlEpdManager nlEpdManager) {
    // Arguments go to createItemList positionally, in this method's parameter order. When
    // createItemList's signature changes, this call, get(), create() and the constructor must all
    // follow. The result is handed to f_2.c with a message saying a non-@Nullable @Provides method
    // cannot return null, so createItemList is expected never to return null.
    return f_2.c(
        instance.createItemList(asrSubscriber, readyListener, clientEventHandlers, requestSubmitter, clearSessionReceiver, authenticationManager, cloudLifecycleObserver, endpointObserver, packageUpdateReceiver, paymentGatewaySubscriber, sessionCoordinator, quickCommandDelegator, conversationViewStateChecker, pocketModeStateChecker, trackerManager, settingsDataManagerObserver, locationProvider, watchdogTimer, speechRecognizer, accountLinkDelegator, unlockReceiverController, threadPoolManager, serviceEventHandlers, shutdownDelegate, ttsManager, eaEventHandlers, bixbyHistory, responseDispatcher, mdeMessageExecutor, timeoutRequestSubmitter, coreServiceErrorHandler, googleClientIdManager, conversationEventSubscriber, eventSender, tncUpdateHandler, noneActionResponseHandler, timestampProvider, smartAssistDelegator, dockingStateObserver, wakeUpLessAsrEventSubscriber, nlEpdManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
