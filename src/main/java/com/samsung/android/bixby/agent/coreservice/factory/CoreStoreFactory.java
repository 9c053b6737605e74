package com.samsung.android.bixby.agent.coreservice.factory;

import com.samsung.android.bixby.agent.request.CloudRequestSender;
import com.samsung.android.bixby.agent.provider.SwitchableSupplier;

import e.c.c_2;
import e.c.d_2;
import e.c.f_2;

import g.a.a;

/**
 * A factory class for creating {@link SwitchableSupplier} instances.
 */
public final class CoreStoreFactory implements d_2<SwitchableSupplier> {
  private final ServiceModule3 module;

  private final a<CloudRequestSender> firstProvider;

  private final a<CloudRequestSender> secondProvider;

  /**
   * Constructor for CoreStoreFactory
   */
  public CoreStoreFactory(ServiceModule3 module, a<CloudRequestSender> firstProvider,
      a<CloudRequestSender> secondProvider) {
    this.module = module;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public SwitchableSupplier get() {
    // Neither provider's get() is called here; both are passed on wrapped, so no
    // CloudRequestSender is obtained while the supplier is built.
    return provideCoreStore(module, c_2.a(firstProvider), c_2.a(secondProvider));
  }

  /**
   * Factory method to create a new instance of this CoreStoreFactory.
   */
  public static CoreStoreFactory create(ServiceModule3 module,
      a<CloudRequestSender> firstProvider, a<CloudRequestSender> secondProvider) {
    return new CoreStoreFactory(module, firstProvider, secondProvider);
  }

  /**
   * Factory function.
   */
  public static SwitchableSupplier provideCoreStore(ServiceModule3 module,
      e.a<CloudRequestSender> firstProvider,
      e.a<CloudRequestSender> secondProvider) {
    // The message states the rule that createPairProvider on ServiceModule3 must not return null.
    return f_2.c(module.createPairProvider(firstProvider, secondProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
