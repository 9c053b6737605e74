/*
 * Wires the app's object graph with Dagger. A top-level component memoizes a summary reporter,
 * on-device connections joined into one OnDeviceCesConnection, a Context and a CloudService, and
 * lends them to small per-instance components. Injecting a DaggerApplication gives it a
 * dispatching injector that maps seven service and receiver classes to fresh builders, whose
 * components set each instance's members from those shared providers. getRequestHandler() opens a
 * much larger per-build CoreService graph, where seven placeholder providers are created first and
 * filled later to close dependency cycles. In both initialize methods the assignment order
 * matters, because each factory receives provider fields that must already be set.
 */
package com.samsung.android.bixby.agent.component;

import android.content.Context;
import android.os.Handler;
import com.google.common.collect.ImmutableMap;
import com.samsung.android.bixby.WinkService;
import com.samsung.android.bixby.WinkServiceInjector;
import com.samsung.android.bixby.agent.coreservice.BixbyCoreService;
import com.samsung.android.bixby.agent.coreservice.core.CoreService;
import com.samsung.android.bixby.agent.coreservice.factory.CoreServiceComponent;
import com.samsung.android.bixby.agent.coreservice.factory.CoreServiceModule;
import com.samsung.android.bixby.agent.coreservice.factory.CoreServiceModule2;
import com.samsung.android.bixby.agent.coreservice.factory.RequestExecutorModule;
import com.samsung.android.bixby.agent.coreservice.factory.ProvideSummaryStoreFactory;
import com.samsung.android.bixby.agent.coreservice.factory.ServiceBindingModule;
import com.samsung.android.bixby.agent.coreservice.factory.ServiceDependencies;
import com.samsung.android.bixby.agent.coreservice.factory.ServiceModule;
import com.samsung.android.bixby.agent.coreservice.factory.EventHandlerModule;
import com.samsung.android.bixby.agent.coreservice.factory.RequestResponseModule;
import com.samsung.android.bixby.agent.coreservice.conversation.SessionClearer;
import com.samsung.android.bixby.agent.coreservice.conversation.SessionCoordinator;
import com.samsung.android.bixby.agent.coreservice.conversation.UiEventHandler;
import com.samsung.android.bixby.agent.coreservice.mde.MdeMessageExecutor;
import com.samsung.android.bixby.agent.request.BixbyRequestCreator;
import com.samsung.android.bixby.agent.request.CloudService;
import com.samsung.android.bixby.agent.api.RequestSender;
import com.samsung.android.bixby.agent.input.InputMethodType;
import com.samsung.android.bixby.agent.ondevice.DummyOnDeviceCesConnection;
import com.samsung.android.bixby.agent.ondevice.OnDeviceCesConnection;
import com.samsung.android.bixby.agent.ondevice.OnDeviceConnectionFactory;
import com.samsung.android.bixby.agent.ondevice2.OnDeviceAsrConnectionImpl;
import com.samsung.android.bixby.agent.ondevice.module.HandlerProvidesFactory;
import com.samsung.android.bixby.agent.ondevice.module.ObserverProvidesFactory;
import com.samsung.android.bixby.agent.ondevice.module.OnDeviceModule;
import com.samsung.android.bixby.agent.ondevice.module.ServiceProvidesFactory;
import com.samsung.android.bixby.agent.ondevice.module.SummarizerProvidesFactory;
import com.samsung.android.bixby.agent.receivers.BixbySettingsChangeReceiver;
import com.samsung.android.bixby.agent.receivers.BixbySettingsChangeReceiverInjector;
import com.samsung.android.bixby.agent.renderer2.RendererManager;
import com.samsung.android.bixby.agent.platform.PlatformResponseHandler;
import com.samsung.android.bixby.agent.viv.stream.ResponseDispatcher;
import com.samsung.android.bixby.agent.summary.SummaryReporter;
import com.samsung.android.bixby.agent.api.ExtendedVoiceServiceController;
import com.samsung.android.bixby.agent.api.ProgressListener;
import com.samsung.android.bixby.agent.api.TrackerListener;
import com.samsung.android.bixby.agent.api.VoiceSessionController;
import com.samsung.android.bixby.receiver.LateAwakenPriorityReceiver;
import com.samsung.android.bixby.receiver.WakeupReceiver;
import com.samsung.android.bixby.receiver.WakeupReceiverInjector;
import com.samsung.android.bixby.receiver.token.BootCompleteReceiver;
import com.samsung.android.bixby.receiver.token.BootCompleteReceiverComponent;
import com.samsung.android.bixby.receiver.token.LazyBootCompleteReceiver;
import com.samsung.android.bixby.receiver.token.LazyBootCompleteReceiverComponent;
import com.samsung.android.bixby.receiver.token.TokenReceiverInjector;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;
import com.samsung.android.bixby.agent.tts.AbstractTtsEvent;
import com.samsung.android.bixby.agent.coreservice.conversation.AccountLinkDelegator;
import com.samsung.android.bixby.agent.coreservice.factory.AccountLinkDelegatorFactory;
import com.samsung.android.bixby.agent.coreservice.factory.ActionDispatcherFactory;
import com.samsung.android.bixby.agent.AgentListener;
import com.samsung.android.bixby.agent.coreservice.factory.AggregateProviderFactory;
import com.samsung.android.bixby.agent.coreservice.subscriber.AsrEventSubscriber;
import com.samsung.android.bixby.agent.coreservice.conversation.AuthenticationManager;
import com.samsung.android.bixby.agent.coreservice.factory.AuthenticationManagerFactory;
import com.samsung.android.bixby.agent.viv.stream.VivRequestContext.AvailabilityCheck;
import com.samsung.android.bixby.agent.history.BixbyHistory;
import com.samsung.android.bixby.agent.BixbyStateListener;
import com.samsung.android.bixby.agent.callback.CallbackDispatcher;
import com.samsung.android.bixby.agent.coreservice.conversation.CapsuleLock;
import com.samsung.android.bixby.agent.coreservice.factory.CapsuleLockProviderFactory;
import com.samsung.android.bixby.agent.coreservice.lifecycle.ClearSessionReceiver;
import com.samsung.android.bixby.agent.coreservice.eventhandler.ClientEventHandlers;
import com.samsung.android.bixby.agent.coreservice.factory.ClientFactory;
import com.samsung.android.bixby.agent.coreservice.factory.ConversationHintManagerFactory;
import com.samsung.android.bixby.agent.request.CloudClient;
import com.samsung.android.bixby.agent.coreservice.factory.CloudClientFactory;
import com.samsung.android.bixby.agent.coreservice.lifecycle.CloudLifecycleObserver;
import com.samsung.android.bixby.agent.request.CloudRequestSender;
import com.samsung.android.bixby.agent.coreservice.factory.CloudRequestSenderFactory;
import com.samsung.android.bixby.agent.ondevice.CloudResponseHandler;
import com.samsung.android.bixby.agent.coreservice.factory.CloudResponseHandlerFactory;
import com.samsung.android.bixby.agent.companion.CompanionAppSource;
import com.samsung.android.bixby.agent.coreservice.factory.ComposedServiceFactory;
import com.samsung.android.bixby.agent.coreservice.factory.ConfigFactory;
import com.samsung.android.bixby.agent.coreservice.factory.ConfigProviderFactory;
import com.samsung.android.bixby.agent.coreservice.factory.ConfigStoreFactory;
import com.samsung.android.bixby.agent.coreservice.factory.ConfigurationFactory;
import com.samsung.android.bixby.agent.coreservice.factory.ContextAwareFactory;
import com.samsung.android.bixby.agent.coreservice.factory.ContextHolderFactory;
import com.samsung.android.bixby.agent.coreservice.factory.ContextServiceFactory;
import com.samsung.android.bixby.agent.smartassist.api.ContextualService;
import com.samsung.android.bixby.agent.coreservice.factory.ContextualServiceFactory;
import com.samsung.android.bixby.agent.coreservice.factory.ControllerFactory;
import com.samsung.android.bixby.agent.hint.ConversationHintManager;
import com.samsung.android.bixby.agent.viv.stream.VivRequestContext.ConversationSource;
import com.samsung.android.bixby.agent.coreservice.conversation.ConversationViewStateChecker;
import com.samsung.android.bixby.agent.coreservice.factory.ConversationViewStateCheckerProviderFactory;
import com.samsung.android.bixby.agent.coreservice.core.CoreServiceBinder;
import com.samsung.android.bixby.agent.coreservice.conversation.CoreServiceErrorHandler;
import com.samsung.android.bixby.agent.coreservice.factory.CoreServiceFactory;
import com.samsung.android.bixby.agent.coreservice.recordingstate.CoreServiceStateManager;
import com.samsung.android.bixby.agent.coreservice.factory.CoreServiceStateManagerFactory;
import com.samsung.android.bixby.agent.coreservice.factory.CoreStoreFactory;
import com.samsung.android.bixby.agent.db.Database;
import com.samsung.android.bixby.agent.coreservice.factory.DatabaseFactory;
import com.samsung.android.bixby.agent.coreservice.lifecycle.DockingStateObserver;
import dagger.internal.DoubleCheck;
import com.samsung.android.bixby.agent.platform.DrivingModeDisplayHandler;
import com.samsung.android.bixby.agent.coreservice.eventhandler.EaEventHandlers;
import com.samsung.android.bixby.agent.coreservice.lifecycle.EndpointObserver;
import com.samsung.android.bixby.agent.coreservice.factory.EndpointObserverFactory;
import com.samsung.android.bixby.agent.coreservice.factory.EngineFactory;
import com.samsung.android.bixby.agent.coreservice.lifecycle.EventSender;
import com.samsung.android.bixby.agent.coreservice.factory.EventSenderFactory;
import com.samsung.android.bixby.agent.coreservice.factory.ExecutorFactory;
import com.samsung.android.bixby.agent.coreservice.factory.ExecutorProviderFactory;
import com.samsung.android.bixby.agent.clientid.GoogleClientIdManager;
import com.samsung.android.bixby.agent.coreservice.factory.GoogleClientIdManagerFactory;
import com.samsung.android.bixby.agent.coreservice.factory.HandlerBridgeFactory;
import com.samsung.android.bixby.agent.coreservice.factory.HandlerDeviceMapFactory;
import com.samsung.android.bixby.agent.coreservice.factory.HandlerFactory;
import com.samsung.android.bixby.agent.coreservice.factory.HandlerMapFactory;
import com.samsung.android.bixby.agent.coreservice.factory.HandlerProviderFactory;
import com.samsung.android.bixby.agent.cookie.HttpService;
import com.samsung.android.bixby.agent.coreservice.factory.HttpServiceFactory;
import com.samsung.android.bixby.agent.coreservice.factory.InterceptorFactory;
import com.samsung.android.bixby.agent.coreservice.factory.ItemListFactory;
import com.samsung.android.bixby.agent.callback.LifecycleCallback;
import com.samsung.android.bixby.agent.coreservice.factory.LoaderFactory;
import com.samsung.android.bixby.agent.location.LocationProvider;
import com.samsung.android.bixby.agent.coreservice.factory.ManagerProviderFactory;
import com.samsung.android.bixby.agent.coreservice.factory.MdeProviderFactory;
import com.samsung.android.bixby.agent.coreservice.subscriber.MetaCommandSubscriber;
import com.samsung.android.bixby.agent.provider.ModeAwareSupplier;
import com.samsung.android.bixby.agent.coreservice.factory.ModuleProviderFactory;
import com.samsung.android.bixby.agent.history.NavigationBack;
import com.samsung.android.bixby.agent.coreservice.lifecycle.NlEpdManager;
import com.samsung.android.bixby.agent.platform.NoneActionResponseHandler;
import com.samsung.android.bixby.agent.coreservice.factory.NoneActionResponseHandlerFactory;
import com.samsung.android.bixby.agent.ondevice2.OfflineOnDeviceRequestExecutor;
import com.samsung.android.bixby.agent.coreservice.factory.OfflineOnDeviceRequestExecutorFactory;
import com.samsung.android.bixby.agent.ondevice2.OnDeviceAsrRequestExecutor;
import com.samsung.android.bixby.agent.coreservice.factory.OnDeviceAsrRequestExecutorFactory;
import com.samsung.android.bixby.agent.ondevice2.OnDeviceAsrResultHandler;
import com.samsung.android.bixby.agent.ondevice.stream.OnDeviceEndpointSupplier;
import com.samsung.android.bixby.agent.coreservice.factory.OnDeviceEndpointSupplierFactory;
import com.samsung.android.bixby.agent.request.OnSendRequestListener;
import com.samsung.android.bixby.agent.coreservice.factory.OnSendRequestListenerFactory;
import com.samsung.android.bixby.agent.coreservice.lifecycle.PackageUpdateReceiver;
import com.samsung.android.bixby.agent.coreservice.payment.PaymentGatewaySubscriber;
import com.samsung.android.bixby.agent.coreservice.conversation.PdsSyncHelper;
import com.samsung.android.bixby.agent.coreservice.factory.PipelineFactory;
import com.samsung.android.bixby.agent.coreservice.factory.PlatformResponseHandlerFactory;
import com.samsung.android.bixby.agent.coreservice.conversation.PocketModeStateChecker;
import com.samsung.android.bixby.agent.coreservice.factory.PocketModeStateCheckerFactory;
import com.samsung.android.bixby.agent.coreservice.factory.PolicyFactory;
import com.samsung.android.bixby.agent.coreservice.factory.PolicyProviderFactory;
import com.samsung.android.bixby.agent.coreservice.factory.PreferencesFactory;
import com.samsung.android.bixby.agent.coreservice.factory.ProfileFactory;
import com.samsung.android.bixby.agent.viv.stream.VivRequestContext.ProfileSource;
import com.samsung.android.bixby.agent.coreservice.factory.ProfileSourceFactory;
import com.samsung.android.bixby.agent.coreservice.factory.ProvideServiceHostFactory;
import com.samsung.android.bixby.agent.coreservice.factory.ProvideSessionTrackerFactory;
import com.samsung.android.bixby.agent.coreservice.factory.ProvideSummaryFactory;
import com.samsung.android.bixby.agent.coreservice.factory.ProvideWatchdogFactory;
import com.samsung.android.bixby.agent.quickcommand.QuickCommandDecisionHandler;
import com.samsung.android.bixby.agent.coreservice.conversation.QuickCommandDelegator;
import com.samsung.android.bixby.agent.coreservice.lifecycle.ReadyListener;
import com.samsung.android.bixby.agent.platform.RecognitionSession;
import com.samsung.android.bixby.agent.renderer.RendererCommandRequester;
import com.samsung.android.bixby.agent.coreservice.factory.RendererManagerFactory;
import com.samsung.android.bixby.agent.coreservice.factory.RendererSupplierFactory;
import com.samsung.android.bixby.agent.coreservice.conversation.ReplayTransactionHandler;
import com.samsung.android.bixby.agent.coreservice.factory.RepositoryFactory;
import com.samsung.android.bixby.agent.coreservice.factory.RequestStoreFactory;
import com.samsung.android.bixby.agent.request.RequestSubmitter;
import com.samsung.android.bixby.agent.ondevice.ResponseCallback;
import com.samsung.android.bixby.agent.coreservice.subscriber.ResponseListener;
import com.samsung.android.bixby.agent.coreservice.factory.ResponseProviderFactory;
import com.samsung.android.bixby.agent.request.ResultCallback;
import com.samsung.android.bixby.agent.coreservice.factory.ResultCallbackFactory;
import com.samsung.android.bixby.agent.coreservice.factory.ResultFactory;
import com.samsung.android.bixby.agent.coreservice.factory.ServiceBinderFactory;
import com.samsung.android.bixby.agent.coreservice.eventhandler.ServiceEventHandlers;
import com.samsung.android.bixby.agent.coreservice.factory.ServiceFactory;
import com.samsung.android.bixby.agent.coreservice.factory.SpeechRecognizerImplFactory;
import com.samsung.android.bixby.agent.coreservice.factory.SessionCoordinatorFactory;
import com.samsung.android.bixby.agent.coreservice.factory.SessionFactory;
import com.samsung.android.bixby.agent.coreservice.factory.PdsSyncHelperFactory;
import com.samsung.android.bixby.agent.coreservice.factory.RendererCommandRequesterFactory;
import com.samsung.android.bixby.agent.coreservice.factory.SessionProviderFactory;
import com.samsung.android.bixby.agent.coreservice.factory.SessionStoreFactory;
import com.samsung.android.bixby.agent.coreservice.lifecycle.SettingsDataManagerObserver;
import com.samsung.android.bixby.agent.coreservice.lifecycle.ShutdownDelegate;
import com.samsung.android.bixby.agent.coreservice.factory.ShutdownDelegateFactory;
import com.samsung.android.bixby.agent.coreservice.factory.SmartAssistDelegatorFactory;
import com.samsung.android.bixby.agent.coreservice.conversation.SmartAssistDelegatorImpl;
import com.samsung.android.bixby.agent.coreservice.conversation.SpeechRecognizerImpl;
import com.samsung.android.bixby.agent.coreservice.factory.StateFactory;
import com.samsung.android.bixby.agent.coreservice.factory.StoreFactory;
import com.samsung.android.bixby.agent.coreservice.conversation.SubmissionDelegator;
import com.samsung.android.bixby.agent.coreservice.factory.SubmissionDelegatorFactory;
import com.samsung.android.bixby.agent.provider.SwitchableSupplier;
import com.samsung.android.bixby.agent.coreservice.factory.SyncServiceFactory;
import com.samsung.android.bixby.agent.coreservice.lifecycle.ThreadPoolManager;
import com.samsung.android.bixby.agent.api.TimeListener;
import com.samsung.android.bixby.agent.coreservice.factory.TimeListenerFactory;
import com.samsung.android.bixby.agent.request.TimeoutRequestSubmitter;
import com.samsung.android.bixby.agent.coreservice.factory.TimeoutRequestSubmitterFactory;
import com.samsung.android.bixby.agent.coreservice.subscriber.TimestampProvider;
import com.samsung.android.bixby.agent.coreservice.lifecycle.TncUpdateHandler;
import com.samsung.android.bixby.agent.coreservice.factory.TncUpdateHandlerFactory;
import com.samsung.android.bixby.agent.coreservice.factory.TrackerListenerFactory;
import com.samsung.android.bixby.agent.coreservice.lifecycle.TrackerManager;
import com.samsung.android.bixby.agent.coreservice.factory.TrackerManagerFactory;
import com.samsung.android.bixby.agent.tts.TtsEngine;
import com.samsung.android.bixby.agent.coreservice.factory.TtsEngineFactory;
import com.samsung.android.bixby.agent.tts.TtsManager;
import com.samsung.android.bixby.agent.coreservice.factory.TtsManagerFactory;
import com.samsung.android.bixby.agent.coreservice.conversation.UiEventHandler.UiCallbacks;
import com.samsung.android.bixby.agent.coreservice.factory.UiCallbacksFactory;
import com.samsung.android.bixby.agent.coreservice.factory.UiEventHandlerFactory;
import com.samsung.android.bixby.agent.coreservice.factory.UnlockReceiverControllerFactory;
import com.samsung.android.bixby.agent.coreservice.lifecycle.UnlockReceiverController;
import com.samsung.android.bixby.agent.coreservice.conversation.UriResolver;
import com.samsung.android.bixby.agent.viv.stream.VivRequestContext;
import com.samsung.android.bixby.agent.coreservice.subscriber.WakeUpLessAsrEventSubscriber;
import com.samsung.android.bixby.agent.coreservice.lifecycle.WatchdogTimer;

