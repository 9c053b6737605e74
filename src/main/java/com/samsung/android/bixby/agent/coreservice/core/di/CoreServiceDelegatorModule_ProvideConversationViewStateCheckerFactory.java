/*
 * Supplies ConversationViewStateChecker objects to Dagger. Each is built by
 * CoreServiceDelegatorModule.provideConversationViewStateChecker from the Context the provider
 * currently returns.
 */
package com.samsung.android.bixby.agent.coreservice.core.di;

import android.content.Context;

import com.samsung.android.bixby.agent.coreservice.delegator.ConversationViewStateChecker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreServiceDelegatorModule_ProvideConversationViewStateCheckerFactory
    implements Factory<ConversationViewStateChecker> {
  public final CoreServiceDelegatorModule module;

  /**
   * Read once per get call; the factory holds no Context of its own.
   */
  public final Provider<Context> contextProvider;

  public CoreServiceDelegatorModule_ProvideConversationViewStateCheckerFactory(
      CoreServiceDelegatorModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ConversationViewStateChecker get() {
    // Each call yields a new checker, because the module constructs one with new and nothing here
    // caches it.
    return provideConversationViewStateChecker(module, contextProvider.get());
  }

  public static CoreServiceDelegatorModule_ProvideConversationViewStateCheckerFactory create(
      CoreServiceDelegatorModule module, Provider<Context> contextProvider) {
    // create only forwards to the constructor, so both paths give the same factory.
    return new CoreServiceDelegatorModule_ProvideConversationViewStateCheckerFactory(module, contextProvider);
  }

  public static ConversationViewStateChecker provideConversationViewStateChecker(
      CoreServiceDelegatorModule instance, Context context) {
    // If the module returns null, this throws NullPointerException with the given message.
    return Preconditions.checkNotNull(instance.provideConversationViewStateChecker(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
