package com.samsung.android.bixby.agent.component;

import android.content.Context;
import android.os.Handler;

import com.google.common.collect.ImmutableMap;
import com.samsung.android.bixby.WinkService;
import com.samsung.android.bixby.WinkServiceInjector;
import com.samsung.android.bixby.agent.BixbyListenerType;
import com.samsung.android.bixby.agent.DeviceListenerType;
import com.samsung.android.bixby.agent.binding.client.BindingClient;
import com.samsung.android.bixby.agent.confirmation.ConfirmationManager;
import com.samsung.android.bixby.agent.coreservice.BixbyCoreService;
import com.samsung.android.bixby.agent.coreservice.core.CoreService;
import com.samsung.android.bixby.agent.coreservice.binding.CoreServiceInjector;
import com.samsung.android.bixby.agent.coreservice.binding.factory.CoreServiceComponent;
import com.samsung.android.bixby.agent.coreservice.binding.factory.CoreServiceModule;
import com.samsung.android.bixby.agent.coreservice.factory.CoreServiceModule2;
import com.samsung.android.bixby.agent.coreservice.factory.CoreServiceModule3;
import com.samsung.android.bixby.agent.coreservice.binding.factory.ProvideAccountHandlerFactory;
import com.samsung.android.bixby.agent.coreservice.binding.factory.ProvideAccountLinkHelperFactory;
import com.samsung.android.bixby.agent.coreservice.binding.factory.ProvideAppLauncherFactory;
import com.samsung.android.bixby.agent.coreservice.binding.factory.ProvideAsrConnectionFactory;
import com.samsung.android.bixby.agent.coreservice.binding.factory.ProvideAudioFocusManagerFactory;
import com.samsung.android.bixby.agent.coreservice.binding.factory.ProvideBindingClientFactory;
import com.samsung.android.bixby.agent.coreservice.binding.factory.ProvideBixbyListenersFactory;
import com.samsung.android.bixby.agent.coreservice.binding.factory.ProvideBixbyRequestCreatorFactory;
import com.samsung.android.bixby.agent.coreservice.binding.factory.ProvideCesConnectionFactory;
import com.samsung.android.bixby.agent.coreservice.binding.factory.ProvideClientEventDispatcherFactory;
import com.samsung.android.bixby.agent.coreservice.binding.factory.ProvideClientEventHandlerFactory;
import com.samsung.android.bixby.agent.coreservice.binding.factory.ProvideCloudRequestExecutorFactory;
import com.samsung.android.bixby.agent.coreservice.binding.factory.ProvideConfirmationManagerFactory;
import com.samsung.android.bixby.agent.coreservice.binding.factory.ProvideConnectionManagerFactory;
import com.samsung.android.bixby.agent.coreservice.binding.factory.ProvideConversationDelegatorFactory;
import com.samsung.android.bixby.agent.coreservice.binding.factory.ProvideConversationViewCheckerFactory;
import com.samsung.android.bixby.agent.coreservice.factory.ProvideDeviceInfoFactory;
import com.samsung.android.bixby.agent.coreservice.binding.factory.ProvideDeviceListenersFactory;
import com.samsung.android.bixby.agent.coreservice.binding.factory.ProvideDeviceResultHandlerFactory;
import com.samsung.android.bixby.agent.coreservice.binding.factory.ProvideDockingHandlerFactory;
import com.samsung.android.bixby.agent.coreservice.binding.factory.ProvideEaEventHandlerFactory;
import com.samsung.android.bixby.agent.coreservice.binding.factory.ProvideEndpointEventHandlerFactory;
import com.samsung.android.bixby.agent.coreservice.binding.factory.ProvideErrorHandlerCreatorFactory;
import com.samsung.android.bixby.agent.coreservice.binding.factory.ProvideErrorHandlerFactory;
import com.samsung.android.bixby.agent.coreservice.binding.factory.ProvideEventHandlerRegistryFactory;
import com.samsung.android.bixby.agent.coreservice.binding.factory.ProvideEventHandlersFactory;
import com.samsung.android.bixby.agent.coreservice.binding.factory.ProvideEventTrackerFactory;
import com.samsung.android.bixby.agent.coreservice.binding.factory.ProvideExecutorConfigFactory;
import com.samsung.android.bixby.agent.coreservice.binding.factory.ProvideExecutorPolicyFactory;
import com.samsung.android.bixby.agent.coreservice.binding.factory.ProvideExecutorRegistryFactory;
import com.samsung.android.bixby.agent.coreservice.binding.factory.ProvideExecutorSelectorFactory;
import com.samsung.android.bixby.agent.coreservice.binding.factory.ProvideExtendedVoiceServiceControllerFactory;
import com.samsung.android.bixby.agent.coreservice.binding.factory.ProvideHandlerFactory;
import com.samsung.android.bixby.agent.coreservice.binding.factory.ProvideHistoryDatabaseFactory;
import com.samsung.android.bixby.agent.coreservice.binding.factory.ProvideHistorySyncHelperFactory;
import com.samsung.android.bixby.agent.coreservice.binding.factory.ProvideInputMethodTypeSupplierFactory;
import com.samsung.android.bixby.agent.coreservice.binding.factory.ProvideLocaleChangeHandlerFactory;
import com.samsung.android.bixby.agent.coreservice.binding.factory.ProvideLocaleManagerFactory;
import com.samsung.android.bixby.agent.coreservice.binding.factory.ProvideLockHandlerFactory;
import com.samsung.android.bixby.agent.coreservice.binding.factory.ProvideMdeMessageExecutorFactory;
import com.samsung.android.bixby.agent.coreservice.binding.factory.ProvideNavigationEventHandlerFactory;
import com.samsung.android.bixby.agent.coreservice.binding.factory.ProvideNetworkMonitorFactory;
import com.samsung.android.bixby.agent.coreservice.binding.factory.ProvideNlpHandlerFactory;
import com.samsung.android.bixby.agent.coreservice.binding.factory.ProvideNotificationHelperFactory;
import com.samsung.android.bixby.agent.coreservice.binding.factory.ProvideOnDeviceModelLoaderFactory;
import com.samsung.android.bixby.agent.coreservice.binding.factory.ProvideOnDeviceRequestExecutorFactory;
import com.samsung.android.bixby.agent.coreservice.binding.factory.ProvideOnDeviceRouterFactory;
import com.samsung.android.bixby.agent.coreservice.binding.factory.ProvidePackageHandlerFactory;
import com.samsung.android.bixby.agent.coreservice.binding.factory.ProvidePlatformResponseHandlerFactory;
import com.samsung.android.bixby.agent.coreservice.binding.factory.ProvidePocketModeCheckerFactory;
import com.samsung.android.bixby.agent.coreservice.binding.factory.ProvidePrimaryListenerFactory;
import com.samsung.android.bixby.agent.coreservice.binding.factory.ProvideProgressListenerFactory;
import com.samsung.android.bixby.agent.coreservice.binding.factory.ProvideQuickCommandHelperFactory;
import com.samsung.android.bixby.agent.coreservice.binding.factory.ProvideReadyHandlerFactory;
import com.samsung.android.bixby.agent.coreservice.binding.factory.ProvideRendererManagerFactory;
import com.samsung.android.bixby.agent.coreservice.binding.factory.ProvideRendererPolicyFactory;
import com.samsung.android.bixby.agent.coreservice.binding.factory.ProvideRendererRepositoryFactory;
import com.samsung.android.bixby.agent.coreservice.binding.factory.ProvideReplayHandlerFactory;
import com.samsung.android.bixby.agent.coreservice.binding.factory.ProvideRequestDispatcherFactory;
import com.samsung.android.bixby.agent.coreservice.binding.factory.ProvideRequestMonitorFactory;
import com.samsung.android.bixby.agent.coreservice.binding.factory.ProvideRequestProcessorFactory;
import com.samsung.android.bixby.agent.coreservice.binding.factory.ProvideRequestRouterFactory;
import com.samsung.android.bixby.agent.coreservice.binding.factory.ProvideRequestSenderFactory;
import com.samsung.android.bixby.agent.coreservice.binding.factory.ProvideRequestValidatorFactory;
import com.samsung.android.bixby.agent.coreservice.binding.factory.ProvideResponseDispatcherFactory;
import com.samsung.android.bixby.agent.coreservice.binding.factory.ProvideResponseFilterFactory;
import com.samsung.android.bixby.agent.coreservice.binding.factory.ProvideResponsePreferencesFactory;
import com.samsung.android.bixby.agent.coreservice.binding.factory.ProvideResponseSourceFactory;
import com.samsung.android.bixby.agent.coreservice.binding.factory.ProvideServiceBinderFactory;
import com.samsung.android.bixby.agent.coreservice.binding.factory.ProvideServiceConnectorFactory;
import com.samsung.android.bixby.agent.coreservice.binding.factory.ProvideServiceEventDispatcherFactory;
import com.samsung.android.bixby.agent.coreservice.binding.factory.ProvideServiceLoggerFactory;
import com.samsung.android.bixby.agent.coreservice.binding.factory.ProvideSessionClearerFactory;
import com.samsung.android.bixby.agent.coreservice.binding.factory.ProvideSessionCoordinatorFactory;
import com.samsung.android.bixby.agent.coreservice.binding.factory.ProvideSessionEventHandlerFactory;
import com.samsung.android.bixby.agent.coreservice.binding.factory.ProvideSessionObserverFactory;
import com.samsung.android.bixby.agent.coreservice.binding.factory.ProvideSessionThreadHandlerFactory;
import com.samsung.android.bixby.agent.coreservice.binding.factory.ProvideSettingsHandlerFactory;
import com.samsung.android.bixby.agent.coreservice.binding.factory.ProvideSettingsListenerFactory;
import com.samsung.android.bixby.agent.coreservice.binding.factory.ProvideShutdownHandlerFactory;
import com.samsung.android.bixby.agent.coreservice.binding.factory.ProvideSpeechModelFactory;
import com.samsung.android.bixby.agent.coreservice.binding.factory.ProvideSpeechSettingBuilderFactory;
import com.samsung.android.bixby.agent.coreservice.binding.factory.ProvideSpeechStateHandlerFactory;
import com.samsung.android.bixby.agent.coreservice.binding.factory.ProvideStateStoreFactory;
import com.samsung.android.bixby.agent.coreservice.binding.factory.ProvideStreamHandlerFactory;
import com.samsung.android.bixby.agent.coreservice.binding.factory.ProvideSuggestionBuilderFactory;
import com.samsung.android.bixby.agent.coreservice.factory.ProvideSummaryStoreFactory;
import com.samsung.android.bixby.agent.coreservice.binding.factory.ProvideTaskExecutorFactory;
import com.samsung.android.bixby.agent.coreservice.binding.factory.ProvideTextSpeakerFactory;
import com.samsung.android.bixby.agent.coreservice.binding.factory.ProvideTimeoutHandlerFactory;
import com.samsung.android.bixby.agent.coreservice.binding.factory.ProvideTokenHandlerFactory;
import com.samsung.android.bixby.agent.coreservice.binding.factory.ProvideTrackerListenerFactory;
import com.samsung.android.bixby.agent.coreservice.binding.factory.ProvideUiEventHandlerFactory;
import com.samsung.android.bixby.agent.coreservice.binding.factory.ProvideUiStateEventHandlerFactory;
import com.samsung.android.bixby.agent.coreservice.binding.factory.ProvideUndefinedDeviceHandlerFactory;
import com.samsung.android.bixby.agent.coreservice.binding.factory.ProvideVoiceSessionControllerFactory;
import com.samsung.android.bixby.agent.coreservice.factory.ServiceBindingModule;
import com.samsung.android.bixby.agent.coreservice.factory.ServiceDependencies;
import com.samsung.android.bixby.agent.coreservice.binding.factory.ServiceModule;
import com.samsung.android.bixby.agent.coreservice.factory.ServiceModule2;
import com.samsung.android.bixby.agent.coreservice.factory.ServiceModule3;
import com.samsung.android.bixby.agent.coreservice.delegate.AccountLinkHelper;
import com.samsung.android.bixby.agent.coreservice.delegate.AppLauncher;
import com.samsung.android.bixby.agent.coreservice.delegate.ConversationDelegator;
import com.samsung.android.bixby.agent.coreservice.delegate.ConversationViewChecker;
import com.samsung.android.bixby.agent.coreservice.delegate.DeviceResultHandler;
import com.samsung.android.bixby.agent.coreservice.delegate.ErrorHandler;
import com.samsung.android.bixby.agent.coreservice.delegate.HistorySyncHelper;
import com.samsung.android.bixby.agent.coreservice.delegate.PocketModeChecker;
import com.samsung.android.bixby.agent.coreservice.delegate.QuickCommandHelper;
import com.samsung.android.bixby.agent.coreservice.delegate.ReplayHandler;
import com.samsung.android.bixby.agent.coreservice.delegate.ServiceBinder;
import com.samsung.android.bixby.agent.coreservice.delegate.ServiceConnector;
import com.samsung.android.bixby.agent.coreservice.delegate.ServiceLogger;
import com.samsung.android.bixby.agent.coreservice.conversation.SessionClearer;
import com.samsung.android.bixby.agent.coreservice.conversation.SessionCoordinator;
import com.samsung.android.bixby.agent.coreservice.conversation.UiEventHandler;
import com.samsung.android.bixby.agent.coreservice.handler.AccountHandler;
import com.samsung.android.bixby.agent.coreservice.handler.AudioFocusManager;
import com.samsung.android.bixby.agent.coreservice.handler.ClientEventHandler;
import com.samsung.android.bixby.agent.coreservice.handler.DockingHandler;
import com.samsung.android.bixby.agent.coreservice.handler.LocaleChangeHandler;
import com.samsung.android.bixby.agent.coreservice.handler.LockHandler;
import com.samsung.android.bixby.agent.coreservice.handler.PackageHandler;
import com.samsung.android.bixby.agent.coreservice.handler.ReadyHandler;
import com.samsung.android.bixby.agent.coreservice.handler.SessionThreadHandler;
import com.samsung.android.bixby.agent.coreservice.handler.SettingsHandler;
import com.samsung.android.bixby.agent.coreservice.handler.ShutdownHandler;
import com.samsung.android.bixby.agent.coreservice.handler.SpeechStateHandler;
import com.samsung.android.bixby.agent.coreservice.handler.TimeoutHandler;
import com.samsung.android.bixby.agent.coreservice.handler.TokenHandler;
import com.samsung.android.bixby.agent.coreservice.handler.UndefinedDeviceHandler;
import com.samsung.android.bixby.agent.coreservice.mde.MdeMessageExecutor;
import com.samsung.android.bixby.agent.coreservice.session.EaEventHandler;
import com.samsung.android.bixby.agent.coreservice.session.ServiceEventDispatcher;
import com.samsung.android.bixby.agent.coreservice.session.SessionEventHandler;
import com.samsung.android.bixby.agent.coreservice.session.event.ClientEventDispatcher;
import com.samsung.android.bixby.agent.coreservice.session.event.EndpointEventHandler;
import com.samsung.android.bixby.agent.coreservice.session.event.NavigationEventHandler;
import com.samsung.android.bixby.agent.coreservice.session.event.RendererPolicy;
import com.samsung.android.bixby.agent.coreservice.session.event.UiStateEventHandler;
import com.samsung.android.bixby.agent.coreservice.session.observer.SessionObserver;
import com.samsung.android.bixby.agent.coreservice.suggestion.SuggestionBuilder;
import com.samsung.android.bixby.agent.db.HistoryDatabase;
import com.samsung.android.bixby.agent.device.DeviceInfo;
import com.samsung.android.bixby.agent.event.EventHandler;
import com.samsung.android.bixby.agent.event.EventHandlerRegistry;
import com.samsung.android.bixby.agent.request.BixbyRequestCreator;
import com.samsung.android.bixby.agent.request.CloudService;
import com.samsung.android.bixby.agent.framework.RequestExecutor;
import com.samsung.android.bixby.agent.framework.RequestMonitor;
import com.samsung.android.bixby.agent.framework.RequestProcessor;
import com.samsung.android.bixby.agent.framework.RequestRouter;
import com.samsung.android.bixby.agent.api.RequestSender;
import com.samsung.android.bixby.agent.framework.RequestValidator;
import com.samsung.android.bixby.agent.framework.dispatch.ExecutorSelector;
import com.samsung.android.bixby.agent.framework.dispatch.RequestDispatcher;
import com.samsung.android.bixby.agent.framework.pipeline.ResponseSource;
import com.samsung.android.bixby.agent.framework.pipeline.executor.ExecutorConfig;
import com.samsung.android.bixby.agent.framework.pipeline.executor.ExecutorPolicy;
import com.samsung.android.bixby.agent.framework.pipeline.executor.ExecutorRegistry;
import com.samsung.android.bixby.agent.input.InputMethodType;
import com.samsung.android.bixby.agent.locale.LocaleManager;
import com.samsung.android.bixby.agent.network.NetworkMonitor;
import com.samsung.android.bixby.agent.notification.NotificationHelper;
import com.samsung.android.bixby.agent.ondevice.DummyOnDeviceCesConnection;
import com.samsung.android.bixby.agent.ondevice.NlpHandler;
import com.samsung.android.bixby.agent.ondevice.OnDeviceCesConnection;
import com.samsung.android.bixby.agent.ondevice.OnDeviceConnectionFactory;
import com.samsung.android.bixby.agent.ondevice.OnDeviceModelLoader;
import com.samsung.android.bixby.agent.ondevice.OnDeviceRouter;
import com.samsung.android.bixby.agent.ondevice.PrimaryListener;
import com.samsung.android.bixby.agent.ondevice.connection.AsrConnection;
import com.samsung.android.bixby.agent.ondevice.connection.CesConnection;
import com.samsung.android.bixby.agent.ondevice.connection.ConnectionManager;
import com.samsung.android.bixby.agent.ondevice2.OnDeviceAsrConnectionImpl;
import com.samsung.android.bixby.agent.ondevice.module.HandlerProvidesFactory;
import com.samsung.android.bixby.agent.ondevice.module.ObserverProvidesFactory;
import com.samsung.android.bixby.agent.ondevice.module.OnDeviceModule;
import com.samsung.android.bixby.agent.ondevice.module.ServiceProvidesFactory;
import com.samsung.android.bixby.agent.ondevice.module.SummarizerProvidesFactory;
import com.samsung.android.bixby.agent.ondevice.stream.StreamHandler;
import com.samsung.android.bixby.agent.receivers.BixbySettingsChangeReceiver;
import com.samsung.android.bixby.agent.receivers.BixbySettingsChangeReceiverInjector;
import com.samsung.android.bixby.agent.renderer2.RendererManager;
import com.samsung.android.bixby.agent.platform.PlatformResponseHandler;
import com.samsung.android.bixby.agent.viv.stream.ResponseDispatcher;
import com.samsung.android.bixby.agent.response.ResponseFilter;
import com.samsung.android.bixby.agent.response.ResponsePreferences;
import com.samsung.android.bixby.agent.store.StateStore;
import com.samsung.android.bixby.agent.store.SummaryStore;
import com.samsung.android.bixby.agent.summary.SummaryReporter;
import com.samsung.android.bixby.agent.tracking.EventTracker;
import com.samsung.android.bixby.agent.tts.SpeechModel;
import com.samsung.android.bixby.agent.tts.SpeechSetting;
import com.samsung.android.bixby.agent.tts.TextSpeaker;
import com.samsung.android.bixby.agent.util.TaskExecutor;
import com.samsung.android.bixby.agent.api.ExtendedVoiceServiceController;
import com.samsung.android.bixby.agent.api.ProgressListener;
import com.samsung.android.bixby.agent.voice.RendererRepository;
import com.samsung.android.bixby.agent.voice.SettingsListener;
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

