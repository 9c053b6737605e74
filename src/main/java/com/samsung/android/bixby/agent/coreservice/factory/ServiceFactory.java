/*
 * Supplies a RequestSubmitter, which CoreServiceModule2 builds in createRequestCache from a
 * Context, a BixbyHistory, a BixbyRequestCreator and a SwitchableSupplier. Construction only
 * stores the providers. get() resolves all four in argument order on every call and delegates to
 * the static provideService, which passes the module's result through Preconditions.checkNotNull.
 */
package com.samsung.android.bixby.agent.coreservice.factory;

import android.content.Context;

import com.samsung.android.bixby.agent.history.BixbyHistory;
import com.samsung.android.bixby.agent.request.BixbyRequestCreator;
import com.samsung.android.bixby.agent.request.RequestSubmitter;
import com.samsung.android.bixby.agent.provider.SwitchableSupplier;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger's Factory extends Provider, so an instance can be used anywhere a
 * Provider<RequestSubmitter> is needed.
 */
public final class ServiceFactory implements Factory<RequestSubmitter> {
  private final CoreServiceModule2 module;

  private final Provider<Context> context;

  private final Provider<BixbyHistory> bixbyHistory;

  private final Provider<BixbyRequestCreator> requestCreator;

  private final Provider<SwitchableSupplier> switchableSupplier;

  public ServiceFactory(
      CoreServiceModule2 module, Provider<Context> context,
      Provider<BixbyHistory> bixbyHistory,
      Provider<BixbyRequestCreator> requestCreator,
      Provider<SwitchableSupplier> switchableSupplier) {
    this.module = module;
    this.context = context;
    this.bixbyHistory = bixbyHistory;
    this.requestCreator = requestCreator;
    this.switchableSupplier = switchableSupplier;
  }

  @Override
  public RequestSubmitter get() {
    // No RequestSubmitter is held between calls, so each get() reaches createRequestCache again
    // with newly resolved inputs.
    return provideService(
        module, context.get(), bixbyHistory.get(), requestCreator.get(), switchableSupplier.get());
  }

  public static ServiceFactory create(
      CoreServiceModule2 module, Provider<Context> context, Provider<BixbyHistory> bixbyHistory,
      Provider<BixbyRequestCreator> requestCreator,
      Provider<SwitchableSupplier> switchableSupplier) {
    return new ServiceFactory(module, context, bixbyHistory, requestCreator, switchableSupplier);
  }

  /**
   * Static so code that already holds the resolved dependencies can obtain the submitter without
   * building this factory or any provider; a null from the module becomes a NullPointerException.
   */
  public static RequestSubmitter provideService(
      CoreServiceModule2 instance, Context context, BixbyHistory bixbyHistory,
      BixbyRequestCreator requestCreator,
      SwitchableSupplier switchableSupplier) {
    // The message passed to Preconditions.checkNotNull with the result states that this provider method must not return
    // null.
    return Preconditions.checkNotNull(
        instance.createRequestCache(context, bixbyHistory, requestCreator, switchableSupplier), "Cannot return null from a non-@Nullable @Provides method");
  }
}
