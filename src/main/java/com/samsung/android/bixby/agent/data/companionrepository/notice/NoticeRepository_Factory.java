/*
 * Dagger factory for NoticeRepository that holds one provider for each constructor dependency.
 * Every get() call resolves all three providers and passes their values, in constructor order,
 * into a new NoticeRepository. create() is the static entry point that wraps the given providers
 * in a factory.
 */
package com.samsung.android.bixby.agent.data.companionrepository.notice;

import android.content.Context;

import com.samsung.android.bixby.agent.data.common.utils.ThreadExecutors;
import com.samsung.android.bixby.agent.data.companionrepository.notice.local.NoticeDao;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NoticeRepository_Factory implements Factory<NoticeRepository> {
  // Supplies the ThreadExecutors passed as the repository's first constructor argument.
  public final Provider<ThreadExecutors> executorsProvider;

  public final Provider<NoticeDao> noticeDaoProvider;

  public final Provider<Context> contextProvider;

  public NoticeRepository_Factory(Provider<ThreadExecutors> executorsProvider,
      Provider<NoticeDao> noticeDaoProvider, Provider<Context> contextProvider) {
    this.executorsProvider = executorsProvider;
    this.noticeDaoProvider = noticeDaoProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public NoticeRepository get() {
    // Providers are read at call time, in the order executors, DAO, context; each call yields a
    // fresh repository, and only the providers decide whether the dependencies inside it are
    // shared.
    return new NoticeRepository(executorsProvider.get(), noticeDaoProvider.get(), contextProvider.get());
  }

  public static NoticeRepository_Factory create(Provider<ThreadExecutors> executorsProvider,
      Provider<NoticeDao> noticeDaoProvider, Provider<Context> contextProvider) {
    return new NoticeRepository_Factory(executorsProvider, noticeDaoProvider, contextProvider);
  }
}
