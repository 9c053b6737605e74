/*
 * Builds TipRepository objects for Dagger from three providers stored at construction. Each get
 * call takes a value from every provider and passes them to the repository constructor in this
 * order: executor, DAO, context. Whether values are shared depends on how each provider is scoped.
 * create is a static shorthand for the constructor.
 */
package com.samsung.android.bixby.agent.data.companionrepository.tip_tutorial;

import android.content.Context;

import com.samsung.android.bixby.agent.data.common.utils.ThreadExecutors;
import com.samsung.android.bixby.agent.data.companionrepository.tip_tutorial.local.TipDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TipRepository_Factory implements Factory<TipRepository> {
  public final Provider<ThreadExecutors> executorProvider;

  public final Provider<TipDao> tipDaoProvider;

  public final Provider<Context> contextProvider;

  public TipRepository_Factory(Provider<ThreadExecutors> executorProvider,
      Provider<TipDao> tipDaoProvider, Provider<Context> contextProvider) {
    this.executorProvider = executorProvider;
    this.tipDaoProvider = tipDaoProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public TipRepository get() {
    // Each provider's get is called once per repository built.
    return new TipRepository(executorProvider.get(), tipDaoProvider.get(), contextProvider.get());
  }

  public static TipRepository_Factory create(Provider<ThreadExecutors> executorProvider,
      Provider<TipDao> tipDaoProvider, Provider<Context> contextProvider) {
    return new TipRepository_Factory(executorProvider, tipDaoProvider, contextProvider);
  }
}