/**
 * Top-level component. It owns the application-wide provider fields for context, cloud service,
 * summary reporter and on-device connections. Through inject(DaggerApplication) it serves class-keyed
 * builders for seven service and receiver types. It also hands out CoreServiceComponent builders
 * whose graphs are layered on these shared fields.
 */
public final class BixbyAgentComponent implements AppComponent {
  /**
   * Each of the seven builder-provider fields below is an anonymous Provider whose get() returns a
   * new builder, not a cached one, so every dispatched injection works with its own builder and
   * component object. The builders are inner classes, so the components they create read this
   * component's provider fields directly rather than holding copies of them.
   */
  private javax.inject.Provider<BixbyCoreServiceComponent.Builder> bixbyCoreServiceComponentBuilderProvider;

  private javax.inject.Provider<WinkServiceComponent.Builder> winkServiceComponentBuilderProvider;

  private javax.inject.Provider<WakeupReceiverComponent.Builder> wakeupReceiverComponentBuilderProvider;

  private javax.inject.Provider<SettingsChangeReceiverComponent.Builder> settingsChangeReceiverComponentBuilderProvider;

  private javax.inject.Provider<LateAwakenReceiverComponent.Builder> lateAwakenReceiverComponentBuilderProvider;

  private javax.inject.Provider<BootCompleteReceiverComponent.Builder> bootCompleteReceiverComponentBuilderProvider;

  private javax.inject.Provider<LazyBootCompleteReceiverComponent.Builder> lazyBootCompleteReceiverComponentBuilderProvider;

  /**
   * Memoized through DoubleCheck.provider, so SummaryFactory runs at most once per top-level
   * component. The same instance feeds the on-device ASR connection and, inside every
   * CoreServiceComponentImpl, the history, platform response, TTS, response callback and error
   * handler factories, among others.
   */
  private javax.inject.Provider<SummaryReporter> summaryReporterProvider;

  /**
   * Built by SummarizerProvidesFactory, which is handed the on-device module and
   * summaryReporterProvider; the DoubleCheck wrapper keeps one connection object per top-level
   * component.
   */
  private javax.inject.Provider<OnDeviceAsrConnectionImpl> onDeviceAsrConnectionImplProvider;

