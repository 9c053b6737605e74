/*
 * Builds the List<LifecycleCallback> that CoreServiceModule.createCallbacks assembles from
 * forty-one collaborators. The constructor and create() only store one provider per collaborator.
 * get() resolves every provider, in field order, and passes the results through the static
 * provideItems to the module, whose return value is null-checked. Nothing is deferred, so a single
 * get() builds or fetches all forty-one objects before the list exists, and a failure in any one
 * of them stops the whole list.
 */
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
import com.samsung.android.bixby.agent.coreservice.subscriber.MetaCommandSubscriber;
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

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import java.util.List;

/**
 * Exposed as a Provider<List<LifecycleCallback>> because Factory extends Provider; every call to
 * get() returns whatever list createCallbacks builds at that moment, with no caching in this
 * class.
 */
public final class ItemListFactory implements Factory<List<LifecycleCallback>> {
  /**
   * Owns createCallbacks; it is used on each get() and never replaced, since it is final.
   */
  private final CoreServiceModule module;

  /**
   * First of forty-one dependency providers. The field order mirrors the argument order used by
   * the constructor, create(), get() and provideItems, which keeps the four lists easy to check
   * against each other.
   */
  private final Provider<AsrEventSubscriber> asrSubscriber;

  /**
   * Resolved second in get(), right after the ASR subscriber, so an exception from its get()
   * leaves every later provider untouched.
   */
  private final Provider<ReadyListener> readyListener;

  /**
   * Third slot; like every field here it is resolved anew on each get(), so reuse of one
   * ClientEventHandlers across lists depends on the provider passed in.
   */
  private final Provider<ClientEventHandlers> clientEventHandlers;

  /**
   * Typed as the RequestSubmitter that ServiceFactory supplies; it is resolved fourth, so whatever
   * supplies it runs before any later collaborator here is built.
   */
  private final Provider<RequestSubmitter> requestSubmitter;

  /**
   * Fifth slot in createCallbacks.
   */
  private final Provider<ClearSessionReceiver> clearSessionReceiver;

  /**
   * AuthenticationManager is also a dependency of ComposedServiceFactory; whether both receive one
   * shared instance depends on how the providers passed in are scoped, not on this class.
   */
  private final Provider<AuthenticationManager> authenticationManager;

  /**
   * Seventh slot, just before the endpoint observer.
   */
  private final Provider<CloudLifecycleObserver> cloudLifecycleObserver;

  /**
   * Eighth slot in createCallbacks.
   */
  private final Provider<EndpointObserver> endpointObserver;

  /**
   * Same type that ContextHolderFactory builds from a Context through createPackageUpdateReceiver;
   * resolved ninth.
   */
  private final Provider<PackageUpdateReceiver> packageUpdateReceiver;

  /**
   * Tenth slot in createCallbacks.
   */
  private final Provider<PaymentGatewaySubscriber> paymentGatewaySubscriber;

  /**
   * SessionCoordinator, like AuthenticationManager, TncUpdateHandler and LocationProvider, is
   * needed both here and by ComposedServiceFactory; resolved eleventh.
   */
  private final Provider<SessionCoordinator> sessionCoordinator;

  /**
   * Twelfth slot in createCallbacks.
   */
  private final Provider<QuickCommandDelegator> quickCommandDelegator;

  /**
   * Thirteenth slot, followed directly by the pocket mode checker.
   */
  private final Provider<ConversationViewStateChecker> conversationViewStateChecker;

  /**
   * Fourteenth slot in createCallbacks.
   */
  private final Provider<PocketModeStateChecker> pocketModeStateChecker;

  /**
   * Fifteenth slot in createCallbacks.
   */
  private final Provider<TrackerManager> trackerManager;

  /**
   * Sixteenth slot in createCallbacks.
   */
  private final Provider<SettingsDataManagerObserver> settingsDataManagerObserver;

  /**
   * Seventeenth slot; the same LocationProvider type is also a constructor input of
   * ComposedServiceFactory.
   */
  private final Provider<LocationProvider> locationProvider;

