/*
 * Produces a WakeUpLessAsrEventSubscriber for Dagger by resolving one
 * ExtendedVoiceServiceController provider and passing it to
 * CoreServiceModule.createSessionTracker, which calls the subscriber's constructor.
 */
package com.samsung.android.bixby.agent.coreservice.factory;

import com.samsung.android.bixby.agent.coreservice.subscriber.WakeUpLessAsrEventSubscriber;
import com.samsung.android.bixby.agent.api.ExtendedVoiceServiceController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A factory class for providing {@link WakeUpLessAsrEventSubscriber} instances.
 */
public final class ProvideSessionTrackerFactory implements Factory<WakeUpLessAsrEventSubscriber> {
  private final CoreServiceModule module;

  private final Provider<ExtendedVoiceServiceController> provider;

  /**
   * Constructor for ProvideSessionTrackerFactory.
   */
  public ProvideSessionTrackerFactory(CoreServiceModule module,
      Provider<ExtendedVoiceServiceController> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public WakeUpLessAsrEventSubscriber get() {
    // The controller is resolved on every call, and createSessionTracker builds a new object each
    // time, so repeated gets never share a subscriber.
    return provideSessionTracker(module, provider.get());
  }

  /**
   * Factory method to create a new instance of ProvideSessionTrackerFactory.
   */
  public static ProvideSessionTrackerFactory create(CoreServiceModule module,
      Provider<ExtendedVoiceServiceController> provider) {
    return new ProvideSessionTrackerFactory(module, provider);
  }

  /**
   * Factory function.
   */
  public static WakeUpLessAsrEventSubscriber provideSessionTracker(CoreServiceModule module,
      ExtendedVoiceServiceController provider) {
    // Throws NullPointerException with the message if the module returns null.
    return Preconditions.checkNotNull(module.createSessionTracker(provider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
