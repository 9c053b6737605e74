/*
 * Builds a TtsManager by forwarding five values to the module's provideTtsManager: a core service,
 * a map of core listeners to Handlers, a TTS service, a lazily resolved Summary and a
 * BixbyHistory. get resolves four providers directly and wraps the Summary provider in
 * DoubleCheck.lazy, so the Summary is fetched only when the manager first uses it. The static
 * provideTtsManager rejects a null result, and no manager is kept between calls.
 */
package com.samsung.android.bixby.agent.coreservice.core.di;

import android.os.Handler;

import com.samsung.android.bixby.agent.IBixbyCoreListener;
import com.samsung.android.bixby.agent.api.ICoreServiceInternal;
import com.samsung.android.bixby.agent.history.BixbyHistory;
import com.samsung.android.bixby.agent.summary.Summary;
import com.samsung.android.bixby.agent.tts.ITtsService;
import com.samsung.android.bixby.agent.tts.TtsManager;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

public final class CoreServiceDelegatorModule_ProvideTtsManagerFactory
    implements Factory<TtsManager> {
  public final CoreServiceDelegatorModule module;

  public final Provider<ICoreServiceInternal> coreServiceInternalProvider;

  public final Provider<Map<IBixbyCoreListener, Handler>>
      bixbyCoreListenerMapProvider;

  public final Provider<ITtsService> ttsServiceProvider;

  /**
   * Kept unresolved at construction and in get. It is only reached through the Lazy built in get,
   * which caches the first value it obtains.
   */
  public final Provider<Summary> summaryProvider;

  public final Provider<BixbyHistory> bixbyHistoryProvider;

  public CoreServiceDelegatorModule_ProvideTtsManagerFactory(
      CoreServiceDelegatorModule module,
      Provider<ICoreServiceInternal> coreServiceInternalProvider,
      Provider<Map<IBixbyCoreListener, Handler>> bixbyCoreListenerMapProvider,
      Provider<ITtsService> ttsServiceProvider,
      Provider<Summary> summaryProvider,
      Provider<BixbyHistory> bixbyHistoryProvider) {
    this.module = module;
    this.coreServiceInternalProvider = coreServiceInternalProvider;
    this.bixbyCoreListenerMapProvider = bixbyCoreListenerMapProvider;
    this.ttsServiceProvider = ttsServiceProvider;
    this.summaryProvider = summaryProvider;
    this.bixbyHistoryProvider = bixbyHistoryProvider;
  }

  /**
   * The providers are called left to right, and the Lazy is created without touching
   * summaryProvider. A new Lazy is made on each call, so two managers built by this factory do not
   * share a memoized Summary through it, though the provider itself may return the same object.
   */
  @Override
  public TtsManager get() {
    return provideTtsManager(
        module,
        coreServiceInternalProvider.get(),
        bixbyCoreListenerMapProvider.get(),
        ttsServiceProvider.get(),
        DoubleCheck.lazy(summaryProvider),
        bixbyHistoryProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the same six arguments in the same order.
   */
  public static CoreServiceDelegatorModule_ProvideTtsManagerFactory create(
      CoreServiceDelegatorModule module,
      Provider<ICoreServiceInternal> coreServiceInternalProvider,
      Provider<Map<IBixbyCoreListener, Handler>> bixbyCoreListenerMapProvider,
      Provider<ITtsService> ttsServiceProvider,
      Provider<Summary> summaryProvider,
      Provider<BixbyHistory> bixbyHistoryProvider) {
    return new CoreServiceDelegatorModule_ProvideTtsManagerFactory(
        module,
        coreServiceInternalProvider,
        bixbyCoreListenerMapProvider,
        ttsServiceProvider,
        summaryProvider,
        bixbyHistoryProvider);
  }

  /**
   * Entry point for callers that already hold the values. A null from the module throws a
   * NullPointerException with the message below.
   */
  public static TtsManager provideTtsManager(
      CoreServiceDelegatorModule instance,
      ICoreServiceInternal coreServiceInternal,
      Map<IBixbyCoreListener, Handler> bixbyCoreListenerMap,
      ITtsService ttsService,
      Lazy<Summary> summaryLazy,
      BixbyHistory bixbyHistory) {
    return Preconditions.checkNotNull(
        instance.provideTtsManager(
            coreServiceInternal,
            bixbyCoreListenerMap,
            ttsService,
            summaryLazy,
            bixbyHistory),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
