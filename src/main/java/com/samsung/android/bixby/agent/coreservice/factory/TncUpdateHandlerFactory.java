/*
 * Builds a TncUpdateHandler from a Context and an UnlockReceiverController. Both are fetched on
 * every get() and passed with the CoreServiceModule to the static proxy, which calls
 * createTncUpdateHandler and refuses a null result with a NullPointerException.
 */
package com.samsung.android.bixby.agent.coreservice.factory;

import android.content.Context;

import com.samsung.android.bixby.agent.coreservice.lifecycle.TncUpdateHandler;
import com.samsung.android.bixby.agent.coreservice.lifecycle.UnlockReceiverController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TncUpdateHandlerFactory implements Factory<TncUpdateHandler> {
  /**
   * Reused across calls; only createTncUpdateHandler is invoked on it.
   */
  private final CoreServiceModule module;

  private final Provider<Context> contextProvider;

  private final Provider<UnlockReceiverController> unlockReceiverControllerProvider;

  /**
   * Providers are kept as given; a null one fails only inside get().
   */
  public TncUpdateHandlerFactory(
      CoreServiceModule module,
      Provider<Context> contextProvider,
      Provider<UnlockReceiverController> unlockReceiverControllerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.unlockReceiverControllerProvider = unlockReceiverControllerProvider;
  }

  public static TncUpdateHandlerFactory create(
      CoreServiceModule module,
      Provider<Context> contextProvider,
      Provider<UnlockReceiverController> unlockReceiverControllerProvider) {
    return new TncUpdateHandlerFactory(module, contextProvider, unlockReceiverControllerProvider);
  }

  /**
   * Proxies {@link CoreServiceModule#createTncUpdateHandler(Context,
   * UnlockReceiverController)}.
   */
  public static TncUpdateHandler proxyCreateTncUpdateHandler(
      CoreServiceModule instance, Context context, UnlockReceiverController unlockReceiverController) {
    // Exceptions from the module propagate unchanged; only a null return is converted.
    return Preconditions.checkNotNull(
        instance.createTncUpdateHandler(context, unlockReceiverController),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public TncUpdateHandler get() {
    // The context provider runs before the receiver-controller provider; a throw in the first
    // skips the second and the module call.
    return proxyCreateTncUpdateHandler(module, contextProvider.get(), unlockReceiverControllerProvider.get());
  }
}
