/*
 * Wires the app's object graph with Dagger on two levels: an application component that holds the
 * application, its context and one CloudService, and a core-service component that assembles the
 * collaborators CoreService needs. Factory.create builds the application component, whose
 * initialize installs six providers of Android injector factories plus cached context and
 * CloudService providers. injectDaggerApplication then gives the application a
 * DispatchingAndroidInjector keyed by service and receiver classes. provideCoreServiceComponent
 * returns a builder that must receive a CoreServiceDefaultModule before build; the resulting
 * CoreServiceComponentImpl links its providers in dependency order and closes three cycles with
 * DelegateFactory placeholders. Neither initialize calls get, so provided objects are built later,
 * on the first get, mainly from injectCoreService and getLifeCycleObservers.
 */
package com.samsung.android.bixby.agent.connection.di;

import android.content.Context;
import android.os.Handler;

import com.google.common.collect.ImmutableMap;
import com.samsung.android.bixby.BixbyKeyLService;
import com.samsung.android.bixby.WinkService;
import com.samsung.android.bixby.agent.IBixbyCapsuleListener;
import com.samsung.android.bixby.agent.IBixbyCoreListener;
import com.samsung.android.bixby.agent.PlatformResponseHandler;
import com.samsung.android.bixby.agent.api.ICoreServiceInternal;
import com.samsung.android.bixby.agent.api.IExternalActorService;
import com.samsung.android.bixby.agent.api.IRecordingService;
import com.samsung.android.bixby.agent.api.IRefreshIntentExecutor;
import com.samsung.android.bixby.agent.api.ITrackingService;
import com.samsung.android.bixby.agent.connection.BixbyRequestCreator;
import com.samsung.android.bixby.agent.connection.CloudService;
import com.samsung.android.bixby.agent.connection.IAsrRequestExecutor;
import com.samsung.android.bixby.agent.connection.IBixbyRequestExecutor;
import com.samsung.android.bixby.agent.connection.OnStreamCancelListener;
import com.samsung.android.bixby.agent.connection.RequestSubmitter;
import com.samsung.android.bixby.agent.connection.TimeoutResetRequestSubmitter;
import com.samsung.android.bixby.agent.connection.grpc.BaseRequestCreator;
import com.samsung.android.bixby.agent.connection.grpc.GrpcVivResponseHandler;
import com.samsung.android.bixby.agent.connection.supplier.AsrRequestExecutorSupplier;
import com.samsung.android.bixby.agent.connection.supplier.BixbyRequestExecutorSupplier;
import com.samsung.android.bixby.agent.coreservice.BixbyCoreService;
import com.samsung.android.bixby.agent.coreservice.core.CoreService;
import com.samsung.android.bixby.agent.coreservice.core.CoreService_MembersInjector;
import com.samsung.android.bixby.agent.coreservice.core.di.ConnectionModule;
import com.samsung.android.bixby.agent.coreservice.core.di.ConnectionModule_ProvideAsrRequestExecutorSupplierFactory;
import com.samsung.android.bixby.agent.coreservice.core.di.ConnectionModule_ProvideBixbyRequestCreatorFactory;
import com.samsung.android.bixby.agent.coreservice.core.di.ConnectionModule_ProvideGrpcVivResponseHandlerFactory;
import com.samsung.android.bixby.agent.coreservice.core.di.ConnectionModule_ProvideInformationProviderFactory;
import com.samsung.android.bixby.agent.coreservice.core.di.ConnectionModule_ProvideOnSendRequestListenerFactory;
import com.samsung.android.bixby.agent.coreservice.core.di.ConnectionModule_ProvideOnStreamCancelListenerFactory;
import com.samsung.android.bixby.agent.coreservice.core.di.ConnectionModule_ProvideRequestExecutorSupplierFactory;
import com.samsung.android.bixby.agent.coreservice.core.di.CoreServiceComponent;
import com.samsung.android.bixby.agent.coreservice.core.di.CoreServiceDefaultModule;
import com.samsung.android.bixby.agent.coreservice.core.di.CoreServiceDefaultModule_ProvideCoreHandlerFactory;
import com.samsung.android.bixby.agent.coreservice.core.di.CoreServiceDefaultModule_ProvideCoreInputMethodTypeSupplierFactory;
import com.samsung.android.bixby.agent.coreservice.core.di.CoreServiceDefaultModule_ProvideCoreServiceInternalFactory;
import com.samsung.android.bixby.agent.coreservice.core.di.CoreServiceDelegatorModule;
import com.samsung.android.bixby.agent.coreservice.core.di.CoreServiceDelegatorModule_ProvideAccidentalPopupManagerrFactory;
import com.samsung.android.bixby.agent.coreservice.core.di.CoreServiceDelegatorModule_ProvideAccountLinkDelegatorFactory;
import com.samsung.android.bixby.agent.coreservice.core.di.CoreServiceDelegatorModule_ProvideAuthenticationManagerFactory;
import com.samsung.android.bixby.agent.coreservice.core.di.CoreServiceDelegatorModule_ProvideCapsuleLockFactory;
import com.samsung.android.bixby.agent.coreservice.core.di.CoreServiceDelegatorModule_ProvideConversationViewStateCheckerFactory;
import com.samsung.android.bixby.agent.coreservice.core.di.CoreServiceDelegatorModule_ProvideCoreServiceErrorHandlerFactory;
import com.samsung.android.bixby.agent.coreservice.core.di.CoreServiceDelegatorModule_ProvidePdsSyncExecutorFactory;
import com.samsung.android.bixby.agent.coreservice.core.di.CoreServiceDelegatorModule_ProvideRecordingServiceFactory;
import com.samsung.android.bixby.agent.coreservice.core.di.CoreServiceDelegatorModule_ProvideReplayTransactionHandlerFactory;
import com.samsung.android.bixby.agent.coreservice.core.di.CoreServiceDelegatorModule_ProvideSessionClearerFactory;
import com.samsung.android.bixby.agent.coreservice.core.di.CoreServiceDelegatorModule_ProvideSpeechRecognizerFactory;
import com.samsung.android.bixby.agent.coreservice.core.di.CoreServiceDelegatorModule_ProvideSubmissionDelegatorFactory;
import com.samsung.android.bixby.agent.coreservice.core.di.CoreServiceDelegatorModule_ProvideTimerManagerFactory;
import com.samsung.android.bixby.agent.coreservice.core.di.CoreServiceDelegatorModule_ProvideTtsManagerFactory;
import com.samsung.android.bixby.agent.coreservice.core.di.CoreServiceDelegatorModule_ProvideTtsServiceFactory;
import com.samsung.android.bixby.agent.coreservice.core.di.CoreServiceDelegatorModule_ProvideUiEventHandlerFactory;
import com.samsung.android.bixby.agent.coreservice.core.di.CoreServiceLifeCycleObserverModule;
import com.samsung.android.bixby.agent.coreservice.core.di.CoreServiceLifeCycleObserverModule_ProvideAsrEventSubscriberFactory;
import com.samsung.android.bixby.agent.coreservice.core.di.CoreServiceLifeCycleObserverModule_ProvideBixbyHistoryFactory;
import com.samsung.android.bixby.agent.coreservice.core.di.CoreServiceLifeCycleObserverModule_ProvideClearSessionReceiverFactory;
import com.samsung.android.bixby.agent.coreservice.core.di.CoreServiceLifeCycleObserverModule_ProvideCloudServiceLifeCycleObserverFactory;
import com.samsung.android.bixby.agent.coreservice.core.di.CoreServiceLifeCycleObserverModule_ProvideEndPointBroadcastReceiverFactory;
import com.samsung.android.bixby.agent.coreservice.core.di.CoreServiceLifeCycleObserverModule_ProvideGeoLocationManagerFactory;
import com.samsung.android.bixby.agent.coreservice.core.di.CoreServiceLifeCycleObserverModule_ProvideHttpClientFactory;
import com.samsung.android.bixby.agent.coreservice.core.di.CoreServiceLifeCycleObserverModule_ProvideNetworkConnectivityReceiverFactory;
import com.samsung.android.bixby.agent.coreservice.core.di.CoreServiceLifeCycleObserverModule_ProvideObserversFactory;
import com.samsung.android.bixby.agent.coreservice.core.di.CoreServiceLifeCycleObserverModule_ProvidePackageUpdateReceiverFactory;
import com.samsung.android.bixby.agent.coreservice.core.di.CoreServiceLifeCycleObserverModule_ProvidePaymentGatewayInvocationSubscriberFactory;
import com.samsung.android.bixby.agent.coreservice.core.di.CoreServiceLifeCycleObserverModule_ProvideRendererLifeCycleObserverFactory;
import com.samsung.android.bixby.agent.coreservice.core.di.CoreServiceLifeCycleObserverModule_ProvideSettingsDataManagerObserverFactory;
import com.samsung.android.bixby.agent.coreservice.core.di.CoreServiceLifeCycleObserverModule_ProvideThreadPoolLifeCycleObserverFactory;
import com.samsung.android.bixby.agent.coreservice.core.di.CoreServiceLifeCycleObserverModule_ProvideTimeoutRequestSubmitterFactory;
import com.samsung.android.bixby.agent.coreservice.core.di.CoreServiceLifeCycleObserverModule_ProvideTrackerLifeCycleObserverFactory;
import com.samsung.android.bixby.agent.coreservice.core.di.CoreServiceLifeCycleObserverModule_ProvideTrackingServiceFactory;
import com.samsung.android.bixby.agent.coreservice.core.di.CoreServiceLifeCycleObserverModule_ProvideUiEventLifeCycleFactory;
import com.samsung.android.bixby.agent.coreservice.core.di.CoreServiceLifeCycleObserverModule_ProvideUnlockReceiverFactory;
import com.samsung.android.bixby.agent.coreservice.core.di.CoreServiceModule;
import com.samsung.android.bixby.agent.coreservice.core.di.CoreServiceModule_ProvideBixbyCapsuleListenerMapFactory;
import com.samsung.android.bixby.agent.coreservice.core.di.CoreServiceModule_ProvideBixbyCoreListenerMapFactory;
import com.samsung.android.bixby.agent.coreservice.core.di.CoreServiceModule_ProvideBixbyGeoLocationProviderFactory;
import com.samsung.android.bixby.agent.coreservice.core.di.CoreServiceModule_ProvideCoreServiceLifeCycleManagerFactory;
import com.samsung.android.bixby.agent.coreservice.core.di.CoreServiceModule_ProvideCoreServiceStateFactory;
import com.samsung.android.bixby.agent.coreservice.core.di.CoreServiceModule_ProvideCoreServiceUiListenerFactory;
import com.samsung.android.bixby.agent.coreservice.core.di.CoreServiceModule_ProvideExternalActorServiceFactory;
import com.samsung.android.bixby.agent.coreservice.core.di.CoreServiceModule_ProvideHttpClientFactory;
import com.samsung.android.bixby.agent.coreservice.core.di.CoreServiceModule_ProvideIntentRequestableFactory;
import com.samsung.android.bixby.agent.coreservice.core.di.CoreServiceModule_ProvideNavigationBackFactory;
import com.samsung.android.bixby.agent.coreservice.core.di.CoreServiceModule_ProvideOnDeviceTestingServiceFactory;
import com.samsung.android.bixby.agent.coreservice.core.di.CoreServiceModule_ProvidePlatformResponseHandlerFactory;
import com.samsung.android.bixby.agent.coreservice.core.di.CoreServiceModule_ProvideRefreshIntentExecutorFactory;
import com.samsung.android.bixby.agent.coreservice.core.di.CoreServiceModule_ProvideRendererFactory;
import com.samsung.android.bixby.agent.coreservice.core.di.CoreServiceModule_ProvideRequestSubmitterFactory;
import com.samsung.android.bixby.agent.coreservice.core.di.CoreServiceModule_ProvideSummaryFactory;
import com.samsung.android.bixby.agent.coreservice.core.di.CoreServiceModule_ProvideTransactionRepositoryFactory;
import com.samsung.android.bixby.agent.coreservice.core.di.CoreServiceModule_ProvideWvCommandRequesterFactory;
import com.samsung.android.bixby.agent.coreservice.core.di.CoreServiceOnDeviceModule;
import com.samsung.android.bixby.agent.coreservice.core.di.CoreServiceOnDeviceModule_ProvideCapsuleExecutionEventListenerFactory;
import com.samsung.android.bixby.agent.coreservice.core.di.CoreServiceOnDeviceModule_ProvideCloudAsrRequestExecutorFactory;
import com.samsung.android.bixby.agent.coreservice.core.di.CoreServiceOnDeviceModule_ProvideCloudRequestExecutorFactory;
import com.samsung.android.bixby.agent.coreservice.core.di.CoreServiceOnDeviceModule_ProvideCloudResponseHandlerFactory;
import com.samsung.android.bixby.agent.coreservice.core.di.CoreServiceSubscriptionModule;
import com.samsung.android.bixby.agent.coreservice.core.di.CoreServiceSubscriptionModule_ProvideCapsuleExecutionSubscribersFactory;
import com.samsung.android.bixby.agent.coreservice.core.di.CoreServiceSubscriptionModule_ProvideInternalSubscribersFactory;
import com.samsung.android.bixby.agent.coreservice.core.di.CoreServiceSubscriptionModule_ProvideVivSubscribersFactory;
import com.samsung.android.bixby.agent.coreservice.delegator.AccidentalPopupManager;
import com.samsung.android.bixby.agent.coreservice.delegator.AccountLinkDelegator;
import com.samsung.android.bixby.agent.coreservice.delegator.AuthenticationManager;
import com.samsung.android.bixby.agent.coreservice.delegator.CapsuleLock;
import com.samsung.android.bixby.agent.coreservice.delegator.ConversationViewStateChecker;
import com.samsung.android.bixby.agent.coreservice.delegator.CoreServiceErrorHandler;
import com.samsung.android.bixby.agent.coreservice.delegator.PdsSyncExecutor;
import com.samsung.android.bixby.agent.coreservice.delegator.ReplayTransactionHandler;
import com.samsung.android.bixby.agent.coreservice.delegator.SessionClearer;
import com.samsung.android.bixby.agent.coreservice.delegator.SpeechRecognizer;
import com.samsung.android.bixby.agent.coreservice.delegator.SubmissionDelegator;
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
import com.samsung.android.bixby.agent.coreservice.state.CoreServiceState;
import com.samsung.android.bixby.agent.coreservice.subscription.CapsuleExecutionSubscribers;
import com.samsung.android.bixby.agent.coreservice.subscription.InternalSubscribers;
import com.samsung.android.bixby.agent.coreservice.subscription.VivSubscribers;
import com.samsung.android.bixby.agent.coreservice.subscription.payment.PaymentGatewayInvocationSubscriber;
import com.samsung.android.bixby.agent.coreservice.subscription.viv.AsrEventSubscriber;
import com.samsung.android.bixby.agent.coreservice.subscription.viv.IntentRequestable;
import com.samsung.android.bixby.agent.coreservice.ui.CoreServiceUiListener;
import com.samsung.android.bixby.agent.db.TransactionsRepository;
import com.samsung.android.bixby.agent.history.BixbyHistory;
import com.samsung.android.bixby.agent.history.NavigationBack;
import com.samsung.android.bixby.agent.http.IHttpClientWrapper;
import com.samsung.android.bixby.agent.input.CoreInputMethodType;
import com.samsung.android.bixby.agent.lifecycle.CoreServiceLifeCycleManager;
import com.samsung.android.bixby.agent.lifecycle.CoreServiceLifeCycleObserver;
import com.samsung.android.bixby.agent.location.GeoLocationManager;
import com.samsung.android.bixby.agent.location.IBixbyGeoLocationProvider;
import com.samsung.android.bixby.agent.odt.OnDeviceTesting;
import com.samsung.android.bixby.agent.ondeviceai.CloudResponseHandler;
import com.samsung.android.bixby.agent.ondeviceai.VivResponseInterceptor;
import com.samsung.android.bixby.agent.receivers.BixbySettingsChangeReceiver;
import com.samsung.android.bixby.agent.renderer.IRenderer;
import com.samsung.android.bixby.agent.summary.Summary;
import com.samsung.android.bixby.agent.tts.ITtsService;
import com.samsung.android.bixby.agent.tts.TtsManager;
import com.samsung.android.bixby.agent.webview.WvCommandRequester;
import com.samsung.android.bixby.receiver.AccessTokenExtensionReceiver;
import com.samsung.android.bixby.receiver.AccessTokenExtensionReceiver_MembersInjector;
import com.samsung.android.bixby.receiver.WakeupReceiver;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import javax.inject.Provider;