  /**
   * Produced by ObserverProvidesFactory from the on-device module alone, with no other provider as
   * input.
   */
  private javax.inject.Provider<DummyOnDeviceCesConnection> dummyOnDeviceCesConnectionProvider;

  /**
   * The connection most consumers use. HandlerProvidesFactory receives both the ASR and the dummy
   * connection providers above. The memoized result is what getSessionManager(), the WinkService,
   * WakeupReceiver and settings receiver injections, and many CoreServiceComponentImpl factories
   * share.
   */
  private javax.inject.Provider<OnDeviceCesConnection> onDeviceCesConnectionProvider;

  /**
   * Holds the caller's AppComponentProvider, the only value that enters this graph from outside;
   * ContextFactory reads it to produce contextProvider.
   */
  private javax.inject.Provider<AppComponentProvider> appComponentProviderProvider;

  /**
   * Application-wide Context, memoized and derived from the AppComponentProvider.
   * CoreServiceComponentImpl passes this same provider to many of its factories, so every built
   * core graph sees one Context object.
   */
  private javax.inject.Provider<Context> contextProvider;

  /**
   * Memoized CloudService built by HelperFactory from contextProvider. The two boot receivers get
   * lazy handles to it, while each CoreService graph passes it to the cloud request sender,
   * authentication, MDE provider, cloud lifecycle and endpoint observer factories.
   */
  private javax.inject.Provider<CloudService> cloudServiceProvider;

  private javax.inject.Provider<OnDeviceConnectionFactory> onDeviceConnectionFactoryProvider;

  /**
   * Private, so the only route in is create() followed by the factory's create(...). The
   * constructor does nothing but run initialize, so every provider field is set before the
   * component reaches the caller.
   */
  private BixbyAgentComponent(
      AppModule appModuleParam,
      OnDeviceModule onDeviceModuleParam,
      SummaryModule summaryModuleParam,
      AppComponentProvider appComponentProviderParam) {
    initialize( appModuleParam,  onDeviceModuleParam,  summaryModuleParam,  appComponentProviderParam);
  }

  /**
   * Each call returns a new factory. Calling create(...) twice yields two components with separate
   * memoized instances, so two summary reporters, contexts and connections would then exist side
   * by side.
   */
  public static AppComponent.Factory create() {
    return new BixbyAgentComponentFactory();
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  private Map<Class<?>, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>> mapOfClassOfAndInjectorFactoryProviderOfOfBuilder() {
    // The expected size matches the seven put calls below and only presizes the builder.
    // ImmutableMap.Builder.build() throws IllegalArgumentException on a repeated key, so each
    // class may appear once. The raw (javax.inject.Provider) casts remove the compile-time check that each builder
    // provider fits the map's value type.
    return ImmutableMap.<Class<?>, javax.inject.Provider<dagger.android.AndroidInjector.Factory<?>>>builderWithExpectedSize(7)
        .put(BixbyCoreService.class, (javax.inject.Provider)bixbyCoreServiceComponentBuilderProvider)
        .put(WinkService.class, (javax.inject.Provider)winkServiceComponentBuilderProvider)
        .put(WakeupReceiver.class, (javax.inject.Provider)wakeupReceiverComponentBuilderProvider)
        .put(BixbySettingsChangeReceiver.class, (javax.inject.Provider)settingsChangeReceiverComponentBuilderProvider)
        .put(LateAwakenPriorityReceiver.class, (javax.inject.Provider)lateAwakenReceiverComponentBuilderProvider)
        .put(BootCompleteReceiver.class, (javax.inject.Provider)bootCompleteReceiverComponentBuilderProvider)
        .put(LazyBootCompleteReceiver.class, (javax.inject.Provider)lazyBootCompleteReceiverComponentBuilderProvider)
        .build();
  }

  /**
   * A new seven-entry map is built on every call, so each inject(...) on this component creates
   * one. The second argument to DispatchingAndroidInjector_Factory.newInstance is always an empty ImmutableMap.
   */
  private dagger.android.DispatchingAndroidInjector<Object> mapOfClassOfAndInjectorOf() {
    // For example, when a WakeupReceiver is injected through the resulting injector, the entry for
    // WakeupReceiver.class supplies a new WakeupReceiverComponentBuilder. Its create(receiver)
    // rejects null and returns a WakeupReceiverComponentImpl, and that impl's inject(receiver)
    // hands the receiver the result of onDeviceCesConnectionProvider.get().
    return dagger.android.DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndInjectorFactoryProviderOfOfBuilder(), ImmutableMap.of());
  }

  /**
   * Runs once, from the constructor. DoubleCheck.provider and InstanceFactory only wrap what they
   * are given, so the shared instances are first built when something calls get() on these fields,
   * not here.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final AppModule appModuleParam, final OnDeviceModule onDeviceModuleParam, final SummaryModule summaryModuleParam, final AppComponentProvider appComponentProviderParam) {
    // The seven builder providers come first. They capture only the enclosing component, so their
    // position in this method does not affect the providers assigned below.
    this.bixbyCoreServiceComponentBuilderProvider = new javax.inject.Provider<BixbyCoreServiceComponent.Builder>() {
      @Override
      public BixbyCoreServiceComponent.Builder get() {
        return new BixbyCoreServiceComponentBuilder();
      }
    };
    this.winkServiceComponentBuilderProvider = new javax.inject.Provider<WinkServiceComponent.Builder>() {
      @Override
      public WinkServiceComponent.Builder get() {
        return new WinkServiceComponentBuilder();
      }
    };
    this.wakeupReceiverComponentBuilderProvider = new javax.inject.Provider<WakeupReceiverComponent.Builder>() {
      @Override
      public WakeupReceiverComponent.Builder get() {
        return new WakeupReceiverComponentBuilder();
      }
    };
    this.settingsChangeReceiverComponentBuilderProvider = new javax.inject.Provider<SettingsChangeReceiverComponent.Builder>() {
      @Override
      public SettingsChangeReceiverComponent.Builder get() {
        return new SettingsChangeReceiverComponentBuilder();
      }
    };
    this.lateAwakenReceiverComponentBuilderProvider = new javax.inject.Provider<LateAwakenReceiverComponent.Builder>() {
      @Override
      public LateAwakenReceiverComponent.Builder get() {
        return new LateAwakenReceiverComponentBuilder();
      }
    };
    this.bootCompleteReceiverComponentBuilderProvider = new javax.inject.Provider<BootCompleteReceiverComponent.Builder>() {
      @Override
      public BootCompleteReceiverComponent.Builder get() {
        return new BootCompleteReceiverComponentBuilder();
      }
    };
    this.lazyBootCompleteReceiverComponentBuilderProvider = new javax.inject.Provider<LazyBootCompleteReceiverComponent.Builder>() {
      @Override
      public LazyBootCompleteReceiverComponent.Builder get() {
        return new LazyBootCompleteReceiverComponentBuilder();
      }
    };
    // Must precede the next statement, which hands summaryReporterProvider to
    // SummarizerProvidesFactory; if it were assigned later, that field would still be null when
    // passed.
    this.summaryReporterProvider = dagger.internal.DoubleCheck.provider(SummaryFactory.create(summaryModuleParam));
    // The first get() on this provider runs SummarizerProvidesFactory once; later calls return the
    // cached connection.
    this.onDeviceAsrConnectionImplProvider = dagger.internal.DoubleCheck.provider(SummarizerProvidesFactory.create(onDeviceModuleParam, summaryReporterProvider));
    this.dummyOnDeviceCesConnectionProvider = dagger.internal.DoubleCheck.provider(ObserverProvidesFactory.create(onDeviceModuleParam));
    // Both inputs are assigned just above. As an example of the memoization chain, the first
    // WinkService injection calls get() here and HandlerProvidesFactory runs once. Later
    // injections of WinkService, WakeupReceiver or the settings receiver then receive that same
    // cached object.
    this.onDeviceCesConnectionProvider = dagger.internal.DoubleCheck.provider(HandlerProvidesFactory.create(onDeviceModuleParam, onDeviceAsrConnectionImplProvider, dummyOnDeviceCesConnectionProvider));
    // Unlike its neighbours, this wraps the caller-supplied appComponentProviderParam itself
    // through InstanceFactory.create and does not pass it through DoubleCheck.provider.
    this.appComponentProviderProvider = dagger.internal.InstanceFactory.create(appComponentProviderParam);
    // contextProvider is derived from the AppComponentProvider wrapper assigned just above, and
    // cloudServiceProvider on the next statement is derived from contextProvider, so these three
    // assignments must keep this order.
    this.contextProvider = dagger.internal.DoubleCheck.provider(ContextFactory.create(appModuleParam, appComponentProviderProvider));
    this.cloudServiceProvider = dagger.internal.DoubleCheck.provider(HelperFactory.create(appModuleParam, contextProvider));
    // Wraps ServiceProvidesFactory around the OnDeviceCesConnection provider assigned earlier in
    // this method; memoized like its neighbours.
    this.onDeviceConnectionFactoryProvider = dagger.internal.DoubleCheck.provider(ServiceProvidesFactory.create(onDeviceModuleParam, onDeviceCesConnectionProvider));
  }

  /**
   * Builds a fresh dispatching injector, stores it into the application through
   * DaggerApplication_MembersInjector, and returns the same instance it was given.
   */
  private dagger.android.DaggerApplication injectBixbyAgentComponent(dagger.android.DaggerApplication instance) {
    dagger.android.DaggerApplication_MembersInjector.injectAndroidInjector(instance, mapOfClassOfAndInjectorOf());
    return instance;
  }

  /**
   * Returns the memoized OnDeviceCesConnection, the same object handed to the WinkService and
   * receiver injections. If this call comes before any injection, it is what triggers
   * HandlerProvidesFactory.
   */
  @Override
  public OnDeviceCesConnection getSessionManager() {
    return onDeviceCesConnectionProvider.get();
  }

  /**
   * Each call returns a new, empty builder. Callers must call dependencies(...) before build(), or
   * build() fails its builder requirement check. Separate builders produce separate CoreService
   * graphs over this component's shared providers.
   */
  @Override
  public CoreServiceComponent.Builder getRequestHandler() {
    return new CoreServiceComponentBuilder();
  }

  /**
   * The registrar goes to DaggerApplication_MembersInjector.injectAndroidInjector together with a freshly built class-to-builder map.
   */
  @Override
  public void inject(dagger.android.DaggerApplication registrar) {
    injectBixbyAgentComponent(registrar);
  }

  /**
   * Each create() constructs new AppModule, OnDeviceModule and SummaryModule instances. Only
   * appComponentProviderParam comes from the caller, and it is passed to Preconditions.checkNotNull before the
   * component is built.
   */
  private static final class BixbyAgentComponentFactory implements AppComponent.Factory {
    @Override
    public AppComponent create(AppComponentProvider appComponentProviderParam) {
      dagger.internal.Preconditions.checkNotNull(appComponentProviderParam);
      return new BixbyAgentComponent (new AppModule() , new OnDeviceModule() , new SummaryModule() , appComponentProviderParam);
    }
  }

