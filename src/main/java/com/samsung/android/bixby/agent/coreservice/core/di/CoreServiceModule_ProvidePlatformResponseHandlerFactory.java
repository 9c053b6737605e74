/*
 * Builds PlatformResponseHandler from five dependencies through the module's
 * providePlatformResponseHandler. On each get(), the core service, history and renderer are
 * resolved at once, while Summary and UiEventHandler are wrapped with DoubleCheck.lazy and passed
 * as Lazy handles, so they are created only when the handler first calls get() on them. The module
 * method's result is null-checked before it is returned.
 */
package com.samsung.android.bixby.agent.coreservice.core.di;

import com.samsung.android.bixby.agent.PlatformResponseHandler;
import com.samsung.android.bixby.agent.api.ICoreServiceInternal;
import com.samsung.android.bixby.agent.coreservice.delegator.UiEventHandler;
import com.samsung.android.bixby.agent.history.BixbyHistory;
import com.samsung.android.bixby.agent.renderer.IRenderer;
import com.samsung.android.bixby.agent.summary.Summary;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreServiceModule_ProvidePlatformResponseHandlerFactory
    implements Factory<PlatformResponseHandler> {
  public final CoreServiceModule module;

  public final Provider<ICoreServiceInternal> coreServiceInternalProvider;

  public final Provider<Summary> summaryProvider;

  public final Provider<BixbyHistory> bixbyHistoryProvider;

  public final Provider<IRenderer> rendererProvider;

  public final Provider<UiEventHandler> uiEventHandlerProvider;

  public CoreServiceModule_ProvidePlatformResponseHandlerFactory(
      CoreServiceModule module,
      Provider<ICoreServiceInternal> coreServiceInternalProvider,
      Provider<Summary> summaryProvider,
      Provider<BixbyHistory> bixbyHistoryProvider,
      Provider<IRenderer> rendererProvider,
      Provider<UiEventHandler> uiEventHandlerProvider) {
    this.module = module;
    this.coreServiceInternalProvider = coreServiceInternalProvider;
    this.summaryProvider = summaryProvider;
    this.bixbyHistoryProvider = bixbyHistoryProvider;
    this.rendererProvider = rendererProvider;
    this.uiEventHandlerProvider = uiEventHandlerProvider;
  }

  @Override
  public PlatformResponseHandler get() {
    // Calling summaryProvider.get() here instead would build a Summary up front even if the
    // handler never uses it. Each Lazy made here calls its provider at most once and then reuses
    // that value, but a new Lazy is made on every get(), so two handlers share one Summary or
    // UiEventHandler only if the provider itself is scoped.
    return providePlatformResponseHandler(
        module,
        coreServiceInternalProvider.get(),
        DoubleCheck.lazy(summaryProvider),
        bixbyHistoryProvider.get(),
        rendererProvider.get(),
        DoubleCheck.lazy(uiEventHandlerProvider));
  }

  public static CoreServiceModule_ProvidePlatformResponseHandlerFactory create(
      CoreServiceModule module,
      Provider<ICoreServiceInternal> coreServiceInternalProvider,
      Provider<Summary> summaryProvider,
      Provider<BixbyHistory> bixbyHistoryProvider,
      Provider<IRenderer> rendererProvider,
      Provider<UiEventHandler> uiEventHandlerProvider) {
    return new CoreServiceModule_ProvidePlatformResponseHandlerFactory(
        module,
        coreServiceInternalProvider,
        summaryProvider,
        bixbyHistoryProvider,
        rendererProvider,
        uiEventHandlerProvider);
  }

  /**
   * Takes Lazy rather than Provider for the summary and UI event handler, so the module sees one
   * cached instance of each per handler; a null result becomes a NullPointerException.
   */
  public static PlatformResponseHandler providePlatformResponseHandler(
      CoreServiceModule instance,
      ICoreServiceInternal coreServiceInternal,
      Lazy<Summary> summaryProvider,
      BixbyHistory bixbyHistory,
      IRenderer renderer,
      Lazy<UiEventHandler> uiEventHandlerProvider) {
    return Preconditions.checkNotNull(
        instance.providePlatformResponseHandler(
            coreServiceInternal,
            summaryProvider,
            bixbyHistory,
            renderer,
            uiEventHandlerProvider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
