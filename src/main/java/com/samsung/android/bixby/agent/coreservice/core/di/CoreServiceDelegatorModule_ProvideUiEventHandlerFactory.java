/*
 * Builds a UiEventHandler from nine resolved dependencies, passed to the module's
 * provideUiEventHandler. They are a Context, a session clearer, a UI lifecycle observer, a
 * web-view command requester, a request submitter, a TimerManager, a refresh-intent executor, a
 * renderer and a back-navigation helper. The constructor or create only stores providers, and the
 * work happens in get. get resolves every provider eagerly and forwards to the static
 * provideUiEventHandler, where a null result becomes an exception. This class caches no handler,
 * so each get builds a new one through the module.
 */
package com.samsung.android.bixby.agent.coreservice.core.di;

import android.content.Context;

import com.samsung.android.bixby.agent.api.IRefreshIntentExecutor;
import com.samsung.android.bixby.agent.connection.RequestSubmitter;
import com.samsung.android.bixby.agent.coreservice.delegator.SessionClearer;
import com.samsung.android.bixby.agent.coreservice.delegator.TimerManager;
import com.samsung.android.bixby.agent.coreservice.delegator.UiEventHandler;
import com.samsung.android.bixby.agent.coreservice.delegator.UiEventHandler.IUiEventLifeCycle;
import com.samsung.android.bixby.agent.history.NavigationBack;
import com.samsung.android.bixby.agent.renderer.IRenderer;
import com.samsung.android.bixby.agent.webview.WvCommandRequester;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreServiceDelegatorModule_ProvideUiEventHandlerFactory
    implements Factory<UiEventHandler> {
  public final CoreServiceDelegatorModule module;

  public final Provider<Context> contextProvider;

  public final Provider<SessionClearer> sessionClearerProvider;

  /**
   * Supplies the IUiEventLifeCycle type nested in UiEventHandler, which reaches the module as its
   * third argument.
   */
  public final Provider<IUiEventLifeCycle> rendererLifeCycleObserverProvider;

  public final Provider<WvCommandRequester> wvCommandRequesterProvider;

  public final Provider<RequestSubmitter> requestSubmitterProvider;

  /**
   * TimerManager is also an input of SubmissionDelegator in this package. Whether both receive the
   * same instance depends on how this provider is bound.
   */
  public final Provider<TimerManager> timerManagerProvider;

  public final Provider<IRefreshIntentExecutor> refreshIntentExecutorProvider;

  public final Provider<IRenderer> rendererProvider;

  public final Provider<NavigationBack> navigationBackProvider;

  /**
   * Calls no provider, so any error from resolving a dependency surfaces only in get.
   */
  public CoreServiceDelegatorModule_ProvideUiEventHandlerFactory(
      CoreServiceDelegatorModule module,
      Provider<Context> contextProvider,
      Provider<SessionClearer> sessionClearerProvider,
      Provider<IUiEventLifeCycle> rendererLifeCycleObserverProvider,
      Provider<WvCommandRequester> wvCommandRequesterProvider,
      Provider<RequestSubmitter> requestSubmitterProvider,
      Provider<TimerManager> timerManagerProvider,
      Provider<IRefreshIntentExecutor> refreshIntentExecutorProvider,
      Provider<IRenderer> rendererProvider,
      Provider<NavigationBack> navigationBackProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.sessionClearerProvider = sessionClearerProvider;
    this.rendererLifeCycleObserverProvider = rendererLifeCycleObserverProvider;
    this.wvCommandRequesterProvider = wvCommandRequesterProvider;
    this.requestSubmitterProvider = requestSubmitterProvider;
    this.timerManagerProvider = timerManagerProvider;
    this.refreshIntentExecutorProvider = refreshIntentExecutorProvider;
    this.rendererProvider = rendererProvider;
    this.navigationBackProvider = navigationBackProvider;
  }

  /**
   * All nine providers are called, in parameter order, before the module runs. Unlike the Summary
   * in the submission and TTS factories, none is deferred behind a Lazy, so each must be
   * resolvable whenever a handler is built.
   */
  @Override
  public UiEventHandler get() {
    return provideUiEventHandler(
        module,
        contextProvider.get(),
        sessionClearerProvider.get(),
        rendererLifeCycleObserverProvider.get(),
        wvCommandRequesterProvider.get(),
        requestSubmitterProvider.get(),
        timerManagerProvider.get(),
        refreshIntentExecutorProvider.get(),
        rendererProvider.get(),
        navigationBackProvider.get());
  }

  /**
   * Static equivalent of the constructor, with the same argument order.
   */
  public static CoreServiceDelegatorModule_ProvideUiEventHandlerFactory create(
      CoreServiceDelegatorModule module,
      Provider<Context> contextProvider,
      Provider<SessionClearer> sessionClearerProvider,
      Provider<IUiEventLifeCycle> rendererLifeCycleObserverProvider,
      Provider<WvCommandRequester> wvCommandRequesterProvider,
      Provider<RequestSubmitter> requestSubmitterProvider,
      Provider<TimerManager> timerManagerProvider,
      Provider<IRefreshIntentExecutor> refreshIntentExecutorProvider,
      Provider<IRenderer> rendererProvider,
      Provider<NavigationBack> navigationBackProvider) {
    return new CoreServiceDelegatorModule_ProvideUiEventHandlerFactory(
        module,
        contextProvider,
        sessionClearerProvider,
        rendererLifeCycleObserverProvider,
        wvCommandRequesterProvider,
        requestSubmitterProvider,
        timerManagerProvider,
        refreshIntentExecutorProvider,
        rendererProvider,
        navigationBackProvider);
  }

  /**
   * Lets a caller with already resolved values build the handler directly. checkNotNull turns a
   * null from the module into a NullPointerException with the message below, so callers never see
   * null.
   */
  public static UiEventHandler provideUiEventHandler(
      CoreServiceDelegatorModule instance,
      Context context,
      SessionClearer sessionClearer,
      IUiEventLifeCycle rendererLifeCycleObserver,
      WvCommandRequester wvCommandRequester,
      RequestSubmitter requestSubmitter,
      TimerManager timerManager,
      IRefreshIntentExecutor refreshIntentExecutor,
      IRenderer renderer,
      NavigationBack navigationBack) {
    return Preconditions.checkNotNull(
        instance.provideUiEventHandler(
            context,
            sessionClearer,
            rendererLifeCycleObserver,
            wvCommandRequester,
            requestSubmitter,
            timerManager,
            refreshIntentExecutor,
            renderer,
            navigationBack),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