  /**
   * The seven per-instance builders follow one pattern: create(instance) rejects null with a
   * NullPointerException from Preconditions.checkNotNull, then wraps the instance in a component
   * whose inject(...) handles that instance. Each builder is made fresh for each injection by its
   * provider in initialize.
   */
  private final class BixbyCoreServiceComponentBuilder implements BixbyCoreServiceComponent.Builder {
    @Override
    public BixbyCoreServiceComponent create(BixbyCoreService instance) {
      dagger.internal.Preconditions.checkNotNull(instance);
      return new BixbyCoreServiceComponentImpl(instance);
    }
  }

  private final class BixbyCoreServiceComponentImpl implements BixbyCoreServiceComponent {
    private BixbyCoreServiceComponentImpl(BixbyCoreService bixbyCoreServiceParam) {

    }

    @Override
    public void inject(BixbyCoreService instance) {
    }
  }

  /**
   * Same null check as the other builders; the component it returns sets the WinkService's key
   * interactor from the shared connection.
   */
  private final class WinkServiceComponentBuilder implements WinkServiceComponent.Builder {
    @Override
    public WinkServiceComponent create(WinkService instance) {
      dagger.internal.Preconditions.checkNotNull(instance);
      return new WinkServiceComponentImpl(instance);
    }
  }

  private final class WinkServiceComponentImpl implements WinkServiceComponent {
    private WinkServiceComponentImpl(WinkService winkServiceParam) {

    }

    /**
     * Calls get() on the shared connection during injection, so the connection chain is built at
     * this point if nothing built it earlier. WinkServiceInjector.injectKeyInteractor then
     * receives that cached object.
     */
    private WinkService injectWinkService(WinkService instance) {
      WinkServiceInjector.injectKeyInteractor(instance, onDeviceCesConnectionProvider.get());
      return instance;
    }

    @Override
    public void inject(WinkService instance) {
      injectWinkService(instance);
    }
  }

  /**
   * create(...) rejects a null receiver before building the component.
   */
  private final class WakeupReceiverComponentBuilder implements WakeupReceiverComponent.Builder {
    @Override
    public WakeupReceiverComponent create(WakeupReceiver instance) {
      dagger.internal.Preconditions.checkNotNull(instance);
      return new WakeupReceiverComponentImpl(instance);
    }
  }

  private final class WakeupReceiverComponentImpl implements WakeupReceiverComponent {
    private WakeupReceiverComponentImpl(WakeupReceiver wakeupReceiverParam) {

    }

    /**
     * Makes the same eager get() as the WinkService injection, so a WakeupReceiver and a
     * WinkService injected by one top-level component receive the identical connection object,
     * passed here through setConsumer.
     */
    private WakeupReceiver injectWakeupReceiver(WakeupReceiver instance) {
      WakeupReceiverInjector.setConsumer(instance, onDeviceCesConnectionProvider.get());
      return instance;
    }

    @Override
    public void inject(WakeupReceiver instance) {
      injectWakeupReceiver(instance);
    }
  }

  /**
   * create(...) rejects a null BixbySettingsChangeReceiver with a NullPointerException.
   */
  private final class SettingsChangeReceiverComponentBuilder implements SettingsChangeReceiverComponent.Builder {
    @Override
    public SettingsChangeReceiverComponent create(BixbySettingsChangeReceiver instance) {
      dagger.internal.Preconditions.checkNotNull(instance);
      return new SettingsChangeReceiverComponentImpl(instance);
    }
  }

  private final class SettingsChangeReceiverComponentImpl implements SettingsChangeReceiverComponent {
    private SettingsChangeReceiverComponentImpl(BixbySettingsChangeReceiver bixbySettingsChangeReceiverParam) {

    }

    /**
     * Likewise resolves the shared connection eagerly and passes it through setManager. The three
     * types injected this way hold one and the same connection object for each top-level
     * component.
     */
    private BixbySettingsChangeReceiver injectBixbySettingsChangeReceiver(BixbySettingsChangeReceiver instance) {
      BixbySettingsChangeReceiverInjector.setManager(instance, onDeviceCesConnectionProvider.get());
      return instance;
    }

    @Override
    public void inject(BixbySettingsChangeReceiver instance) {
      injectBixbySettingsChangeReceiver(instance);
    }
  }

  /**
   * create(...) still rejects a null receiver with a NullPointerException before building the
   * component.
   */
  private final class LateAwakenReceiverComponentBuilder implements LateAwakenReceiverComponent.Builder {
    @Override
    public LateAwakenReceiverComponent create(LateAwakenPriorityReceiver instance) {
      dagger.internal.Preconditions.checkNotNull(instance);
      return new LateAwakenReceiverComponentImpl(instance);
    }
  }

  private final class LateAwakenReceiverComponentImpl implements LateAwakenReceiverComponent {
    private LateAwakenReceiverComponentImpl(LateAwakenPriorityReceiver lateAwakenPriorityReceiverParam) {

    }

    @Override
    public void inject(LateAwakenPriorityReceiver instance) {
    }
  }

  /**
   * Null-checks the receiver; the component it returns injects only a lazy handle to the
   * CloudService.
   */
  private final class BootCompleteReceiverComponentBuilder implements BootCompleteReceiverComponent.Builder {
    @Override
    public BootCompleteReceiverComponent create(BootCompleteReceiver instance) {
      dagger.internal.Preconditions.checkNotNull(instance);
      return new BootCompleteReceiverComponentImpl(instance);
    }
  }

  private final class BootCompleteReceiverComponentImpl implements BootCompleteReceiverComponent {
    private BootCompleteReceiverComponentImpl(BootCompleteReceiver bootCompleteReceiverParam) {

    }

    /**
     * Unlike the receivers above, this passes DoubleCheck.lazy(cloudServiceProvider) instead of calling
     * get() during injection. LazyBootCompleteReceiver gets the same call.
     */
    private BootCompleteReceiver injectBootCompleteReceiver(BootCompleteReceiver instance) {
      // DoubleCheck.lazy returns cloudServiceProvider itself, because that provider is already a
      // DoubleCheck. The handle therefore reaches the one application-wide CloudService, and the
      // handle's first get(), not this injection, triggers HelperFactory.
      TokenReceiverInjector.injectUpdateHandler(instance, dagger.internal.DoubleCheck.lazy(cloudServiceProvider));
      return instance;
    }

    @Override
    public void inject(BootCompleteReceiver instance) {
      injectBootCompleteReceiver(instance);
    }
  }

  /**
   * Same null check and component pattern as the other boot receiver builder.
   */
  private final class LazyBootCompleteReceiverComponentBuilder implements LazyBootCompleteReceiverComponent.Builder {
    @Override
    public LazyBootCompleteReceiverComponent create(LazyBootCompleteReceiver instance) {
      dagger.internal.Preconditions.checkNotNull(instance);
      return new LazyBootCompleteReceiverComponentImpl(instance);
    }
  }

  private final class LazyBootCompleteReceiverComponentImpl implements LazyBootCompleteReceiverComponent {
    private LazyBootCompleteReceiverComponentImpl(LazyBootCompleteReceiver lazyBootCompleteReceiverParam) {

    }

    private LazyBootCompleteReceiver injectLazyBootCompleteReceiver(LazyBootCompleteReceiver instance) {
      // Passes the same lazy handle as the BootCompleteReceiver injection, so both receiver types
      // share one CloudService; whichever of them calls get() first causes it to be built.
      TokenReceiverInjector.injectUpdateHandler(instance, dagger.internal.DoubleCheck.lazy(cloudServiceProvider));
      return instance;
    }

    @Override
    public void inject(LazyBootCompleteReceiver instance) {
      injectLazyBootCompleteReceiver(instance);
    }
  }

  /**
   * Collects the single required input for a CoreService graph. build() does not reset the
   * builder, so calling build() twice returns two independent graphs that share the same
   * ServiceDependencies object and the enclosing component's providers.
   */
  private final class CoreServiceComponentBuilder implements CoreServiceComponent.Builder {
    /**
     * Null until dependencies(...) succeeds. A repeated call overwrites it, so the last value
     * wins.
     */
    private ServiceDependencies dependencies;

    /**
     * Stores the argument after passing it to Preconditions.checkNotNull, and returns this builder so calls can be
     * chained.
     */
    @Override
    public CoreServiceComponentBuilder dependencies(ServiceDependencies dependencies) {
      this.dependencies = dagger.internal.Preconditions.checkNotNull(dependencies);
      return this;
    }

    /**
     * The stored value goes to Preconditions.checkBuilderRequirement with
     * ServiceDependencies.class before anything is built. Without a prior dependencies(...) call
     * that value is still null. Every call creates new
     * module instances for the component it returns.
     */
    @Override
    public CoreServiceComponent build() {
      dagger.internal.Preconditions.checkBuilderRequirement(dependencies, ServiceDependencies.class);
      // ServiceDependencies is the only caller-supplied input. ClientFactory, HandlerFactory and
      // RendererSupplierFactory read it to supply the voice service controller, the Handler and
      // the input method type supplier.
      return new CoreServiceComponentImpl(new CoreServiceModule2(), new ServiceModule(), new EventHandlerModule(), new CoreServiceModule(), new RequestResponseModule(), new RequestExecutorModule(), new ServiceBindingModule(), dependencies);
    }
  }

  /**
   * Per-build graph for CoreService. Factories are wrapped in DoubleCheck.provider; the DelegateFactory
   * placeholders are created empty first and filled once their factories are built, because those
   * factories depend on one another in cycles. Context, the cloud service, the summary reporter and the
   * on-device connections come from the enclosing component.
   */
  private final class CoreServiceComponentImpl implements CoreServiceComponent {
    /**
     * Every provider field here ends up backed by a DoubleCheck, either directly or as a
     * placeholder's delegate. One CoreServiceComponentImpl therefore yields one instance of each
     * type, while two built graphs hold different ones.
     */
    private javax.inject.Provider<ExtendedVoiceServiceController> extendedVoiceServiceControllerProvider;

    private javax.inject.Provider<Handler> handlerProvider;

    private javax.inject.Provider<BixbyHistory> bixbyHistoryProvider;

    private javax.inject.Provider<HttpService> httpServiceProvider;

    private javax.inject.Provider<RendererManager> rendererManagerProvider;

    private javax.inject.Provider<DrivingModeDisplayHandler> drivingModeDisplayHandlerProvider;

    private javax.inject.Provider<NoneActionResponseHandler> noneActionResponseHandlerProvider;

    private javax.inject.Provider<PlatformResponseHandler> platformResponseHandlerProvider;

    /**
     * Comes from ResponseProviderFactory over the platform response handler. It reaches
     * CoreService lazily and feeds the send listener, session clearer, ready listener, quick
     * command delegator and replay handler factories.
     */
    private javax.inject.Provider<RecognitionSession> recognitionSessionProvider;