/**
 * Top-level component. It owns the application-wide provider fields for context, cloud service,
 * summary reporter and on-device connections. Through inject(e.b.c_2) it serves class-keyed
 * builders for seven service and receiver types. It also hands out CoreServiceComponent builders
 * whose graphs are layered on these shared fields.
 */
public final class BixbyAgentComponent implements AppComponent {
  private g.a.a<BixbyCoreServiceComponent.Builder> bixbyCoreServiceComponentBuilderProvider;

  private g.a.a<WinkServiceComponent.Builder> winkServiceComponentBuilderProvider;

  private g.a.a<WakeupReceiverComponent.Builder> wakeupReceiverComponentBuilderProvider;

  private g.a.a<SettingsChangeReceiverComponent.Builder> settingsChangeReceiverComponentBuilderProvider;

  private g.a.a<LateAwakenReceiverComponent.Builder> lateAwakenReceiverComponentBuilderProvider;

  private g.a.a<BootCompleteReceiverComponent.Builder> bootCompleteReceiverComponentBuilderProvider;

  private g.a.a<LazyBootCompleteReceiverComponent.Builder> lazyBootCompleteReceiverComponentBuilderProvider;

  private g.a.a<SummaryReporter> summaryReporterProvider;

  private g.a.a<OnDeviceAsrConnectionImpl> onDeviceAsrConnectionImplProvider;

