/*
 * Supplies a SettingsDataManagerObserver by calling the module's no-argument
 * provideSettingsDataManagerObserver each time get() runs. Having no dependencies, the factory
 * holds only the module, and the result is null-checked before it is returned.
 */
package com.samsung.android.bixby.agent.coreservice.core.di;

import com.samsung.android.bixby.agent.coreservice.lifecycleobserver.SettingsDataManagerObserver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoreServiceLifeCycleObserverModule_ProvideSettingsDataManagerObserverFactory implements Factory<SettingsDataManagerObserver> {
  public final CoreServiceLifeCycleObserverModule module;

  public CoreServiceLifeCycleObserverModule_ProvideSettingsDataManagerObserverFactory(
      CoreServiceLifeCycleObserverModule module) {
    this.module = module;
  }

  @Override
  public SettingsDataManagerObserver get() {
    return provideSettingsDataManagerObserver(module);
  }

  public static CoreServiceLifeCycleObserverModule_ProvideSettingsDataManagerObserverFactory create(
      CoreServiceLifeCycleObserverModule module) {
    return new CoreServiceLifeCycleObserverModule_ProvideSettingsDataManagerObserverFactory(module);
  }

  public static SettingsDataManagerObserver provideSettingsDataManagerObserver(
      CoreServiceLifeCycleObserverModule instance) {
    // A null from the module becomes a NullPointerException with this message, so a consumer of
    // this factory never receives null.
    return Preconditions.checkNotNull(instance.provideSettingsDataManagerObserver(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
