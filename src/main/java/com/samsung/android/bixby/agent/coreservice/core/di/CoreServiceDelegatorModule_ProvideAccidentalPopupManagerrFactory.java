/*
 * Dagger Factory that produces an AccidentalPopupManager. It pulls a Context from its provider and
 * passes it to CoreServiceDelegatorModule.provideAccidentalPopupManagerr.
 */
package com.samsung.android.bixby.agent.coreservice.core.di;

import android.content.Context;

import com.samsung.android.bixby.agent.coreservice.delegator.AccidentalPopupManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreServiceDelegatorModule_ProvideAccidentalPopupManagerrFactory
    implements Factory<AccidentalPopupManager> {
  public final CoreServiceDelegatorModule module;

  /**
   * Queried on every get call, so each manager is built with whatever Context the provider returns
   * at that moment.
   */
  public final Provider<Context> contextProvider;

  public CoreServiceDelegatorModule_ProvideAccidentalPopupManagerrFactory(
      CoreServiceDelegatorModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AccidentalPopupManager get() {
    // Nothing is cached here, so each call constructs a new manager through the module.
    return provideAccidentalPopupManagerr(module, contextProvider.get());
  }

  public static CoreServiceDelegatorModule_ProvideAccidentalPopupManagerrFactory create(
      CoreServiceDelegatorModule module, Provider<Context> contextProvider) {
    return new CoreServiceDelegatorModule_ProvideAccidentalPopupManagerrFactory(module, contextProvider);
  }

  public static AccidentalPopupManager provideAccidentalPopupManagerr(
      CoreServiceDelegatorModule instance, Context context) {
    // If the module returns null, this throws NullPointerException with the given message.
    return Preconditions.checkNotNull(instance.provideAccidentalPopupManagerr(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
