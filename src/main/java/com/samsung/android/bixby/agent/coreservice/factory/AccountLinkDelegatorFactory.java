/*
 * Supplies AccountLinkDelegator objects by pairing a ServiceModule with four providers. get()
 * takes one value from each provider and passes them to the static provideAccountLinkDelegator.
 * That method hands them to ServiceModule.createAccountLinkDelegator and rejects a null result
 * with NullPointerException. Nothing is cached, so each get() returns a delegator the module has
 * just constructed.
 */
package com.samsung.android.bixby.agent.coreservice.factory;

import android.os.Handler;

import com.samsung.android.bixby.agent.coreservice.conversation.AccountLinkDelegator;
import com.samsung.android.bixby.agent.history.BixbyHistory;
import com.samsung.android.bixby.agent.request.RequestSubmitter;
import com.samsung.android.bixby.agent.api.ExtendedVoiceServiceController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountLinkDelegatorFactory implements Factory<AccountLinkDelegator> {
  private final ServiceModule module;

  private final Provider<ExtendedVoiceServiceController> voiceServiceControllerProvider;

  private final Provider<Handler> handlerProvider;

  private final Provider<RequestSubmitter> requestSubmitterProvider;

  private final Provider<BixbyHistory> bixbyHistoryProvider;

  public AccountLinkDelegatorFactory(ServiceModule module, Provider<ExtendedVoiceServiceController> voiceServiceControllerProvider,
      Provider<Handler> handlerProvider, Provider<RequestSubmitter> requestSubmitterProvider,
      Provider<BixbyHistory> bixbyHistoryProvider) {
    this.module = module;
    this.voiceServiceControllerProvider = voiceServiceControllerProvider;
    this.handlerProvider = handlerProvider;
    this.requestSubmitterProvider = requestSubmitterProvider;
    this.bixbyHistoryProvider = bixbyHistoryProvider;
  }

  public static AccountLinkDelegatorFactory create(ServiceModule module,
      Provider<ExtendedVoiceServiceController> voiceServiceControllerProvider, Provider<Handler> handlerProvider,
      Provider<RequestSubmitter> requestSubmitterProvider, Provider<BixbyHistory> bixbyHistoryProvider) {
    return new AccountLinkDelegatorFactory(module, voiceServiceControllerProvider, handlerProvider, requestSubmitterProvider, bixbyHistoryProvider);
  }

  /**
   * Static, so a caller that already holds resolved values can build a delegator without a factory
   * instance. The checkNotNull wrapper turns a null from the module into an immediate
   * NullPointerException with the given message, so null never reaches an injection site.
   */
  public static AccountLinkDelegator provideAccountLinkDelegator(ServiceModule module,
      ExtendedVoiceServiceController voiceServiceController, Handler handler, RequestSubmitter requestSubmitter,
      BixbyHistory bixbyHistory) {
    return Preconditions.checkNotNull(module.createAccountLinkDelegator(voiceServiceController, handler, requestSubmitter, bixbyHistory), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AccountLinkDelegator get() {
    // Each of the four providers is asked once per call, in argument order. If a provider is
    // unscoped, every delegator may get its own handler, submitter or history object.
    return provideAccountLinkDelegator(module, voiceServiceControllerProvider.get(), handlerProvider.get(), requestSubmitterProvider.get(), bixbyHistoryProvider.get());
  }
}
