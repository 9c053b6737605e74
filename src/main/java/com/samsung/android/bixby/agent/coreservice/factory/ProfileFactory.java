/*
 * get() resolves the ExtendedVoiceServiceController provider on each call and passes the
 * controller through the static provide() to the module. A null from the module triggers
 * checkNotNull, which throws NullPointerException with the fixed message instead of injecting
 * null.
 */
package com.samsung.android.bixby.agent.coreservice.factory;

import com.samsung.android.bixby.agent.coreservice.subscriber.MetaCommandSubscriber;
import com.samsung.android.bixby.agent.api.ExtendedVoiceServiceController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds a MetaCommandSubscriber through CoreServiceModule.createSessionEventSubscriber from the
 * ExtendedVoiceServiceController.
 */
public final class ProfileFactory implements Factory<MetaCommandSubscriber> {
  private final CoreServiceModule module;

  private final Provider<ExtendedVoiceServiceController> preferences;

  public ProfileFactory(CoreServiceModule module, Provider<ExtendedVoiceServiceController> preferences) {
    this.module = module;
    this.preferences = preferences;
  }

  public static ProfileFactory create(CoreServiceModule module,
      Provider<ExtendedVoiceServiceController> preferences) {
    return new ProfileFactory(module, preferences);
  }

  /**
   * Usable directly by code that already holds a controller. It does no caching, so each call asks
   * the module again.
   */
  public static MetaCommandSubscriber provide(CoreServiceModule module, ExtendedVoiceServiceController preferences) {
    return Preconditions.checkNotNull(module.createSessionEventSubscriber(preferences), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public MetaCommandSubscriber get() {
    return provide(module, preferences.get());
  }
}