    /**
     * Supplier of InputMethodType taken from ServiceDependencies by RendererSupplierFactory; the
     * unlock receiver controller is its only consumer in this graph.
     */
    private javax.inject.Provider<Supplier<InputMethodType>> inputMethodTypeSupplierProvider;

    private javax.inject.Provider<UnlockReceiverController> unlockReceiverControllerProvider;

    /**
     * Built by HandlerDeviceMapFactory. The same memoized map instance is what CoreService
     * receives through setDeviceListeners and what the session coordinator, TTS manager and error
     * handler factories are given through this provider.
     */
    private javax.inject.Provider<Map<AgentListener, Handler>> agentListenerMapProvider;

    private javax.inject.Provider<SessionCoordinator> sessionCoordinatorProvider;

    private javax.inject.Provider<Map<BixbyStateListener, Handler>> stateListenerMapProvider;

    private javax.inject.Provider<PdsSyncHelper> pdsSyncHelperProvider;

    private javax.inject.Provider<TtsEngine> ttsEngineProvider;

    private javax.inject.Provider<AbstractTtsEvent.EnabledProvider> abstractTtsEventEnabledProviderProvider;

    private javax.inject.Provider<TtsManager> ttsManagerProvider;

    private javax.inject.Provider<QuickCommandDecisionHandler> quickCommandDecisionHandlerProvider;

    private javax.inject.Provider<ResponseDispatcher> responseDispatcherProvider;

    private javax.inject.Provider<EventSender> eventSenderProvider;

    private javax.inject.Provider<ResponseCallback> responseCallbackProvider;

    private javax.inject.Provider<CloudResponseHandler> cloudResponseHandlerProvider;

    private javax.inject.Provider<ThreadPoolManager> threadPoolManagerProvider;

    private javax.inject.Provider<TimestampProvider> timestampProviderProvider;

    private javax.inject.Provider<ProgressListener> progressListenerProvider;

    private javax.inject.Provider<OnSendRequestListener> onSendRequestListenerProvider;

    private javax.inject.Provider<ResultCallback> resultCallbackProvider;

    private javax.inject.Provider<NlEpdManager> nlEpdManagerProvider;

    private javax.inject.Provider<CloudRequestSender> cloudRequestSenderProvider;

    private javax.inject.Provider<CloudClient> cloudClientProvider;

    private javax.inject.Provider<OfflineOnDeviceRequestExecutor> offlineOnDeviceRequestExecutorProvider;

    private javax.inject.Provider<OnDeviceEndpointSupplier> onDeviceEndpointSupplierProvider;

    private javax.inject.Provider<OnDeviceAsrResultHandler> onDeviceAsrResultHandlerProvider;

    private javax.inject.Provider<OnDeviceAsrRequestExecutor> onDeviceAsrRequestExecutorProvider;

    private javax.inject.Provider<ModeAwareSupplier> modeAwareSupplierProvider;

    private javax.inject.Provider<CompanionAppSource> companionAppSourceProvider;

    private javax.inject.Provider<SwitchableSupplier> switchableSupplierProvider;

    private javax.inject.Provider<TimeoutRequestSubmitter> timeoutRequestSubmitterProvider;

    private javax.inject.Provider<ContextualService> contextualServiceProvider;

    private javax.inject.Provider<SmartAssistDelegatorImpl> smartAssistDelegatorImplProvider;

    private javax.inject.Provider<UriResolver> uriResolverProvider;

    private javax.inject.Provider<AuthenticationManager> authenticationManagerProvider;

    private javax.inject.Provider<SpeechRecognizerImpl> speechRecognizerImplProvider;

    private javax.inject.Provider<CoreServiceStateManager> coreServiceStateManagerProvider;

    private javax.inject.Provider<SessionClearer> sessionClearerProvider;

    private javax.inject.Provider<RendererCommandRequester> rendererCommandRequesterProvider;

    private javax.inject.Provider<ReadyListener> readyListenerProvider;

    private javax.inject.Provider<UiCallbacks> uiCallbacksProvider;

    private javax.inject.Provider<NavigationBack> navigationBackProvider;

    private javax.inject.Provider<UiEventHandler> uiEventHandlerProvider;

    private javax.inject.Provider<QuickCommandDelegator> quickCommandDelegatorProvider;

    private javax.inject.Provider<VivRequestContext.ProfileSource> vivRequestContextProfileSourceProvider;

    private javax.inject.Provider<LocationProvider> locationProviderProvider;

    private javax.inject.Provider<VivRequestContext.ConversationSource> vivRequestContextConversationSourceProvider;

    private javax.inject.Provider<VivRequestContext.AvailabilityCheck> vivRequestContextAvailabilityCheckProvider;

    private javax.inject.Provider<ConversationHintManager> conversationHintManagerProvider;

    private javax.inject.Provider<BixbyRequestCreator> bixbyRequestCreatorProvider;

    private javax.inject.Provider<RequestSubmitter> requestSubmitterProvider;

    private javax.inject.Provider<AccountLinkDelegator> accountLinkDelegatorProvider;

    private javax.inject.Provider<CapsuleLock> capsuleLockProvider;

    private javax.inject.Provider<ConversationViewStateChecker> conversationViewStateCheckerProvider;

    private javax.inject.Provider<RequestSender> requestSenderProvider;

    private javax.inject.Provider<CallbackDispatcher> callbackDispatcherProvider;

    private javax.inject.Provider<MdeMessageExecutor> mdeMessageExecutorProvider;

    private javax.inject.Provider<PocketModeStateChecker> pocketModeStateCheckerProvider;

    private javax.inject.Provider<TncUpdateHandler> tncUpdateHandlerProvider;

    private javax.inject.Provider<VoiceSessionController> voiceSessionControllerProvider;

    private javax.inject.Provider<SubmissionDelegator> submissionDelegatorProvider;

    private javax.inject.Provider<TrackerManager> trackerManagerProvider;

    private javax.inject.Provider<TrackerListener> trackerListenerProvider;

    private javax.inject.Provider<Database> databaseProvider;

    private javax.inject.Provider<ReplayTransactionHandler> replayTransactionHandlerProvider;

    private javax.inject.Provider<TimeListener> timeListenerProvider;

    private javax.inject.Provider<AsrEventSubscriber> asrEventSubscriberProvider;

    private javax.inject.Provider<ClientEventHandlers> clientEventHandlersProvider;

    private javax.inject.Provider<ClearSessionReceiver> clearSessionReceiverProvider;

    private javax.inject.Provider<CloudLifecycleObserver> cloudLifecycleObserverProvider;

    private javax.inject.Provider<EndpointObserver> endpointObserverProvider;

    private javax.inject.Provider<PackageUpdateReceiver> packageUpdateReceiverProvider;

    private javax.inject.Provider<PaymentGatewaySubscriber> paymentGatewaySubscriberProvider;

    private javax.inject.Provider<SettingsDataManagerObserver> settingsDataManagerObserverProvider;

    private javax.inject.Provider<WatchdogTimer> watchdogTimerProvider;

    private javax.inject.Provider<ResponseListener> responseListenerProvider;

    private javax.inject.Provider<ServiceEventHandlers> serviceEventHandlersProvider;

    private javax.inject.Provider<ShutdownDelegate> shutdownDelegateProvider;

    private javax.inject.Provider<EaEventHandlers> eaEventHandlersProvider;

    private javax.inject.Provider<CoreServiceErrorHandler> coreServiceErrorHandlerProvider;

    private javax.inject.Provider<GoogleClientIdManager> googleClientIdManagerProvider;

    private javax.inject.Provider<MetaCommandSubscriber> metaCommandSubscriberProvider;

    private javax.inject.Provider<DockingStateObserver> dockingStateObserverProvider;

    private javax.inject.Provider<WakeUpLessAsrEventSubscriber> wakeUpLessAsrEventSubscriberProvider;

    /**
     * Backs getTargets(). Every provider passed into ItemListFactory memoizes, so any instance it
     * resolves is the same per-graph object that CoreService's lazy handles return.
     */
    private javax.inject.Provider<List<LifecycleCallback>> lifecycleCallbackListProvider;

