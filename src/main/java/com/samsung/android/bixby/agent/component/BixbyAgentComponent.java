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
import com.samsung.android.bixby.agent.coreservice.factory.CoreServiceComponent;
import com.samsung.android.bixby.agent.coreservice.factory.CoreServiceModule;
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
import com.samsung.android.bixby.agent.coreservice.factory.ServiceModule;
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
 * summary reporter and on-device connections. Through inject(DaggerApplication) it serves class-keyed
 * builders for seven service and receiver types. It also hands out CoreServiceComponent builders
 * whose graphs are layered on these shared fields.
 */
public final class BixbyAgentComponent implements AppComponent {
  private javax.inject.Provider<BixbyCoreServiceComponent.Builder> bixbyCoreServiceComponentBuilderProvider;

  private javax.inject.Provider<WinkServiceComponent.Builder> winkServiceComponentBuilderProvider;

  private javax.inject.Provider<WakeupReceiverComponent.Builder> wakeupReceiverComponentBuilderProvider;

  private javax.inject.Provider<SettingsChangeReceiverComponent.Builder> settingsChangeReceiverComponentBuilderProvider;

  private javax.inject.Provider<LateAwakenReceiverComponent.Builder> lateAwakenReceiverComponentBuilderProvider;

  private javax.inject.Provider<BootCompleteReceiverComponent.Builder> bootCompleteReceiverComponentBuilderProvider;

  private javax.inject.Provider<LazyBootCompleteReceiverComponent.Builder> lazyBootCompleteReceiverComponentBuilderProvider;

  private javax.inject.Provider<SummaryReporter> summaryReporterProvider;

  private javax.inject.Provider<OnDeviceAsrConnectionImpl> onDeviceAsrConnectionImplProvider;

  private javax.inject.Provider<DummyOnDeviceCesConnection> dummyOnDeviceCesConnectionProvider;

  private javax.inject.Provider<OnDeviceCesConnection> onDeviceCesConnectionProvider;

  private javax.inject.Provider<AppComponentProvider> appComponentProviderProvider;

  private javax.inject.Provider<Context> contextProvider;

  private javax.inject.Provider<CloudService> cloudServiceProvider;

