/*
 * Supplies an AccountLinkDelegator to Dagger. The factory holds the module plus four providers; on
 * each get it resolves all four and hands the values to
 * CoreServiceDelegatorModule.provideAccountLinkDelegator. create only forwards to the constructor.
 * The static provideAccountLinkDelegator lets callers that already hold the dependencies skip the
 * providers while keeping the same null check.
 */
package com.samsung.android.bixby.agent.coreservice.core.di;

import android.os.Handler;

import com.samsung.android.bixby.agent.api.ICoreServiceInternal;
import com.samsung.android.bixby.agent.connection.RequestSubmitter;
import com.samsung.android.bixby.agent.coreservice.delegator.AccountLinkDelegator;
import com.samsung.android.bixby.agent.history.BixbyHistory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreServiceDelegatorModule_ProvideAccountLinkDelegatorFactory
    implements Factory<AccountLinkDelegator> {
  public final CoreServiceDelegatorModule module;

  /**
   * Each provider is set once in the constructor; whether a provider returns a shared or a new
   * object is up to that provider, not this class.
   */
  public final Provider<ICoreServiceInternal> coreServiceInternalProvider;

  public final Provider<Handler> coreHandlerProvider;

  public final Provider<RequestSubmitter> requestSubmitterProvider;

  public final Provider<BixbyHistory> bixbyHistoryProvider;

  public CoreServiceDelegatorModule_ProvideAccountLinkDelegatorFactory(
      CoreServiceDelegatorModule module,
      Provider<ICoreServiceInternal> coreServiceInternalProvider,
      Provider<Handler> coreHandlerProvider,
      Provider<RequestSubmitter> requestSubmitterProvider,
      Provider<BixbyHistory> bixbyHistoryProvider) {
    this.module = module;
    this.coreServiceInternalProvider = coreServiceInternalProvider;
    this.coreHandlerProvider = coreHandlerProvider;
    this.requestSubmitterProvider = requestSubmitterProvider;
    this.bixbyHistoryProvider = bixbyHistoryProvider;
  }

  @Override
  public AccountLinkDelegator get() {
    // Java evaluates these arguments left to right: core service, handler, request submitter, then
    // history. An exception from any provider ends the call before the module method runs.
    return provideAccountLinkDelegator(module, coreServiceInternalProvider.get(), coreHandlerProvider.get(), requestSubmitterProvider.get(), bixbyHistoryProvider.get());
  }

  public static CoreServiceDelegatorModule_ProvideAccountLinkDelegatorFactory create(
      CoreServiceDelegatorModule module,
      Provider<ICoreServiceInternal> coreServiceInternalProvider,
      Provider<Handler> coreHandlerProvider,
      Provider<RequestSubmitter> requestSubmitterProvider,
      Provider<BixbyHistory> bixbyHistoryProvider) {
    return new CoreServiceDelegatorModule_ProvideAccountLinkDelegatorFactory(module, coreServiceInternalProvider, coreHandlerProvider, requestSubmitterProvider, bixbyHistoryProvider);
  }

  public static AccountLinkDelegator provideAccountLinkDelegator(
      CoreServiceDelegatorModule instance, ICoreServiceInternal coreService, Handler coreHandler,
      RequestSubmitter requestSubmitter, BixbyHistory bixbyHistory) {
    // checkNotNull throws NullPointerException with the given message if the module returns null.
    return Preconditions.checkNotNull(instance.provideAccountLinkDelegator(coreService, coreHandler, requestSubmitter, bixbyHistory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
