/*
 * Builds a TtsEventListener through ServiceModule.provideTtsEventListener from an Android Context,
 * a RequestSubmitter, a Supplier of InputMethodType and a deferred QuickCommandDelegator. The
 * constructor and create only record the providers. get() resolves the first three eagerly, wraps
 * the delegator provider with DoubleCheck.lazy, and passes everything to the static provide, which
 * rejects null.
 */
package com.samsung.android.bixby.agent.coreservice.factory;

import android.content.Context;

import com.samsung.android.bixby.agent.request.RequestSubmitter;
import com.samsung.android.bixby.agent.common.tts.event.TtsEventListener;
import com.samsung.android.bixby.agent.coreservice.conversation.QuickCommandDelegator;
import com.samsung.android.bixby.agent.input.InputMethodType;

import dagger.Lazy;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import java.util.function.Supplier;

public final class TtsEventListenerFactory implements Factory<TtsEventListener> {
  private final ServiceModule module;

  private final Provider<Context> contextProvider;

  private final Provider<RequestSubmitter> requestSubmitterProvider;

  /**
   * Yields a Supplier rather than an InputMethodType, so the listener receives something it can
   * ask for an input method type after construction instead of a value fixed up front.
   */
  private final Provider<Supplier<InputMethodType>> supplierProvider;

  private final Provider<QuickCommandDelegator> quickCommandDelegatorProvider;

  public TtsEventListenerFactory(ServiceModule module, Provider<Context> contextProvider,
      Provider<RequestSubmitter> requestSubmitterProvider,
      Provider<Supplier<InputMethodType>> supplierProvider,
      Provider<QuickCommandDelegator> quickCommandDelegatorProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.requestSubmitterProvider = requestSubmitterProvider;
    this.supplierProvider = supplierProvider;
    this.quickCommandDelegatorProvider = quickCommandDelegatorProvider;
  }

  public static TtsEventListenerFactory create(ServiceModule module, Provider<Context> contextProvider,
      Provider<RequestSubmitter> requestSubmitterProvider,
      Provider<Supplier<InputMethodType>> supplierProvider,
      Provider<QuickCommandDelegator> quickCommandDelegatorProvider) {
    return new TtsEventListenerFactory(module, contextProvider, requestSubmitterProvider, supplierProvider, quickCommandDelegatorProvider);
  }

  public static TtsEventListener provide(ServiceModule instance, Context context,
      RequestSubmitter requestSubmitter, Supplier<InputMethodType> supplier,
      Lazy<QuickCommandDelegator> quickCommandDelegator) {
    return Preconditions.checkNotNull(instance.provideTtsEventListener(context, requestSubmitter, supplier, quickCommandDelegator), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public TtsEventListener get() {
    // Context, RequestSubmitter and Supplier are fetched in that order on every call. The
    // QuickCommandDelegator is built only when get() is first called on the listener's Lazy, and
    // at most once per listener.
    return provide(module, contextProvider.get(), requestSubmitterProvider.get(), supplierProvider.get(), DoubleCheck.lazy(quickCommandDelegatorProvider));
  }
}