/**
 * Application-level component. Its fields are assigned only in initialize, which the private
 * constructor runs, so a caller of Factory.create never sees them unset. The inner component and
 * subcomponent classes are non-static and read these providers through DaggerAppComponent.this.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * The six subcomponent factory providers that start here are filled by initialize and read by
   * getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf. Each get builds a new factory instead of
   * returning a cached one.
   */
  public Provider<AndroidComponentModule_ContributeAccessTokenReceiver$AccessTokenExtensionReceiverSubcomponent.Factory>
      accessTokenExtensionReceiverSubcomponentFactoryProvider;

  public Provider<AndroidComponentModule_ContributeBixbyCoreService$BixbyCoreServiceSubcomponent.Factory>
      bixbyCoreServiceSubcomponentFactoryProvider;

  public Provider<AndroidComponentModule_ContributeBixbyLongKeyService$BixbyKeyLServiceSubcomponent.Factory>
      bixbyKeyLServiceSubcomponentFactoryProvider;

  public Provider<AndroidComponentModule_ContributeWinkService$WinkServiceSubcomponent.Factory>
      winkServiceSubcomponentFactoryProvider;

  public Provider<AndroidComponentModule_ContributeWakeupReceiver$WakeupReceiverSubcomponent.Factory>
      wakeupReceiverSubcomponentFactoryProvider;

  public Provider<AndroidComponentModule_ContributBixbySettingsChangeReceiver$BixbySettingsChangeReceiverSubcomponent.Factory>
      bixbySettingsChangeReceiverSubcomponentFactoryProvider;

  /**
   * Wraps the AppComponentProvider passed to Factory.create. InstanceFactory returns that same
   * object from every get, and it is the only input of the context provider besides the module.
   */
  public Provider<AppComponentProvider> applicationProvider;

  /**
   * Cached by DoubleCheck, so the context is computed once per DaggerAppComponent and the same
   * object is handed to every CoreServiceComponentImpl built from this component.
   */
  public Provider<Context> provideAppContextProvider;

  /**
   * One CloudService per DaggerAppComponent. The authentication manager, the cloud request
   * executor, several lifecycle observers and, lazily, AccessTokenExtensionReceiver all share it.
   */
  public Provider<CloudService> provideCloudServiceProvider;

  /**
   * Private, so instances come only through Factory.create, which has already null-checked the
   * application; all provider wiring happens in initialize.
   */
  private DaggerAppComponent(CloudServiceModule cloudServiceModuleParam,
      AppComponentProvider applicationParam) {
    initialize(cloudServiceModuleParam, applicationParam);
  }

  /**
   * Returns a new Factory, whose create is the only route to a DaggerAppComponent.
   */
  public static AppComponent.Factory factory() {
    return new Factory();
  }

  /**
   * Builds a new immutable class-to-provider map on each call. The keys are the six Android types
   * this injector can handle, and each value yields the matching subcomponent factory.
   * ImmutableMap's builder throws at build on a repeated key, so each class may be listed only
   * once.
   */
  public final Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
      getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
    // The expected size matches the six put calls. The raw Provider casts are needed because each
    // field is typed to its own Factory subtype, and Java generics do not accept
    // Provider<SubFactory> where Provider<AndroidInjector.Factory<?>> is required.
    return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(6)
        .put(AccessTokenExtensionReceiver.class, (Provider) accessTokenExtensionReceiverSubcomponentFactoryProvider)
        .put(BixbyCoreService.class, (Provider) bixbyCoreServiceSubcomponentFactoryProvider)
        .put(BixbyKeyLService.class, (Provider) bixbyKeyLServiceSubcomponentFactoryProvider)
        .put(WinkService.class, (Provider) winkServiceSubcomponentFactoryProvider)
        .put(WakeupReceiver.class, (Provider) wakeupReceiverSubcomponentFactoryProvider)
        .put(BixbySettingsChangeReceiver.class, (Provider) bixbySettingsChangeReceiverSubcomponentFactoryProvider)
        .build();
  }

  /**
   * Creates a new DispatchingAndroidInjector on each call from the class-keyed map and an empty
   * string-keyed map. Only instances of the six listed classes find a factory; an instance of any
   * other class has none to look up.
   */
  public final DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
    return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
  }

  /**
   * Runs once, from the constructor. The six factory providers need no inputs. The application,
   * context and CloudService providers follow in that order because each create call receives the
   * field assigned just before it; reordering them would pass a still-null field into the factory.
   */
  @SuppressWarnings("unchecked")
  public final void initialize(final CloudServiceModule cloudServiceModuleParam,
      final AppComponentProvider applicationParam) {
    // Each anonymous Provider builds a new inner factory on every get. This costs little because
    // the factories hold no state and reach shared providers through the enclosing instance.
    this.accessTokenExtensionReceiverSubcomponentFactoryProvider = new Provider<AndroidComponentModule_ContributeAccessTokenReceiver$AccessTokenExtensionReceiverSubcomponent.Factory>() {
      @Override
      public AndroidComponentModule_ContributeAccessTokenReceiver$AccessTokenExtensionReceiverSubcomponent.Factory get() {
        return new AccessTokenExtensionReceiverSubcomponentFactory();
      }
    };
    this.bixbyCoreServiceSubcomponentFactoryProvider = new Provider<AndroidComponentModule_ContributeBixbyCoreService$BixbyCoreServiceSubcomponent.Factory>() {
      @Override
      public AndroidComponentModule_ContributeBixbyCoreService$BixbyCoreServiceSubcomponent.Factory get() {
        return new BixbyCoreServiceSubcomponentFactory();
      }
    };
    this.bixbyKeyLServiceSubcomponentFactoryProvider = new Provider<AndroidComponentModule_ContributeBixbyLongKeyService$BixbyKeyLServiceSubcomponent.Factory>() {
      @Override
      public AndroidComponentModule_ContributeBixbyLongKeyService$BixbyKeyLServiceSubcomponent.Factory get() {
        return new BixbyKeyLServiceSubcomponentFactory();
      }
    };
    this.winkServiceSubcomponentFactoryProvider = new Provider<AndroidComponentModule_ContributeWinkService$WinkServiceSubcomponent.Factory>() {
      @Override
      public AndroidComponentModule_ContributeWinkService$WinkServiceSubcomponent.Factory get() {
        return new WinkServiceSubcomponentFactory();
      }
    };
    this.wakeupReceiverSubcomponentFactoryProvider = new Provider<AndroidComponentModule_ContributeWakeupReceiver$WakeupReceiverSubcomponent.Factory>() {
      @Override
      public AndroidComponentModule_ContributeWakeupReceiver$WakeupReceiverSubcomponent.Factory get() {
        return new WakeupReceiverSubcomponentFactory();
      }
    };
    this.bixbySettingsChangeReceiverSubcomponentFactoryProvider = new Provider<AndroidComponentModule_ContributBixbySettingsChangeReceiver$BixbySettingsChangeReceiverSubcomponent.Factory>() {
      @Override
      public AndroidComponentModule_ContributBixbySettingsChangeReceiver$BixbySettingsChangeReceiverSubcomponent.Factory get() {
        return new BixbySettingsChangeReceiverSubcomponentFactory();
      }
    };
    // Exposes applicationParam as a provider, so CloudServiceModule can receive it like any other
    // dependency; every get yields that same object.
    this.applicationProvider = InstanceFactory.create(applicationParam);
    // The context is derived from the module and the application on the first get and then cached.
    // For example, two CoreServiceComponentImpl instances that both read
    // DaggerAppComponent.this.provideAppContextProvider receive the same Context object.
    this.provideAppContextProvider = DoubleCheck.provider(CloudServiceModule_ProvideAppContextFactory.create(cloudServiceModuleParam, applicationProvider));
    // CloudService is built from the cached context on its first request and cached afterwards, so
    // the core-service graph and AccessTokenExtensionReceiver share one instance per app
    // component.
    this.provideCloudServiceProvider = DoubleCheck.provider(CloudServiceModule_ProvideCloudServiceFactory.create(cloudServiceModuleParam, provideAppContextProvider));
  }

  /**
   * Implements AndroidInjector for the application by giving it its dispatching injector.
   */
  @Override
  public void inject(DaggerApplication application) {
    injectDaggerApplication(application);
  }

  /**
   * Each call returns a new builder. Each component it builds gets its own module instances and
   * its own cached objects, but shares the app-level context and CloudService.
   */
  @Override
  public CoreServiceComponent.Builder provideCoreServiceComponent() {
    return new CoreServiceComponentBuilder();
  }

  /**
   * Sets the application's android injector to a newly built DispatchingAndroidInjector. Later
   * injection requests for services and receivers are routed through it by class, and the same
   * instance is returned for chaining.
   */
  public final DaggerApplication injectDaggerApplication(DaggerApplication instance) {
    DaggerApplication_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
    return instance;
  }

  /**
   * The only way to construct DaggerAppComponent, since its constructor is private; callers reach
   * it through AppComponent.factory().
   */
  public static final class Factory implements AppComponent.Factory {
    private Factory() {
    }

    @Override
    public AppComponent create(AppComponentProvider application) {
      // A null application fails here with a NullPointerException, rather than later inside the
      // context factory.
      Preconditions.checkNotNull(application);
      // A new CloudServiceModule is made on each call, so each created component caches its own
      // context and CloudService.
      return new DaggerAppComponent(new CloudServiceModule(), application);
    }
  }

  /**
   * Non-static, so the component it builds can reach the outer app-level providers. It collects
   * only the CoreServiceDefaultModule; build creates every other module with no arguments.
   */
  public final class CoreServiceComponentBuilder implements CoreServiceComponent.Builder {
    /**
     * Stays null until withCoreServiceDefaultModule or setCoreServiceDefaultModule runs, and build
     * refuses to continue while it is null.
     */
    public CoreServiceDefaultModule coreServiceDefaultModule;

    private CoreServiceComponentBuilder() {
    }

    /**
     * Delegates to setCoreServiceDefaultModule, so both setters share the null check, and returns
     * the same builder for chaining.
     */
    @Override
    public CoreServiceComponent.Builder withCoreServiceDefaultModule(CoreServiceDefaultModule module) {
      this.setCoreServiceDefaultModule(module);
      return this;
    }

    /**
     * Rejects null with a NullPointerException. Calling it again replaces the earlier module, and
     * build uses whichever module was set last.
     */
    public CoreServiceComponentBuilder setCoreServiceDefaultModule(CoreServiceDefaultModule coreServiceDefaultModuleParam) {
      this.coreServiceDefaultModule = Preconditions.checkNotNull(coreServiceDefaultModuleParam);
      return this;
    }

    /**
     * Each call creates a new component with fresh modules. Calling build twice on one builder
     * therefore yields two independent graphs that share only the app-level providers.
     */
    @Override
    public CoreServiceComponent build() {
      // Throws IllegalStateException naming CoreServiceDefaultModule when no module was supplied;
      // it is the only module the caller must provide.
      Preconditions.checkBuilderRequirement(coreServiceDefaultModule, CoreServiceDefaultModule.class);
      // The other six modules are created here with no-arg constructors, so they carry no caller
      // state. The argument order must match the CoreServiceComponentImpl constructor.
      return new CoreServiceComponentImpl(coreServiceDefaultModule, new CoreServiceModule(), new CoreServiceDelegatorModule(), new CoreServiceSubscriptionModule(), new CoreServiceLifeCycleObserverModule(), new ConnectionModule(), new CoreServiceOnDeviceModule());
    }
  }

  /**
   * Builds the subcomponent that injects AccessTokenExtensionReceiver; the dispatching map reaches
   * it through accessTokenExtensionReceiverSubcomponentFactoryProvider.
   */
  public final class AccessTokenExtensionReceiverSubcomponentFactory implements AndroidComponentModule_ContributeAccessTokenReceiver$AccessTokenExtensionReceiverSubcomponent.Factory {
    private AccessTokenExtensionReceiverSubcomponentFactory() {
    }

    @Override
    public AndroidComponentModule_ContributeAccessTokenReceiver$AccessTokenExtensionReceiverSubcomponent create(AccessTokenExtensionReceiver receiver) {
      // A null receiver fails here. The subcomponent's constructor does not keep the receiver; it
      // is passed again to inject.
      Preconditions.checkNotNull(receiver);
      return new AccessTokenExtensionReceiverSubcomponentImpl(receiver);
    }
  }

  /**
   * Builds the BixbyCoreService subcomponent. The service must be non-null but is not stored.
   */
  public final class BixbyCoreServiceSubcomponentFactory implements AndroidComponentModule_ContributeBixbyCoreService$BixbyCoreServiceSubcomponent.Factory {
    private BixbyCoreServiceSubcomponentFactory() {
    }

    @Override
    public AndroidComponentModule_ContributeBixbyCoreService$BixbyCoreServiceSubcomponent create(BixbyCoreService service) {
      Preconditions.checkNotNull(service);
      return new BixbyCoreServiceSubcomponentImpl(service);
    }
  }

  /**
   * Per-core-service graph. Most providers are wrapped in DoubleCheck, so each object is built at
   * most once per component instance. The three providers taken straight from
   * CoreServiceDefaultModule factories are not cached and call the module again on each get. Every
   * field is assigned in initialize and read by injectCoreService or getLifeCycleObservers.
   */
  public final class CoreServiceComponentImpl implements CoreServiceComponent {
    public Provider<AccidentalPopupManager> provideAccidentalPopupManagerrProvider;

    public Provider<AccountLinkDelegator> provideAccountLinkDelegatorProvider;

    public Provider<AsrEventSubscriber> provideAsrEventSubscriberProvider;

    public Provider<AsrRequestExecutorSupplier> provideAsrRequestExecutorSupplierProvider;

    public Provider<AuthenticationManager> provideAuthenticationManagerProvider;

    public Provider<Map<IBixbyCapsuleListener, Handler>> provideBixbyCapsuleListenerMapProvider;

    public Provider<Map<IBixbyCoreListener, Handler>> provideBixbyCoreListenerMapProvider;

    public Provider<IBixbyGeoLocationProvider> provideBixbyGeoLocationProvider;

    public Provider<BixbyHistory> provideBixbyHistoryProvider;

    public Provider<BixbyRequestCreator> provideBixbyRequestCreatorProvider;

    /**
     * Holds a VivResponseInterceptor built from the context, the core-service internal interface
     * and the cloud ASR executor; it is one of the two inputs to the cloud response handler.
     */
    public Provider<VivResponseInterceptor> provideCapsuleExecutionEventListenerProvider;

    public Provider<CapsuleExecutionSubscribers> provideCapsuleExecutionSubscribersProvider;

    public Provider<CapsuleLock> provideCapsuleLockProvider;

    public Provider<ClearSessionReceiver> provideClearSessionReceiverProvider;

    /**
     * Depends on the cloud request executor through that executor's placeholder, so it can be
     * created before the executor's own provider is set.
     */
    public Provider<IAsrRequestExecutor> provideCloudAsrRequestExecutorProvider;

    /**
     * Holds a DelegateFactory from initialize onward; its get fails until setDelegate has run, and
     * initialize runs setDelegate before returning.
     */
    public Provider<IBixbyRequestExecutor> provideCloudRequestExecutorProvider;

    public Provider<CloudResponseHandler> provideCloudResponseHandlerProvider;

    public Provider<CloudServiceLifeCycleObserver> provideCloudServiceLifeCycleObserverProvider;

    public Provider<ConversationViewStateChecker> provideConversationViewStateCheckerProvider;

    /**
     * Not cached: every get calls CoreServiceDefaultModule again, so whether consumers share one
     * Handler depends on that module.
     */
    public Provider<Handler> provideCoreHandlerProvider;

    /**
     * Not cached, like the Handler and internal-interface providers; only the unlock receiver
     * consumes it.
     */
    public Provider<Supplier<CoreInputMethodType>> provideCoreInputMethodTypeSupplierProvider;

    public Provider<CoreServiceErrorHandler> provideCoreServiceErrorHandlerProvider;

    /**
     * Uncached provider from the default module. Most collaborators in this graph receive it, so
     * its behaviour on each get is decided by CoreServiceDefaultModule.
     */
    public Provider<ICoreServiceInternal> provideCoreServiceInternalProvider;

    public Provider<CoreServiceLifeCycleManager> provideCoreServiceLifeCycleManagerProvider;

    public Provider<CoreServiceState> provideCoreServiceStateProvider;

    public Provider<CoreServiceUiListener> provideCoreServiceUiListenerProvider;

    public Provider<EndPointBroadcastReceiver> provideEndPointBroadcastReceiverProvider;

    public Provider<IExternalActorService> provideExternalActorServiceProvider;

    public Provider<GeoLocationManager> provideGeoLocationManagerProvider;

    public Provider<GrpcVivResponseHandler> provideGrpcVivResponseHandlerProvider;

    /**
     * The CoreServiceModule HTTP client wrapper, shared by the renderer, the payment gateway
     * subscriber and the HttpClientObserver.
     */
    public Provider<IHttpClientWrapper> provideHttpClientProvider;

    /**
     * Distinct from provideHttpClientProvider: this one holds the lifecycle-module
     * HttpClientObserver built around that wrapper, and it is the one placed in the observer list.
     */
    public Provider<HttpClientObserver> provideHttpClientProvider2;

    public Provider<BaseRequestCreator.InformationProvider> provideInformationProvider;

    public Provider<IntentRequestable> provideIntentRequestableProvider;

    public Provider<InternalSubscribers> provideInternalSubscribersProvider;

    public Provider<NavigationBack> provideNavigationBackProvider;

    public Provider<NetworkConnectivityReceiver> provideNetworkConnectivityReceiverProvider;

    /**
     * Cached, so getLifeCycleObservers returns the same list object on every call for one
     * component.
     */
    public Provider<List<CoreServiceLifeCycleObserver>> provideObserversProvider;

    public Provider<OnDeviceTesting> provideOnDeviceTestingServiceProvider;

    public Provider<IBixbyRequestExecutor.OnSendRequestListener> provideOnSendRequestListenerProvider;

    public Provider<OnStreamCancelListener> provideOnStreamCancelListenerProvider;

    public Provider<PackageUpdateReceiver> providePackageUpdateReceiverProvider;

    public Provider<PaymentGatewayInvocationSubscriber> providePaymentGatewayInvocationSubscriberProvider;

    public Provider<PdsSyncExecutor> providePdsSyncExecutorProvider;

    public Provider<PlatformResponseHandler> providePlatformResponseHandlerProvider;

    public Provider<IRecordingService> provideRecordingServiceProvider;

    public Provider<IRefreshIntentExecutor> provideRefreshIntentExecutorProvider;

    public Provider<RendererLifeCycleObserver> provideRendererLifeCycleObserverProvider;

    public Provider<IRenderer> provideRendererProvider;

    public Provider<ReplayTransactionHandler> provideReplayTransactionHandlerProvider;

    /**
     * Placeholder until the cloud request executor's provider is set; the timeout submitter
     * receives it while it is still empty.
     */
    public Provider<BixbyRequestExecutorSupplier> provideRequestExecutorSupplierProvider;

    public Provider<RequestSubmitter> provideRequestSubmitterProvider;

    public Provider<SessionClearer> provideSessionClearerProvider;

    public Provider<SettingsDataManagerObserver> provideSettingsDataManagerObserverProvider;

    public Provider<SpeechRecognizer> provideSpeechRecognizerProvider;

    public Provider<SubmissionDelegator> provideSubmissionDelegatorProvider;

    public Provider<Summary> provideSummaryProvider;

    public Provider<ThreadPoolLifeCycleObserver> provideThreadPoolLifeCycleObserverProvider;

    public Provider<TimeoutResetRequestSubmitter> provideTimeoutRequestSubmitterProvider;

    public Provider<TimerManager> provideTimerManagerProvider;

    public Provider<TrackerLifeCycleObserver> provideTrackerLifeCycleObserverProvider;

    public Provider<ITrackingService> provideTrackingServiceProvider;

    public Provider<TransactionsRepository> provideTransactionRepositoryProvider;

    public Provider<TtsManager> provideTtsManagerProvider;

    public Provider<ITtsService> provideTtsServiceProvider;

    public Provider<UiEventHandler> provideUiEventHandlerProvider;

    public Provider<UiEventHandler.IUiEventLifeCycle> provideUiEventLifeCycleProvider;

    public Provider<UnlockReceiver> provideUnlockReceiverProvider;

    public Provider<VivSubscribers> provideVivSubscribersProvider;

    public Provider<WvCommandRequester> provideWvCommandRequesterProvider;

    /**
     * Private and reached only from CoreServiceComponentBuilder.build; all the work happens in
     * initialize.
     */
    private CoreServiceComponentImpl(CoreServiceDefaultModule coreServiceDefaultModuleParam,
        CoreServiceModule coreServiceModuleParam,
        CoreServiceDelegatorModule coreServiceDelegatorModuleParam,
        CoreServiceSubscriptionModule coreServiceSubscriptionModuleParam,
        CoreServiceLifeCycleObserverModule coreServiceLifeCycleObserverModuleParam,
        ConnectionModule connectionModuleParam,
        CoreServiceOnDeviceModule coreServiceOnDeviceModuleParam) {
      initialize(coreServiceDefaultModuleParam, coreServiceModuleParam, coreServiceDelegatorModuleParam, coreServiceSubscriptionModuleParam, coreServiceLifeCycleObserverModuleParam, connectionModuleParam, coreServiceOnDeviceModuleParam);
    }

    /**
     * Assigns providers in an order where each create call receives fields that are already set.
     * The three DelegateFactory placeholders let a provider depend on one whose own inputs are
     * assigned later. No get is called here, so no provided object exists when initialize returns.
     */
    @SuppressWarnings("unchecked")
    public final void initialize(final CoreServiceDefaultModule coreServiceDefaultModuleParam,
        final CoreServiceModule coreServiceModuleParam,
        final CoreServiceDelegatorModule coreServiceDelegatorModuleParam,
        final CoreServiceSubscriptionModule coreServiceSubscriptionModuleParam,
        final CoreServiceLifeCycleObserverModule coreServiceLifeCycleObserverModuleParam,
        final ConnectionModule connectionModuleParam,
        final CoreServiceOnDeviceModule coreServiceOnDeviceModuleParam) {
      // A plain factory without DoubleCheck, so each get calls the module again.
      this.provideCoreServiceInternalProvider = CoreServiceDefaultModule_ProvideCoreServiceInternalFactory.create(coreServiceDefaultModuleParam);
      this.provideCoreHandlerProvider = CoreServiceDefaultModule_ProvideCoreHandlerFactory.create(coreServiceDefaultModuleParam);
      // Cached, so TimerManager, the error handler and CoreService all see the same capsule
      // listener Map.
      this.provideBixbyCapsuleListenerMapProvider = DoubleCheck.provider(CoreServiceModule_ProvideBixbyCapsuleListenerMapFactory.create(coreServiceModuleParam));
      // Has no dependencies and is cached. Summary, TTS, request information, the renderer
      // observer, session clearing and many other collaborators receive this same history object.
      this.provideBixbyHistoryProvider = DoubleCheck.provider(CoreServiceLifeCycleObserverModule_ProvideBixbyHistoryFactory.create(coreServiceLifeCycleObserverModuleParam));
      // Needs the app context, the uncached handler provider, the capsule listener map and
      // history. It is cached, so every consumer uses one TimerManager.
      this.provideTimerManagerProvider = DoubleCheck.provider(CoreServiceDelegatorModule_ProvideTimerManagerFactory.create(coreServiceDelegatorModuleParam, DaggerAppComponent.this.provideAppContextProvider, provideCoreHandlerProvider, provideBixbyCapsuleListenerMapProvider, provideBixbyHistoryProvider));
      this.providePdsSyncExecutorProvider = DoubleCheck.provider(CoreServiceDelegatorModule_ProvidePdsSyncExecutorFactory.create(coreServiceDelegatorModuleParam));
      // Depends only on history, so it can be built before the UI event handler cycle is closed.
      this.provideSummaryProvider = DoubleCheck.provider(CoreServiceModule_ProvideSummaryFactory.create(coreServiceModuleParam, provideBixbyHistoryProvider));
      this.provideHttpClientProvider = DoubleCheck.provider(CoreServiceModule_ProvideHttpClientFactory.create(coreServiceModuleParam));
      // Receives the cached HTTP client wrapper assigned just above; swapping these two lines
      // would pass a null provider.
      this.provideRendererProvider = DoubleCheck.provider(CoreServiceModule_ProvideRendererFactory.create(coreServiceModuleParam, DaggerAppComponent.this.provideAppContextProvider, provideHttpClientProvider));
      // Placeholder for the UI event handler, set once its own dependencies exist.
      this.provideUiEventHandlerProvider = new DelegateFactory<>();
      // Receives provideUiEventHandlerProvider while that provider is still an empty
      // DelegateFactory. This is one leg of the cycle from PlatformResponseHandler to
      // UiEventHandler, then to SessionClearer, and back to PlatformResponseHandler; the
      // setDelegate for the UI event handler further down closes it.
      this.providePlatformResponseHandlerProvider = DoubleCheck.provider(CoreServiceModule_ProvidePlatformResponseHandlerFactory.create(coreServiceModuleParam, provideCoreServiceInternalProvider, provideSummaryProvider, provideBixbyHistoryProvider, provideRendererProvider, provideUiEventHandlerProvider));
      // The request information provider reads history only.
      this.provideInformationProvider = DoubleCheck.provider(ConnectionModule_ProvideInformationProviderFactory.create(connectionModuleParam, provideBixbyHistoryProvider));
      this.provideBixbyCoreListenerMapProvider = DoubleCheck.provider(CoreServiceModule_ProvideBixbyCoreListenerMapFactory.create(coreServiceModuleParam));
      this.provideTtsServiceProvider = DoubleCheck.provider(CoreServiceDelegatorModule_ProvideTtsServiceFactory.create(coreServiceDelegatorModuleParam));
      // Combines the internal interface, the core listener map, the TTS service, summary and
      // history; it feeds request creation and the gRPC response handler.
      this.provideTtsManagerProvider = DoubleCheck.provider(CoreServiceDelegatorModule_ProvideTtsManagerFactory.create(coreServiceDelegatorModuleParam, provideCoreServiceInternalProvider, provideBixbyCoreListenerMapProvider, provideTtsServiceProvider, provideSummaryProvider, provideBixbyHistoryProvider));
      this.provideGeoLocationManagerProvider = DoubleCheck.provider(CoreServiceLifeCycleObserverModule_ProvideGeoLocationManagerFactory.create(coreServiceLifeCycleObserverModuleParam, DaggerAppComponent.this.provideAppContextProvider));
      // Wraps the cached geo-location manager, which is also in the lifecycle observer list, so
      // both uses share one manager.
      this.provideBixbyGeoLocationProvider = DoubleCheck.provider(CoreServiceModule_ProvideBixbyGeoLocationProviderFactory.create(coreServiceModuleParam, provideGeoLocationManagerProvider));
      // Cached and shared by the ASR executor, the timeout submitter, the request submitter, the
      // renderer observer, the replay handler and the external actor service.
      this.provideBixbyRequestCreatorProvider = DoubleCheck.provider(ConnectionModule_ProvideBixbyRequestCreatorFactory.create(connectionModuleParam, DaggerAppComponent.this.provideAppContextProvider, provideInformationProvider, provideTtsManagerProvider, provideBixbyGeoLocationProvider));
      // Combines the TTS manager and the platform response handler, and becomes one input to
      // CloudResponseHandler.
      this.provideGrpcVivResponseHandlerProvider = DoubleCheck.provider(ConnectionModule_ProvideGrpcVivResponseHandlerFactory.create(connectionModuleParam, provideTtsManagerProvider, providePlatformResponseHandlerProvider));
      // Placeholder for the cloud request executor, set once its own dependencies exist.
      this.provideCloudRequestExecutorProvider = new DelegateFactory<>();
      // Receives the cloud request executor placeholder. The cycle runs from the cloud request
      // executor to CloudResponseHandler, then to the capsule execution listener, then to this ASR
      // executor, and back to the cloud request executor.
      this.provideCloudAsrRequestExecutorProvider = DoubleCheck.provider(CoreServiceOnDeviceModule_ProvideCloudAsrRequestExecutorFactory.create(coreServiceOnDeviceModuleParam, provideBixbyRequestCreatorProvider, provideCloudRequestExecutorProvider));
      this.provideCapsuleExecutionEventListenerProvider = DoubleCheck.provider(CoreServiceOnDeviceModule_ProvideCapsuleExecutionEventListenerFactory.create(coreServiceOnDeviceModuleParam, DaggerAppComponent.this.provideAppContextProvider, provideCoreServiceInternalProvider, provideCloudAsrRequestExecutorProvider));
      // Composed of the gRPC handler and the listener; it is handed to the cloud request executor
      // when that executor's delegate is set.
      this.provideCloudResponseHandlerProvider = DoubleCheck.provider(CoreServiceOnDeviceModule_ProvideCloudResponseHandlerFactory.create(coreServiceOnDeviceModuleParam, provideGrpcVivResponseHandlerProvider, provideCapsuleExecutionEventListenerProvider));
      this.provideThreadPoolLifeCycleObserverProvider = DoubleCheck.provider(CoreServiceLifeCycleObserverModule_ProvideThreadPoolLifeCycleObserverFactory.create(coreServiceLifeCycleObserverModuleParam));
      // Uses history and the thread-pool observer; it is later passed to the send-request listener
      // and the UI event handler.
      this.provideRefreshIntentExecutorProvider = DoubleCheck.provider(CoreServiceModule_ProvideRefreshIntentExecutorFactory.create(coreServiceModuleParam, provideBixbyHistoryProvider, provideThreadPoolLifeCycleObserverProvider));
      // Uses the app-level CloudService through the enclosing component, so authentication in
      // every core-service component works against the same CloudService.
      this.provideAuthenticationManagerProvider = DoubleCheck.provider(CoreServiceDelegatorModule_ProvideAuthenticationManagerFactory.create(coreServiceDelegatorModuleParam, DaggerAppComponent.this.provideAppContextProvider, provideCoreHandlerProvider, DaggerAppComponent.this.provideCloudServiceProvider));
      // Wraps the cloud ASR executor. This can exist before the cloud request executor is filled
      // because the ASR executor holds only the placeholder.
      this.provideAsrRequestExecutorSupplierProvider = DoubleCheck.provider(ConnectionModule_ProvideAsrRequestExecutorSupplierFactory.create(connectionModuleParam, provideCloudAsrRequestExecutorProvider));
      // Placeholder for the request executor supplier, set once the cloud request executor is ready.
      this.provideRequestExecutorSupplierProvider = new DelegateFactory<>();
      // Receives the request executor supplier placeholder; any get on that supplier before its
      // setDelegate below would fail.
      this.provideTimeoutRequestSubmitterProvider = DoubleCheck.provider(CoreServiceLifeCycleObserverModule_ProvideTimeoutRequestSubmitterFactory.create(coreServiceLifeCycleObserverModuleParam, provideBixbyRequestCreatorProvider, provideRequestExecutorSupplierProvider));
      // Gathers the timer, PDS sync, authentication, request creation, the ASR supplier, the
      // thread pool and the timeout submitter. The core-service state depends on it.
      this.provideSpeechRecognizerProvider = DoubleCheck.provider(CoreServiceDelegatorModule_ProvideSpeechRecognizerFactory.create(coreServiceDelegatorModuleParam, DaggerAppComponent.this.provideAppContextProvider, provideTimerManagerProvider, providePdsSyncExecutorProvider, provideCoreServiceInternalProvider, provideAuthenticationManagerProvider, provideBixbyRequestCreatorProvider, provideAsrRequestExecutorSupplierProvider, provideThreadPoolLifeCycleObserverProvider, provideTimeoutRequestSubmitterProvider));
      // The state depends on the speech recognizer, and the send-request listener depends on this
      // state. That chain is why the cloud request executor's delegate can be set only after this
      // provider exists.
      this.provideCoreServiceStateProvider = DoubleCheck.provider(CoreServiceModule_ProvideCoreServiceStateFactory.create(coreServiceModuleParam, provideCoreServiceInternalProvider, provideSpeechRecognizerProvider));
      // Needs history, the refresh executor and the state, all assigned above. It is one of the
      // inputs of the cloud request executor.
      this.provideOnSendRequestListenerProvider = DoubleCheck.provider(ConnectionModule_ProvideOnSendRequestListenerFactory.create(connectionModuleParam, provideBixbyHistoryProvider, provideRefreshIntentExecutorProvider, provideCoreServiceStateProvider));
      this.provideOnStreamCancelListenerProvider = DoubleCheck.provider(ConnectionModule_ProvideOnStreamCancelListenerFactory.create(connectionModuleParam, provideCoreServiceInternalProvider, provideSummaryProvider, provideBixbyHistoryProvider));
      // Fills the cloud request executor placeholder with a cached provider. Its inputs, including
      // CloudResponseHandler and both listeners, are assigned above; moving this call earlier
      // would capture null fields. setDelegate accepts only one delegate per DelegateFactory.
      DelegateFactory.setDelegate(provideCloudRequestExecutorProvider, DoubleCheck.provider(CoreServiceOnDeviceModule_ProvideCloudRequestExecutorFactory.create(coreServiceOnDeviceModuleParam, DaggerAppComponent.this.provideAppContextProvider, provideCloudResponseHandlerProvider, provideBixbyRequestCreatorProvider, DaggerAppComponent.this.provideCloudServiceProvider, provideOnSendRequestListenerProvider, provideOnStreamCancelListenerProvider, provideCoreServiceInternalProvider)));
      // Fills the supplier placeholder. The supplier holds the cloud request executor's
      // DelegateFactory, so it sees the delegate set just before.
      DelegateFactory.setDelegate(provideRequestExecutorSupplierProvider, DoubleCheck.provider(ConnectionModule_ProvideRequestExecutorSupplierFactory.create(connectionModuleParam, provideCloudRequestExecutorProvider)));
      // Receives the supplier after it is filled. The unlock receiver, UI event handler, payment
      // subscriber, tracker, account link delegator and Viv subscribers all use this request
      // submitter.
      this.provideRequestSubmitterProvider = DoubleCheck.provider(CoreServiceModule_ProvideRequestSubmitterFactory.create(coreServiceModuleParam, DaggerAppComponent.this.provideAppContextProvider, provideBixbyHistoryProvider, provideBixbyRequestCreatorProvider, provideRequestExecutorSupplierProvider));
      // The third uncached default-module provider; only the unlock receiver consumes it.
      this.provideCoreInputMethodTypeSupplierProvider = CoreServiceDefaultModule_ProvideCoreInputMethodTypeSupplierFactory.create(coreServiceDefaultModuleParam);
      this.provideUnlockReceiverProvider = DoubleCheck.provider(CoreServiceLifeCycleObserverModule_ProvideUnlockReceiverFactory.create(coreServiceLifeCycleObserverModuleParam, DaggerAppComponent.this.provideAppContextProvider, provideRequestSubmitterProvider, provideCoreInputMethodTypeSupplierProvider));
      // Takes the platform response handler, whose UI event handler input is still a placeholder
      // here; this is the middle link of the UI event handler cycle.
      this.provideSessionClearerProvider = DoubleCheck.provider(CoreServiceDelegatorModule_ProvideSessionClearerFactory.create(coreServiceDelegatorModuleParam, providePlatformResponseHandlerProvider, provideUnlockReceiverProvider, provideTimerManagerProvider, provideBixbyCoreListenerMapProvider, provideBixbyHistoryProvider, provideCoreServiceStateProvider));
      this.provideWvCommandRequesterProvider = DoubleCheck.provider(CoreServiceModule_ProvideWvCommandRequesterFactory.create(coreServiceModuleParam, provideCoreServiceInternalProvider));
      // Gathers the renderer, the web view command requester, the handler, platform response
      // handling, request creation and execution. The same cached object is injected into
      // CoreService as the renderer delegator and placed in the observer list.
      this.provideRendererLifeCycleObserverProvider = DoubleCheck.provider(CoreServiceLifeCycleObserverModule_ProvideRendererLifeCycleObserverFactory.create(coreServiceLifeCycleObserverModuleParam, DaggerAppComponent.this.provideAppContextProvider, provideRendererProvider, provideWvCommandRequesterProvider, provideCoreHandlerProvider, providePlatformResponseHandlerProvider, provideCoreServiceInternalProvider, provideBixbyHistoryProvider, provideBixbyRequestCreatorProvider, provideRequestExecutorSupplierProvider, provideThreadPoolLifeCycleObserverProvider));
      // Derived only from the renderer lifecycle observer.
      this.provideUiEventLifeCycleProvider = DoubleCheck.provider(CoreServiceLifeCycleObserverModule_ProvideUiEventLifeCycleFactory.create(coreServiceLifeCycleObserverModuleParam, provideRendererLifeCycleObserverProvider));
      this.provideNavigationBackProvider = DoubleCheck.provider(CoreServiceModule_ProvideNavigationBackFactory.create(coreServiceModuleParam, provideBixbyHistoryProvider, provideCoreServiceInternalProvider));
      // Fills the UI event handler placeholder now that the session clearer, the UI event
      // lifecycle and navigation back exist. From here on, the platform response handler's input
      // resolves to this cached handler.
      DelegateFactory.setDelegate(provideUiEventHandlerProvider, DoubleCheck.provider(CoreServiceDelegatorModule_ProvideUiEventHandlerFactory.create(coreServiceDelegatorModuleParam, DaggerAppComponent.this.provideAppContextProvider, provideSessionClearerProvider, provideUiEventLifeCycleProvider, provideWvCommandRequesterProvider, provideRequestSubmitterProvider, provideTimerManagerProvider, provideRefreshIntentExecutorProvider, provideRendererProvider, provideNavigationBackProvider)));
      // Reads the now-filled UI event handler provider; it is the first entry passed to the
      // observer list.
      this.provideAsrEventSubscriberProvider = DoubleCheck.provider(CoreServiceLifeCycleObserverModule_ProvideAsrEventSubscriberFactory.create(coreServiceLifeCycleObserverModuleParam, DaggerAppComponent.this.provideAppContextProvider, provideCoreServiceInternalProvider, provideTimerManagerProvider, providePdsSyncExecutorProvider, provideUiEventHandlerProvider, provideSummaryProvider));
      this.provideCapsuleExecutionSubscribersProvider = DoubleCheck.provider(CoreServiceSubscriptionModule_ProvideCapsuleExecutionSubscribersFactory.create(coreServiceSubscriptionModuleParam, provideCoreServiceInternalProvider, provideWvCommandRequesterProvider, provideSummaryProvider, provideBixbyHistoryProvider));
      this.provideClearSessionReceiverProvider = DoubleCheck.provider(CoreServiceLifeCycleObserverModule_ProvideClearSessionReceiverFactory.create(coreServiceLifeCycleObserverModuleParam, DaggerAppComponent.this.provideAppContextProvider, provideSessionClearerProvider));
      // This observer and the endpoint and network connectivity receivers below take the app-level
      // CloudService, so all three act on the single instance from DaggerAppComponent.
      this.provideCloudServiceLifeCycleObserverProvider = DoubleCheck.provider(CoreServiceLifeCycleObserverModule_ProvideCloudServiceLifeCycleObserverFactory.create(coreServiceLifeCycleObserverModuleParam, DaggerAppComponent.this.provideAppContextProvider, DaggerAppComponent.this.provideCloudServiceProvider));
      this.provideEndPointBroadcastReceiverProvider = DoubleCheck.provider(CoreServiceLifeCycleObserverModule_ProvideEndPointBroadcastReceiverFactory.create(coreServiceLifeCycleObserverModuleParam, DaggerAppComponent.this.provideAppContextProvider, DaggerAppComponent.this.provideCloudServiceProvider, provideSessionClearerProvider));
      this.providePackageUpdateReceiverProvider = DoubleCheck.provider(CoreServiceLifeCycleObserverModule_ProvidePackageUpdateReceiverFactory.create(coreServiceLifeCycleObserverModuleParam, DaggerAppComponent.this.provideAppContextProvider));
      this.provideNetworkConnectivityReceiverProvider = DoubleCheck.provider(CoreServiceLifeCycleObserverModule_ProvideNetworkConnectivityReceiverFactory.create(coreServiceLifeCycleObserverModuleParam, DaggerAppComponent.this.provideAppContextProvider, DaggerAppComponent.this.provideCloudServiceProvider));
      this.providePaymentGatewayInvocationSubscriberProvider = DoubleCheck.provider(CoreServiceLifeCycleObserverModule_ProvidePaymentGatewayInvocationSubscriberFactory.create(coreServiceLifeCycleObserverModuleParam, provideHttpClientProvider, provideCoreServiceInternalProvider, provideRequestSubmitterProvider));
      this.provideConversationViewStateCheckerProvider = DoubleCheck.provider(CoreServiceDelegatorModule_ProvideConversationViewStateCheckerFactory.create(coreServiceDelegatorModuleParam, DaggerAppComponent.this.provideAppContextProvider));
      this.provideAccidentalPopupManagerrProvider = DoubleCheck.provider(CoreServiceDelegatorModule_ProvideAccidentalPopupManagerrFactory.create(coreServiceDelegatorModuleParam, DaggerAppComponent.this.provideAppContextProvider));
      this.provideTrackerLifeCycleObserverProvider = DoubleCheck.provider(CoreServiceLifeCycleObserverModule_ProvideTrackerLifeCycleObserverFactory.create(coreServiceLifeCycleObserverModuleParam, DaggerAppComponent.this.provideAppContextProvider, provideRequestSubmitterProvider, provideBixbyHistoryProvider));
      this.provideSettingsDataManagerObserverProvider = DoubleCheck.provider(CoreServiceLifeCycleObserverModule_ProvideSettingsDataManagerObserverFactory.create(coreServiceLifeCycleObserverModuleParam));
      this.provideAccountLinkDelegatorProvider = DoubleCheck.provider(CoreServiceDelegatorModule_ProvideAccountLinkDelegatorFactory.create(coreServiceDelegatorModuleParam, provideCoreServiceInternalProvider, provideCoreHandlerProvider, provideRequestSubmitterProvider, provideBixbyHistoryProvider));
      this.provideIntentRequestableProvider = DoubleCheck.provider(CoreServiceModule_ProvideIntentRequestableFactory.create(coreServiceModuleParam, provideRequestSubmitterProvider));
      this.provideTransactionRepositoryProvider = DoubleCheck.provider(CoreServiceModule_ProvideTransactionRepositoryFactory.create(coreServiceModuleParam, DaggerAppComponent.this.provideAppContextProvider, provideBixbyHistoryProvider, provideThreadPoolLifeCycleObserverProvider));
      this.provideVivSubscribersProvider = DoubleCheck.provider(CoreServiceSubscriptionModule_ProvideVivSubscribersFactory.create(coreServiceSubscriptionModuleParam, DaggerAppComponent.this.provideAppContextProvider, provideCoreServiceInternalProvider, provideWvCommandRequesterProvider, provideIntentRequestableProvider, provideRequestSubmitterProvider, provideRefreshIntentExecutorProvider, provideUnlockReceiverProvider, provideTransactionRepositoryProvider, provideBixbyHistoryProvider, provideBixbyRequestCreatorProvider, provideRequestExecutorSupplierProvider, provideThreadPoolLifeCycleObserverProvider));
      // The 2 in the field name marks this as the observer around provideHttpClientProvider, not a
      // second client.
      this.provideHttpClientProvider2 = DoubleCheck.provider(CoreServiceLifeCycleObserverModule_ProvideHttpClientFactory.create(coreServiceLifeCycleObserverModuleParam, provideHttpClientProvider));
      // Gathers authentication, the timer, capsule listeners, PDS sync, state, summary and
      // history. In this graph only the internal subscribers receive it.
      this.provideCoreServiceErrorHandlerProvider = DoubleCheck.provider(CoreServiceDelegatorModule_ProvideCoreServiceErrorHandlerFactory.create(coreServiceDelegatorModuleParam, DaggerAppComponent.this.provideAppContextProvider, provideCoreServiceInternalProvider, provideAuthenticationManagerProvider, provideTimerManagerProvider, provideBixbyCapsuleListenerMapProvider, providePdsSyncExecutorProvider, provideCoreServiceStateProvider, provideSummaryProvider, provideBixbyHistoryProvider));
      this.provideInternalSubscribersProvider = DoubleCheck.provider(CoreServiceSubscriptionModule_ProvideInternalSubscribersFactory.create(coreServiceSubscriptionModuleParam, provideCoreServiceInternalProvider, provideCoreServiceErrorHandlerProvider));
      // Cached list built from the lifecycle-related providers above, passed in the order the
      // module factory expects. Each entry is the same cached instance that other consumers in
      // this component receive.
      this.provideObserversProvider = DoubleCheck.provider(CoreServiceLifeCycleObserverModule_ProvideObserversFactory.create(coreServiceLifeCycleObserverModuleParam, provideAsrEventSubscriberProvider, provideRendererLifeCycleObserverProvider, provideCapsuleExecutionSubscribersProvider, provideRequestSubmitterProvider, provideClearSessionReceiverProvider, provideAuthenticationManagerProvider, provideCloudServiceLifeCycleObserverProvider, provideEndPointBroadcastReceiverProvider, providePackageUpdateReceiverProvider, provideNetworkConnectivityReceiverProvider, providePaymentGatewayInvocationSubscriberProvider, provideTimerManagerProvider, provideConversationViewStateCheckerProvider, provideAccidentalPopupManagerrProvider, provideTrackerLifeCycleObserverProvider, provideSettingsDataManagerObserverProvider, provideGeoLocationManagerProvider, provideSpeechRecognizerProvider, provideAccountLinkDelegatorProvider, provideUnlockReceiverProvider, provideThreadPoolLifeCycleObserverProvider, provideVivSubscribersProvider, provideHttpClientProvider2, provideTtsManagerProvider, provideInternalSubscribersProvider, provideBixbyHistoryProvider, provideGrpcVivResponseHandlerProvider, provideTimeoutRequestSubmitterProvider));
      this.provideCoreServiceUiListenerProvider = DoubleCheck.provider(CoreServiceModule_ProvideCoreServiceUiListenerFactory.create(coreServiceModuleParam, provideCoreServiceInternalProvider));
      // Combines the plain and timeout request submitters with account link, authentication,
      // timer, summary and history.
      this.provideSubmissionDelegatorProvider = DoubleCheck.provider(CoreServiceDelegatorModule_ProvideSubmissionDelegatorFactory.create(coreServiceDelegatorModuleParam, provideCoreServiceInternalProvider, provideRequestSubmitterProvider, provideTimeoutRequestSubmitterProvider, provideAccountLinkDelegatorProvider, provideAuthenticationManagerProvider, provideTimerManagerProvider, provideSummaryProvider, provideBixbyHistoryProvider));
      this.provideRecordingServiceProvider = DoubleCheck.provider(CoreServiceDelegatorModule_ProvideRecordingServiceFactory.create(coreServiceDelegatorModuleParam, provideCoreServiceInternalProvider, provideCoreServiceStateProvider, provideBixbyGeoLocationProvider, provideSpeechRecognizerProvider, provideAuthenticationManagerProvider, provideUiEventHandlerProvider, provideTimerManagerProvider));
      // Needs only the uncached handler provider.
      this.provideCoreServiceLifeCycleManagerProvider = DoubleCheck.provider(CoreServiceModule_ProvideCoreServiceLifeCycleManagerFactory.create(coreServiceModuleParam, provideCoreHandlerProvider));
      this.provideReplayTransactionHandlerProvider = DoubleCheck.provider(CoreServiceDelegatorModule_ProvideReplayTransactionHandlerFactory.create(coreServiceDelegatorModuleParam, providePlatformResponseHandlerProvider, provideTransactionRepositoryProvider, provideBixbyHistoryProvider, provideRendererProvider, provideBixbyRequestCreatorProvider, provideThreadPoolLifeCycleObserverProvider));
      this.provideCapsuleLockProvider = DoubleCheck.provider(CoreServiceDelegatorModule_ProvideCapsuleLockFactory.create(coreServiceDelegatorModuleParam, provideCoreServiceInternalProvider, provideTimerManagerProvider, provideBixbyHistoryProvider));
      // Derived from the tracker lifecycle observer built above.
      this.provideTrackingServiceProvider = DoubleCheck.provider(CoreServiceLifeCycleObserverModule_ProvideTrackingServiceFactory.create(coreServiceLifeCycleObserverModuleParam, provideTrackerLifeCycleObserverProvider));
      this.provideExternalActorServiceProvider = DoubleCheck.provider(CoreServiceModule_ProvideExternalActorServiceFactory.create(coreServiceModuleParam, provideCoreServiceInternalProvider, provideBixbyRequestCreatorProvider, provideRequestExecutorSupplierProvider, provideThreadPoolLifeCycleObserverProvider));
      // Has no inputs. CoreService receives it lazily, so it is built only if CoreService reads
      // it.
      this.provideOnDeviceTestingServiceProvider = DoubleCheck.provider(CoreServiceModule_ProvideOnDeviceTestingServiceFactory.create(coreServiceModuleParam));
    }

    /**
     * The first call builds every observer in the list along with their dependencies; later calls
     * return the same list.
     */
    @Override
    public List<CoreServiceLifeCycleObserver> getLifeCycleObservers() {
      return provideObserversProvider.get();
    }

    /**
     * Fills the given CoreService's fields from this component's providers, which build has
     * already wired.
     */
    @Override
    public void inject(CoreService coreService) {
      injectCoreService(coreService);
    }

    /**
     * Sets the CoreService fields in a fixed sequence. Eager fields call get and build their
     * cached objects now, while fields passed DoubleCheck.lazy defer construction until
     * CoreService first reads them. Injecting a second CoreService from the same component reuses
     * every cached object.
     */
    public final CoreService injectCoreService(CoreService instance) {
      CoreService_MembersInjector.injectMBixbyCapsuleListenerMap(instance, provideBixbyCapsuleListenerMapProvider.get());
      CoreService_MembersInjector.injectMBixbyCoreListenerMap(instance, provideBixbyCoreListenerMapProvider.get());
      CoreService_MembersInjector.injectMCoreServiceUiListener(instance, provideCoreServiceUiListenerProvider.get());
      CoreService_MembersInjector.injectMTimerManager(instance, provideTimerManagerProvider.get());
      CoreService_MembersInjector.injectMAccountLinkDelegator(instance, provideAccountLinkDelegatorProvider.get());
      CoreService_MembersInjector.injectMSubmissionDelegator(instance, provideSubmissionDelegatorProvider.get());
      // Passes a Lazy handle, so the UI event handler is built on the first read of that handle,
      // not by this call.
      CoreService_MembersInjector.injectMUiEventHandler(instance, DoubleCheck.lazy(provideUiEventHandlerProvider));
      CoreService_MembersInjector.injectMRecordingService(instance, provideRecordingServiceProvider.get());
      // Built now. Its UI event handler input is a provider that was filled during initialize.
      CoreService_MembersInjector.injectMPlatformResponseHandler(instance, providePlatformResponseHandlerProvider.get());
      CoreService_MembersInjector.injectMBixbyGeoLocationProvider(instance, provideBixbyGeoLocationProvider.get());
      CoreService_MembersInjector.injectMLifeCycleManager(instance, provideCoreServiceLifeCycleManagerProvider.get());
      CoreService_MembersInjector.injectMConversationViewStateChecker(instance, provideConversationViewStateCheckerProvider.get());
      CoreService_MembersInjector.injectMAccidentalPopupManager(instance, provideAccidentalPopupManagerrProvider.get());
      // The replay handler, transaction repository, external actor service and on-device testing
      // service arrive as Lazy. Each is built on its first get and reused afterwards because the
      // underlying provider is cached.
      CoreService_MembersInjector.injectMReplayTransactionHandler(instance, DoubleCheck.lazy(provideReplayTransactionHandlerProvider));
      CoreService_MembersInjector.injectMSpeechRecognizer(instance, provideSpeechRecognizerProvider.get());
      CoreService_MembersInjector.injectMTtsManager(instance, provideTtsManagerProvider.get());
      CoreService_MembersInjector.injectMCapsuleLock(instance, provideCapsuleLockProvider.get());
      CoreService_MembersInjector.injectMSessionClearer(instance, provideSessionClearerProvider.get());
      CoreService_MembersInjector.injectMBixbyHistory(instance, provideBixbyHistoryProvider.get());
      CoreService_MembersInjector.injectMTransactionRepository(instance, DoubleCheck.lazy(provideTransactionRepositoryProvider));
      CoreService_MembersInjector.injectMTrackingService(instance, provideTrackingServiceProvider.get());
      // The renderer delegator is the cached RendererLifeCycleObserver, the same object placed in
      // the lifecycle observer list.
      CoreService_MembersInjector.injectMRendererDelegator(instance, provideRendererLifeCycleObserverProvider.get());
      CoreService_MembersInjector.injectMExternalActorService(instance, DoubleCheck.lazy(provideExternalActorServiceProvider));
      CoreService_MembersInjector.injectMOnDeviceTestingService(instance, DoubleCheck.lazy(provideOnDeviceTestingServiceProvider));
      // Last field; the same instance that was passed in is returned.
      CoreService_MembersInjector.injectMRefreshIntentExecutor(instance, provideRefreshIntentExecutorProvider.get());
      return instance;
    }
  }

  /**
   * Builds the WinkService subcomponent. It checks the service for null but does not retain it.
   */
  public final class WinkServiceSubcomponentFactory implements AndroidComponentModule_ContributeWinkService$WinkServiceSubcomponent.Factory {
    private WinkServiceSubcomponentFactory() {
    }

    @Override
    public AndroidComponentModule_ContributeWinkService$WinkServiceSubcomponent create(WinkService service) {
      // A null service fails here with a NullPointerException.
      Preconditions.checkNotNull(service);
      return new WinkServiceSubcomponentImpl(service);
    }
  }

  /**
   * Builds the WakeupReceiver subcomponent the same way: it checks the receiver for null and does
   * not keep it.
   */
  public final class WakeupReceiverSubcomponentFactory implements AndroidComponentModule_ContributeWakeupReceiver$WakeupReceiverSubcomponent.Factory {
    private WakeupReceiverSubcomponentFactory() {
    }

    @Override
    public AndroidComponentModule_ContributeWakeupReceiver$WakeupReceiverSubcomponent create(WakeupReceiver receiver) {
      Preconditions.checkNotNull(receiver);
      return new WakeupReceiverSubcomponentImpl(receiver);
    }
  }

  /**
   * Builds the BixbySettingsChangeReceiver subcomponent with the same null check.
   */
  public final class BixbySettingsChangeReceiverSubcomponentFactory implements AndroidComponentModule_ContributBixbySettingsChangeReceiver$BixbySettingsChangeReceiverSubcomponent.Factory {
    private BixbySettingsChangeReceiverSubcomponentFactory() {
    }

    @Override
    public AndroidComponentModule_ContributBixbySettingsChangeReceiver$BixbySettingsChangeReceiverSubcomponent create(BixbySettingsChangeReceiver receiver) {
      Preconditions.checkNotNull(receiver);
      return new BixbySettingsChangeReceiverSubcomponentImpl(receiver);
    }
  }

  /**
   * Has no bindings, and its constructor discards the receiver.
   */
  public final class BixbySettingsChangeReceiverSubcomponentImpl implements AndroidComponentModule_ContributBixbySettingsChangeReceiver$BixbySettingsChangeReceiverSubcomponent {
    private BixbySettingsChangeReceiverSubcomponentImpl(BixbySettingsChangeReceiver receiverParam) {
    }

    /**
     * Sets nothing, so dispatching a BixbySettingsChangeReceiver through the application's
     * injector completes without changing it.
     */
    @Override
    public void inject(BixbySettingsChangeReceiver receiver) {
    }
  }

  /**
   * Has no bindings, and the service passed to the constructor is dropped.
   */
  public final class BixbyCoreServiceSubcomponentImpl implements AndroidComponentModule_ContributeBixbyCoreService$BixbyCoreServiceSubcomponent {
    private BixbyCoreServiceSubcomponentImpl(BixbyCoreService serviceParam) {
    }

    /**
     * Sets nothing on the service.
     */
    @Override
    public void inject(BixbyCoreService service) {
    }
  }

  /**
   * Has no bindings, and the receiver passed to the constructor is dropped.
   */
  public final class WakeupReceiverSubcomponentImpl implements AndroidComponentModule_ContributeWakeupReceiver$WakeupReceiverSubcomponent {
    private WakeupReceiverSubcomponentImpl(WakeupReceiver receiverParam) {
    }

    /**
     * Sets nothing on the receiver.
     */
    @Override
    public void inject(WakeupReceiver receiver) {
    }
  }

  /**
   * Has no bindings, and the service passed to the constructor is dropped.
   */
  public final class WinkServiceSubcomponentImpl implements AndroidComponentModule_ContributeWinkService$WinkServiceSubcomponent {
    private WinkServiceSubcomponentImpl(WinkService serviceParam) {
    }

    /**
     * Sets nothing on the service.
     */
    @Override
    public void inject(WinkService service) {
    }
  }

  /**
   * Builds the BixbyKeyLService subcomponent. It checks the service for null but does not retain
   * it.
   */
  public final class BixbyKeyLServiceSubcomponentFactory implements AndroidComponentModule_ContributeBixbyLongKeyService$BixbyKeyLServiceSubcomponent.Factory {
    private BixbyKeyLServiceSubcomponentFactory() {
    }

    @Override
    public AndroidComponentModule_ContributeBixbyLongKeyService$BixbyKeyLServiceSubcomponent create(BixbyKeyLService service) {
      Preconditions.checkNotNull(service);
      return new BixbyKeyLServiceSubcomponentImpl(service);
    }
  }

  /**
   * The only one of the six subcomponents that injects anything. It needs no state of its own
   * because it reads the app-level CloudService provider.
   */
  public final class AccessTokenExtensionReceiverSubcomponentImpl implements AndroidComponentModule_ContributeAccessTokenReceiver$AccessTokenExtensionReceiverSubcomponent {
    private AccessTokenExtensionReceiverSubcomponentImpl(AccessTokenExtensionReceiver receiverParam) {
    }

    @Override
    public void inject(AccessTokenExtensionReceiver receiver) {
      // Delegates to injectAccessTokenExtensionReceiver and discards the returned instance.
      injectAccessTokenExtensionReceiver(receiver);
    }

    /**
     * Sets the receiver's single injected field and returns the same receiver.
     */
    public final AccessTokenExtensionReceiver injectAccessTokenExtensionReceiver(
        AccessTokenExtensionReceiver instance) {
      // Passes a Lazy over the app-level CloudService provider. The receiver triggers CloudService
      // construction only on first use and then shares the cached instance with every core-service
      // component.
      AccessTokenExtensionReceiver_MembersInjector.injectMCloudService(instance, DoubleCheck.lazy(DaggerAppComponent.this.provideCloudServiceProvider));
      return instance;
    }
  }

  /**
   * Has no bindings, and the service passed to the constructor is dropped.
   */
  public final class BixbyKeyLServiceSubcomponentImpl implements AndroidComponentModule_ContributeBixbyLongKeyService$BixbyKeyLServiceSubcomponent {
    private BixbyKeyLServiceSubcomponentImpl(BixbyKeyLService serviceParam) {
    }

    /**
     * Sets nothing on the service.
     */
    @Override
    public void inject(BixbyKeyLService service) {
    }
  }
}