    /**
     * Runs initialize with the eight inputs. The modules come fresh from build(), so no two graphs
     * share anything except the enclosing component's fields and the ServiceDependencies object.
     */
    private CoreServiceComponentImpl(CoreServiceModule2 coreServiceModule2Param, ServiceModule serviceModuleParam, EventHandlerModule eventHandlerModuleParam, CoreServiceModule coreServiceModuleParam, RequestResponseModule requestResponseModuleParam, RequestExecutorModule requestExecutorModuleParam, ServiceBindingModule serviceBindingModuleParam, ServiceDependencies dependenciesParam) {
      initialize(coreServiceModule2Param, serviceModuleParam, eventHandlerModuleParam, coreServiceModuleParam, requestResponseModuleParam, requestExecutorModuleParam, serviceBindingModuleParam, dependenciesParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final CoreServiceModule2 coreServiceModule2Param, final ServiceModule serviceModuleParam, final EventHandlerModule eventHandlerModuleParam, final CoreServiceModule coreServiceModuleParam, final RequestResponseModule requestResponseModuleParam, final RequestExecutorModule requestExecutorModuleParam, final ServiceBindingModule serviceBindingModuleParam, final ServiceDependencies dependenciesParam) {
      // Seven placeholders are created before anything else, because factories built earlier in
      // this method receive them as inputs; the platform response handler, for example, takes
      // requestSubmitterProvider long before its delegate is set. A get() on a placeholder without
      // a delegate throws IllegalStateException, and a second setDelegate on the same placeholder
      // also throws.
      this.onDeviceAsrResultHandlerProvider = new dagger.internal.DelegateFactory<>();
      this.onDeviceAsrRequestExecutorProvider = new dagger.internal.DelegateFactory<>();
      this.coreServiceStateManagerProvider = new dagger.internal.DelegateFactory<>();
      this.quickCommandDelegatorProvider = new dagger.internal.DelegateFactory<>();
      this.vivRequestContextProfileSourceProvider = new dagger.internal.DelegateFactory<>();
      this.bixbyRequestCreatorProvider = new dagger.internal.DelegateFactory<>();
      this.requestSubmitterProvider = new dagger.internal.DelegateFactory<>();
      // ServiceDependencies feeds the voice service controller and the Handler. Both are inputs to
      // many later factories, so they are assigned ahead of them.
      this.extendedVoiceServiceControllerProvider = dagger.internal.DoubleCheck.provider(ClientFactory.create(dependenciesParam));
      this.handlerProvider = dagger.internal.DoubleCheck.provider(HandlerFactory.create(dependenciesParam));
      // The BixbyHistory provider is built by ProvideSummaryStoreFactory and receives the
      // top-level summary reporter provider. Every built graph therefore starts its history from
      // the application-wide reporter.
      this.bixbyHistoryProvider = dagger.internal.DoubleCheck.provider(ProvideSummaryStoreFactory.create(coreServiceModuleParam, summaryReporterProvider));
      this.httpServiceProvider = dagger.internal.DoubleCheck.provider(HttpServiceFactory.create(coreServiceModule2Param));
      // Needs httpServiceProvider, assigned just above, as well as the top-level Context.
      this.rendererManagerProvider = dagger.internal.DoubleCheck.provider(RendererManagerFactory.create(coreServiceModule2Param, contextProvider, httpServiceProvider));
      // PreferencesFactory supplies the DrivingModeDisplayHandler here. Throughout this method,
      // the field's declared type, not the factory's name, tells what each provider yields.
      this.drivingModeDisplayHandlerProvider = dagger.internal.DoubleCheck.provider(PreferencesFactory.create(requestResponseModuleParam));
      this.noneActionResponseHandlerProvider = dagger.internal.DoubleCheck.provider(NoneActionResponseHandlerFactory.create(requestResponseModuleParam, extendedVoiceServiceControllerProvider));
      // Gets the requestSubmitterProvider placeholder, which is filled only near the end of
      // initialize, so the handler must not call get() on it before then. Its other six providers
      // are already assigned above.
      this.platformResponseHandlerProvider = dagger.internal.DoubleCheck.provider(PlatformResponseHandlerFactory.create(requestResponseModuleParam, extendedVoiceServiceControllerProvider, summaryReporterProvider, bixbyHistoryProvider, rendererManagerProvider, drivingModeDisplayHandlerProvider, requestSubmitterProvider, noneActionResponseHandlerProvider));
      this.recognitionSessionProvider = dagger.internal.DoubleCheck.provider(ResponseProviderFactory.create(coreServiceModule2Param, platformResponseHandlerProvider));
      this.inputMethodTypeSupplierProvider = dagger.internal.DoubleCheck.provider(RendererSupplierFactory.create(dependenciesParam));
      // Takes two placeholders, for the request submitter and the quick command delegator. This
      // opens one cycle: the QuickCommandDelegator factory later needs uiEventHandler, which needs
      // sessionClearer, which needs this controller, which needs QuickCommandDelegator again.
      this.unlockReceiverControllerProvider = dagger.internal.DoubleCheck.provider(UnlockReceiverControllerFactory.create(coreServiceModuleParam, contextProvider, requestSubmitterProvider, inputMethodTypeSupplierProvider, quickCommandDelegatorProvider));
      this.agentListenerMapProvider = dagger.internal.DoubleCheck.provider(HandlerDeviceMapFactory.create(coreServiceModule2Param));
      this.sessionCoordinatorProvider = dagger.internal.DoubleCheck.provider(SessionCoordinatorFactory.create(serviceModuleParam, contextProvider, handlerProvider, agentListenerMapProvider, bixbyHistoryProvider));
      this.stateListenerMapProvider = dagger.internal.DoubleCheck.provider(HandlerMapFactory.create(coreServiceModule2Param));
      this.pdsSyncHelperProvider = dagger.internal.DoubleCheck.provider(PdsSyncHelperFactory.create(serviceModuleParam));
      this.ttsEngineProvider = dagger.internal.DoubleCheck.provider(TtsEngineFactory.create(serviceModuleParam));
      this.abstractTtsEventEnabledProviderProvider = dagger.internal.DoubleCheck.provider(ResultFactory.create(serviceModuleParam, extendedVoiceServiceControllerProvider));
      // TtsManager draws on both listener maps, the engine, the summary reporter, history and the
      // TTS-enabled check. It is later passed to the response dispatcher, the send listener, the
      // request creator and the lifecycle list.
      this.ttsManagerProvider = dagger.internal.DoubleCheck.provider(TtsManagerFactory.create(serviceModuleParam, extendedVoiceServiceControllerProvider, stateListenerMapProvider, agentListenerMapProvider, ttsEngineProvider, summaryReporterProvider, bixbyHistoryProvider, abstractTtsEventEnabledProviderProvider));
      this.quickCommandDecisionHandlerProvider = dagger.internal.DoubleCheck.provider(ExecutorProviderFactory.create(eventHandlerModuleParam));
      // Of its inputs, only quickCommandDelegatorProvider is still a placeholder at this point;
      // the others are real providers assigned above.
      this.responseDispatcherProvider = dagger.internal.DoubleCheck.provider(ExecutorFactory.create(requestResponseModuleParam, ttsManagerProvider, platformResponseHandlerProvider, quickCommandDecisionHandlerProvider, quickCommandDelegatorProvider));
      this.eventSenderProvider = dagger.internal.DoubleCheck.provider(EventSenderFactory.create(coreServiceModuleParam));
      // The ResponseCallback mixes per-graph inputs with the application-wide
      // OnDeviceCesConnection and summary reporter providers, so callbacks from different graphs
      // receive the same connection provider.
      this.responseCallbackProvider = dagger.internal.DoubleCheck.provider(InterceptorFactory.create(requestExecutorModuleParam, contextProvider, extendedVoiceServiceControllerProvider, onDeviceCesConnectionProvider, summaryReporterProvider, eventSenderProvider, abstractTtsEventEnabledProviderProvider));
      this.cloudResponseHandlerProvider = dagger.internal.DoubleCheck.provider(CloudResponseHandlerFactory.create(requestExecutorModuleParam, responseDispatcherProvider, responseCallbackProvider));
      this.threadPoolManagerProvider = dagger.internal.DoubleCheck.provider(StateFactory.create(coreServiceModuleParam));
      this.timestampProviderProvider = dagger.internal.DoubleCheck.provider(PolicyFactory.create(coreServiceModule2Param, bixbyHistoryProvider, threadPoolManagerProvider, ttsManagerProvider));
      this.progressListenerProvider = dagger.internal.DoubleCheck.provider(ControllerFactory.create(coreServiceModule2Param, timestampProviderProvider));
      // Receives the coreServiceStateManagerProvider placeholder as part of a longer cycle.
      // CoreServiceStateManager needs SpeechRecognizerImpl, which needs ModeAwareSupplier, which
      // needs CloudClient, which needs CloudRequestSender, which needs this OnSendRequestListener.
      this.onSendRequestListenerProvider = dagger.internal.DoubleCheck.provider(OnSendRequestListenerFactory.create(requestResponseModuleParam, extendedVoiceServiceControllerProvider, bixbyHistoryProvider, progressListenerProvider, coreServiceStateManagerProvider, recognitionSessionProvider, ttsManagerProvider));
      this.resultCallbackProvider = dagger.internal.DoubleCheck.provider(ResultCallbackFactory.create(requestResponseModuleParam, extendedVoiceServiceControllerProvider, summaryReporterProvider, bixbyHistoryProvider));
      this.nlEpdManagerProvider = dagger.internal.DoubleCheck.provider(StoreFactory.create(coreServiceModuleParam));
      // CloudRequestSender combines the cloud response handler, the bixbyRequestCreator
      // placeholder, the application-wide CloudService, the send listener and the result callback.
      // CloudClient, both on-device executors and the switchable supplier all consume it.
      this.cloudRequestSenderProvider = dagger.internal.DoubleCheck.provider(CloudRequestSenderFactory.create(requestExecutorModuleParam, contextProvider, cloudResponseHandlerProvider, bixbyRequestCreatorProvider, cloudServiceProvider, onSendRequestListenerProvider, resultCallbackProvider, extendedVoiceServiceControllerProvider, nlEpdManagerProvider));
      this.cloudClientProvider = dagger.internal.DoubleCheck.provider(CloudClientFactory.create(requestExecutorModuleParam, bixbyRequestCreatorProvider, cloudRequestSenderProvider));
      // Built with the onDeviceAsrResultHandler and profile source placeholders, so it can be
      // constructed before those two are filled.
      this.offlineOnDeviceRequestExecutorProvider = dagger.internal.DoubleCheck.provider(OfflineOnDeviceRequestExecutorFactory.create(requestExecutorModuleParam, onDeviceCesConnectionProvider, cloudRequestSenderProvider, onDeviceAsrResultHandlerProvider, bixbyRequestCreatorProvider, onSendRequestListenerProvider, vivRequestContextProfileSourceProvider));
      // Joins the two on-device executors. onDeviceAsrRequestExecutorProvider is still a
      // placeholder here, and the next two statements fill both ASR placeholders.
      this.onDeviceEndpointSupplierProvider = dagger.internal.DoubleCheck.provider(OnDeviceEndpointSupplierFactory.create(requestExecutorModuleParam, onDeviceAsrRequestExecutorProvider, offlineOnDeviceRequestExecutorProvider));
      // Closes the first cycle: the result handler needs the endpoint supplier, which needs the
      // ASR request executor, which in turn needs this result handler. Wrapping the factory in
      // DoubleCheck before setDelegate keeps one handler per graph, even though several factories
      // reach it through the placeholder.
      dagger.internal.DelegateFactory.setDelegate(onDeviceAsrResultHandlerProvider, dagger.internal.DoubleCheck.provider(ProvideSummaryFactory.create(requestExecutorModuleParam, contextProvider, onDeviceEndpointSupplierProvider, quickCommandDecisionHandlerProvider, quickCommandDelegatorProvider)));
      // Its factory receives the cloud client and sender, the result handler placeholder that has
      // just been filled, the still-empty request creator placeholder, and history.
      dagger.internal.DelegateFactory.setDelegate(onDeviceAsrRequestExecutorProvider, dagger.internal.DoubleCheck.provider(OnDeviceAsrRequestExecutorFactory.create(requestExecutorModuleParam, onDeviceCesConnectionProvider, cloudClientProvider, cloudRequestSenderProvider, onDeviceAsrResultHandlerProvider, bixbyRequestCreatorProvider, bixbyHistoryProvider)));
      // ModeAwareSupplier gets the cloud client and both on-device executors. It feeds
      // SpeechRecognizerImpl, which is how the state manager cycle passes through the request
      // path.
      this.modeAwareSupplierProvider = dagger.internal.DoubleCheck.provider(LoaderFactory.create(requestResponseModuleParam, cloudClientProvider, onDeviceAsrRequestExecutorProvider, offlineOnDeviceRequestExecutorProvider));
      this.companionAppSourceProvider = dagger.internal.DoubleCheck.provider(ContextServiceFactory.create(requestResponseModuleParam, contextProvider));
      this.switchableSupplierProvider = dagger.internal.DoubleCheck.provider(CoreStoreFactory.create(requestResponseModuleParam, cloudRequestSenderProvider, cloudRequestSenderProvider));
      // TimeoutRequestSubmitter pairs the request creator placeholder with the switchable supplier
      // assigned just before it.
      this.timeoutRequestSubmitterProvider = dagger.internal.DoubleCheck.provider(TimeoutRequestSubmitterFactory.create(coreServiceModuleParam, bixbyRequestCreatorProvider, switchableSupplierProvider));
      this.contextualServiceProvider = dagger.internal.DoubleCheck.provider(ContextualServiceFactory.create(serviceBindingModuleParam, contextProvider));
      this.smartAssistDelegatorImplProvider = dagger.internal.DoubleCheck.provider(SmartAssistDelegatorFactory.create(serviceBindingModuleParam, contextProvider, contextualServiceProvider, onDeviceCesConnectionProvider));
      // The UriResolver provider comes from ServiceBinderFactory over the SmartAssist delegator,
      // which itself was given the contextual service and the shared on-device connection.
      this.uriResolverProvider = dagger.internal.DoubleCheck.provider(ServiceBinderFactory.create(serviceBindingModuleParam, smartAssistDelegatorImplProvider));
      this.authenticationManagerProvider = dagger.internal.DoubleCheck.provider(AuthenticationManagerFactory.create(serviceModuleParam, contextProvider, handlerProvider, cloudServiceProvider));
      // SpeechRecognizerImpl takes eleven providers; of them, only bixbyRequestCreatorProvider is
      // still an unfilled placeholder at this point.
      this.speechRecognizerImplProvider = dagger.internal.DoubleCheck.provider(SpeechRecognizerImplFactory.create(serviceModuleParam, contextProvider, sessionCoordinatorProvider, pdsSyncHelperProvider, extendedVoiceServiceControllerProvider, bixbyRequestCreatorProvider, modeAwareSupplierProvider, companionAppSourceProvider, threadPoolManagerProvider, timeoutRequestSubmitterProvider, uriResolverProvider, authenticationManagerProvider));
      // Closes the state manager cycle that starts at the OnSendRequestListener. From here on, the
      // listener's placeholder forwards to this memoized state manager.
      dagger.internal.DelegateFactory.setDelegate(coreServiceStateManagerProvider, dagger.internal.DoubleCheck.provider(CoreServiceStateManagerFactory.create(coreServiceModule2Param, extendedVoiceServiceControllerProvider, speechRecognizerImplProvider)));
      // SessionClearer, built by ActionDispatcherFactory, needs the state manager that has just
      // been filled and the unlock controller, which still points at the empty
      // QuickCommandDelegator placeholder.
      this.sessionClearerProvider = dagger.internal.DoubleCheck.provider(ActionDispatcherFactory.create(serviceModuleParam, recognitionSessionProvider, unlockReceiverControllerProvider, sessionCoordinatorProvider, stateListenerMapProvider, bixbyHistoryProvider, coreServiceStateManagerProvider, onDeviceCesConnectionProvider));
      this.rendererCommandRequesterProvider = dagger.internal.DoubleCheck.provider(RendererCommandRequesterFactory.create(coreServiceModule2Param, extendedVoiceServiceControllerProvider));
      // ReadyListener takes eleven providers, two of which are still-empty placeholders, for the
      // request creator and the request submitter; uiCallbacks is built from it next.
      this.readyListenerProvider = dagger.internal.DoubleCheck.provider(ManagerProviderFactory.create(coreServiceModuleParam, contextProvider, rendererManagerProvider, rendererCommandRequesterProvider, handlerProvider, recognitionSessionProvider, extendedVoiceServiceControllerProvider, bixbyHistoryProvider, bixbyRequestCreatorProvider, switchableSupplierProvider, threadPoolManagerProvider, requestSubmitterProvider));
      this.uiCallbacksProvider = dagger.internal.DoubleCheck.provider(UiCallbacksFactory.create(coreServiceModuleParam, readyListenerProvider));
      this.navigationBackProvider = dagger.internal.DoubleCheck.provider(SessionProviderFactory.create(coreServiceModule2Param, bixbyHistoryProvider, extendedVoiceServiceControllerProvider, onDeviceCesConnectionProvider));
      // UiEventHandler is the last input the QuickCommandDelegator needs before its placeholder
      // can be filled.
      this.uiEventHandlerProvider = dagger.internal.DoubleCheck.provider(UiEventHandlerFactory.create(serviceModuleParam, contextProvider, sessionClearerProvider, uiCallbacksProvider, rendererCommandRequesterProvider, requestSubmitterProvider, sessionCoordinatorProvider, progressListenerProvider, rendererManagerProvider, navigationBackProvider, onDeviceCesConnectionProvider, abstractTtsEventEnabledProviderProvider));
      // Closes the cycle through the unlock controller: QuickCommandDelegator needs
      // uiEventHandler, which needs sessionClearer, which needs unlockReceiverController, which
      // was handed this placeholder. It also takes the still-empty requestSubmitter placeholder.
      dagger.internal.DelegateFactory.setDelegate(quickCommandDelegatorProvider, dagger.internal.DoubleCheck.provider(SyncServiceFactory.create(serviceModuleParam, contextProvider, extendedVoiceServiceControllerProvider, sessionClearerProvider, requestSubmitterProvider, sessionCoordinatorProvider, recognitionSessionProvider, uiEventHandlerProvider, ttsManagerProvider, summaryReporterProvider, bixbyHistoryProvider, quickCommandDecisionHandlerProvider)));
      // The profile source is given the QuickCommandDelegator placeholder that has just been
      // filled; the offline on-device executor received this profile source placeholder much
      // earlier.
      dagger.internal.DelegateFactory.setDelegate(vivRequestContextProfileSourceProvider, dagger.internal.DoubleCheck.provider(ProfileSourceFactory.create(requestResponseModuleParam, bixbyHistoryProvider, quickCommandDelegatorProvider)));
      this.locationProviderProvider = dagger.internal.DoubleCheck.provider(ConfigProviderFactory.create(coreServiceModuleParam, contextProvider));
      this.vivRequestContextConversationSourceProvider = dagger.internal.DoubleCheck.provider(ConfigFactory.create(requestResponseModuleParam, extendedVoiceServiceControllerProvider));
      this.vivRequestContextAvailabilityCheckProvider = dagger.internal.DoubleCheck.provider(ConfigurationFactory.create(requestResponseModuleParam, extendedVoiceServiceControllerProvider));
      this.conversationHintManagerProvider = dagger.internal.DoubleCheck.provider(ConversationHintManagerFactory.create(requestResponseModuleParam, contextProvider, extendedVoiceServiceControllerProvider));
      // The request creator is filled only after all of its inputs exist: the profile source,
      // TtsManager, location, QuickCommandDelegator, the conversation source, the availability
      // check, the hint manager and the companion source. Many factories above received this
      // placeholder, including the cloud sender, both on-device executors and
      // SpeechRecognizerImpl.
      dagger.internal.DelegateFactory.setDelegate(bixbyRequestCreatorProvider, dagger.internal.DoubleCheck.provider(EngineFactory.create(requestResponseModuleParam, contextProvider, vivRequestContextProfileSourceProvider, ttsManagerProvider, locationProviderProvider, quickCommandDelegatorProvider, vivRequestContextConversationSourceProvider, vivRequestContextAvailabilityCheckProvider, conversationHintManagerProvider, companionAppSourceProvider)));
      // Last placeholder filled, after which all seven forward to memoized objects. It closes the
      // widest cycle: requestSubmitter needs bixbyRequestCreator, which needs the profile source,
      // which needs QuickCommandDelegator, which needs requestSubmitter again. Every factory
      // created after this point receives only filled providers.
      dagger.internal.DelegateFactory.setDelegate(requestSubmitterProvider, dagger.internal.DoubleCheck.provider(ServiceFactory.create(coreServiceModule2Param, contextProvider, bixbyHistoryProvider, bixbyRequestCreatorProvider, switchableSupplierProvider)));
      this.accountLinkDelegatorProvider = dagger.internal.DoubleCheck.provider(AccountLinkDelegatorFactory.create(serviceModuleParam, extendedVoiceServiceControllerProvider, handlerProvider, requestSubmitterProvider, bixbyHistoryProvider));
      this.capsuleLockProvider = dagger.internal.DoubleCheck.provider(CapsuleLockProviderFactory.create(serviceModuleParam, extendedVoiceServiceControllerProvider, bixbyHistoryProvider, onDeviceCesConnectionProvider));
      this.conversationViewStateCheckerProvider = dagger.internal.DoubleCheck.provider(ConversationViewStateCheckerProviderFactory.create(serviceModuleParam, contextProvider));
      // The RequestSender provider comes from SessionFactory. CoreService gets it only as a lazy
      // handle, so injection builds none of it.
      this.requestSenderProvider = dagger.internal.DoubleCheck.provider(SessionFactory.create(coreServiceModule2Param, extendedVoiceServiceControllerProvider, bixbyRequestCreatorProvider, switchableSupplierProvider, threadPoolManagerProvider));
      this.callbackDispatcherProvider = dagger.internal.DoubleCheck.provider(HandlerBridgeFactory.create(coreServiceModule2Param, handlerProvider));
      this.mdeMessageExecutorProvider = dagger.internal.DoubleCheck.provider(MdeProviderFactory.create(coreServiceModuleParam, cloudServiceProvider, requestSubmitterProvider, extendedVoiceServiceControllerProvider, bixbyHistoryProvider));
      this.pocketModeStateCheckerProvider = dagger.internal.DoubleCheck.provider(PocketModeStateCheckerFactory.create(serviceModuleParam, contextProvider, extendedVoiceServiceControllerProvider));
      this.tncUpdateHandlerProvider = dagger.internal.DoubleCheck.provider(TncUpdateHandlerFactory.create(coreServiceModuleParam, contextProvider, unlockReceiverControllerProvider));
      // VoiceSessionController, produced by ComposedServiceFactory, draws on eight providers and
      // is likewise handed to CoreService lazily.
      this.voiceSessionControllerProvider = dagger.internal.DoubleCheck.provider(ComposedServiceFactory.create(serviceModuleParam, extendedVoiceServiceControllerProvider, coreServiceStateManagerProvider, locationProviderProvider, authenticationManagerProvider, uiEventHandlerProvider, sessionCoordinatorProvider, tncUpdateHandlerProvider, conversationHintManagerProvider));
      this.submissionDelegatorProvider = dagger.internal.DoubleCheck.provider(SubmissionDelegatorFactory.create(serviceModuleParam, extendedVoiceServiceControllerProvider, requestSubmitterProvider, timeoutRequestSubmitterProvider, quickCommandDelegatorProvider, authenticationManagerProvider, sessionCoordinatorProvider, summaryReporterProvider));
      this.trackerManagerProvider = dagger.internal.DoubleCheck.provider(TrackerManagerFactory.create(coreServiceModuleParam, contextProvider, requestSubmitterProvider, bixbyHistoryProvider));
      this.trackerListenerProvider = dagger.internal.DoubleCheck.provider(TrackerListenerFactory.create(coreServiceModuleParam, trackerManagerProvider));
      // Database needs history and the thread pool manager; the replay handler and the time
      // listener that follow are built on top of it.
      this.databaseProvider = dagger.internal.DoubleCheck.provider(DatabaseFactory.create(coreServiceModule2Param, contextProvider, bixbyHistoryProvider, threadPoolManagerProvider));
      this.replayTransactionHandlerProvider = dagger.internal.DoubleCheck.provider(RepositoryFactory.create(serviceModuleParam, recognitionSessionProvider, databaseProvider, bixbyHistoryProvider, rendererManagerProvider, bixbyRequestCreatorProvider, threadPoolManagerProvider));
      this.timeListenerProvider = dagger.internal.DoubleCheck.provider(TimeListenerFactory.create(serviceModuleParam, extendedVoiceServiceControllerProvider, databaseProvider, replayTransactionHandlerProvider));
      // The AsrEventSubscriber comes from ProvideServiceHostFactory and reaches CoreService only
      // through the lifecycle list.
      this.asrEventSubscriberProvider = dagger.internal.DoubleCheck.provider(ProvideServiceHostFactory.create(coreServiceModuleParam, contextProvider, extendedVoiceServiceControllerProvider, coreServiceStateManagerProvider, sessionCoordinatorProvider, quickCommandDelegatorProvider, pdsSyncHelperProvider, tncUpdateHandlerProvider, unlockReceiverControllerProvider));
      this.clientEventHandlersProvider = dagger.internal.DoubleCheck.provider(HandlerProviderFactory.create(eventHandlerModuleParam, onDeviceCesConnectionProvider, extendedVoiceServiceControllerProvider, rendererCommandRequesterProvider, bixbyHistoryProvider, quickCommandDecisionHandlerProvider));
      this.clearSessionReceiverProvider = dagger.internal.DoubleCheck.provider(RequestStoreFactory.create(coreServiceModuleParam, contextProvider, sessionClearerProvider));
      this.cloudLifecycleObserverProvider = dagger.internal.DoubleCheck.provider(ConfigStoreFactory.create(coreServiceModuleParam, contextProvider, cloudServiceProvider));
      this.endpointObserverProvider = dagger.internal.DoubleCheck.provider(EndpointObserverFactory.create(coreServiceModuleParam, contextProvider, cloudServiceProvider, sessionClearerProvider));
      this.packageUpdateReceiverProvider = dagger.internal.DoubleCheck.provider(ContextHolderFactory.create(coreServiceModuleParam, contextProvider));
      this.paymentGatewaySubscriberProvider = dagger.internal.DoubleCheck.provider(PipelineFactory.create(coreServiceModuleParam, httpServiceProvider, extendedVoiceServiceControllerProvider, requestSubmitterProvider));
      this.settingsDataManagerObserverProvider = dagger.internal.DoubleCheck.provider(ContextAwareFactory.create(coreServiceModuleParam, contextProvider, onDeviceCesConnectionProvider));
      this.watchdogTimerProvider = dagger.internal.DoubleCheck.provider(ProvideWatchdogFactory.create(coreServiceModuleParam, extendedVoiceServiceControllerProvider));
      this.responseListenerProvider = dagger.internal.DoubleCheck.provider(PolicyProviderFactory.create(coreServiceModule2Param, requestSubmitterProvider));
      // ServiceEventHandlers takes fourteen providers, all filled by now. Each object assigned
      // from here until the lifecycle list is reached only through that list.
      this.serviceEventHandlersProvider = dagger.internal.DoubleCheck.provider(CoreServiceFactory.create(eventHandlerModuleParam, contextProvider, extendedVoiceServiceControllerProvider, rendererCommandRequesterProvider, responseListenerProvider, requestSubmitterProvider, progressListenerProvider, unlockReceiverControllerProvider, databaseProvider, bixbyHistoryProvider, bixbyRequestCreatorProvider, switchableSupplierProvider, threadPoolManagerProvider, quickCommandDecisionHandlerProvider, drivingModeDisplayHandlerProvider));
      this.shutdownDelegateProvider = dagger.internal.DoubleCheck.provider(ShutdownDelegateFactory.create(coreServiceModuleParam, httpServiceProvider));
      this.eaEventHandlersProvider = dagger.internal.DoubleCheck.provider(ModuleProviderFactory.create(eventHandlerModuleParam, extendedVoiceServiceControllerProvider, bixbyHistoryProvider));
      this.coreServiceErrorHandlerProvider = dagger.internal.DoubleCheck.provider(AggregateProviderFactory.create(serviceModuleParam, contextProvider, extendedVoiceServiceControllerProvider, authenticationManagerProvider, sessionCoordinatorProvider, agentListenerMapProvider, pdsSyncHelperProvider, coreServiceStateManagerProvider, summaryReporterProvider, bixbyHistoryProvider));
      this.googleClientIdManagerProvider = dagger.internal.DoubleCheck.provider(GoogleClientIdManagerFactory.create(coreServiceModuleParam, contextProvider));
      this.metaCommandSubscriberProvider = dagger.internal.DoubleCheck.provider(ProfileFactory.create(coreServiceModuleParam, extendedVoiceServiceControllerProvider));
      this.dockingStateObserverProvider = dagger.internal.DoubleCheck.provider(SessionStoreFactory.create(coreServiceModuleParam, contextProvider));
      this.wakeUpLessAsrEventSubscriberProvider = dagger.internal.DoubleCheck.provider(ProvideSessionTrackerFactory.create(coreServiceModuleParam, extendedVoiceServiceControllerProvider));
      // Assigned last because it takes 41 providers spanning the whole graph. Each of them
      // memoizes, so whatever the list resolves is the same per-graph instance that CoreService
      // reaches through its lazy handles.
      this.lifecycleCallbackListProvider = dagger.internal.DoubleCheck.provider(ItemListFactory.create(coreServiceModuleParam, asrEventSubscriberProvider, readyListenerProvider, clientEventHandlersProvider, requestSubmitterProvider, clearSessionReceiverProvider, authenticationManagerProvider, cloudLifecycleObserverProvider, endpointObserverProvider, packageUpdateReceiverProvider, paymentGatewaySubscriberProvider, sessionCoordinatorProvider, quickCommandDelegatorProvider, conversationViewStateCheckerProvider, pocketModeStateCheckerProvider, trackerManagerProvider, settingsDataManagerObserverProvider, locationProviderProvider, watchdogTimerProvider, speechRecognizerImplProvider, accountLinkDelegatorProvider, unlockReceiverControllerProvider, threadPoolManagerProvider, serviceEventHandlersProvider, shutdownDelegateProvider, ttsManagerProvider, eaEventHandlersProvider, bixbyHistoryProvider, responseDispatcherProvider, mdeMessageExecutorProvider, timeoutRequestSubmitterProvider, coreServiceErrorHandlerProvider, googleClientIdManagerProvider, metaCommandSubscriberProvider, eventSenderProvider, tncUpdateHandlerProvider, noneActionResponseHandlerProvider, timestampProviderProvider, smartAssistDelegatorImplProvider, dockingStateObserverProvider, wakeUpLessAsrEventSubscriberProvider, nlEpdManagerProvider));
    }

    /**
     * The listener maps and the callback dispatcher are read with get() during injection; all others
     * are passed as DoubleCheck.lazy(...) of their provider.
     */
    private CoreService injectCoreService(CoreService instance) {
      // Lazy handles defer construction: injection itself builds nothing behind them. Each
      // handle's first get() creates or returns the graph's single instance, so calling
      // getTargets() before or after injection does not change object identity.
      CoreServiceBinder.setAccountLinkDelegatorProvider(instance, dagger.internal.DoubleCheck.lazy(accountLinkDelegatorProvider));
      // Eager get(): HandlerDeviceMapFactory and HandlerMapFactory run now if they have not run
      // yet. CoreService then receives the same map objects whose providers went to the session
      // coordinator, TTS manager and error handler factories.
      CoreServiceBinder.setDeviceListeners(instance, agentListenerMapProvider.get());
      CoreServiceBinder.setRequestListeners(instance, stateListenerMapProvider.get());
      CoreServiceBinder.setLocationProvider(instance, dagger.internal.DoubleCheck.lazy(locationProviderProvider));
      CoreServiceBinder.setHistoryProvider(instance, dagger.internal.DoubleCheck.lazy(bixbyHistoryProvider));
      CoreServiceBinder.setCapsuleLockProvider(instance, dagger.internal.DoubleCheck.lazy(capsuleLockProvider));
      CoreServiceBinder.setConversationViewStateCheckerProvider(instance, dagger.internal.DoubleCheck.lazy(conversationViewStateCheckerProvider));
      CoreServiceBinder.setRequestSenderProvider(instance, dagger.internal.DoubleCheck.lazy(requestSenderProvider));
      // Set through setCoreEngine. Resolving it now runs HandlerBridgeFactory at most once per
      // graph, with the Handler provider derived from ServiceDependencies as its only provider
      // input.
      CoreServiceBinder.setCoreEngine(instance, callbackDispatcherProvider.get());
      CoreServiceBinder.setMdeProvider(instance, dagger.internal.DoubleCheck.lazy(mdeMessageExecutorProvider));
      CoreServiceBinder.setRecognitionSessionProvider(instance, dagger.internal.DoubleCheck.lazy(recognitionSessionProvider));
      CoreServiceBinder.setPocketModeStateCheckerProvider(instance, dagger.internal.DoubleCheck.lazy(pocketModeStateCheckerProvider));
      CoreServiceBinder.setQuickCommandDelegatorProvider(instance, dagger.internal.DoubleCheck.lazy(quickCommandDelegatorProvider));
      CoreServiceBinder.setVoiceSessionControllerProvider(instance, dagger.internal.DoubleCheck.lazy(voiceSessionControllerProvider));
      CoreServiceBinder.setReadyListenerProvider(instance, dagger.internal.DoubleCheck.lazy(readyListenerProvider));
      CoreServiceBinder.setSessionClearerProvider(instance, dagger.internal.DoubleCheck.lazy(sessionClearerProvider));
      CoreServiceBinder.setUriResolverProvider(instance, dagger.internal.DoubleCheck.lazy(uriResolverProvider));
      CoreServiceBinder.setSubmissionDelegatorProvider(instance, dagger.internal.DoubleCheck.lazy(submissionDelegatorProvider));
      CoreServiceBinder.setSessionCoordinatorProvider(instance, dagger.internal.DoubleCheck.lazy(sessionCoordinatorProvider));
      CoreServiceBinder.setTrackerListenerProvider(instance, dagger.internal.DoubleCheck.lazy(trackerListenerProvider));
      CoreServiceBinder.setTimeListenerProvider(instance, dagger.internal.DoubleCheck.lazy(timeListenerProvider));
      CoreServiceBinder.setTtsManagerProvider(instance, dagger.internal.DoubleCheck.lazy(ttsManagerProvider));
      CoreServiceBinder.setUiEventHandlerProvider(instance, dagger.internal.DoubleCheck.lazy(uiEventHandlerProvider));
      CoreServiceBinder.setHintProvider(instance, dagger.internal.DoubleCheck.lazy(conversationHintManagerProvider));
      return instance;
    }

    /**
     * Returns the same memoized list object on every call for this graph and builds it on the
     * first call; another built graph returns a different list.
     */
    @Override
    public List<LifecycleCallback> getTargets() {
      return lifecycleCallbackListProvider.get();
    }

    /**
     * Injecting the same or a second CoreService with one graph hands both the same maps and
     * dispatcher, and lazy handles that resolve to the same memoized objects.
     */
    @Override
    public void inject(CoreService instance) {
      injectCoreService(instance);
    }
  }
}
