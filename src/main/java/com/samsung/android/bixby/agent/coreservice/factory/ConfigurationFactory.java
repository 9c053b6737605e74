/*
 * Adapts RequestResponseModule.createTokenProvider to the javax.inject Provider contract. get()
 * pulls a controller from the stored provider and hands it to the static provide(), which returns
 * the module's result after a non-null check. The factory caches nothing, so each get() calls the
 * module again.
 */
package com.samsung.android.bixby.agent.coreservice.factory;

import com.samsung.android.bixby.agent.viv.stream.VivRequestContext;
import com.samsung.android.bixby.agent.api.ExtendedVoiceServiceController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds a VivRequestContext.AvailabilityCheck through RequestResponseModule.createTokenProvider, with
 * the ExtendedVoiceServiceController as its only input.
 */
public final class ConfigurationFactory implements Factory<VivRequestContext.AvailabilityCheck> {
  private final RequestResponseModule module;

  /**
   * Resolved on each get(), not in the constructor, so building the factory creates no controller.
   */
  private final Provider<ExtendedVoiceServiceController> preferences;

  public ConfigurationFactory(RequestResponseModule module, Provider<ExtendedVoiceServiceController> preferences) {
    this.module = module;
    this.preferences = preferences;
  }

  public static ConfigurationFactory create(RequestResponseModule module,
      Provider<ExtendedVoiceServiceController> preferences) {
    return new ConfigurationFactory(module, preferences);
  }

  public static VivRequestContext.AvailabilityCheck provide(RequestResponseModule module,
      ExtendedVoiceServiceController preferences) {
    // If createTokenProvider returns null, checkNotNull throws NullPointerException with this
    // message instead of injecting null.
    return Preconditions.checkNotNull(module.createTokenProvider(preferences), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public VivRequestContext.AvailabilityCheck get() {
    return provide(module, preferences.get());
  }
}
