/*
 * Builds an UnlockReceiverController on each get(), taking the context, the request submitter and
 * the input method supplier from their providers. These go to
 * CoreServiceModule.createUnlockReceiverController through proxyCreateUnlockReceiverController,
 * along with the delegator provider wrapped in a Lazy. The factory caches no controller, and each
 * call reaches the module again.
 */
package com.samsung.android.bixby.agent.coreservice.factory;

import android.content.Context;

import com.samsung.android.bixby.agent.coreservice.conversation.QuickCommandDelegator;
import com.samsung.android.bixby.agent.coreservice.lifecycle.UnlockReceiverController;
import com.samsung.android.bixby.agent.input.InputMethodType;
import com.samsung.android.bixby.agent.request.RequestSubmitter;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.function.Supplier;

import javax.inject.Provider;

/**
 * Supplies UnlockReceiverController from CoreServiceModule.createUnlockReceiverController. The
 * QuickCommandDelegator is handed over lazily, so it is not built with the controller.
 */
public final class UnlockReceiverControllerFactory implements Factory<UnlockReceiverController> {
  private final CoreServiceModule module;

  private final Provider<Context> contextProvider;

  private final Provider<RequestSubmitter> requestSubmitterProvider;

  /**
   * The provider yields a Supplier, which is passed on unchanged. The InputMethodType itself is
   * read only when the controller calls that supplier.
   */
  private final Provider<Supplier<InputMethodType>> inputMethodTypeSupplierProvider;

  private final Provider<QuickCommandDelegator> quickCommandDelegatorProvider;

  /**
   * The constructor only stores the references and checks none of them for null. A null module or
   * provider fails only when get() runs.
   */
  public UnlockReceiverControllerFactory(
      CoreServiceModule module,
      Provider<Context> contextProvider,
      Provider<RequestSubmitter> requestSubmitterProvider,
      Provider<Supplier<InputMethodType>> inputMethodTypeSupplierProvider,
      Provider<QuickCommandDelegator> quickCommandDelegatorProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.requestSubmitterProvider = requestSubmitterProvider;
    this.inputMethodTypeSupplierProvider = inputMethodTypeSupplierProvider;
    this.quickCommandDelegatorProvider = quickCommandDelegatorProvider;
  }

  public static UnlockReceiverControllerFactory create(
      CoreServiceModule module,
      Provider<Context> contextProvider,
      Provider<RequestSubmitter> requestSubmitterProvider,
      Provider<Supplier<InputMethodType>> inputMethodTypeSupplierProvider,
      Provider<QuickCommandDelegator> quickCommandDelegatorProvider) {
    return new UnlockReceiverControllerFactory(module, contextProvider, requestSubmitterProvider,
        inputMethodTypeSupplierProvider, quickCommandDelegatorProvider);
  }

  public static UnlockReceiverController proxyCreateUnlockReceiverController(
      CoreServiceModule instance, Context context, RequestSubmitter requestSubmitter,
      Supplier<InputMethodType> inputMethodTypeSupplier,
      dagger.Lazy<QuickCommandDelegator> quickCommandDelegator) {
    // A null result from the module throws NullPointerException with the given message. Any other
    // value is returned as is.
    return Preconditions.checkNotNull(
        instance.createUnlockReceiverController(context, requestSubmitter, inputMethodTypeSupplier, quickCommandDelegator),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public UnlockReceiverController get() {
    // Each call wraps the delegator provider in a new DoubleCheck.lazy. The first get() on that
    // Lazy resolves the delegator, and later calls on it return the same instance.
    return proxyCreateUnlockReceiverController(module, contextProvider.get(), requestSubmitterProvider.get(),
        inputMethodTypeSupplierProvider.get(), DoubleCheck.lazy(quickCommandDelegatorProvider));
  }
}
