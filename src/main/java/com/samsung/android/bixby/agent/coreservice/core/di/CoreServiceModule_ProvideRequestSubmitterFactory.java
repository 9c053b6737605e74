/*
 * Assembles a RequestSubmitter from four dependencies: an Android Context, BixbyHistory, a
 * BixbyRequestCreator and a BixbyRequestExecutorSupplier. Every get() resolves all four providers
 * in that order, then calls CoreServiceModule.provideRequestSubmitter and returns its result after
 * a null check. The factory keeps only the module and the providers, so it holds no per-request
 * state, and reuse of a submitter depends on scoping outside this class.
 */
package com.samsung.android.bixby.agent.coreservice.core.di;

import android.content.Context;

import com.samsung.android.bixby.agent.connection.BixbyRequestCreator;
import com.samsung.android.bixby.agent.connection.RequestSubmitter;
import com.samsung.android.bixby.agent.connection.supplier.BixbyRequestExecutorSupplier;
import com.samsung.android.bixby.agent.history.BixbyHistory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreServiceModule_ProvideRequestSubmitterFactory
    implements Factory<RequestSubmitter> {
  public final CoreServiceModule module;

  public final Provider<Context> contextProvider;

  public final Provider<BixbyHistory> bixbyHistoryProvider;

  public final Provider<BixbyRequestCreator> bixbyRequestCreatorProvider;

  /**
   * Supplier resolved once per get(); the submitter receives the supplier object itself, not an
   * executor taken from it.
   */
  public final Provider<BixbyRequestExecutorSupplier> bixbyRequestExecutorSupplierProvider;

  public CoreServiceModule_ProvideRequestSubmitterFactory(
      CoreServiceModule module,
      Provider<Context> contextProvider,
      Provider<BixbyHistory> bixbyHistoryProvider,
      Provider<BixbyRequestCreator> bixbyRequestCreatorProvider,
      Provider<BixbyRequestExecutorSupplier> bixbyRequestExecutorSupplierProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.bixbyHistoryProvider = bixbyHistoryProvider;
    this.bixbyRequestCreatorProvider = bixbyRequestCreatorProvider;
    this.bixbyRequestExecutorSupplierProvider = bixbyRequestExecutorSupplierProvider;
  }

  @Override
  public RequestSubmitter get() {
    // Java evaluates these arguments left to right, so an exception while building the context,
    // history or creator stops before the executor supplier is asked for.
    return provideRequestSubmitter(
        module,
        contextProvider.get(),
        bixbyHistoryProvider.get(),
        bixbyRequestCreatorProvider.get(),
        bixbyRequestExecutorSupplierProvider.get());
  }

  public static CoreServiceModule_ProvideRequestSubmitterFactory create(
      CoreServiceModule module,
      Provider<Context> contextProvider,
      Provider<BixbyHistory> bixbyHistoryProvider,
      Provider<BixbyRequestCreator> bixbyRequestCreatorProvider,
      Provider<BixbyRequestExecutorSupplier> bixbyRequestExecutorSupplierProvider) {
    return new CoreServiceModule_ProvideRequestSubmitterFactory(
        module,
        contextProvider,
        bixbyHistoryProvider,
        bixbyRequestCreatorProvider,
        bixbyRequestExecutorSupplierProvider);
  }

  /**
   * Static variant for callers holding resolved objects; a null from the module becomes a
   * NullPointerException carrying the message below.
   */
  public static RequestSubmitter provideRequestSubmitter(
      CoreServiceModule instance,
      Context context,
      BixbyHistory bixbyHistory,
      BixbyRequestCreator bixbyRequestCreator,
      BixbyRequestExecutorSupplier bixbyRequestExecutorSupplier) {
    return Preconditions.checkNotNull(
        instance.provideRequestSubmitter(
            context, bixbyHistory, bixbyRequestCreator, bixbyRequestExecutorSupplier),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