  /**
   * Eighteenth slot in createCallbacks.
   */
  private final Provider<WatchdogTimer> watchdogTimer;

  /**
   * Nineteenth slot in createCallbacks.
   */
  private final Provider<SpeechRecognizerImpl> speechRecognizer;

  /**
   * Twentieth slot; if its get() throws, the twenty-one providers after it are never asked.
   */
  private final Provider<AccountLinkDelegator> accountLinkDelegator;

  /**
   * Twenty-first slot in createCallbacks.
   */
  private final Provider<UnlockReceiverController> unlockReceiverController;

  /**
   * ThreadPoolManager is also taken by DatabaseFactory and RepositoryFactory; here it is resolved
   * twenty-second.
   */
  private final Provider<ThreadPoolManager> threadPoolManager;

  /**
   * Twenty-third slot in createCallbacks.
   */
  private final Provider<ServiceEventHandlers> serviceEventHandlers;

  /**
   * Twenty-fourth slot in createCallbacks.
   */
  private final Provider<ShutdownDelegate> shutdownDelegate;

  /**
   * Twenty-fifth slot in createCallbacks.
   */
  private final Provider<TtsManager> ttsManager;

  /**
   * Twenty-sixth slot in createCallbacks.
   */
  private final Provider<EaEventHandlers> eaEventHandlers;

  /**
   * BixbyHistory is taken by this class and also by DatabaseFactory, RepositoryFactory and
   * ServiceFactory; resolved twenty-seventh.
   */
  private final Provider<BixbyHistory> bixbyHistory;

  /**
   * Twenty-eighth slot in createCallbacks.
   */
  private final Provider<ResponseDispatcher> responseDispatcher;

  /**
   * Twenty-ninth slot in createCallbacks.
   */
  private final Provider<MdeMessageExecutor> mdeMessageExecutor;

  /**
   * TimeoutRequestSubmitter is a separate type from the RequestSubmitter resolved fourth, and both
   * are passed, at positions four and thirty.
   */
  private final Provider<TimeoutRequestSubmitter> timeoutRequestSubmitter;

  /**
   * Thirty-first slot in createCallbacks.
   */
  private final Provider<CoreServiceErrorHandler> coreServiceErrorHandler;

  /**
   * Thirty-second slot in createCallbacks.
   */
  private final Provider<GoogleClientIdManager> googleClientIdManager;

  /**
   * Holds a MetaCommandSubscriber provider; it is resolved thirty-third and lands in that slot of
   * createCallbacks.
   */
  private final Provider<MetaCommandSubscriber> conversationEventSubscriber;

  /**
   * Thirty-fourth slot in createCallbacks.
   */
  private final Provider<EventSender> eventSender;

  /**
   * TncUpdateHandler is resolved here eagerly, as it is in ComposedServiceFactory; it takes the
   * thirty-fifth slot.
   */
  private final Provider<TncUpdateHandler> tncUpdateHandler;

  /**
   * Thirty-sixth slot in createCallbacks.
   */
  private final Provider<NoneActionResponseHandler> noneActionResponseHandler;

  /**
   * Thirty-seventh slot in createCallbacks.
   */
  private final Provider<TimestampProvider> timestampProvider;

  /**
   * Thirty-eighth slot in createCallbacks.
   */
  private final Provider<SmartAssistDelegatorImpl> smartAssistDelegator;

  /**
   * Thirty-ninth slot in createCallbacks.
   */
  private final Provider<DockingStateObserver> dockingStateObserver;

  /**
   * Fortieth slot in createCallbacks.
   */
  private final Provider<WakeUpLessAsrEventSubscriber> wakeUpLessAsrEventSubscriber;

  /**
   * Last provider, resolved forty-first; it is asked for an instance only after every earlier
   * provider has returned.
   */
  private final Provider<NlEpdManager> nlEpdManager;

