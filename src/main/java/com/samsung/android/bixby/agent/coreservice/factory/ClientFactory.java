/*
 * Supplies the ExtendedVoiceServiceController to Dagger. Each get() call asks
 * ServiceDependencies.asProvider() again; nothing is cached in this factory.
 */
package com.samsung.android.bixby.agent.coreservice.factory;

import com.samsung.android.bixby.agent.api.ExtendedVoiceServiceController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClientFactory implements Factory<ExtendedVoiceServiceController> {
  private final ServiceDependencies module;

  public ClientFactory(ServiceDependencies module) {
    this.module = module;
  }

  @Override
  public ExtendedVoiceServiceController get() {
    return provideClient(module);
  }

  public static ClientFactory create(ServiceDependencies module) {
    return new ClientFactory(module);
  }

  /**
   * If asProvider() returns null, checkNotNull throws a NullPointerException with this message, so
   * injection sites never receive a null controller.
   */
  public static ExtendedVoiceServiceController provideClient(ServiceDependencies module) {
    return Preconditions.checkNotNull(module.asProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
