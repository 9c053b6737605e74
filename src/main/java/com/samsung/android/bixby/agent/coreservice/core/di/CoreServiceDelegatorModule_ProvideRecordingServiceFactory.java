/*
 * Supplies the IRecordingService binding by pulling seven dependencies from their providers and
 * passing them to the module's provideRecordingService method. The providers are stored at
 * construction, and on each get() every one of them is queried in turn. The static
 * provideRecordingService method does the module call and the null check, so it can also be used
 * directly with resolved values. The declared return type is the IRecordingService interface, so
 * consumers see whatever concrete type the module returns only through that interface.
 */
package com.samsung.android.bixby.agent.coreservice.core.di;

import com.samsung.android.bixby.agent.api.ICoreServiceInternal;
import com.samsung.android.bixby.agent.api.IRecordingService;
import com.samsung.android.bixby.agent.coreservice.delegator.AuthenticationManager;
import com.samsung.android.bixby.agent.coreservice.delegator.SpeechRecognizer;
import com.samsung.android.bixby.agent.coreservice.delegator.TimerManager;
import com.samsung.android.bixby.agent.coreservice.delegator.UiEventHandler;
import com.samsung.android.bixby.agent.coreservice.state.CoreServiceState;
import com.samsung.android.bixby.agent.location.IBixbyGeoLocationProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreServiceDelegatorModule_ProvideRecordingServiceFactory implements Factory<IRecordingService> {
  public final CoreServiceDelegatorModule module;

  public final Provider<ICoreServiceInternal> coreServiceInternalProvider;

  public final Provider<CoreServiceState> coreServiceStateProvider;

  /**
   * Despite its name this is itself a javax Provider; calling get() on it yields the
   * IBixbyGeoLocationProvider that is handed to the module.
   */
  public final Provider<IBixbyGeoLocationProvider> bixbyGeoLocationProvider;

  public final Provider<SpeechRecognizer> speechRecognizerProvider;

  public final Provider<AuthenticationManager> authenticationManagerProvider;

  public final Provider<UiEventHandler> uiEventHandlerProvider;

  public final Provider<TimerManager> timerManagerProvider;

  /**
   * Only stores the providers; no dependency is resolved here, so building the factory cannot fail
   * on a missing value.
   */
  public CoreServiceDelegatorModule_ProvideRecordingServiceFactory(
      CoreServiceDelegatorModule module,
      Provider<ICoreServiceInternal> coreServiceInternalProvider,
      Provider<CoreServiceState> coreServiceStateProvider,
      Provider<IBixbyGeoLocationProvider> bixbyGeoLocationProvider,
      Provider<SpeechRecognizer> speechRecognizerProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<UiEventHandler> uiEventHandlerProvider,
      Provider<TimerManager> timerManagerProvider) {
    this.module = module;
    this.coreServiceInternalProvider = coreServiceInternalProvider;
    this.coreServiceStateProvider = coreServiceStateProvider;
    this.bixbyGeoLocationProvider = bixbyGeoLocationProvider;
    this.speechRecognizerProvider = speechRecognizerProvider;
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.uiEventHandlerProvider = uiEventHandlerProvider;
    this.timerManagerProvider = timerManagerProvider;
  }

  @Override
  public IRecordingService get() {
    // Values are taken in parameter order, left to right, and each provider is asked once per
    // call. If one throws, those after it are not queried and no recording service is built.
    return provideRecordingService(module, coreServiceInternalProvider.get(), coreServiceStateProvider.get(), bixbyGeoLocationProvider.get(), speechRecognizerProvider.get(), authenticationManagerProvider.get(), uiEventHandlerProvider.get(), timerManagerProvider.get());
  }

  /**
   * Same as the constructor; it lets callers create the factory without naming the class with new.
   */
  public static CoreServiceDelegatorModule_ProvideRecordingServiceFactory create(
      CoreServiceDelegatorModule module,
      Provider<ICoreServiceInternal> coreServiceInternalProvider,
      Provider<CoreServiceState> coreServiceStateProvider,
      Provider<IBixbyGeoLocationProvider> bixbyGeoLocationProvider,
      Provider<SpeechRecognizer> speechRecognizerProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<UiEventHandler> uiEventHandlerProvider,
      Provider<TimerManager> timerManagerProvider) {
    return new CoreServiceDelegatorModule_ProvideRecordingServiceFactory(module, coreServiceInternalProvider, coreServiceStateProvider, bixbyGeoLocationProvider, speechRecognizerProvider, authenticationManagerProvider, uiEventHandlerProvider, timerManagerProvider);
  }

  public static IRecordingService provideRecordingService(CoreServiceDelegatorModule instance,
      ICoreServiceInternal coreServiceInternal, CoreServiceState coreServiceState,
      IBixbyGeoLocationProvider bixbyGeoLocationProvider,
      SpeechRecognizer speechRecognizer,
      AuthenticationManager authenticationManager, UiEventHandler uiEventHandler,
      TimerManager timerManager) {
    // Rejects a null return from the module with a NullPointerException carrying this message, so
    // get() never yields null.
    return Preconditions.checkNotNull(instance.provideRecordingService(coreServiceInternal, coreServiceState, bixbyGeoLocationProvider, speechRecognizer, authenticationManager, uiEventHandler, timerManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