  private g.a.a<DummyOnDeviceCesConnection> dummyOnDeviceCesConnectionProvider;

  private g.a.a<OnDeviceCesConnection> onDeviceCesConnectionProvider;

  private g.a.a<AppComponentProvider> appComponentProviderProvider;

  private g.a.a<Context> contextProvider;

  private g.a.a<CloudService> cloudServiceProvider;

  private g.a.a<OnDeviceConnectionFactory> onDeviceConnectionFactoryProvider;

  /**
   * Private, so instances come only from BixbyAgentComponentFactory. All fields are assigned by
   * initialize during construction.
   */
  private BixbyAgentComponent(
      AppModule appModuleParam,
      OnDeviceModule onDeviceModuleParam,
      SummaryModule summaryModuleParam,
      AppComponentProvider appComponentProviderParam) {
    initialize( appModuleParam,  onDeviceModuleParam,  summaryModuleParam,  appComponentProviderParam);
  }

  public static AppComponent.Factory create() {
    return new BixbyAgentComponentFactory();
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  private Map<Class<?>, g.a.a<e.b.b_2.a<?>>> mapOfClassOfAndInjectorFactoryProviderOfOfBuilder() {
    // The expected size matches the seven put calls below and only presizes the builder.
    // ImmutableMap.Builder.build() throws IllegalArgumentException on a repeated key, so each
    // class may appear once. The raw (g.a.a) casts remove the compile-time check that each builder
    // provider fits the map's value type.
    return ImmutableMap.<Class<?>, g.a.a<e.b.b_2.a<?>>>builderWithExpectedSize(7)
        .put(BixbyCoreService.class, (g.a.a)bixbyCoreServiceComponentBuilderProvider)
        .put(WinkService.class, (g.a.a)winkServiceComponentBuilderProvider)
        .put(WakeupReceiver.class, (g.a.a)wakeupReceiverComponentBuilderProvider)
        .put(BixbySettingsChangeReceiver.class, (g.a.a)settingsChangeReceiverComponentBuilderProvider)
        .put(LateAwakenPriorityReceiver.class, (g.a.a)lateAwakenReceiverComponentBuilderProvider)
        .put(BootCompleteReceiver.class, (g.a.a)bootCompleteReceiverComponentBuilderProvider)
        .put(LazyBootCompleteReceiver.class, (g.a.a)lazyBootCompleteReceiverComponentBuilderProvider)
        .build();
  }

  /**
   * A new seven-entry map is built on every call, so each inject(...) on this component creates
   * one. The second argument to e.b.h_2.a is always an empty ImmutableMap.
   */
  private e.b.g_2<Object> mapOfClassOfAndInjectorOf() {
    return e.b.h_2.a(mapOfClassOfAndInjectorFactoryProviderOfOfBuilder(), ImmutableMap.of());
  }

  @SuppressWarnings("unchecked")
  private void initialize(final AppModule appModuleParam, final OnDeviceModule onDeviceModuleParam, final SummaryModule summaryModuleParam, final AppComponentProvider appComponentProviderParam) {
    // Each get() here returns a new builder, so a builder is never reused between calls.
    this.bixbyCoreServiceComponentBuilderProvider = new g.a.a<BixbyCoreServiceComponent.Builder>() {
      @Override
      public BixbyCoreServiceComponent.Builder get() {
        return new BixbyCoreServiceComponentBuilder();
      }
    };
    this.winkServiceComponentBuilderProvider = new g.a.a<WinkServiceComponent.Builder>() {
      @Override
      public WinkServiceComponent.Builder get() {
        return new WinkServiceComponentBuilder();
      }
    };
    this.wakeupReceiverComponentBuilderProvider = new g.a.a<WakeupReceiverComponent.Builder>() {
      @Override
      public WakeupReceiverComponent.Builder get() {
        return new WakeupReceiverComponentBuilder();
      }
    };
    this.settingsChangeReceiverComponentBuilderProvider = new g.a.a<SettingsChangeReceiverComponent.Builder>() {
      @Override
      public SettingsChangeReceiverComponent.Builder get() {
        return new SettingsChangeReceiverComponentBuilder();
      }
    };
    this.lateAwakenReceiverComponentBuilderProvider = new g.a.a<LateAwakenReceiverComponent.Builder>() {
      @Override
      public LateAwakenReceiverComponent.Builder get() {
        return new LateAwakenReceiverComponentBuilder();
      }
    };
    this.bootCompleteReceiverComponentBuilderProvider = new g.a.a<BootCompleteReceiverComponent.Builder>() {
      @Override
      public BootCompleteReceiverComponent.Builder get() {
        return new BootCompleteReceiverComponentBuilder();
      }
    };
    this.lazyBootCompleteReceiverComponentBuilderProvider = new g.a.a<LazyBootCompleteReceiverComponent.Builder>() {
      @Override
      public LazyBootCompleteReceiverComponent.Builder get() {
        return new LazyBootCompleteReceiverComponentBuilder();
      }
    };
    // Order matters in this block because each provider is read as a field value by the factories
    // after it. summaryReporterProvider must come before SummarizerProvidesFactory. Both on-device
    // connection providers must come before HandlerProvidesFactory, and
    // appComponentProviderProvider must come before ContextFactory. A field read before its
    // assignment is null.
    this.summaryReporterProvider = e.c.c_2.b(SummaryFactory.create(summaryModuleParam));
    this.onDeviceAsrConnectionImplProvider = e.c.c_2.b(SummarizerProvidesFactory.create(onDeviceModuleParam, summaryReporterProvider));
    this.dummyOnDeviceCesConnectionProvider = e.c.c_2.b(ObserverProvidesFactory.create(onDeviceModuleParam));
    this.onDeviceCesConnectionProvider = e.c.c_2.b(HandlerProvidesFactory.create(onDeviceModuleParam, onDeviceAsrConnectionImplProvider, dummyOnDeviceCesConnectionProvider));
    // Unlike its neighbours, this wraps the caller-supplied appComponentProviderParam itself
    // through e.c.e_2.a and does not pass it through e.c.c_2.b.
    this.appComponentProviderProvider = e.c.e_2.a(appComponentProviderParam);
    this.contextProvider = e.c.c_2.b(ContextFactory.create(appModuleParam, appComponentProviderProvider));
    this.cloudServiceProvider = e.c.c_2.b(HelperFactory.create(appModuleParam, contextProvider));
    // ServiceProvidesFactory takes onDeviceCesConnectionProvider, so this line has to follow it.
    this.onDeviceConnectionFactoryProvider = e.c.c_2.b(ServiceProvidesFactory.create(onDeviceModuleParam, onDeviceCesConnectionProvider));
  }

  private e.b.c_2 injectBixbyAgentComponent(e.b.c_2 instance) {
    e.b.d_2.a(instance, mapOfClassOfAndInjectorOf());
    return instance;
  }

  /**
   * This reads the same onDeviceCesConnectionProvider that WinkService, WakeupReceiver and
   * BixbySettingsChangeReceiver injection use, as do many CoreServiceComponentImpl factories.
   */
  @Override
  public OnDeviceCesConnection getSessionManager() {
    return onDeviceCesConnectionProvider.get();
  }

  /**
   * Returns a new builder on each call. Each build() makes a separate CoreServiceComponentImpl
   * with its own provider fields. The outer fields, such as contextProvider,
   * summaryReporterProvider, cloudServiceProvider and onDeviceCesConnectionProvider, are shared by
   * all of them.
   */
  @Override
  public CoreServiceComponent.Builder getRequestHandler() {
    return new CoreServiceComponentBuilder();
  }

  /**
   * The registrar goes to e.b.d_2.a together with a freshly built class-to-builder map.
   */
  @Override
  public void inject(e.b.c_2 registrar) {
    injectBixbyAgentComponent(registrar);
  }

  /**
   * Each create() constructs new AppModule, OnDeviceModule and SummaryModule instances. Only
   * appComponentProviderParam comes from the caller, and it is passed to e.c.f_2.b before the
   * component is built.
   */
  private static final class BixbyAgentComponentFactory implements AppComponent.Factory {
    @Override
    public AppComponent create(AppComponentProvider appComponentProviderParam) {
      e.c.f_2.b(appComponentProviderParam);
      return new BixbyAgentComponent (new AppModule() , new OnDeviceModule() , new SummaryModule() , appComponentProviderParam);
    }
  }

  /**
   * This is a non-static inner class, as are all builders and components below. Each keeps a
   * reference to the enclosing BixbyAgentComponent and reads its provider fields directly.
   */
  private final class BixbyCoreServiceComponentBuilder implements BixbyCoreServiceComponent.Builder {
    @Override
    public BixbyCoreServiceComponent create(BixbyCoreService instance) {
      e.c.f_2.b(instance);
      return new BixbyCoreServiceComponentImpl(instance);
    }
  }

  /**
   * Neither the constructor nor inject uses its argument, so no members are set on
   * BixbyCoreService through this component.
   */
  private final class BixbyCoreServiceComponentImpl implements BixbyCoreServiceComponent {
    private BixbyCoreServiceComponentImpl(BixbyCoreService bixbyCoreServiceParam) {

    }

    @Override
    public void inject(BixbyCoreService instance) {
    }
  }

  private final class WinkServiceComponentBuilder implements WinkServiceComponent.Builder {
    @Override
    public WinkServiceComponent create(WinkService instance) {
      e.c.f_2.b(instance);
      return new WinkServiceComponentImpl(instance);
    }
  }

  private final class WinkServiceComponentImpl implements WinkServiceComponent {
    private WinkServiceComponentImpl(WinkService winkServiceParam) {

    }

    /**
     * The connection is obtained with get() at injection time, not when the component is created.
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

  private final class WakeupReceiverComponentBuilder implements WakeupReceiverComponent.Builder {
    @Override
    public WakeupReceiverComponent create(WakeupReceiver instance) {
      e.c.f_2.b(instance);
      return new WakeupReceiverComponentImpl(instance);
    }
  }

  private final class WakeupReceiverComponentImpl implements WakeupReceiverComponent {
    private WakeupReceiverComponentImpl(WakeupReceiver wakeupReceiverParam) {

    }

    private WakeupReceiver injectWakeupReceiver(WakeupReceiver instance) {
      WakeupReceiverInjector.setConsumer(instance, onDeviceCesConnectionProvider.get());
      return instance;
    }

    @Override
    public void inject(WakeupReceiver instance) {
      injectWakeupReceiver(instance);
    }
  }

  private final class SettingsChangeReceiverComponentBuilder implements SettingsChangeReceiverComponent.Builder {
    @Override
    public SettingsChangeReceiverComponent create(BixbySettingsChangeReceiver instance) {
      e.c.f_2.b(instance);
      return new SettingsChangeReceiverComponentImpl(instance);
    }
  }

  private final class SettingsChangeReceiverComponentImpl implements SettingsChangeReceiverComponent {
    private SettingsChangeReceiverComponentImpl(BixbySettingsChangeReceiver bixbySettingsChangeReceiverParam) {

    }

    private BixbySettingsChangeReceiver injectBixbySettingsChangeReceiver(BixbySettingsChangeReceiver instance) {
      BixbySettingsChangeReceiverInjector.setManager(instance, onDeviceCesConnectionProvider.get());
      return instance;
    }

    @Override
    public void inject(BixbySettingsChangeReceiver instance) {
      injectBixbySettingsChangeReceiver(instance);
    }
  }

  private final class LateAwakenReceiverComponentBuilder implements LateAwakenReceiverComponent.Builder {
    @Override
    public LateAwakenReceiverComponent create(LateAwakenPriorityReceiver instance) {
      e.c.f_2.b(instance);
      return new LateAwakenReceiverComponentImpl(instance);
    }
  }

  /**
   * As with BixbyCoreServiceComponentImpl, inject sets no members on the receiver.
   */
  private final class LateAwakenReceiverComponentImpl implements LateAwakenReceiverComponent {
    private LateAwakenReceiverComponentImpl(LateAwakenPriorityReceiver lateAwakenPriorityReceiverParam) {

    }

    @Override
    public void inject(LateAwakenPriorityReceiver instance) {
    }
  }

  private final class BootCompleteReceiverComponentBuilder implements BootCompleteReceiverComponent.Builder {
    @Override
    public BootCompleteReceiverComponent create(BootCompleteReceiver instance) {
      e.c.f_2.b(instance);
      return new BootCompleteReceiverComponentImpl(instance);
    }
  }

  private final class BootCompleteReceiverComponentImpl implements BootCompleteReceiverComponent {
    private BootCompleteReceiverComponentImpl(BootCompleteReceiver bootCompleteReceiverParam) {

    }

    /**
     * Unlike the receivers above, this passes e.c.c_2.a(cloudServiceProvider) instead of calling
     * get() during injection. LazyBootCompleteReceiver gets the same call.
     */
    private BootCompleteReceiver injectBootCompleteReceiver(BootCompleteReceiver instance) {
      TokenReceiverInjector.injectUpdateHandler(instance, e.c.c_2.a(cloudServiceProvider));
      return instance;
    }

    @Override
    public void inject(BootCompleteReceiver instance) {
      injectBootCompleteReceiver(instance);
    }
  }

  private final class LazyBootCompleteReceiverComponentBuilder implements LazyBootCompleteReceiverComponent.Builder {
    @Override
    public LazyBootCompleteReceiverComponent create(LazyBootCompleteReceiver instance) {
      e.c.f_2.b(instance);
      return new LazyBootCompleteReceiverComponentImpl(instance);
    }
  }

  private final class LazyBootCompleteReceiverComponentImpl implements LazyBootCompleteReceiverComponent {
    private LazyBootCompleteReceiverComponentImpl(LazyBootCompleteReceiver lazyBootCompleteReceiverParam) {

    }

    private LazyBootCompleteReceiver injectLazyBootCompleteReceiver(LazyBootCompleteReceiver instance) {
      TokenReceiverInjector.injectUpdateHandler(instance, e.c.c_2.a(cloudServiceProvider));
      return instance;
    }

    @Override
    public void inject(LazyBootCompleteReceiver instance) {
      injectLazyBootCompleteReceiver(instance);
    }
  }

  private final class CoreServiceComponentBuilder implements CoreServiceComponent.Builder {
    /**
     * Null until dependencies(...) is called on this builder.
     */
    private ServiceDependencies dependencies;

    /**
     * Stores the argument after passing it to e.c.f_2.b, and returns this builder so calls can be
     * chained.
     */
    @Override
    public CoreServiceComponentBuilder dependencies(ServiceDependencies dependencies) {
      this.dependencies = e.c.f_2.b(dependencies);
      return this;
    }

    /**
     * The stored value goes to e.c.f_2.a with ServiceDependencies.class before anything is built.
     * Without a prior dependencies(...) call that value is still null. Every call creates new
     * module instances for the component it returns.
     */
    @Override
    public CoreServiceComponent build() {
      e.c.f_2.a(dependencies, ServiceDependencies.class);
      return new CoreServiceComponentImpl(new CoreServiceModule2(), new ServiceModule(), new ServiceModule2(), new CoreServiceModule(), new ServiceModule3(), new CoreServiceModule3(), new ServiceBindingModule(), dependencies);
    }
  }

  /**
   * Per-build graph for CoreService, with three kinds of field. Some are taken straight from
   * dependenciesParam and not passed through e.c.c_2.b. Others are factories wrapped in e.c.c_2.b.
   * The rest are e.c.b_2 placeholders, created empty and filled later in initialize because their
   * factories depend on one another in cycles.
   */
  private final class CoreServiceComponentImpl implements CoreServiceComponent {
    private g.a.a<ExtendedVoiceServiceController> extendedVoiceServiceControllerProvider;

    private g.a.a<Handler> handlerProvider;

    private g.a.a<Map<DeviceListenerType, Handler>> providesDeviceListenersProvider;

    private g.a.a<SummaryStore> provideSummaryStoreProvider;

    private g.a.a<SessionCoordinator> provideSessionCoordinatorProvider;

    private g.a.a<ServiceLogger> bindLoggerProvider;

    private g.a.a<TaskExecutor> taskExecutorProvider;

    private g.a.a<RendererManager> providesRendererManagementProvider;

    private g.a.a<ResponsePreferences> providePreferencesProvider;

    private g.a.a<BixbyRequestCreator> bixbyRequestCreatorProvider;

    private g.a.a<Map<BixbyListenerType, Handler>> providesBixbyListenersProvider;

    private g.a.a<SpeechModel> provideDefaultSpeechModelProvider;

    private g.a.a<SpeechSetting.Builder> provideSpeechSettingProvider;

    private g.a.a<TextSpeaker> provideTextSpeakerProvider;

    private g.a.a<PlatformResponseHandler> platformResponseHandlerProvider;

    private g.a.a<ConfirmationManager> provideConfirmationProvider;

    private g.a.a<DeviceResultHandler> deviceResultHandlerProvider;

    private g.a.a<ResponseSource> provideSourceProvider;

    private g.a.a<AudioFocusManager> provideAudioFocusManagerProvider;

    private g.a.a<PrimaryListener> providePrimaryListenerProvider;

    private g.a.a<NlpHandler> provideNlpHandlerProvider;

    private g.a.a<UndefinedDeviceHandler> provideDrcUndefinedDeviceProvider;

    private g.a.a<RendererPolicy> rendererPolicyProvider;

    private g.a.a<RendererRepository> provideRendererRepositoryProvider;

    private g.a.a<SuggestionBuilder> providesSuggestionBuilderProvider;

    private g.a.a<ResponseDispatcher> responseDispatcherProvider;

    private g.a.a<RequestProcessor> requestProcessorProvider;

    private g.a.a<RequestValidator> requestValidatorProvider;

    private g.a.a<SessionThreadHandler> sessionThreadHandlerProvider;

    /**
     * cloudRequestExecutorProvider and onDeviceRequestExecutorProvider share the type
     * g.a.a<RequestExecutor>. Swapping them in a factory call compiles without error.
     * ProvideExecutorSelectorFactory takes the cloud one first.
     */
    private g.a.a<RequestExecutor> cloudRequestExecutorProvider;

    private g.a.a<OnDeviceModelLoader> onDeviceModelLoaderProvider;

    private g.a.a<RequestRouter> requestRouterProvider;

    private g.a.a<OnDeviceRouter> onDeviceRouterProvider;

    private g.a.a<RequestExecutor> onDeviceRequestExecutorProvider;

    private g.a.a<ExecutorSelector> executorSelectorProvider;

    private g.a.a<RequestSender> requestSenderProvider;

    private g.a.a<ResponseFilter> responseFilterProvider;

    private g.a.a<Supplier<InputMethodType>> inputMethodTypeSupplierProvider;

    private g.a.a<SpeechStateHandler> speechStateHandlerProvider;

    private g.a.a<ConversationDelegator> conversationDelegatorProvider;

    private g.a.a<EventTracker> eventTrackerProvider;

    private g.a.a<ClientEventHandler> clientEventHandlerProvider;

    private g.a.a<ErrorHandler.Creator> errorHandlerCreatorProvider;

    private g.a.a<StateStore> stateStoreProvider;

    private g.a.a<ErrorHandler> errorHandlerProvider;

    private g.a.a<ExecutorConfig> executorConfigProvider;

    private g.a.a<LocaleManager> localeManagerProvider;

    private g.a.a<ExecutorPolicy> executorPolicyProvider;

    private g.a.a<ExecutorRegistry> executorRegistryProvider;

    private g.a.a<DeviceInfo> deviceInfoProvider;

    private g.a.a<NetworkMonitor> networkMonitorProvider;

    private g.a.a<AsrConnection> asrConnectionProvider;

    private g.a.a<CesConnection> cesConnectionProvider;

    private g.a.a<ConnectionManager> connectionManagerProvider;

    private g.a.a<StreamHandler> streamHandlerProvider;

    private g.a.a<RequestDispatcher> requestDispatcherProvider;

    private g.a.a<RequestMonitor> requestMonitorProvider;

    private g.a.a<BindingClient> bindingClientProvider;

    private g.a.a<ServiceConnector> serviceConnectorProvider;

    private g.a.a<ServiceBinder> serviceBinderProvider;

    private g.a.a<AppLauncher> appLauncherProvider;

    private g.a.a<UiEventHandler> uiEventHandlerProvider;

    private g.a.a<ReadyHandler> readyHandlerProvider;

    private g.a.a<ClientEventDispatcher> clientEventDispatcherProvider;

    private g.a.a<SessionEventHandler> sessionEventHandlerProvider;

    private g.a.a<DockingHandler> dockingHandlerProvider;

    private g.a.a<TokenHandler> tokenHandlerProvider;

    private g.a.a<AccountHandler> accountHandlerProvider;

    private g.a.a<PackageHandler> packageHandlerProvider;

    private g.a.a<SessionObserver> sessionObserverProvider;

    private g.a.a<PocketModeChecker> pocketModeCheckerProvider;

    private g.a.a<ConversationViewChecker> conversationViewCheckerProvider;

    private g.a.a<SettingsHandler> settingsHandlerProvider;

    private g.a.a<LockHandler> lockHandlerProvider;

    private g.a.a<ShutdownHandler> shutdownHandlerProvider;

    private g.a.a<AccountLinkHelper> accountLinkHelperProvider;

    private g.a.a<EndpointEventHandler> endpointEventHandlerProvider;

    private g.a.a<HistoryDatabase> historyDatabaseProvider;

    private g.a.a<ServiceEventDispatcher> serviceEventDispatcherProvider;

    private g.a.a<TimeoutHandler> timeoutHandlerProvider;

    private g.a.a<EaEventHandler> eaEventHandlerProvider;

    private g.a.a<MdeMessageExecutor> mdeMessageExecutorProvider;

    private g.a.a<SessionClearer> sessionClearerProvider;

    private g.a.a<NotificationHelper> notificationHelperProvider;

    private g.a.a<NavigationEventHandler> navigationEventHandlerProvider;

    private g.a.a<LocaleChangeHandler> localeChangeHandlerProvider;

    private g.a.a<UiStateEventHandler> uiStateEventHandlerProvider;

    private g.a.a<List<EventHandler>> eventHandlersProvider;

    private g.a.a<ReplayHandler> replayHandlerProvider;

    private g.a.a<VoiceSessionController> voiceSessionControllerProvider;

    private g.a.a<EventHandlerRegistry> eventHandlerRegistryProvider;

    private g.a.a<QuickCommandHelper> quickCommandHelperProvider;

    private g.a.a<SettingsListener> settingsListenerProvider;

    private g.a.a<ProgressListener> progressListenerProvider;

    private g.a.a<HistorySyncHelper> historySyncHelperProvider;

    private g.a.a<TrackerListener> trackerListenerProvider;

    /**
     * Every e.c.b_2 placeholder in this class is given its factory during initialize. So none is
     * left without one by the time build() returns this object.
     */
    private CoreServiceComponentImpl(CoreServiceModule2 coreServiceModule2Param, ServiceModule serviceModuleParam, ServiceModule2 serviceModule2Param, CoreServiceModule coreServiceModuleParam, ServiceModule3 serviceModule3Param, CoreServiceModule3 coreServiceModule3Param, ServiceBindingModule serviceBindingModuleParam, ServiceDependencies dependenciesParam) {
      // initialize2 reads fields that initialize assigns, such as
      // extendedVoiceServiceControllerProvider, bixbyRequestCreatorProvider,
      // executorSelectorProvider and historyDatabaseProvider. Swapping the two calls would pass
      // null to ProvideProgressListenerFactory and ProvideHistorySyncHelperFactory.
      initialize( coreServiceModule2Param,  serviceModuleParam,  serviceModule2Param,  coreServiceModuleParam,  serviceModule3Param,  coreServiceModule3Param,  serviceBindingModuleParam,  dependenciesParam);
      initialize2( coreServiceModule2Param,  serviceModuleParam,  serviceModule2Param,  coreServiceModuleParam,  serviceModule3Param,  coreServiceModule3Param,  serviceBindingModuleParam,  dependenciesParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final CoreServiceModule2 coreServiceModule2Param, final ServiceModule serviceModuleParam, final ServiceModule2 serviceModule2Param, final CoreServiceModule coreServiceModuleParam, final ServiceModule3 serviceModule3Param, final CoreServiceModule3 coreServiceModule3Param, final ServiceBindingModule serviceBindingModuleParam, final ServiceDependencies dependenciesParam) {
      // These two, and inputMethodTypeSupplierProvider, come from dependenciesParam and, unlike
      // most fields here, are not passed through e.c.c_2.b.
      this.extendedVoiceServiceControllerProvider = ProvideExtendedVoiceServiceControllerFactory.create(dependenciesParam);
      this.handlerProvider = ProvideHandlerFactory.create(dependenciesParam);
      this.providesDeviceListenersProvider = e.c.c_2.b(ProvideDeviceListenersFactory.create(coreServiceModule2Param));
      // This reads the outer summaryReporterProvider field, so every CoreServiceComponentImpl
      // built from one BixbyAgentComponent receives the same provider object.
      this.provideSummaryStoreProvider = e.c.c_2.b(ProvideSummaryStoreFactory.create(coreServiceModuleParam, summaryReporterProvider));
      this.provideSessionCoordinatorProvider = e.c.c_2.b(ProvideSessionCoordinatorFactory.create(serviceModuleParam, contextProvider, handlerProvider, providesDeviceListenersProvider, provideSummaryStoreProvider));
      this.bindLoggerProvider = e.c.c_2.b(ProvideServiceLoggerFactory.create(serviceModuleParam));
      this.taskExecutorProvider = e.c.c_2.b(ProvideTaskExecutorFactory.create(coreServiceModule2Param));
      this.providesRendererManagementProvider = e.c.c_2.b(ProvideRendererManagerFactory.create(coreServiceModule2Param, contextProvider, taskExecutorProvider));
      this.providePreferencesProvider = e.c.c_2.b(ProvideResponsePreferencesFactory.create(serviceModule3Param));
      // This field is created empty with new e.c.b_2 and passed to the cloud executor, request
      // router, on-device executor, request sender and client event handler factories below. Its
      // own factory is supplied only at the e.c.b_2.a call after networkMonitorProvider. The split
      // is forced by a cycle in the arguments: ProvideBixbyRequestCreatorFactory takes
      // deviceResultHandlerProvider, ProvideDeviceResultHandlerFactory takes
      // requestSenderProvider, and ProvideRequestSenderFactory takes this field. The field must be
      // assigned above every factory that takes it, because a field read before its assignment is
      // null.
      this.bixbyRequestCreatorProvider = new e.c.b_2<>();
      this.providesBixbyListenersProvider = e.c.c_2.b(ProvideBixbyListenersFactory.create(coreServiceModule2Param));
      this.provideDefaultSpeechModelProvider = e.c.c_2.b(ProvideSpeechModelFactory.create(serviceModuleParam));
      this.provideSpeechSettingProvider = e.c.c_2.b(ProvideSpeechSettingBuilderFactory.create(serviceModuleParam, extendedVoiceServiceControllerProvider));
      this.provideTextSpeakerProvider = e.c.c_2.b(ProvideTextSpeakerFactory.create(serviceModuleParam, extendedVoiceServiceControllerProvider, providesBixbyListenersProvider, providesDeviceListenersProvider, provideDefaultSpeechModelProvider, summaryReporterProvider, provideSummaryStoreProvider, provideSpeechSettingProvider));
      // Same pattern as bixbyRequestCreatorProvider. ProvideResponseSourceFactory needs this field
      // now. ProvidePlatformResponseHandlerFactory needs requestSenderProvider, and that leads
      // back to this field through executorSelectorProvider, cloudRequestExecutorProvider,
      // provideNlpHandlerProvider and provideSourceProvider. It is filled by e.c.b_2.a once
      // requestSenderProvider and responseFilterProvider exist.
      this.platformResponseHandlerProvider = new e.c.b_2<>();
      this.provideConfirmationProvider = e.c.c_2.b(ProvideConfirmationManagerFactory.create(serviceModule2Param));
      // Filled later by e.c.b_2.a with ProvideDeviceResultHandlerFactory, whose arguments include
      // conversationDelegatorProvider, errorHandlerProvider and requestSenderProvider. Those are
      // built after provideSourceProvider and speechStateHandlerProvider, and partly from them,
      // and both of those take this field now.
      this.deviceResultHandlerProvider = new e.c.b_2<>();
      this.provideSourceProvider = e.c.c_2.b(ProvideResponseSourceFactory.create(serviceModule3Param, provideTextSpeakerProvider, platformResponseHandlerProvider, provideConfirmationProvider, deviceResultHandlerProvider));
      this.provideAudioFocusManagerProvider = e.c.c_2.b(ProvideAudioFocusManagerFactory.create(coreServiceModuleParam));
      this.providePrimaryListenerProvider = e.c.c_2.b(ProvidePrimaryListenerFactory.create(coreServiceModule3Param, contextProvider, extendedVoiceServiceControllerProvider, onDeviceCesConnectionProvider, summaryReporterProvider, provideAudioFocusManagerProvider, provideSpeechSettingProvider));
      this.provideNlpHandlerProvider = e.c.c_2.b(ProvideNlpHandlerFactory.create(coreServiceModule3Param, provideSourceProvider, providePrimaryListenerProvider));
      this.provideDrcUndefinedDeviceProvider = e.c.c_2.b(ProvideUndefinedDeviceHandlerFactory.create(coreServiceModuleParam));
      // rendererPolicyProvider is assigned inside this argument list rather than on its own line.
      // ProvideEventHandlersFactory reads it again later, so the assignment must stay above that
      // point if this line is reworked.
      this.provideRendererRepositoryProvider = e.c.c_2.b(ProvideRendererRepositoryFactory.create(coreServiceModule2Param, rendererPolicyProvider = e.c.c_2.b(ProvideRendererPolicyFactory.create(coreServiceModule2Param, provideSummaryStoreProvider, provideDrcUndefinedDeviceProvider, provideTextSpeakerProvider))));
      // Filled by e.c.b_2.a with ProvideSuggestionBuilderFactory, which takes
      // uiEventHandlerProvider. The chain runs uiEventHandlerProvider to requestDispatcherProvider
      // to requestRouterProvider to cloudRequestExecutorProvider to requestProcessorProvider, and
      // ProvideRequestProcessorFactory takes this field. So it cannot be built first.
      this.providesSuggestionBuilderProvider = new e.c.b_2<>();
      // Filled by e.c.b_2.a from ProvideResponseDispatcherFactory, which takes
      // platformResponseHandlerProvider. That one needs requestSenderProvider, whose chain through
      // executorSelectorProvider and cloudRequestExecutorProvider reaches
      // requestProcessorProvider, and requestProcessorProvider takes this field.
      this.responseDispatcherProvider = new e.c.b_2<>();
      this.requestProcessorProvider = e.c.c_2.b(ProvideRequestProcessorFactory.create(serviceModule3Param, extendedVoiceServiceControllerProvider, provideSummaryStoreProvider, provideRendererRepositoryProvider, providesSuggestionBuilderProvider, responseDispatcherProvider, provideTextSpeakerProvider));
      this.requestValidatorProvider = e.c.c_2.b(ProvideRequestValidatorFactory.create(serviceModule3Param, extendedVoiceServiceControllerProvider, summaryReporterProvider, provideSummaryStoreProvider));
      this.sessionThreadHandlerProvider = e.c.c_2.b(ProvideSessionThreadHandlerFactory.create(coreServiceModuleParam));
      this.cloudRequestExecutorProvider = e.c.c_2.b(ProvideCloudRequestExecutorFactory.create(coreServiceModule3Param, contextProvider, provideNlpHandlerProvider, bixbyRequestCreatorProvider, cloudServiceProvider, requestProcessorProvider, requestValidatorProvider, extendedVoiceServiceControllerProvider, sessionThreadHandlerProvider));
      this.onDeviceModelLoaderProvider = e.c.c_2.b(ProvideOnDeviceModelLoaderFactory.create(coreServiceModule3Param, provideSourceProvider, providePrimaryListenerProvider));
      this.requestRouterProvider = e.c.c_2.b(ProvideRequestRouterFactory.create(coreServiceModule3Param, bixbyRequestCreatorProvider, cloudRequestExecutorProvider));
      this.onDeviceRouterProvider = e.c.c_2.b(ProvideOnDeviceRouterFactory.create(coreServiceModule3Param, requestRouterProvider));
      this.onDeviceRequestExecutorProvider = e.c.c_2.b(ProvideOnDeviceRequestExecutorFactory.create(coreServiceModule3Param, summaryReporterProvider, onDeviceModelLoaderProvider, bixbyRequestCreatorProvider, onDeviceConnectionFactoryProvider, onDeviceRouterProvider, requestProcessorProvider, requestValidatorProvider));
      this.executorSelectorProvider = e.c.c_2.b(ProvideExecutorSelectorFactory.create(serviceModule3Param, cloudRequestExecutorProvider, onDeviceRequestExecutorProvider));
      this.requestSenderProvider = e.c.c_2.b(ProvideRequestSenderFactory.create(coreServiceModule2Param, contextProvider, provideSummaryStoreProvider, bixbyRequestCreatorProvider, executorSelectorProvider));
      this.responseFilterProvider = e.c.c_2.b(ProvideResponseFilterFactory.create(serviceModule3Param, extendedVoiceServiceControllerProvider));
      e.c.b_2.a(platformResponseHandlerProvider, e.c.c_2.b(ProvidePlatformResponseHandlerFactory.create(serviceModule3Param, extendedVoiceServiceControllerProvider, summaryReporterProvider, provideSummaryStoreProvider, providesRendererManagementProvider, providePreferencesProvider, requestSenderProvider, responseFilterProvider)));
      e.c.b_2.a(responseDispatcherProvider, e.c.c_2.b(ProvideResponseDispatcherFactory.create(coreServiceModule2Param, platformResponseHandlerProvider)));
      // Assigned just before ProvideSpeechStateHandlerFactory, which is its only reader.
      this.inputMethodTypeSupplierProvider = ProvideInputMethodTypeSupplierFactory.create(dependenciesParam);
      this.speechStateHandlerProvider = e.c.c_2.b(ProvideSpeechStateHandlerFactory.create(coreServiceModuleParam, contextProvider, requestSenderProvider, inputMethodTypeSupplierProvider, deviceResultHandlerProvider));
      this.conversationDelegatorProvider = e.c.c_2.b(ProvideConversationDelegatorFactory.create(serviceModuleParam, responseDispatcherProvider, speechStateHandlerProvider, provideSessionCoordinatorProvider, providesBixbyListenersProvider, provideSummaryStoreProvider, providesSuggestionBuilderProvider, onDeviceCesConnectionProvider));
      this.eventTrackerProvider = e.c.c_2.b(ProvideEventTrackerFactory.create(coreServiceModule2Param, extendedVoiceServiceControllerProvider));
      // clientEventHandlerProvider is assigned inside this call's arguments.
      // ProvideEventHandlersFactory and injectCoreService read the same field afterwards, so it
      // must keep being assigned here or earlier.
      this.errorHandlerCreatorProvider = e.c.c_2.b(ProvideErrorHandlerCreatorFactory.create(coreServiceModuleParam, clientEventHandlerProvider = e.c.c_2.b(ProvideClientEventHandlerFactory.create(coreServiceModuleParam, contextProvider, providesRendererManagementProvider, eventTrackerProvider, handlerProvider, responseDispatcherProvider, extendedVoiceServiceControllerProvider, provideSummaryStoreProvider, bixbyRequestCreatorProvider, executorSelectorProvider, provideDrcUndefinedDeviceProvider, requestSenderProvider))));
      this.stateStoreProvider = e.c.c_2.b(ProvideStateStoreFactory.create(coreServiceModule2Param, provideSummaryStoreProvider, extendedVoiceServiceControllerProvider, onDeviceCesConnectionProvider));
      this.errorHandlerProvider = e.c.c_2.b(ProvideErrorHandlerFactory.create(serviceModuleParam, contextProvider, conversationDelegatorProvider, errorHandlerCreatorProvider, eventTrackerProvider, requestSenderProvider, provideSessionCoordinatorProvider, provideRendererRepositoryProvider, providesRendererManagementProvider, stateStoreProvider, onDeviceCesConnectionProvider, provideSpeechSettingProvider));
      // errorHandlerProvider and conversationDelegatorProvider are assigned just above.
      // executorConfigProvider, on the next line, takes this placeholder.
      e.c.b_2.a(deviceResultHandlerProvider, e.c.c_2.b(ProvideDeviceResultHandlerFactory.create(serviceModuleParam, contextProvider, extendedVoiceServiceControllerProvider, conversationDelegatorProvider, requestSenderProvider, provideSessionCoordinatorProvider, responseDispatcherProvider, errorHandlerProvider, provideTextSpeakerProvider, summaryReporterProvider, provideSummaryStoreProvider, provideConfirmationProvider)));
      this.executorConfigProvider = e.c.c_2.b(ProvideExecutorConfigFactory.create(serviceModule3Param, provideSummaryStoreProvider, deviceResultHandlerProvider));
      this.localeManagerProvider = e.c.c_2.b(ProvideLocaleManagerFactory.create(coreServiceModuleParam, contextProvider));
      this.executorPolicyProvider = e.c.c_2.b(ProvideExecutorPolicyFactory.create(serviceModule3Param, extendedVoiceServiceControllerProvider));
      this.executorRegistryProvider = e.c.c_2.b(ProvideExecutorRegistryFactory.create(serviceModule3Param, extendedVoiceServiceControllerProvider));
      this.deviceInfoProvider = e.c.c_2.b(ProvideDeviceInfoFactory.create(serviceModule3Param, contextProvider, extendedVoiceServiceControllerProvider));
      this.networkMonitorProvider = e.c.c_2.b(ProvideNetworkMonitorFactory.create(serviceModule3Param, contextProvider));
      // This placeholder is filled only here because ProvideBixbyRequestCreatorFactory needs the
      // six providers assigned just above, from executorConfigProvider to networkMonitorProvider.
      // It also needs deviceResultHandlerProvider, which was filled by the earlier e.c.b_2.a call.
      e.c.b_2.a(bixbyRequestCreatorProvider, e.c.c_2.b(ProvideBixbyRequestCreatorFactory.create(serviceModule3Param, contextProvider, executorConfigProvider, provideTextSpeakerProvider, localeManagerProvider, deviceResultHandlerProvider, executorPolicyProvider, executorRegistryProvider, deviceInfoProvider, networkMonitorProvider)));
      // asrConnectionProvider and cesConnectionProvider are both created empty because of a cycle.
      // connectionManagerProvider takes cesConnectionProvider. streamHandlerProvider takes
      // asrConnectionProvider and connectionManagerProvider. ProvideCesConnectionFactory takes
      // streamHandlerProvider, and ProvideAsrConnectionFactory takes cesConnectionProvider. So
      // neither connection can be built before the stream handler.
      this.asrConnectionProvider = new e.c.b_2<>();
      this.cesConnectionProvider = new e.c.b_2<>();
      this.connectionManagerProvider = e.c.c_2.b(ProvideConnectionManagerFactory.create(coreServiceModule3Param, onDeviceCesConnectionProvider, onDeviceRequestExecutorProvider, cesConnectionProvider, bixbyRequestCreatorProvider, requestProcessorProvider, executorConfigProvider));
      this.streamHandlerProvider = e.c.c_2.b(ProvideStreamHandlerFactory.create(coreServiceModule3Param, asrConnectionProvider, connectionManagerProvider));
      // Both connection placeholders are passed to e.c.b_2.a here, after streamHandlerProvider
      // exists and inside the constructor. requestDispatcherProvider, built next, takes
      // asrConnectionProvider.
      e.c.b_2.a(cesConnectionProvider, e.c.c_2.b(ProvideCesConnectionFactory.create(coreServiceModule3Param, contextProvider, streamHandlerProvider, provideConfirmationProvider, deviceResultHandlerProvider)));
      e.c.b_2.a(asrConnectionProvider, e.c.c_2.b(ProvideAsrConnectionFactory.create(coreServiceModule3Param, onDeviceCesConnectionProvider, requestRouterProvider, cloudRequestExecutorProvider, cesConnectionProvider, bixbyRequestCreatorProvider, provideSummaryStoreProvider)));
      this.requestDispatcherProvider = e.c.c_2.b(ProvideRequestDispatcherFactory.create(serviceModule3Param, requestRouterProvider, asrConnectionProvider, connectionManagerProvider));
      this.requestMonitorProvider = e.c.c_2.b(ProvideRequestMonitorFactory.create(coreServiceModuleParam, bixbyRequestCreatorProvider, executorSelectorProvider));
      this.bindingClientProvider = e.c.c_2.b(ProvideBindingClientFactory.create(serviceBindingModuleParam, contextProvider));
      // serviceConnectorProvider is assigned inside the arguments of ProvideServiceBinderFactory.
      // ProvideEventHandlersFactory reads it later.
      this.serviceBinderProvider = e.c.c_2.b(ProvideServiceBinderFactory.create(serviceBindingModuleParam, serviceConnectorProvider = e.c.c_2.b(ProvideServiceConnectorFactory.create(serviceBindingModuleParam, contextProvider, bindingClientProvider, onDeviceCesConnectionProvider))));
      this.appLauncherProvider = e.c.c_2.b(ProvideAppLauncherFactory.create(serviceModuleParam, contextProvider, handlerProvider, cloudServiceProvider));
      this.uiEventHandlerProvider = e.c.c_2.b(ProvideUiEventHandlerFactory.create(serviceModuleParam, contextProvider, provideSessionCoordinatorProvider, bindLoggerProvider, extendedVoiceServiceControllerProvider, bixbyRequestCreatorProvider, requestDispatcherProvider, networkMonitorProvider, provideDrcUndefinedDeviceProvider, requestMonitorProvider, serviceBinderProvider, appLauncherProvider));
      e.c.b_2.a(providesSuggestionBuilderProvider, e.c.c_2.b(ProvideSuggestionBuilderFactory.create(coreServiceModule2Param, extendedVoiceServiceControllerProvider, uiEventHandlerProvider)));
      this.readyHandlerProvider = e.c.c_2.b(ProvideReadyHandlerFactory.create(coreServiceModuleParam, contextProvider, speechStateHandlerProvider));
      this.clientEventDispatcherProvider = e.c.c_2.b(ProvideClientEventDispatcherFactory.create(coreServiceModuleParam, contextProvider, extendedVoiceServiceControllerProvider, providesSuggestionBuilderProvider, provideSessionCoordinatorProvider, deviceResultHandlerProvider, bindLoggerProvider, readyHandlerProvider, speechStateHandlerProvider));
      this.sessionEventHandlerProvider = e.c.c_2.b(ProvideSessionEventHandlerFactory.create(serviceModule2Param, onDeviceCesConnectionProvider, extendedVoiceServiceControllerProvider, eventTrackerProvider, provideSummaryStoreProvider, provideConfirmationProvider));
      this.dockingHandlerProvider = e.c.c_2.b(ProvideDockingHandlerFactory.create(coreServiceModuleParam, contextProvider, conversationDelegatorProvider));
      this.tokenHandlerProvider = e.c.c_2.b(ProvideTokenHandlerFactory.create(coreServiceModuleParam, contextProvider, cloudServiceProvider));
      this.accountHandlerProvider = e.c.c_2.b(ProvideAccountHandlerFactory.create(coreServiceModuleParam, contextProvider, cloudServiceProvider, conversationDelegatorProvider));
      this.packageHandlerProvider = e.c.c_2.b(ProvidePackageHandlerFactory.create(coreServiceModuleParam, contextProvider));
      this.sessionObserverProvider = e.c.c_2.b(ProvideSessionObserverFactory.create(coreServiceModuleParam, taskExecutorProvider, extendedVoiceServiceControllerProvider, requestSenderProvider));
      this.pocketModeCheckerProvider = e.c.c_2.b(ProvidePocketModeCheckerFactory.create(serviceModuleParam, contextProvider));
      this.conversationViewCheckerProvider = e.c.c_2.b(ProvideConversationViewCheckerFactory.create(serviceModuleParam, contextProvider, extendedVoiceServiceControllerProvider));
      this.settingsHandlerProvider = e.c.c_2.b(ProvideSettingsHandlerFactory.create(coreServiceModuleParam, contextProvider, requestSenderProvider, provideSummaryStoreProvider));
      this.lockHandlerProvider = e.c.c_2.b(ProvideLockHandlerFactory.create(coreServiceModuleParam, contextProvider, onDeviceCesConnectionProvider));
      this.shutdownHandlerProvider = e.c.c_2.b(ProvideShutdownHandlerFactory.create(coreServiceModuleParam, extendedVoiceServiceControllerProvider));
      this.accountLinkHelperProvider = e.c.c_2.b(ProvideAccountLinkHelperFactory.create(serviceModuleParam, extendedVoiceServiceControllerProvider, handlerProvider, requestSenderProvider, provideSummaryStoreProvider));
      this.endpointEventHandlerProvider = e.c.c_2.b(ProvideEndpointEventHandlerFactory.create(coreServiceModule2Param, requestSenderProvider));
      this.historyDatabaseProvider = e.c.c_2.b(ProvideHistoryDatabaseFactory.create(coreServiceModule2Param, contextProvider, provideSummaryStoreProvider, provideDrcUndefinedDeviceProvider));
      this.serviceEventDispatcherProvider = e.c.c_2.b(ProvideServiceEventDispatcherFactory.create(serviceModule2Param, contextProvider, extendedVoiceServiceControllerProvider, eventTrackerProvider, endpointEventHandlerProvider, requestSenderProvider, provideRendererRepositoryProvider, speechStateHandlerProvider, historyDatabaseProvider, provideSummaryStoreProvider, bixbyRequestCreatorProvider, executorSelectorProvider, provideDrcUndefinedDeviceProvider, provideConfirmationProvider, providePreferencesProvider));
      this.timeoutHandlerProvider = e.c.c_2.b(ProvideTimeoutHandlerFactory.create(coreServiceModuleParam, taskExecutorProvider));
      this.eaEventHandlerProvider = e.c.c_2.b(ProvideEaEventHandlerFactory.create(serviceModule2Param, extendedVoiceServiceControllerProvider, provideSummaryStoreProvider));
      this.mdeMessageExecutorProvider = e.c.c_2.b(ProvideMdeMessageExecutorFactory.create(coreServiceModuleParam, cloudServiceProvider, requestSenderProvider, extendedVoiceServiceControllerProvider, provideSummaryStoreProvider));
      this.sessionClearerProvider = e.c.c_2.b(ProvideSessionClearerFactory.create(serviceModuleParam, contextProvider, extendedVoiceServiceControllerProvider, appLauncherProvider, provideSessionCoordinatorProvider, providesDeviceListenersProvider, bindLoggerProvider, providesSuggestionBuilderProvider, summaryReporterProvider, provideSummaryStoreProvider));
      this.notificationHelperProvider = e.c.c_2.b(ProvideNotificationHelperFactory.create(coreServiceModuleParam, contextProvider));
      this.navigationEventHandlerProvider = e.c.c_2.b(ProvideNavigationEventHandlerFactory.create(coreServiceModuleParam, extendedVoiceServiceControllerProvider));
      this.localeChangeHandlerProvider = e.c.c_2.b(ProvideLocaleChangeHandlerFactory.create(coreServiceModuleParam, contextProvider));
      this.uiStateEventHandlerProvider = e.c.c_2.b(ProvideUiStateEventHandlerFactory.create(coreServiceModuleParam, extendedVoiceServiceControllerProvider));
      // This factory takes forty-one providers. They include the three assigned inline
      // (rendererPolicyProvider, clientEventHandlerProvider, serviceConnectorProvider) and the
      // deviceResultHandlerProvider placeholder. Every one must be assigned above this line, or
      // the factory receives null for it. Arguments are positional, so adding a handler means
      // matching the parameter order of ProvideEventHandlersFactory.create.
      this.eventHandlersProvider = e.c.c_2.b(ProvideEventHandlersFactory.create(coreServiceModuleParam, clientEventDispatcherProvider, clientEventHandlerProvider, sessionEventHandlerProvider, requestSenderProvider, dockingHandlerProvider, appLauncherProvider, tokenHandlerProvider, accountHandlerProvider, packageHandlerProvider, sessionObserverProvider, provideSessionCoordinatorProvider, deviceResultHandlerProvider, pocketModeCheckerProvider, conversationViewCheckerProvider, settingsHandlerProvider, lockHandlerProvider, localeManagerProvider, shutdownHandlerProvider, uiEventHandlerProvider, accountLinkHelperProvider, speechStateHandlerProvider, provideDrcUndefinedDeviceProvider, serviceEventDispatcherProvider, timeoutHandlerProvider, provideTextSpeakerProvider, eaEventHandlerProvider, provideSummaryStoreProvider, provideSourceProvider, mdeMessageExecutorProvider, requestMonitorProvider, sessionClearerProvider, notificationHelperProvider, navigationEventHandlerProvider, provideAudioFocusManagerProvider, readyHandlerProvider, responseFilterProvider, rendererPolicyProvider, serviceConnectorProvider, localeChangeHandlerProvider, uiStateEventHandlerProvider, sessionThreadHandlerProvider));
      this.replayHandlerProvider = e.c.c_2.b(ProvideReplayHandlerFactory.create(serviceModuleParam, extendedVoiceServiceControllerProvider, requestSenderProvider, requestMonitorProvider, deviceResultHandlerProvider, appLauncherProvider, provideSessionCoordinatorProvider, summaryReporterProvider));
      this.voiceSessionControllerProvider = e.c.c_2.b(ProvideVoiceSessionControllerFactory.create(serviceModuleParam, extendedVoiceServiceControllerProvider, providesSuggestionBuilderProvider, localeManagerProvider, appLauncherProvider, errorHandlerProvider, provideSessionCoordinatorProvider, readyHandlerProvider, deviceInfoProvider));
      this.eventHandlerRegistryProvider = e.c.c_2.b(ProvideEventHandlerRegistryFactory.create(coreServiceModule2Param, handlerProvider));
      this.quickCommandHelperProvider = e.c.c_2.b(ProvideQuickCommandHelperFactory.create(serviceModuleParam, extendedVoiceServiceControllerProvider, provideSummaryStoreProvider, onDeviceCesConnectionProvider));
      this.settingsListenerProvider = e.c.c_2.b(ProvideSettingsListenerFactory.create(coreServiceModuleParam, settingsHandlerProvider));
    }

    @SuppressWarnings("unchecked")
    private void initialize2(final CoreServiceModule2 coreServiceModule2Param, final ServiceModule serviceModuleParam, final ServiceModule2 serviceModule2Param, final CoreServiceModule coreServiceModuleParam, final ServiceModule3 serviceModule3Param, final CoreServiceModule3 coreServiceModule3Param, final ServiceBindingModule serviceBindingModuleParam, final ServiceDependencies dependenciesParam) {
      this.progressListenerProvider = e.c.c_2.b(ProvideProgressListenerFactory.create(coreServiceModule2Param, extendedVoiceServiceControllerProvider, bixbyRequestCreatorProvider, executorSelectorProvider, provideDrcUndefinedDeviceProvider));
      // Must precede trackerListenerProvider, whose factory takes this field.
      this.historySyncHelperProvider = e.c.c_2.b(ProvideHistorySyncHelperFactory.create(serviceModuleParam, responseDispatcherProvider, historyDatabaseProvider, provideSummaryStoreProvider, providesRendererManagementProvider, bixbyRequestCreatorProvider, provideDrcUndefinedDeviceProvider));
      this.trackerListenerProvider = e.c.c_2.b(ProvideTrackerListenerFactory.create(serviceModuleParam, extendedVoiceServiceControllerProvider, historyDatabaseProvider, historySyncHelperProvider));
    }

    /**
     * Three values are read with get() during injection: the device listeners, the Bixby listeners
     * and the event handler registry. All others are passed as e.c.c_2.a(...) of their provider.
     * Every field read here is assigned in the constructor, so inject can be called any time after
     * build().
     */
    private CoreService injectCoreService(CoreService instance) {
      CoreServiceInjector.injectDeviceListeners(instance, providesDeviceListenersProvider.get());
      CoreServiceInjector.injectBixbyListeners(instance, providesBixbyListenersProvider.get());
      CoreServiceInjector.injectSessionCoordinator(instance, e.c.c_2.a(provideSessionCoordinatorProvider));
      CoreServiceInjector.injectDeviceResultHandler(instance, e.c.c_2.a(deviceResultHandlerProvider));
      CoreServiceInjector.injectAccountLinkHelper(instance, e.c.c_2.a(accountLinkHelperProvider));
      CoreServiceInjector.injectReplayHandler(instance, e.c.c_2.a(replayHandlerProvider));
      CoreServiceInjector.injectErrorHandler(instance, e.c.c_2.a(errorHandlerProvider));
      CoreServiceInjector.injectVoiceSessionController(instance, e.c.c_2.a(voiceSessionControllerProvider));
      CoreServiceInjector.injectResponseDispatcher(instance, e.c.c_2.a(responseDispatcherProvider));
      CoreServiceInjector.injectLocaleManager(instance, e.c.c_2.a(localeManagerProvider));
      CoreServiceInjector.injectEventHandlerRegistry(instance, eventHandlerRegistryProvider.get());
      CoreServiceInjector.injectPocketModeChecker(instance, e.c.c_2.a(pocketModeCheckerProvider));
      CoreServiceInjector.injectConversationViewChecker(instance, e.c.c_2.a(conversationViewCheckerProvider));
      CoreServiceInjector.injectTextSpeaker(instance, e.c.c_2.a(provideTextSpeakerProvider));
      CoreServiceInjector.injectQuickCommandHelper(instance, e.c.c_2.a(quickCommandHelperProvider));
      CoreServiceInjector.injectConversationDelegator(instance, e.c.c_2.a(conversationDelegatorProvider));
      CoreServiceInjector.injectSummaryStore(instance, e.c.c_2.a(provideSummaryStoreProvider));
      CoreServiceInjector.injectSettingsListener(instance, e.c.c_2.a(settingsListenerProvider));
      CoreServiceInjector.injectClientEventHandler(instance, e.c.c_2.a(clientEventHandlerProvider));
      CoreServiceInjector.injectProgressListener(instance, e.c.c_2.a(progressListenerProvider));
      CoreServiceInjector.injectMdeMessageExecutor(instance, e.c.c_2.a(mdeMessageExecutorProvider));
      CoreServiceInjector.injectTrackerListener(instance, e.c.c_2.a(trackerListenerProvider));
      CoreServiceInjector.injectServiceBinder(instance, e.c.c_2.a(serviceBinderProvider));
      return instance;
    }

    /**
     * Returns what eventHandlersProvider yields. Its factory was given forty-one providers in
     * initialize.
     */
    @Override
    public List<EventHandler> getEventHandlers() {
      return eventHandlersProvider.get();
    }

    @Override
    public void inject(CoreService instance) {
      injectCoreService(instance);
    }
  }
}
