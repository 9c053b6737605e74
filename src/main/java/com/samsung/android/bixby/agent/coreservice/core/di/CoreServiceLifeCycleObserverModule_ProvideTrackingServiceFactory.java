/*
 * Exposes a TrackerLifeCycleObserver as the ITrackingService binding. get() resolves the observer
 * from its provider, and the static provide method returns that same object after a null check.
 * The module's provideTrackingService is still invoked with the observer, but its return value is
 * discarded, so the module's result never decides what is returned.
 */
package com.samsung.android.bixby.agent.coreservice.core.di;

import com.samsung.android.bixby.agent.api.ITrackingService;
import com.samsung.android.bixby.agent.coreservice.lifecycleobserver.TrackerLifeCycleObserver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreServiceLifeCycleObserverModule_ProvideTrackingServiceFactory implements Factory<ITrackingService> {
  public final CoreServiceLifeCycleObserverModule module;

  public final Provider<TrackerLifeCycleObserver> trackerLifeCycleObserverProvider;

  public CoreServiceLifeCycleObserverModule_ProvideTrackingServiceFactory(CoreServiceLifeCycleObserverModule module, Provider<TrackerLifeCycleObserver> trackerLifeCycleObserverProvider) {
    this.module = module;
    this.trackerLifeCycleObserverProvider = trackerLifeCycleObserverProvider;
  }

  @Override
  public ITrackingService get() {
    return provideTrackingService(module, trackerLifeCycleObserverProvider.get());
  }

  public static CoreServiceLifeCycleObserverModule_ProvideTrackingServiceFactory create(CoreServiceLifeCycleObserverModule module, Provider<TrackerLifeCycleObserver> trackerLifeCycleObserverProvider) {
    return new CoreServiceLifeCycleObserverModule_ProvideTrackingServiceFactory(module, trackerLifeCycleObserverProvider);
  }

  // The observer itself is handed out as the tracking service
  public static ITrackingService provideTrackingService(CoreServiceLifeCycleObserverModule instance,
      TrackerLifeCycleObserver trackerLifeCycleObserver) {
    // The module method runs for any effect it has on the observer or the module; whatever it
    // returns is dropped.
    instance.provideTrackingService(trackerLifeCycleObserver);
    // The null check covers the provider's observer, not the module's result, so a null observer
    // throws a NullPointerException with this message after the module call has already received
    // it.
    return Preconditions.checkNotNull(trackerLifeCycleObserver, "Cannot return null from a non-@Nullable @Provides method");
  }
}
