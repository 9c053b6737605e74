/*
 * Supplies a VivSubscribers object to a Dagger graph by holding the module and one Provider per
 * dependency, then passing the resolved dependencies to the module's provideVivSubscribers method
 * each time get() is called. The constructor and create() only store the providers, so no
 * dependency is built until get() runs. The static provideVivSubscribers does the same work for
 * callers that already hold resolved dependencies, and it turns a null result from the module into
 * a NullPointerException. The factory keeps no instance of its own, so every get() call asks the
 * module again.
 */
package com.samsung.android.bixby.agent.coreservice.core.di;

import android.content.Context;

import com.samsung.android.bixby.agent.api.ICoreServiceInternal;
import com.samsung.android.bixby.agent.api.IRefreshIntentExecutor;
import com.samsung.android.bixby.agent.connection.BixbyRequestCreator;
import com.samsung.android.bixby.agent.connection.RequestSubmitter;
import com.samsung.android.bixby.agent.connection.supplier.BixbyRequestExecutorSupplier;
import com.samsung.android.bixby.agent.coreservice.lifecycleobserver.ThreadPoolLifeCycleObserver;
import com.samsung.android.bixby.agent.coreservice.lifecycleobserver.UnlockReceiver;
import com.samsung.android.bixby.agent.coreservice.subscription.VivSubscribers;
import com.samsung.android.bixby.agent.coreservice.subscription.viv.IntentRequestable;
import com.samsung.android.bixby.agent.db.Database;
import com.samsung.android.bixby.agent.history.BixbyHistory;
import com.samsung.android.bixby.agent.webview.WvCommandRequester;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreServiceSubscriptionModule_ProvideVivSubscribersFactory implements Factory<VivSubscribers> {
  /**
   * Module whose provideVivSubscribers method builds the object. It is set once in the constructor
   * and used on every get().
   */
  public final CoreServiceSubscriptionModule module;

  public final Provider<Context> contextProvider;

  public final Provider<ICoreServiceInternal> coreServiceInternalProvider;

  public final Provider<WvCommandRequester> wvCommandRequesterProvider;

  public final Provider<IntentRequestable> intentRequestableProvider;

  public final Provider<RequestSubmitter> requestSubmitterProvider;

  public final Provider<IRefreshIntentExecutor> refreshIntentExecutorProvider;

  public final Provider<UnlockReceiver> unlockReceiverProvider;

  /**
   * Despite its name, this Provider is typed Database. It is the only provider that get() wraps in
   * a Lazy instead of resolving at once.
   */
  public final Provider<Database> transactionsRepositoryProvider;

  public final Provider<BixbyHistory> bixbyHistoryProvider;

  public final Provider<BixbyRequestCreator> bixbyRequestCreatorProvider;

  public final Provider<BixbyRequestExecutorSupplier> bixbyRequestExecutorSupplierProvider;

  public final Provider<ThreadPoolLifeCycleObserver> threadPoolProvider;

  /**
   * Only stores references and calls no provider, so building the factory creates none of the
   * thirteen dependencies.
   */
  public CoreServiceSubscriptionModule_ProvideVivSubscribersFactory(
      CoreServiceSubscriptionModule module, Provider<Context> contextProvider,
      Provider<ICoreServiceInternal> coreServiceInternalProvider,
      Provider<WvCommandRequester> wvCommandRequesterProvider,
      Provider<IntentRequestable> intentRequestableProvider,
      Provider<RequestSubmitter> requestSubmitterProvider,
      Provider<IRefreshIntentExecutor> refreshIntentExecutorProvider,
      Provider<UnlockReceiver> unlockReceiverProvider,
      Provider<Database> transactionsRepositoryProvider,
      Provider<BixbyHistory> bixbyHistoryProvider,
      Provider<BixbyRequestCreator> bixbyRequestCreatorProvider,
      Provider<BixbyRequestExecutorSupplier> bixbyRequestExecutorSupplierProvider,
      Provider<ThreadPoolLifeCycleObserver> threadPoolProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.coreServiceInternalProvider = coreServiceInternalProvider;
    this.wvCommandRequesterProvider = wvCommandRequesterProvider;
    this.intentRequestableProvider = intentRequestableProvider;
    this.requestSubmitterProvider = requestSubmitterProvider;
    this.refreshIntentExecutorProvider = refreshIntentExecutorProvider;
    this.unlockReceiverProvider = unlockReceiverProvider;
    this.transactionsRepositoryProvider = transactionsRepositoryProvider;
    this.bixbyHistoryProvider = bixbyHistoryProvider;
    this.bixbyRequestCreatorProvider = bixbyRequestCreatorProvider;
    this.bixbyRequestExecutorSupplierProvider = bixbyRequestExecutorSupplierProvider;
    this.threadPoolProvider = threadPoolProvider;
  }

  /**
   * Each call resolves twelve providers and wraps the thirteenth. Any provider that throws stops
   * the call before the module is reached.
   */
  @Override
  public VivSubscribers get() {
    // Database is the one dependency passed as a Lazy. DoubleCheck.lazy delays
    // creating it until the module first calls get() on it, and after that it returns the same
    // instance. All other dependencies are resolved right away, in the order of the arguments.
    return provideVivSubscribers(module, contextProvider.get(), coreServiceInternalProvider.get(), wvCommandRequesterProvider.get(), intentRequestableProvider.get(), requestSubmitterProvider.get(), refreshIntentExecutorProvider.get(), unlockReceiverProvider.get(), DoubleCheck.lazy(transactionsRepositoryProvider), bixbyHistoryProvider.get(), bixbyRequestCreatorProvider.get(), bixbyRequestExecutorSupplierProvider.get(), threadPoolProvider.get());
  }

  /**
   * Same arguments, in the same order, as the constructor. Each provider has a distinct generic
   * type, so passing two of them in swapped positions fails to compile.
   */
  public static CoreServiceSubscriptionModule_ProvideVivSubscribersFactory create(
      CoreServiceSubscriptionModule module, Provider<Context> contextProvider,
      Provider<ICoreServiceInternal> coreServiceInternalProvider,
      Provider<WvCommandRequester> wvCommandRequesterProvider,
      Provider<IntentRequestable> intentRequestableProvider,
      Provider<RequestSubmitter> requestSubmitterProvider,
      Provider<IRefreshIntentExecutor> refreshIntentExecutorProvider,
      Provider<UnlockReceiver> unlockReceiverProvider,
      Provider<Database> transactionsRepositoryProvider,
      Provider<BixbyHistory> bixbyHistoryProvider,
      Provider<BixbyRequestCreator> bixbyRequestCreatorProvider,
      Provider<BixbyRequestExecutorSupplier> bixbyRequestExecutorSupplierProvider,
      Provider<ThreadPoolLifeCycleObserver> threadPoolProvider) {
    return new CoreServiceSubscriptionModule_ProvideVivSubscribersFactory(module, contextProvider, coreServiceInternalProvider, wvCommandRequesterProvider, intentRequestableProvider, requestSubmitterProvider, refreshIntentExecutorProvider, unlockReceiverProvider, transactionsRepositoryProvider, bixbyHistoryProvider, bixbyRequestCreatorProvider, bixbyRequestExecutorSupplierProvider, threadPoolProvider);
  }

  /**
   * Static form for callers that already hold the resolved dependencies. The Database still
   * arrives as a Lazy, so the caller decides when it gets created.
   */
  public static VivSubscribers provideVivSubscribers(CoreServiceSubscriptionModule instance,
      Context context, ICoreServiceInternal coreServiceInternal,
      WvCommandRequester wvCommandRequester, IntentRequestable intentRequestable,
      RequestSubmitter requestSubmitter, IRefreshIntentExecutor refreshIntentExecutor,
      UnlockReceiver unlockReceiver, Lazy<Database> transactionsRepository,
      BixbyHistory bixbyHistory, BixbyRequestCreator bixbyRequestCreator,
      BixbyRequestExecutorSupplier bixbyRequestExecutorSupplier,
      ThreadPoolLifeCycleObserver threadPoolLifeCycleObserver) {
    // Arguments are forwarded in the module method's parameter order. The module instance is not
    // passed on, because the call is made on it.
    VivSubscribers subscribers = instance.provideVivSubscribers(context, coreServiceInternal, wvCommandRequester, intentRequestable, requestSubmitter, refreshIntentExecutor, unlockReceiver, transactionsRepository, bixbyHistory, bixbyRequestCreator, bixbyRequestExecutorSupplier, threadPoolLifeCycleObserver);
    // Preconditions.checkNotNull throws a NullPointerException with this message when the module
    // returns null, so neither get() nor this method ever hands out null.
    Preconditions.checkNotNull(subscribers, "Cannot return null from a non-@Nullable @Provides method");
    return subscribers;
  }
}
