/*
 * Wires Context, BixbyHistory and ThreadPoolLifeCycleObserver into
 * CoreServiceModule.provideTransactionRepository and exposes the result as a Database binding.
 * get() resolves the three providers left to right, calls the static helper, and returns the
 * module's value only after a null check. That check throws NullPointerException with the message
 * given in the helper.
 */
package com.samsung.android.bixby.agent.coreservice.core.di;

import android.content.Context;

import com.samsung.android.bixby.agent.coreservice.lifecycleobserver.ThreadPoolLifeCycleObserver;
import com.samsung.android.bixby.agent.db.Database;
import com.samsung.android.bixby.agent.history.BixbyHistory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for Database. Context, BixbyHistory and ThreadPoolLifeCycleObserver are
 * fetched on each get(), and the module method is called every time. Sharing one repository
 * depends on scoping outside this class.
 */
public final class CoreServiceModule_ProvideTransactionRepositoryFactory
    implements Factory<Database> {
  public final CoreServiceModule module;

  public final Provider<Context> contextProvider;

  public final Provider<BixbyHistory> bixbyHistoryProvider;

  /**
   * Thread-pool observer handed to the repository; as with the other two providers, its lifetime
   * is set by whatever binding supplies it.
   */
  public final Provider<ThreadPoolLifeCycleObserver> threadPoolProvider;

  public CoreServiceModule_ProvideTransactionRepositoryFactory(
      CoreServiceModule module,
      Provider<Context> contextProvider,
      Provider<BixbyHistory> bixbyHistoryProvider,
      Provider<ThreadPoolLifeCycleObserver> threadPoolProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.bixbyHistoryProvider = bixbyHistoryProvider;
    this.threadPoolProvider = threadPoolProvider;
  }

  @Override
  public Database get() {
    return provideTransactionRepository(
        module, contextProvider.get(), bixbyHistoryProvider.get(), threadPoolProvider.get());
  }

  /**
   * Static equivalent of the constructor; argument order matches the fields.
   */
  public static CoreServiceModule_ProvideTransactionRepositoryFactory create(
      CoreServiceModule module,
      Provider<Context> contextProvider,
      Provider<BixbyHistory> bixbyHistoryProvider,
      Provider<ThreadPoolLifeCycleObserver> threadPoolProvider) {
    return new CoreServiceModule_ProvideTransactionRepositoryFactory(
        module, contextProvider, bixbyHistoryProvider, threadPoolProvider);
  }

  /**
   * Named after the module method rather than the Database type it returns; a caller holding
   * resolved dependencies can invoke it directly without a factory.
   */
  public static Database provideTransactionRepository(
      CoreServiceModule instance,
      Context context,
      BixbyHistory bixbyHistory,
      ThreadPoolLifeCycleObserver threadPoolLifeCycleObserver) {
    return Preconditions.checkNotNull(
        instance.provideTransactionRepository(context, bixbyHistory, threadPoolLifeCycleObserver),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
