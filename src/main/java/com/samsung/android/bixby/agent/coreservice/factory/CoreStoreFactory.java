package com.samsung.android.bixby.agent.coreservice.factory;

import com.samsung.android.bixby.agent.request.CloudRequestSender;
import com.samsung.android.bixby.agent.provider.SwitchableSupplier;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A factory class for creating {@link SwitchableSupplier} instances.
 */
public final class CoreStoreFactory implements Factory<SwitchableSupplier> {
  private final RequestResponseModule module;

  private final Provider<CloudRequestSender> firstProvider;

  private final Provider<CloudRequestSender> secondProvider;

  /**
   * Constructor for CoreStoreFactory
   */
  public CoreStoreFactory(RequestResponseModule module, Provider<CloudRequestSender> firstProvider,
      Provider<CloudRequestSender> secondProvider) {
    this.module = module;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public SwitchableSupplier get() {
    // Neither provider's get() is called here; both are passed on wrapped, so no
    // CloudRequestSender is obtained while the supplier is built.
    return provideCoreStore(module, DoubleCheck.lazy(firstProvider), DoubleCheck.lazy(secondProvider));
  }

  /**
   * Factory method to create a new instance of this CoreStoreFactory.
   */
  public static CoreStoreFactory create(RequestResponseModule module,
      Provider<CloudRequestSender> firstProvider, Provider<CloudRequestSender> secondProvider) {
    return new CoreStoreFactory(module, firstProvider, secondProvider);
  }

  /**
   * Factory function.
   */
  public static SwitchableSupplier provideCoreStore(RequestResponseModule module,
      dagger.Lazy<CloudRequestSender> firstProvider,
      dagger.Lazy<CloudRequestSender> secondProvider) {
    // The message states the rule that createPairProvider on RequestResponseModule must not return null.
    return Preconditions.checkNotNull(module.createPairProvider(firstProvider, secondProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
