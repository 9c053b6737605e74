/*
 * Provides a WatchdogTimer for Dagger by resolving the ExtendedVoiceServiceController and calling
 * CoreServiceModule.createWatchdog. Nothing is cached here, so scoping, if any, has to come from
 * whoever holds this factory.
 */
package com.samsung.android.bixby.agent.coreservice.factory;

import com.samsung.android.bixby.agent.coreservice.lifecycle.WatchdogTimer;
import com.samsung.android.bixby.agent.api.ExtendedVoiceServiceController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A factory class for creating WatchdogTimer instances for the core service.
 */
public final class ProvideWatchdogFactory implements Factory<WatchdogTimer> {
  private final CoreServiceModule module;

  private final Provider<ExtendedVoiceServiceController> provider;

  /**
   * Constructor for ProvideWatchdogFactory.
   */
  public ProvideWatchdogFactory(CoreServiceModule module,
      Provider<ExtendedVoiceServiceController> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public WatchdogTimer get() {
    // createWatchdog makes a new java.util.Timer named "CoreWatchdog" on every call, and each
    // Timer starts its own background thread, so each get adds a thread.
    return provideWatchdog(module, provider.get());
  }

  /**
   * Returns a new instance of ProvideWatchdogFactory.
   */
  public static ProvideWatchdogFactory create(CoreServiceModule module,
      Provider<ExtendedVoiceServiceController> provider) {
    return new ProvideWatchdogFactory(module, provider);
  }

  /**
   * Returns a new WatchdogTimer instance.
   */
  public static WatchdogTimer provideWatchdog(CoreServiceModule module,
      ExtendedVoiceServiceController provider) {
    // A null return from createWatchdog becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(module.createWatchdog(provider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