  private javax.inject.Provider<OnDeviceConnectionFactory> onDeviceConnectionFactoryProvider;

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
    return dagger.android.DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndInjectorFactoryProviderOfOfBuilder(), ImmutableMap.of());
  }

  @SuppressWarnings("unchecked")
  private void initialize(final AppModule appModuleParam, final OnDeviceModule onDeviceModuleParam, final SummaryModule summaryModuleParam, final AppComponentProvider appComponentProviderParam) {
    // Each get() here returns a new builder, so a builder is never reused between calls.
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
    // Order matters in this block because each provider is read as a field value by the factories
    // after it. summaryReporterProvider must come before SummarizerProvidesFactory. Both on-device
    // connection providers must come before HandlerProvidesFactory, and
    // appComponentProviderProvider must come before ContextFactory. A field read before its
    // assignment is null.
    this.summaryReporterProvider = dagger.internal.DoubleCheck.provider(SummaryFactory.create(summaryModuleParam));
    this.onDeviceAsrConnectionImplProvider = dagger.internal.DoubleCheck.provider(SummarizerProvidesFactory.create(onDeviceModuleParam, summaryReporterProvider));
    this.dummyOnDeviceCesConnectionProvider = dagger.internal.DoubleCheck.provider(ObserverProvidesFactory.create(onDeviceModuleParam));
    this.onDeviceCesConnectionProvider = dagger.internal.DoubleCheck.provider(HandlerProvidesFactory.create(onDeviceModuleParam, onDeviceAsrConnectionImplProvider, dummyOnDeviceCesConnectionProvider));
    // Unlike its neighbours, this wraps the caller-supplied appComponentProviderParam itself
    // through InstanceFactory.create and does not pass it through DoubleCheck.provider.
    this.appComponentProviderProvider = dagger.internal.InstanceFactory.create(appComponentProviderParam);
    this.contextProvider = dagger.internal.DoubleCheck.provider(ContextFactory.create(appModuleParam, appComponentProviderProvider));
    this.cloudServiceProvider = dagger.internal.DoubleCheck.provider(HelperFactory.create(appModuleParam, contextProvider));
    // ServiceProvidesFactory takes onDeviceCesConnectionProvider, so this line has to follow it.
    this.onDeviceConnectionFactoryProvider = dagger.internal.DoubleCheck.provider(ServiceProvidesFactory.create(onDeviceModuleParam, onDeviceCesConnectionProvider));
  }

  private dagger.android.DaggerApplication injectBixbyAgentComponent(dagger.android.DaggerApplication instance) {
    dagger.android.DaggerApplication_MembersInjector.injectAndroidInjector(instance, mapOfClassOfAndInjectorOf());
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
   * This is a non-static inner class, as are all builders and components below. Each keeps a
   * reference to the enclosing BixbyAgentComponent and reads its provider fields directly.
   */
  private final class BixbyCoreServiceComponentBuilder implements BixbyCoreServiceComponent.Builder {
    @Override
    public BixbyCoreServiceComponent create(BixbyCoreService instance) {
      dagger.internal.Preconditions.checkNotNull(instance);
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
      dagger.internal.Preconditions.checkNotNull(instance);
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
      dagger.internal.Preconditions.checkNotNull(instance);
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
      dagger.internal.Preconditions.checkNotNull(instance);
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
      dagger.internal.Preconditions.checkNotNull(instance);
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
      TokenReceiverInjector.injectUpdateHandler(instance, dagger.internal.DoubleCheck.lazy(cloudServiceProvider));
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
      dagger.internal.Preconditions.checkNotNull(instance);
      return new LazyBootCompleteReceiverComponentImpl(instance);
    }
  }

  private final class LazyBootCompleteReceiverComponentImpl implements LazyBootCompleteReceiverComponent {
    private LazyBootCompleteReceiverComponentImpl(LazyBootCompleteReceiver lazyBootCompleteReceiverParam) {

    }

    private LazyBootCompleteReceiver injectLazyBootCompleteReceiver(LazyBootCompleteReceiver instance) {
      TokenReceiverInjector.injectUpdateHandler(instance, dagger.internal.DoubleCheck.lazy(cloudServiceProvider));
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
      return new CoreServiceComponentImpl(new CoreServiceModule2(), new ServiceModule(), new ServiceModule2(), new CoreServiceModule(), new ServiceModule3(), new CoreServiceModule3(), new ServiceBindingModule(), dependencies);
    }
  }

  /**
   * Per-build graph for CoreService, with three kinds of field. Some are taken straight from
   * dependenciesParam and not passed through DoubleCheck.provider. Others are factories wrapped in DoubleCheck.provider.
   * The rest are DelegateFactory placeholders, created empty and filled later in initialize because their
   * factories depend on one another in cycles.
   */
  private final class CoreServiceComponentImpl implements CoreServiceComponent {
    private javax.inject.Provider<ExtendedVoiceServiceController> extendedVoiceServiceControllerProvider;

    private javax.inject.Provider<Handler> handlerProvider;

    private javax.inject.Provider<Map<DeviceListenerType, Handler>> providesDeviceListenersProvider;

    private javax.inject.Provider<SummaryStore> provideSummaryStoreProvider;

    private javax.inject.Provider<SessionCoordinator> provideSessionCoordinatorProvider;

    private javax.inject.Provider<ServiceLogger> bindLoggerProvider;

    private javax.inject.Provider<TaskExecutor> taskExecutorProvider;

    private javax.inject.Provider<RendererManager> providesRendererManagementProvider;

    private javax.inject.Provider<ResponsePreferences> providePreferencesProvider;

    private javax.inject.Provider<BixbyRequestCreator> bixbyRequestCreatorProvider;

    private javax.inject.Provider<Map<BixbyListenerType, Handler>> providesBixbyListenersProvider;

    private javax.inject.Provider<SpeechModel> provideDefaultSpeechModelProvider;

    private javax.inject.Provider<SpeechSetting.Builder> provideSpeechSettingProvider;

    private javax.inject.Provider<TextSpeaker> provideTextSpeakerProvider;

    private javax.inject.Provider<PlatformResponseHandler> platformResponseHandlerProvider;

    private javax.inject.Provider<ConfirmationManager> provideConfirmationProvider;

    private javax.inject.Provider<DeviceResultHandler> deviceResultHandlerProvider;

    private javax.inject.Provider<ResponseSource> provideSourceProvider;

    private javax.inject.Provider<AudioFocusManager> provideAudioFocusManagerProvider;

    private javax.inject.Provider<PrimaryListener> providePrimaryListenerProvider;

    private javax.inject.Provider<NlpHandler> provideNlpHandlerProvider;

    private javax.inject.Provider<UndefinedDeviceHandler> provideDrcUndefinedDeviceProvider;

    private javax.inject.Provider<RendererPolicy> rendererPolicyProvider;

    private javax.inject.Provider<RendererRepository> provideRendererRepositoryProvider;

    private javax.inject.Provider<SuggestionBuilder> providesSuggestionBuilderProvider;

    private javax.inject.Provider<ResponseDispatcher> responseDispatcherProvider;

    private javax.inject.Provider<RequestProcessor> requestProcessorProvider;

    private javax.inject.Provider<RequestValidator> requestValidatorProvider;

    private javax.inject.Provider<SessionThreadHandler> sessionThreadHandlerProvider;

    /**
     * cloudRequestExecutorProvider and onDeviceRequestExecutorProvider share the type
     * Provider<RequestExecutor>. Swapping them in a factory call compiles without error.
     * ProvideExecutorSelectorFactory takes the cloud one first.
     */
    private javax.inject.Provider<RequestExecutor> cloudRequestExecutorProvider;

    private javax.inject.Provider<OnDeviceModelLoader> onDeviceModelLoaderProvider;

    private javax.inject.Provider<RequestRouter> requestRouterProvider;

    private javax.inject.Provider<OnDeviceRouter> onDeviceRouterProvider;

    private javax.inject.Provider<RequestExecutor> onDeviceRequestExecutorProvider;

    private javax.inject.Provider<ExecutorSelector> executorSelectorProvider;

    private javax.inject.Provider<RequestSender> requestSenderProvider;

    private javax.inject.Provider<ResponseFilter> responseFilterProvider;

    private javax.inject.Provider<Supplier<InputMethodType>> inputMethodTypeSupplierProvider;

    private javax.inject.Provider<SpeechStateHandler> speechStateHandlerProvider;

    private javax.inject.Provider<ConversationDelegator> conversationDelegatorProvider;

    private javax.inject.Provider<EventTracker> eventTrackerProvider;

    private javax.inject.Provider<ClientEventHandler> clientEventHandlerProvider;

    private javax.inject.Provider<ErrorHandler.Creator> errorHandlerCreatorProvider;

    private javax.inject.Provider<StateStore> stateStoreProvider;

    private javax.inject.Provider<ErrorHandler> errorHandlerProvider;

    private javax.inject.Provider<ExecutorConfig> executorConfigProvider;

    private javax.inject.Provider<LocaleManager> localeManagerProvider;

    private javax.inject.Provider<ExecutorPolicy> executorPolicyProvider;

    private javax.inject.Provider<ExecutorRegistry> executorRegistryProvider;

    private javax.inject.Provider<DeviceInfo> deviceInfoProvider;

    private javax.inject.Provider<NetworkMonitor> networkMonitorProvider;

    private javax.inject.Provider<AsrConnection> asrConnectionProvider;

    private javax.inject.Provider<CesConnection> cesConnectionProvider;

    private javax.inject.Provider<ConnectionManager> connectionManagerProvider;

    private javax.inject.Provider<StreamHandler> streamHandlerProvider;

    private javax.inject.Provider<RequestDispatcher> requestDispatcherProvider;

    private javax.inject.Provider<RequestMonitor> requestMonitorProvider;

    private javax.inject.Provider<BindingClient> bindingClientProvider;

    private javax.inject.Provider<ServiceConnector> serviceConnectorProvider;

    private javax.inject.Provider<ServiceBinder> serviceBinderProvider;

    private javax.inject.Provider<AppLauncher> appLauncherProvider;

    private javax.inject.Provider<UiEventHandler> uiEventHandlerProvider;

    private javax.inject.Provider<ReadyHandler> readyHandlerProvider;

    private javax.inject.Provider<ClientEventDispatcher> clientEventDispatcherProvider;

    private javax.inject.Provider<SessionEventHandler> sessionEventHandlerProvider;

    private javax.inject.Provider<DockingHandler> dockingHandlerProvider;

    private javax.inject.Provider<TokenHandler> tokenHandlerProvider;

    private javax.inject.Provider<AccountHandler> accountHandlerProvider;

    private javax.inject.Provider<PackageHandler> packageHandlerProvider;

    private javax.inject.Provider<SessionObserver> sessionObserverProvider;

    private javax.inject.Provider<PocketModeChecker> pocketModeCheckerProvider;

    private javax.inject.Provider<ConversationViewChecker> conversationViewCheckerProvider;

    private javax.inject.Provider<SettingsHandler> settingsHandlerProvider;

    private javax.inject.Provider<LockHandler> lockHandlerProvider;

    private javax.inject.Provider<ShutdownHandler> shutdownHandlerProvider;

    private javax.inject.Provider<AccountLinkHelper> accountLinkHelperProvider;

    private javax.inject.Provider<EndpointEventHandler> endpointEventHandlerProvider;

    private javax.inject.Provider<HistoryDatabase> historyDatabaseProvider;

    private javax.inject.Provider<ServiceEventDispatcher> serviceEventDispatcherProvider;

    private javax.inject.Provider<TimeoutHandler> timeoutHandlerProvider;

    private javax.inject.Provider<EaEventHandler> eaEventHandlerProvider;

    private javax.inject.Provider<MdeMessageExecutor> mdeMessageExecutorProvider;

    private javax.inject.Provider<SessionClearer> sessionClearerProvider;

    private javax.inject.Provider<NotificationHelper> notificationHelperProvider;

    private javax.inject.Provider<NavigationEventHandler> navigationEventHandlerProvider;

    private javax.inject.Provider<LocaleChangeHandler> localeChangeHandlerProvider;

    private javax.inject.Provider<UiStateEventHandler> uiStateEventHandlerProvider;

    private javax.inject.Provider<List<EventHandler>> eventHandlersProvider;

    private javax.inject.Provider<ReplayHandler> replayHandlerProvider;

    private javax.inject.Provider<VoiceSessionController> voiceSessionControllerProvider;

    private javax.inject.Provider<EventHandlerRegistry> eventHandlerRegistryProvider;

    private javax.inject.Provider<QuickCommandHelper> quickCommandHelperProvider;

    private javax.inject.Provider<SettingsListener> settingsListenerProvider;

    private javax.inject.Provider<ProgressListener> progressListenerProvider;

    private javax.inject.Provider<HistorySyncHelper> historySyncHelperProvider;

    private javax.inject.Provider<TrackerListener> trackerListenerProvider;

    /**
     * Every DelegateFactory placeholder in this class is given its factory during initialize. So none is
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
      // most fields here, are not passed through DoubleCheck.provider.
      this.extendedVoiceServiceControllerProvider = ProvideExtendedVoiceServiceControllerFactory.create(dependenciesParam);
      this.handlerProvider = ProvideHandlerFactory.create(dependenciesParam);
      this.providesDeviceListenersProvider = dagger.internal.DoubleCheck.provider(ProvideDeviceListenersFactory.create(coreServiceModule2Param));
      // This reads the outer summaryReporterProvider field, so every CoreServiceComponentImpl
      // built from one BixbyAgentComponent receives the same provider object.
      this.provideSummaryStoreProvider = dagger.internal.DoubleCheck.provider(ProvideSummaryStoreFactory.create(coreServiceModuleParam, summaryReporterProvider));
      this.provideSessionCoordinatorProvider = dagger.internal.DoubleCheck.provider(ProvideSessionCoordinatorFactory.create(serviceModuleParam, contextProvider, handlerProvider, providesDeviceListenersProvider, provideSummaryStoreProvider));
      this.bindLoggerProvider = dagger.internal.DoubleCheck.provider(ProvideServiceLoggerFactory.create(serviceModuleParam));
      this.taskExecutorProvider = dagger.internal.DoubleCheck.provider(ProvideTaskExecutorFactory.create(coreServiceModule2Param));
      this.providesRendererManagementProvider = dagger.internal.DoubleCheck.provider(ProvideRendererManagerFactory.create(coreServiceModule2Param, contextProvider, taskExecutorProvider));
      this.providePreferencesProvider = dagger.internal.DoubleCheck.provider(ProvideResponsePreferencesFactory.create(serviceModule3Param));
      // This field is created empty with new DelegateFactory and passed to the cloud executor, request
      // router, on-device executor, request sender and client event handler factories below. Its
      // own factory is supplied only at the DelegateFactory.setDelegate call after networkMonitorProvider. The split
      // is forced by a cycle in the arguments: ProvideBixbyRequestCreatorFactory takes
      // deviceResultHandlerProvider, ProvideDeviceResultHandlerFactory takes
      // requestSenderProvider, and ProvideRequestSenderFactory takes this field. The field must be
      // assigned above every factory that takes it, because a field read before its assignment is
      // null.
      this.bixbyRequestCreatorProvider = new dagger.internal.DelegateFactory<>();
      this.providesBixbyListenersProvider = dagger.internal.DoubleCheck.provider(ProvideBixbyListenersFactory.create(coreServiceModule2Param));
      this.provideDefaultSpeechModelProvider = dagger.internal.DoubleCheck.provider(ProvideSpeechModelFactory.create(serviceModuleParam));
      this.provideSpeechSettingProvider = dagger.internal.DoubleCheck.provider(ProvideSpeechSettingBuilderFactory.create(serviceModuleParam, extendedVoiceServiceControllerProvider));
      this.provideTextSpeakerProvider = dagger.internal.DoubleCheck.provider(ProvideTextSpeakerFactory.create(serviceModuleParam, extendedVoiceServiceControllerProvider, providesBixbyListenersProvider, providesDeviceListenersProvider, provideDefaultSpeechModelProvider, summaryReporterProvider, provideSummaryStoreProvider, provideSpeechSettingProvider));
      // Same pattern as bixbyRequestCreatorProvider. ProvideResponseSourceFactory needs this field
      // now. ProvidePlatformResponseHandlerFactory needs requestSenderProvider, and that leads
      // back to this field through executorSelectorProvider, cloudRequestExecutorProvider,
      // provideNlpHandlerProvider and provideSourceProvider. It is filled by DelegateFactory.setDelegate once
      // requestSenderProvider and responseFilterProvider exist.
      this.platformResponseHandlerProvider = new dagger.internal.DelegateFactory<>();
      this.provideConfirmationProvider = dagger.internal.DoubleCheck.provider(ProvideConfirmationManagerFactory.create(serviceModule2Param));
      // Filled later by DelegateFactory.setDelegate with ProvideDeviceResultHandlerFactory, whose arguments include
      // conversationDelegatorProvider, errorHandlerProvider and requestSenderProvider. Those are
      // built after provideSourceProvider and speechStateHandlerProvider, and partly from them,
      // and both of those take this field now.
      this.deviceResultHandlerProvider = new dagger.internal.DelegateFactory<>();
      this.provideSourceProvider = dagger.internal.DoubleCheck.provider(ProvideResponseSourceFactory.create(serviceModule3Param, provideTextSpeakerProvider, platformResponseHandlerProvider, provideConfirmationProvider, deviceResultHandlerProvider));
      this.provideAudioFocusManagerProvider = dagger.internal.DoubleCheck.provider(ProvideAudioFocusManagerFactory.create(coreServiceModuleParam));
      this.providePrimaryListenerProvider = dagger.internal.DoubleCheck.provider(ProvidePrimaryListenerFactory.create(coreServiceModule3Param, contextProvider, extendedVoiceServiceControllerProvider, onDeviceCesConnectionProvider, summaryReporterProvider, provideAudioFocusManagerProvider, provideSpeechSettingProvider));
      this.provideNlpHandlerProvider = dagger.internal.DoubleCheck.provider(ProvideNlpHandlerFactory.create(coreServiceModule3Param, provideSourceProvider, providePrimaryListenerProvider));
      this.provideDrcUndefinedDeviceProvider = dagger.internal.DoubleCheck.provider(ProvideUndefinedDeviceHandlerFactory.create(coreServiceModuleParam));
      // rendererPolicyProvider is assigned inside this argument list rather than on its own line.
      // ProvideEventHandlersFactory reads it again later, so the assignment must stay above that
      // point if this line is reworked.
      this.provideRendererRepositoryProvider = dagger.internal.DoubleCheck.provider(ProvideRendererRepositoryFactory.create(coreServiceModule2Param, rendererPolicyProvider = dagger.internal.DoubleCheck.provider(ProvideRendererPolicyFactory.create(coreServiceModule2Param, provideSummaryStoreProvider, provideDrcUndefinedDeviceProvider, provideTextSpeakerProvider))));
      // Filled by DelegateFactory.setDelegate with ProvideSuggestionBuilderFactory, which takes
      // uiEventHandlerProvider. The chain runs uiEventHandlerProvider to requestDispatcherProvider
      // to requestRouterProvider to cloudRequestExecutorProvider to requestProcessorProvider, and
      // ProvideRequestProcessorFactory takes this field. So it cannot be built first.
      this.providesSuggestionBuilderProvider = new dagger.internal.DelegateFactory<>();
      // Filled by DelegateFactory.setDelegate from ProvideResponseDispatcherFactory, which takes
      // platformResponseHandlerProvider. That one needs requestSenderProvider, whose chain through
      // executorSelectorProvider and cloudRequestExecutorProvider reaches
      // requestProcessorProvider, and requestProcessorProvider takes this field.
      this.responseDispatcherProvider = new dagger.internal.DelegateFactory<>();
      this.requestProcessorProvider = dagger.internal.DoubleCheck.provider(ProvideRequestProcessorFactory.create(serviceModule3Param, extendedVoiceServiceControllerProvider, provideSummaryStoreProvider, provideRendererRepositoryProvider, providesSuggestionBuilderProvider, responseDispatcherProvider, provideTextSpeakerProvider));
      this.requestValidatorProvider = dagger.internal.DoubleCheck.provider(ProvideRequestValidatorFactory.create(serviceModule3Param, extendedVoiceServiceControllerProvider, summaryReporterProvider, provideSummaryStoreProvider));
      this.sessionThreadHandlerProvider = dagger.internal.DoubleCheck.provider(ProvideSessionThreadHandlerFactory.create(coreServiceModuleParam));
      this.cloudRequestExecutorProvider = dagger.internal.DoubleCheck.provider(ProvideCloudRequestExecutorFactory.create(coreServiceModule3Param, contextProvider, provideNlpHandlerProvider, bixbyRequestCreatorProvider, cloudServiceProvider, requestProcessorProvider, requestValidatorProvider, extendedVoiceServiceControllerProvider, sessionThreadHandlerProvider));
      this.onDeviceModelLoaderProvider = dagger.internal.DoubleCheck.provider(ProvideOnDeviceModelLoaderFactory.create(coreServiceModule3Param, provideSourceProvider, providePrimaryListenerProvider));
      this.requestRouterProvider = dagger.internal.DoubleCheck.provider(ProvideRequestRouterFactory.create(coreServiceModule3Param, bixbyRequestCreatorProvider, cloudRequestExecutorProvider));
      this.onDeviceRouterProvider = dagger.internal.DoubleCheck.provider(ProvideOnDeviceRouterFactory.create(coreServiceModule3Param, requestRouterProvider));
      this.onDeviceRequestExecutorProvider = dagger.internal.DoubleCheck.provider(ProvideOnDeviceRequestExecutorFactory.create(coreServiceModule3Param, summaryReporterProvider, onDeviceModelLoaderProvider, bixbyRequestCreatorProvider, onDeviceConnectionFactoryProvider, onDeviceRouterProvider, requestProcessorProvider, requestValidatorProvider));
      this.executorSelectorProvider = dagger.internal.DoubleCheck.provider(ProvideExecutorSelectorFactory.create(serviceModule3Param, cloudRequestExecutorProvider, onDeviceRequestExecutorProvider));
      this.requestSenderProvider = dagger.internal.DoubleCheck.provider(ProvideRequestSenderFactory.create(coreServiceModule2Param, contextProvider, provideSummaryStoreProvider, bixbyRequestCreatorProvider, executorSelectorProvider));
      this.responseFilterProvider = dagger.internal.DoubleCheck.provider(ProvideResponseFilterFactory.create(serviceModule3Param, extendedVoiceServiceControllerProvider));
      dagger.internal.DelegateFactory.setDelegate(platformResponseHandlerProvider, dagger.internal.DoubleCheck.provider(ProvidePlatformResponseHandlerFactory.create(serviceModule3Param, extendedVoiceServiceControllerProvider, summaryReporterProvider, provideSummaryStoreProvider, providesRendererManagementProvider, providePreferencesProvider, requestSenderProvider, responseFilterProvider)));
      dagger.internal.DelegateFactory.setDelegate(responseDispatcherProvider, dagger.internal.DoubleCheck.provider(ProvideResponseDispatcherFactory.create(coreServiceModule2Param, platformResponseHandlerProvider)));
      // Assigned just before ProvideSpeechStateHandlerFactory, which is its only reader.
      this.inputMethodTypeSupplierProvider = ProvideInputMethodTypeSupplierFactory.create(dependenciesParam);
      this.speechStateHandlerProvider = dagger.internal.DoubleCheck.provider(ProvideSpeechStateHandlerFactory.create(coreServiceModuleParam, contextProvider, requestSenderProvider, inputMethodTypeSupplierProvider, deviceResultHandlerProvider));
      this.conversationDelegatorProvider = dagger.internal.DoubleCheck.provider(ProvideConversationDelegatorFactory.create(serviceModuleParam, responseDispatcherProvider, speechStateHandlerProvider, provideSessionCoordinatorProvider, providesBixbyListenersProvider, provideSummaryStoreProvider, providesSuggestionBuilderProvider, onDeviceCesConnectionProvider));
      this.eventTrackerProvider = dagger.internal.DoubleCheck.provider(ProvideEventTrackerFactory.create(coreServiceModule2Param, extendedVoiceServiceControllerProvider));
      // clientEventHandlerProvider is assigned inside this call's arguments.
      // ProvideEventHandlersFactory and injectCoreService read the same field afterwards, so it
      // must keep being assigned here or earlier.
      this.errorHandlerCreatorProvider = dagger.internal.DoubleCheck.provider(ProvideErrorHandlerCreatorFactory.create(coreServiceModuleParam, clientEventHandlerProvider = dagger.internal.DoubleCheck.provider(ProvideClientEventHandlerFactory.create(coreServiceModuleParam, contextProvider, providesRendererManagementProvider, eventTrackerProvider, handlerProvider, responseDispatcherProvider, extendedVoiceServiceControllerProvider, provideSummaryStoreProvider, bixbyRequestCreatorProvider, executorSelectorProvider, provideDrcUndefinedDeviceProvider, requestSenderProvider))));
      this.stateStoreProvider = dagger.internal.DoubleCheck.provider(ProvideStateStoreFactory.create(coreServiceModule2Param, provideSummaryStoreProvider, extendedVoiceServiceControllerProvider, onDeviceCesConnectionProvider));
      this.errorHandlerProvider = dagger.internal.DoubleCheck.provider(ProvideErrorHandlerFactory.create(serviceModuleParam, contextProvider, conversationDelegatorProvider, errorHandlerCreatorProvider, eventTrackerProvider, requestSenderProvider, provideSessionCoordinatorProvider, provideRendererRepositoryProvider, providesRendererManagementProvider, stateStoreProvider, onDeviceCesConnectionProvider, provideSpeechSettingProvider));
      // errorHandlerProvider and conversationDelegatorProvider are assigned just above.
      // executorConfigProvider, on the next line, takes this placeholder.
      dagger.internal.DelegateFactory.setDelegate(deviceResultHandlerProvider, dagger.internal.DoubleCheck.provider(ProvideDeviceResultHandlerFactory.create(serviceModuleParam, contextProvider, extendedVoiceServiceControllerProvider, conversationDelegatorProvider, requestSenderProvider, provideSessionCoordinatorProvider, responseDispatcherProvider, errorHandlerProvider, provideTextSpeakerProvider, summaryReporterProvider, provideSummaryStoreProvider, provideConfirmationProvider)));
      this.executorConfigProvider = dagger.internal.DoubleCheck.provider(ProvideExecutorConfigFactory.create(serviceModule3Param, provideSummaryStoreProvider, deviceResultHandlerProvider));
      this.localeManagerProvider = dagger.internal.DoubleCheck.provider(ProvideLocaleManagerFactory.create(coreServiceModuleParam, contextProvider));
      this.executorPolicyProvider = dagger.internal.DoubleCheck.provider(ProvideExecutorPolicyFactory.create(serviceModule3Param, extendedVoiceServiceControllerProvider));
      this.executorRegistryProvider = dagger.internal.DoubleCheck.provider(ProvideExecutorRegistryFactory.create(serviceModule3Param, extendedVoiceServiceControllerProvider));
      this.deviceInfoProvider = dagger.internal.DoubleCheck.provider(ProvideDeviceInfoFactory.create(serviceModule3Param, contextProvider, extendedVoiceServiceControllerProvider));
      this.networkMonitorProvider = dagger.internal.DoubleCheck.provider(ProvideNetworkMonitorFactory.create(serviceModule3Param, contextProvider));
      // This placeholder is filled only here because ProvideBixbyRequestCreatorFactory needs the
      // six providers assigned just above, from executorConfigProvider to networkMonitorProvider.
      // It also needs deviceResultHandlerProvider, which was filled by the earlier DelegateFactory.setDelegate call.
      dagger.internal.DelegateFactory.setDelegate(bixbyRequestCreatorProvider, dagger.internal.DoubleCheck.provider(ProvideBixbyRequestCreatorFactory.create(serviceModule3Param, contextProvider, executorConfigProvider, provideTextSpeakerProvider, localeManagerProvider, deviceResultHandlerProvider, executorPolicyProvider, executorRegistryProvider, deviceInfoProvider, networkMonitorProvider)));
      // asrConnectionProvider and cesConnectionProvider are both created empty because of a cycle.
      // connectionManagerProvider takes cesConnectionProvider. streamHandlerProvider takes
      // asrConnectionProvider and connectionManagerProvider. ProvideCesConnectionFactory takes
      // streamHandlerProvider, and ProvideAsrConnectionFactory takes cesConnectionProvider. So
      // neither connection can be built before the stream handler.
      this.asrConnectionProvider = new dagger.internal.DelegateFactory<>();
      this.cesConnectionProvider = new dagger.internal.DelegateFactory<>();
      this.connectionManagerProvider = dagger.internal.DoubleCheck.provider(ProvideConnectionManagerFactory.create(coreServiceModule3Param, onDeviceCesConnectionProvider, onDeviceRequestExecutorProvider, cesConnectionProvider, bixbyRequestCreatorProvider, requestProcessorProvider, executorConfigProvider));
      this.streamHandlerProvider = dagger.internal.DoubleCheck.provider(ProvideStreamHandlerFactory.create(coreServiceModule3Param, asrConnectionProvider, connectionManagerProvider));
      // Both connection placeholders are passed to DelegateFactory.setDelegate here, after streamHandlerProvider
      // exists and inside the constructor. requestDispatcherProvider, built next, takes
      // asrConnectionProvider.
      dagger.internal.DelegateFactory.setDelegate(cesConnectionProvider, dagger.internal.DoubleCheck.provider(ProvideCesConnectionFactory.create(coreServiceModule3Param, contextProvider, streamHandlerProvider, provideConfirmationProvider, deviceResultHandlerProvider)));
      dagger.internal.DelegateFactory.setDelegate(asrConnectionProvider, dagger.internal.DoubleCheck.provider(ProvideAsrConnectionFactory.create(coreServiceModule3Param, onDeviceCesConnectionProvider, requestRouterProvider, cloudRequestExecutorProvider, cesConnectionProvider, bixbyRequestCreatorProvider, provideSummaryStoreProvider)));
      this.requestDispatcherProvider = dagger.internal.DoubleCheck.provider(ProvideRequestDispatcherFactory.create(serviceModule3Param, requestRouterProvider, asrConnectionProvider, connectionManagerProvider));
      this.requestMonitorProvider = dagger.internal.DoubleCheck.provider(ProvideRequestMonitorFactory.create(coreServiceModuleParam, bixbyRequestCreatorProvider, executorSelectorProvider));
      this.bindingClientProvider = dagger.internal.DoubleCheck.provider(ProvideBindingClientFactory.create(serviceBindingModuleParam, contextProvider));
      // serviceConnectorProvider is assigned inside the arguments of ProvideServiceBinderFactory.
      // ProvideEventHandlersFactory reads it later.
      this.serviceBinderProvider = dagger.internal.DoubleCheck.provider(ProvideServiceBinderFactory.create(serviceBindingModuleParam, serviceConnectorProvider = dagger.internal.DoubleCheck.provider(ProvideServiceConnectorFactory.create(serviceBindingModuleParam, contextProvider, bindingClientProvider, onDeviceCesConnectionProvider))));
      this.appLauncherProvider = dagger.internal.DoubleCheck.provider(ProvideAppLauncherFactory.create(serviceModuleParam, contextProvider, handlerProvider, cloudServiceProvider));
      this.uiEventHandlerProvider = dagger.internal.DoubleCheck.provider(ProvideUiEventHandlerFactory.create(serviceModuleParam, contextProvider, provideSessionCoordinatorProvider, bindLoggerProvider, extendedVoiceServiceControllerProvider, bixbyRequestCreatorProvider, requestDispatcherProvider, networkMonitorProvider, provideDrcUndefinedDeviceProvider, requestMonitorProvider, serviceBinderProvider, appLauncherProvider));
      dagger.internal.DelegateFactory.setDelegate(providesSuggestionBuilderProvider, dagger.internal.DoubleCheck.provider(ProvideSuggestionBuilderFactory.create(coreServiceModule2Param, extendedVoiceServiceControllerProvider, uiEventHandlerProvider)));
      this.readyHandlerProvider = dagger.internal.DoubleCheck.provider(ProvideReadyHandlerFactory.create(coreServiceModuleParam, contextProvider, speechStateHandlerProvider));
      this.clientEventDispatcherProvider = dagger.internal.DoubleCheck.provider(ProvideClientEventDispatcherFactory.create(coreServiceModuleParam, contextProvider, extendedVoiceServiceControllerProvider, providesSuggestionBuilderProvider, provideSessionCoordinatorProvider, deviceResultHandlerProvider, bindLoggerProvider, readyHandlerProvider, speechStateHandlerProvider));
      this.sessionEventHandlerProvider = dagger.internal.DoubleCheck.provider(ProvideSessionEventHandlerFactory.create(serviceModule2Param, onDeviceCesConnectionProvider, extendedVoiceServiceControllerProvider, eventTrackerProvider, provideSummaryStoreProvider, provideConfirmationProvider));
      this.dockingHandlerProvider = dagger.internal.DoubleCheck.provider(ProvideDockingHandlerFactory.create(coreServiceModuleParam, contextProvider, conversationDelegatorProvider));
      this.tokenHandlerProvider = dagger.internal.DoubleCheck.provider(ProvideTokenHandlerFactory.create(coreServiceModuleParam, contextProvider, cloudServiceProvider));
      this.accountHandlerProvider = dagger.internal.DoubleCheck.provider(ProvideAccountHandlerFactory.create(coreServiceModuleParam, contextProvider, cloudServiceProvider, conversationDelegatorProvider));
      this.packageHandlerProvider = dagger.internal.DoubleCheck.provider(ProvidePackageHandlerFactory.create(coreServiceModuleParam, contextProvider));
      this.sessionObserverProvider = dagger.internal.DoubleCheck.provider(ProvideSessionObserverFactory.create(coreServiceModuleParam, taskExecutorProvider, extendedVoiceServiceControllerProvider, requestSenderProvider));
      this.pocketModeCheckerProvider = dagger.internal.DoubleCheck.provider(ProvidePocketModeCheckerFactory.create(serviceModuleParam, contextProvider));
      this.conversationViewCheckerProvider = dagger.internal.DoubleCheck.provider(ProvideConversationViewCheckerFactory.create(serviceModuleParam, contextProvider, extendedVoiceServiceControllerProvider));
      this.settingsHandlerProvider = dagger.internal.DoubleCheck.provider(ProvideSettingsHandlerFactory.create(coreServiceModuleParam, contextProvider, requestSenderProvider, provideSummaryStoreProvider));
      this.lockHandlerProvider = dagger.internal.DoubleCheck.provider(ProvideLockHandlerFactory.create(coreServiceModuleParam, contextProvider, onDeviceCesConnectionProvider));
      this.shutdownHandlerProvider = dagger.internal.DoubleCheck.provider(ProvideShutdownHandlerFactory.create(coreServiceModuleParam, extendedVoiceServiceControllerProvider));
      this.accountLinkHelperProvider = dagger.internal.DoubleCheck.provider(ProvideAccountLinkHelperFactory.create(serviceModuleParam, extendedVoiceServiceControllerProvider, handlerProvider, requestSenderProvider, provideSummaryStoreProvider));
      this.endpointEventHandlerProvider = dagger.internal.DoubleCheck.provider(ProvideEndpointEventHandlerFactory.create(coreServiceModule2Param, requestSenderProvider));
      this.historyDatabaseProvider = dagger.internal.DoubleCheck.provider(ProvideHistoryDatabaseFactory.create(coreServiceModule2Param, contextProvider, provideSummaryStoreProvider, provideDrcUndefinedDeviceProvider));
      this.serviceEventDispatcherProvider = dagger.internal.DoubleCheck.provider(ProvideServiceEventDispatcherFactory.create(serviceModule2Param, contextProvider, extendedVoiceServiceControllerProvider, eventTrackerProvider, endpointEventHandlerProvider, requestSenderProvider, provideRendererRepositoryProvider, speechStateHandlerProvider, historyDatabaseProvider, provideSummaryStoreProvider, bixbyRequestCreatorProvider, executorSelectorProvider, provideDrcUndefinedDeviceProvider, provideConfirmationProvider, providePreferencesProvider));
      this.timeoutHandlerProvider = dagger.internal.DoubleCheck.provider(ProvideTimeoutHandlerFactory.create(coreServiceModuleParam, taskExecutorProvider));
      this.eaEventHandlerProvider = dagger.internal.DoubleCheck.provider(ProvideEaEventHandlerFactory.create(serviceModule2Param, extendedVoiceServiceControllerProvider, provideSummaryStoreProvider));
      this.mdeMessageExecutorProvider = dagger.internal.DoubleCheck.provider(ProvideMdeMessageExecutorFactory.create(coreServiceModuleParam, cloudServiceProvider, requestSenderProvider, extendedVoiceServiceControllerProvider, provideSummaryStoreProvider));
      this.sessionClearerProvider = dagger.internal.DoubleCheck.provider(ProvideSessionClearerFactory.create(serviceModuleParam, contextProvider, extendedVoiceServiceControllerProvider, appLauncherProvider, provideSessionCoordinatorProvider, providesDeviceListenersProvider, bindLoggerProvider, providesSuggestionBuilderProvider, summaryReporterProvider, provideSummaryStoreProvider));
      this.notificationHelperProvider = dagger.internal.DoubleCheck.provider(ProvideNotificationHelperFactory.create(coreServiceModuleParam, contextProvider));
      this.navigationEventHandlerProvider = dagger.internal.DoubleCheck.provider(ProvideNavigationEventHandlerFactory.create(coreServiceModuleParam, extendedVoiceServiceControllerProvider));
      this.localeChangeHandlerProvider = dagger.internal.DoubleCheck.provider(ProvideLocaleChangeHandlerFactory.create(coreServiceModuleParam, contextProvider));
      this.uiStateEventHandlerProvider = dagger.internal.DoubleCheck.provider(ProvideUiStateEventHandlerFactory.create(coreServiceModuleParam, extendedVoiceServiceControllerProvider));
      // This factory takes forty-one providers. They include the three assigned inline
      // (rendererPolicyProvider, clientEventHandlerProvider, serviceConnectorProvider) and the
      // deviceResultHandlerProvider placeholder. Every one must be assigned above this line, or
      // the factory receives null for it. Arguments are positional, so adding a handler means
      // matching the parameter order of ProvideEventHandlersFactory.create.
      this.eventHandlersProvider = dagger.internal.DoubleCheck.provider(ProvideEventHandlersFactory.create(coreServiceModuleParam, clientEventDispatcherProvider, clientEventHandlerProvider, sessionEventHandlerProvider, requestSenderProvider, dockingHandlerProvider, appLauncherProvider, tokenHandlerProvider, accountHandlerProvider, packageHandlerProvider, sessionObserverProvider, provideSessionCoordinatorProvider, deviceResultHandlerProvider, pocketModeCheckerProvider, conversationViewCheckerProvider, settingsHandlerProvider, lockHandlerProvider, localeManagerProvider, shutdownHandlerProvider, uiEventHandlerProvider, accountLinkHelperProvider, speechStateHandlerProvider, provideDrcUndefinedDeviceProvider, serviceEventDispatcherProvider, timeoutHandlerProvider, provideTextSpeakerProvider, eaEventHandlerProvider, provideSummaryStoreProvider, provideSourceProvider, mdeMessageExecutorProvider, requestMonitorProvider, sessionClearerProvider, notificationHelperProvider, navigationEventHandlerProvider, provideAudioFocusManagerProvider, readyHandlerProvider, responseFilterProvider, rendererPolicyProvider, serviceConnectorProvider, localeChangeHandlerProvider, uiStateEventHandlerProvider, sessionThreadHandlerProvider));
      this.replayHandlerProvider = dagger.internal.DoubleCheck.provider(ProvideReplayHandlerFactory.create(serviceModuleParam, extendedVoiceServiceControllerProvider, requestSenderProvider, requestMonitorProvider, deviceResultHandlerProvider, appLauncherProvider, provideSessionCoordinatorProvider, summaryReporterProvider));
      this.voiceSessionControllerProvider = dagger.internal.DoubleCheck.provider(ProvideVoiceSessionControllerFactory.create(serviceModuleParam, extendedVoiceServiceControllerProvider, providesSuggestionBuilderProvider, localeManagerProvider, appLauncherProvider, errorHandlerProvider, provideSessionCoordinatorProvider, readyHandlerProvider, deviceInfoProvider));
      this.eventHandlerRegistryProvider = dagger.internal.DoubleCheck.provider(ProvideEventHandlerRegistryFactory.create(coreServiceModule2Param, handlerProvider));
      this.quickCommandHelperProvider = dagger.internal.DoubleCheck.provider(ProvideQuickCommandHelperFactory.create(serviceModuleParam, extendedVoiceServiceControllerProvider, provideSummaryStoreProvider, onDeviceCesConnectionProvider));
      this.settingsListenerProvider = dagger.internal.DoubleCheck.provider(ProvideSettingsListenerFactory.create(coreServiceModuleParam, settingsHandlerProvider));
    }

    @SuppressWarnings("unchecked")
    private void initialize2(final CoreServiceModule2 coreServiceModule2Param, final ServiceModule serviceModuleParam, final ServiceModule2 serviceModule2Param, final CoreServiceModule coreServiceModuleParam, final ServiceModule3 serviceModule3Param, final CoreServiceModule3 coreServiceModule3Param, final ServiceBindingModule serviceBindingModuleParam, final ServiceDependencies dependenciesParam) {
      this.progressListenerProvider = dagger.internal.DoubleCheck.provider(ProvideProgressListenerFactory.create(coreServiceModule2Param, extendedVoiceServiceControllerProvider, bixbyRequestCreatorProvider, executorSelectorProvider, provideDrcUndefinedDeviceProvider));
      // Must precede trackerListenerProvider, whose factory takes this field.
      this.historySyncHelperProvider = dagger.internal.DoubleCheck.provider(ProvideHistorySyncHelperFactory.create(serviceModuleParam, responseDispatcherProvider, historyDatabaseProvider, provideSummaryStoreProvider, providesRendererManagementProvider, bixbyRequestCreatorProvider, provideDrcUndefinedDeviceProvider));
      this.trackerListenerProvider = dagger.internal.DoubleCheck.provider(ProvideTrackerListenerFactory.create(serviceModuleParam, extendedVoiceServiceControllerProvider, historyDatabaseProvider, historySyncHelperProvider));
    }

    /**
     * Three values are read with get() during injection: the device listeners, the Bixby listeners
     * and the event handler registry. All others are passed as DoubleCheck.lazy(...) of their provider.
     * Every field read here is assigned in the constructor, so inject can be called any time after
     * build().
     */
    private CoreService injectCoreService(CoreService instance) {
      CoreServiceInjector.injectDeviceListeners(instance, providesDeviceListenersProvider.get());
      CoreServiceInjector.injectBixbyListeners(instance, providesBixbyListenersProvider.get());
      CoreServiceInjector.injectSessionCoordinator(instance, dagger.internal.DoubleCheck.lazy(provideSessionCoordinatorProvider));
      CoreServiceInjector.injectDeviceResultHandler(instance, dagger.internal.DoubleCheck.lazy(deviceResultHandlerProvider));
      CoreServiceInjector.injectAccountLinkHelper(instance, dagger.internal.DoubleCheck.lazy(accountLinkHelperProvider));
      CoreServiceInjector.injectReplayHandler(instance, dagger.internal.DoubleCheck.lazy(replayHandlerProvider));
      CoreServiceInjector.injectErrorHandler(instance, dagger.internal.DoubleCheck.lazy(errorHandlerProvider));
      CoreServiceInjector.injectVoiceSessionController(instance, dagger.internal.DoubleCheck.lazy(voiceSessionControllerProvider));
      CoreServiceInjector.injectResponseDispatcher(instance, dagger.internal.DoubleCheck.lazy(responseDispatcherProvider));
      CoreServiceInjector.injectLocaleManager(instance, dagger.internal.DoubleCheck.lazy(localeManagerProvider));
      CoreServiceInjector.injectEventHandlerRegistry(instance, eventHandlerRegistryProvider.get());
      CoreServiceInjector.injectPocketModeChecker(instance, dagger.internal.DoubleCheck.lazy(pocketModeCheckerProvider));
      CoreServiceInjector.injectConversationViewChecker(instance, dagger.internal.DoubleCheck.lazy(conversationViewCheckerProvider));
      CoreServiceInjector.injectTextSpeaker(instance, dagger.internal.DoubleCheck.lazy(provideTextSpeakerProvider));
      CoreServiceInjector.injectQuickCommandHelper(instance, dagger.internal.DoubleCheck.lazy(quickCommandHelperProvider));
      CoreServiceInjector.injectConversationDelegator(instance, dagger.internal.DoubleCheck.lazy(conversationDelegatorProvider));
      CoreServiceInjector.injectSummaryStore(instance, dagger.internal.DoubleCheck.lazy(provideSummaryStoreProvider));
      CoreServiceInjector.injectSettingsListener(instance, dagger.internal.DoubleCheck.lazy(settingsListenerProvider));
      CoreServiceInjector.injectClientEventHandler(instance, dagger.internal.DoubleCheck.lazy(clientEventHandlerProvider));
      CoreServiceInjector.injectProgressListener(instance, dagger.internal.DoubleCheck.lazy(progressListenerProvider));
      CoreServiceInjector.injectMdeMessageExecutor(instance, dagger.internal.DoubleCheck.lazy(mdeMessageExecutorProvider));
      CoreServiceInjector.injectTrackerListener(instance, dagger.internal.DoubleCheck.lazy(trackerListenerProvider));
      CoreServiceInjector.injectServiceBinder(instance, dagger.internal.DoubleCheck.lazy(serviceBinderProvider));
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