  /**
   * Stores all forty-one providers and the module without calling get() on any of them, so
   * creating the factory builds no collaborator and cannot fail because one of them does.
   */
  public ItemListFactory(
      CoreServiceModule module,
      Provider<AsrEventSubscriber> asrSubscriberProvider,
      Provider<ReadyListener> readyListenerProvider,
      Provider<ClientEventHandlers> clientEventHandlersProvider,
      Provider<RequestSubmitter> requestSubmitterProvider,
      Provider<ClearSessionReceiver> clearSessionReceiverProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<CloudLifecycleObserver> cloudLifecycleObserverProvider,
      Provider<EndpointObserver> endpointObserverProvider,
      Provider<PackageUpdateReceiver> packageUpdateReceiverProvider,
      Provider<PaymentGatewaySubscriber> paymentGatewaySubscriberProvider,
      Provider<SessionCoordinator> sessionCoordinatorProvider,
      Provider<QuickCommandDelegator> quickCommandDelegatorProvider,
      Provider<ConversationViewStateChecker> conversationViewStateCheckerProvider,
      Provider<PocketModeStateChecker> pocketModeStateCheckerProvider,
      Provider<TrackerManager> trackerManagerProvider,
      Provider<SettingsDataManagerObserver> settingsDataManagerObserverProvider,
      Provider<LocationProvider> locationProvider,
      Provider<WatchdogTimer> watchdogTimerProvider,
      Provider<SpeechRecognizerImpl> speechRecognizerProvider,
      Provider<AccountLinkDelegator> accountLinkDelegatorProvider,
      Provider<UnlockReceiverController> unlockReceiverControllerProvider,
      Provider<ThreadPoolManager> threadPoolManagerProvider,
      Provider<ServiceEventHandlers> serviceEventHandlersProvider,
      Provider<ShutdownDelegate> shutdownDelegateProvider,
      Provider<TtsManager> ttsManagerProvider,
      Provider<EaEventHandlers> eaEventHandlersProvider,
      Provider<BixbyHistory> bixbyHistoryProvider,
      Provider<ResponseDispatcher> responseDispatcherProvider,
      Provider<MdeMessageExecutor> mdeMessageExecutorProvider,
      Provider<TimeoutRequestSubmitter> timeoutRequestSubmitterProvider,
      Provider<CoreServiceErrorHandler> coreServiceErrorHandlerProvider,
      Provider<GoogleClientIdManager> googleClientIdManagerProvider,
      Provider<MetaCommandSubscriber> conversationEventSubscriberProvider,
      Provider<EventSender> eventSenderProvider,
      Provider<TncUpdateHandler> tncUpdateHandlerProvider,
      Provider<NoneActionResponseHandler> noneActionResponseHandlerProvider,
      Provider<TimestampProvider> timestampProviderProvider,
      Provider<SmartAssistDelegatorImpl> smartAssistDelegatorProvider,
      Provider<DockingStateObserver> dockingStateObserverProvider,
      Provider<WakeUpLessAsrEventSubscriber> wakeUpLessAsrEventSubscriberProvider,
      Provider<NlEpdManager> nlEpdManagerProvider) {
    // No argument is null-checked; a null provider shows up as a NullPointerException only when
    // get() dereferences it.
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

  @Override
  public List<LifecycleCallback> get() {
    // Java evaluates these arguments left to right, so the providers resolve from asrSubscriber
    // down to nlEpdManager. Every one is resolved on each call, with no Lazy wrapper like the one
    // ComposedServiceFactory uses for the hint manager. If, say, the twentieth get() throws, the
    // last twenty-one providers are never asked and createCallbacks is not called.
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
   * Static twin of the constructor, taking the same forty-two arguments in the same order; it adds
   * no check or wrapping, so either route gives an identical factory.
   */
  public static ItemListFactory create(
      CoreServiceModule module,
      Provider<AsrEventSubscriber> asrSubscriberProvider,
      Provider<ReadyListener> readyListenerProvider,
      Provider<ClientEventHandlers> clientEventHandlersProvider,
      Provider<RequestSubmitter> requestSubmitterProvider,
      Provider<ClearSessionReceiver> clearSessionReceiverProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<CloudLifecycleObserver> cloudLifecycleObserverProvider,
      Provider<EndpointObserver> endpointObserverProvider,
      Provider<PackageUpdateReceiver> packageUpdateReceiverProvider,
      Provider<PaymentGatewaySubscriber> paymentGatewaySubscriberProvider,
      Provider<SessionCoordinator> sessionCoordinatorProvider,
      Provider<QuickCommandDelegator> quickCommandDelegatorProvider,
      Provider<ConversationViewStateChecker> conversationViewStateCheckerProvider,
      Provider<PocketModeStateChecker> pocketModeStateCheckerProvider,
      Provider<TrackerManager> trackerManagerProvider,
      Provider<SettingsDataManagerObserver> settingsDataManagerObserverProvider,
      Provider<LocationProvider> locationProvider,
      Provider<WatchdogTimer> watchdogTimerProvider,
      Provider<SpeechRecognizerImpl> speechRecognizerProvider,
      Provider<AccountLinkDelegator> accountLinkDelegatorProvider,
      Provider<UnlockReceiverController> unlockReceiverControllerProvider,
      Provider<ThreadPoolManager> threadPoolManagerProvider,
      Provider<ServiceEventHandlers> serviceEventHandlersProvider,
      Provider<ShutdownDelegate> shutdownDelegateProvider,
      Provider<TtsManager> ttsManagerProvider,
      Provider<EaEventHandlers> eaEventHandlersProvider,
      Provider<BixbyHistory> bixbyHistoryProvider,
      Provider<ResponseDispatcher> responseDispatcherProvider,
      Provider<MdeMessageExecutor> mdeMessageExecutorProvider,
      Provider<TimeoutRequestSubmitter> timeoutRequestSubmitterProvider,
      Provider<CoreServiceErrorHandler> coreServiceErrorHandlerProvider,
      Provider<GoogleClientIdManager> googleClientIdManagerProvider,
      Provider<MetaCommandSubscriber> conversationEventSubscriberProvider,
      Provider<EventSender> eventSenderProvider,
      Provider<TncUpdateHandler> tncUpdateHandlerProvider,
      Provider<NoneActionResponseHandler> noneActionResponseHandlerProvider,
      Provider<TimestampProvider> timestampProviderProvider,
      Provider<SmartAssistDelegatorImpl> smartAssistDelegatorProvider,
      Provider<DockingStateObserver> dockingStateObserverProvider,
      Provider<WakeUpLessAsrEventSubscriber> wakeUpLessAsrEventSubscriberProvider,
      Provider<NlEpdManager> nlEpdManagerProvider) {
    // Passes each provider through unchanged; none is resolved here.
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
   * Static so a caller holding already resolved collaborators can build the list without creating
   * the factory or any provider; get() is just this call with each provider resolved.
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
      MetaCommandSubscriber conversationEventSubscriber,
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
    // follow. The result is handed to Preconditions.checkNotNull with a message saying a non-@Nullable @Provides method
    // cannot return null, so createItemList is expected never to return null.
    return Preconditions.checkNotNull(
        instance.createCallbacks(asrSubscriber, readyListener, clientEventHandlers, requestSubmitter, clearSessionReceiver, authenticationManager, cloudLifecycleObserver, endpointObserver, packageUpdateReceiver, paymentGatewaySubscriber, sessionCoordinator, quickCommandDelegator, conversationViewStateChecker, pocketModeStateChecker, trackerManager, settingsDataManagerObserver, locationProvider, watchdogTimer, speechRecognizer, accountLinkDelegator, unlockReceiverController, threadPoolManager, serviceEventHandlers, shutdownDelegate, ttsManager, eaEventHandlers, bixbyHistory, responseDispatcher, mdeMessageExecutor, timeoutRequestSubmitter, coreServiceErrorHandler, googleClientIdManager, conversationEventSubscriber, eventSender, tncUpdateHandler, noneActionResponseHandler, timestampProvider, smartAssistDelegator, dockingStateObserver, wakeUpLessAsrEventSubscriber, nlEpdManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
