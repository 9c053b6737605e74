/*
 * Dagger factory that produces an AsrEventSubscriber by pulling each dependency from its Provider
 * and passing the results to the module's provideAsrEventSubscriber. Every get() calls the five
 * direct providers again and builds a new subscriber, so this class caches nothing. Summary alone
 * is wrapped in a DoubleCheck Lazy, which defers its creation until the subscriber first asks for
 * it.
 */
package com.samsung.android.bixby.agent.coreservice.core.di;

import android.content.Context;

import com.samsung.android.bixby.agent.api.ICoreServiceInternal;
import com.samsung.android.bixby.agent.coreservice.delegator.PdsSyncExecutor;
import com.samsung.android.bixby.agent.coreservice.delegator.TimerManager;
import com.samsung.android.bixby.agent.coreservice.delegator.UiEventHandler;
import com.samsung.android.bixby.agent.coreservice.subscription.viv.AsrEventSubscriber;
import com.samsung.android.bixby.agent.summary.Summary;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreServiceLifeCycleObserverModule_ProvideAsrEventSubscriberFactory implements Factory<AsrEventSubscriber> {
  /**
   * Module whose provide method builds each subscriber; fixed at construction.
   */
  public final CoreServiceLifeCycleObserverModule module;

  public final Provider<Context> contextProvider;

  public final Provider<ICoreServiceInternal> coreServiceProvider;

  public final Provider<TimerManager> timerManagerProvider;

  public final Provider<PdsSyncExecutor> pdsSyncExecutorProvider;

  public final Provider<UiEventHandler> uiEventHandlerProvider;

  /**
   * The only provider that get() does not call directly; it is wrapped in a Lazy instead, so a
   * Summary is requested only when that Lazy is first read.
   */
  public final Provider<Summary> summaryProvider;

  public CoreServiceLifeCycleObserverModule_ProvideAsrEventSubscriberFactory(
      CoreServiceLifeCycleObserverModule module,
      Provider<Context> contextProvider,
      Provider<ICoreServiceInternal> coreServiceProvider,
      Provider<TimerManager> timerManagerProvider,
      Provider<PdsSyncExecutor> pdsSyncExecutorProvider,
      Provider<UiEventHandler> uiEventHandlerProvider,
      Provider<Summary> summaryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.coreServiceProvider = coreServiceProvider;
    this.timerManagerProvider = timerManagerProvider;
    this.pdsSyncExecutorProvider = pdsSyncExecutorProvider;
    this.uiEventHandlerProvider = uiEventHandlerProvider;
    this.summaryProvider = summaryProvider;
  }

  @Override
  public AsrEventSubscriber get() {
    // Provider calls run left to right in argument order, context first. DoubleCheck.lazy makes a
    // new Lazy on each call, so every subscriber gets its own handle, which calls summaryProvider
    // at most once.
    return provideAsrEventSubscriber(module, contextProvider.get(), coreServiceProvider.get(), timerManagerProvider.get(), pdsSyncExecutorProvider.get(), uiEventHandlerProvider.get(), DoubleCheck.lazy(summaryProvider));
  }

  /**
   * Static way to build the factory, equal to calling the constructor with the same arguments.
   */
  public static CoreServiceLifeCycleObserverModule_ProvideAsrEventSubscriberFactory create(CoreServiceLifeCycleObserverModule module, Provider<Context> contextProvider, Provider<ICoreServiceInternal> coreServiceProvider, Provider<TimerManager> timerManagerProvider, Provider<PdsSyncExecutor> pdsSyncExecutorProvider, Provider<UiEventHandler> uiEventHandlerProvider, Provider<Summary> summaryProvider) {
    return new CoreServiceLifeCycleObserverModule_ProvideAsrEventSubscriberFactory(module, contextProvider, coreServiceProvider, timerManagerProvider, pdsSyncExecutorProvider, uiEventHandlerProvider, summaryProvider);
  }

  public static AsrEventSubscriber provideAsrEventSubscriber(CoreServiceLifeCycleObserverModule instance, Context context, ICoreServiceInternal coreService, TimerManager timerManager, PdsSyncExecutor pdsSyncExecutor, UiEventHandler uiEventHandler, Lazy<Summary> summaryLazy) {
    // Preconditions.checkNotNull throws a NullPointerException carrying the given message if the
    // module method returns null, so callers never receive a null subscriber.
    return Preconditions.checkNotNull(instance.provideAsrEventSubscriber(context, coreService, timerManager, pdsSyncExecutor, uiEventHandler, summaryLazy), "Cannot return null from a non-@Nullable @Provides method");
  }
}
