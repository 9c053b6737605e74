/*
 * Supplies AbstractTtsEvent.EnabledProvider from ServiceModule.createLoadingState, fed with the
 * ExtendedVoiceServiceController. Each get() resolves that controller again and returns what the
 * module produces, except that a null result makes checkNotNull throw NullPointerException.
 */
package com.samsung.android.bixby.agent.coreservice.factory;

import com.samsung.android.bixby.agent.tts.AbstractTtsEvent;
import com.samsung.android.bixby.agent.api.ExtendedVoiceServiceController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ResultFactory implements Factory<AbstractTtsEvent.EnabledProvider> {
  private final ServiceModule module;

  /**
   * Resolved at each get(), not in the constructor, so building the factory creates no controller.
   */
  private final Provider<ExtendedVoiceServiceController> preferences;

  public ResultFactory(ServiceModule module, Provider<ExtendedVoiceServiceController> preferences) {
    this.module = module;
    this.preferences = preferences;
  }

  public static ResultFactory create(ServiceModule module,
      Provider<ExtendedVoiceServiceController> preferences) {
    return new ResultFactory(module, preferences);
  }

  public static AbstractTtsEvent.EnabledProvider provide(ServiceModule module,
      ExtendedVoiceServiceController preferences) {
    return Preconditions.checkNotNull(module.createLoadingState(preferences), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AbstractTtsEvent.EnabledProvider get() {
    return provide(module, preferences.get());
  }
}
