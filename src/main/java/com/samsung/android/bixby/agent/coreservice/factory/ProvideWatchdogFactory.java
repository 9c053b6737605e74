package com.samsung.android.bixby.agent.coreservice.factory;

import com.samsung.android.bixby.agent.coreservice.lifecycle.WatchdogTimer;
import com.samsung.android.bixby.agent.api.ExtendedVoiceServiceController;

import e.c.d_2;
import e.c.f_2;

import g.a.a;

/**
 * A factory class for creating WatchdogTimer instances for the core service.
 */
public final class ProvideWatchdogFactory implements d_2<WatchdogTimer> {
  private final CoreServiceModule module;

  private final a<ExtendedVoiceServiceController> provider;

  /**
   * Constructor for ProvideWatchdogFactory.
   */
  public ProvideWatchdogFactory(CoreServiceModule module,
      a<ExtendedVoiceServiceController> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public WatchdogTimer get() {
    // Each get() builds a new WatchdogTimer, and with it a new "CoreWatchdog" Timer thread that
    // starts immediately.
    return provideWatchdog(module, provider.get());
  }

  /**
   * Returns a new instance of ProvideWatchdogFactory.
   */
  public static ProvideWatchdogFactory create(CoreServiceModule module,
      a<ExtendedVoiceServiceController> provider) {
    return new ProvideWatchdogFactory(module, provider);
  }

  /**
   * Returns a new WatchdogTimer instance.
   */
  public static WatchdogTimer provideWatchdog(CoreServiceModule module,
      ExtendedVoiceServiceController provider) {
    // The message states the rule that createWatchdog must not return null.
    return f_2.c(module.createWatchdog(provider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
