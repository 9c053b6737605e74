/*
 * Builds a TimeoutRequestSubmitter from a request creator and a SwitchableSupplier, both fetched
 * on each get(), through CoreServiceModule.createTimeoutRequestSubmitter; the static proxy turns a
 * null result into a NullPointerException. SubmissionDelegatorFactory takes this type as an eager
 * input.
 */
package com.samsung.android.bixby.agent.coreservice.factory;

import com.samsung.android.bixby.agent.request.BixbyRequestCreator;
import com.samsung.android.bixby.agent.request.TimeoutRequestSubmitter;
import com.samsung.android.bixby.agent.provider.SwitchableSupplier;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TimeoutRequestSubmitterFactory implements Factory<TimeoutRequestSubmitter> {
  /**
   * Reused by every get(); this factory never calls anything else on it.
   */
  private final CoreServiceModule module;

  private final Provider<BixbyRequestCreator> requestCreatorProvider;

  private final Provider<SwitchableSupplier> switchableSupplierProvider;

  /**
   * Stores both providers without a null check.
   */
  public TimeoutRequestSubmitterFactory(
      CoreServiceModule module,
      Provider<BixbyRequestCreator> requestCreatorProvider,
      Provider<SwitchableSupplier> switchableSupplierProvider) {
    this.module = module;
    this.requestCreatorProvider = requestCreatorProvider;
    this.switchableSupplierProvider = switchableSupplierProvider;
  }

  public static TimeoutRequestSubmitterFactory create(
      CoreServiceModule module,
      Provider<BixbyRequestCreator> requestCreatorProvider,
      Provider<SwitchableSupplier> switchableSupplierProvider) {
    return new TimeoutRequestSubmitterFactory(module, requestCreatorProvider, switchableSupplierProvider);
  }

  /**
   * Proxies {@link CoreServiceModule#createTimeoutRequestSubmitter(BixbyRequestCreator,
   * SwitchableSupplier)}.
   */
  public static TimeoutRequestSubmitter proxyCreateTimeoutRequestSubmitter(
      CoreServiceModule instance, BixbyRequestCreator requestCreator, SwitchableSupplier switchableSupplier) {
    // The two arguments are forwarded untouched; any exception from the module propagates to the
    // caller.
    return Preconditions.checkNotNull(
        instance.createTimeoutRequestSubmitter(requestCreator, switchableSupplier),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public TimeoutRequestSubmitter get() {
    // The request-creator provider is called first; if it throws, the supplier provider is never
    // called.
    return proxyCreateTimeoutRequestSubmitter(
        module, requestCreatorProvider.get(), switchableSupplierProvider.get());
  }
}
