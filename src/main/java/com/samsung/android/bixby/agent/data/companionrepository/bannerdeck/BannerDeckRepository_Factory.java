/*
 * Dagger factory producing BannerDeckRepository instances from three providers, passed as
 * executors, DAO and context to match the constructor.
 */
package com.samsung.android.bixby.agent.data.companionrepository.bannerdeck;

import android.content.Context;

import com.samsung.android.bixby.agent.data.common.utils.ThreadExecutors;
import com.samsung.android.bixby.agent.data.companionrepository.bannerdeck.local.BannerDeckDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BannerDeckRepository_Factory implements Factory<BannerDeckRepository> {
  /**
   * Providers are stored as given and read only when get() runs.
   */
  public final Provider<ThreadExecutors> executorsProvider;

  public final Provider<BannerDeckDao> bannerDeckDaoProvider;

  public final Provider<Context> contextProvider;

  public BannerDeckRepository_Factory(Provider<ThreadExecutors> executorsProvider,
      Provider<BannerDeckDao> bannerDeckDaoProvider, Provider<Context> contextProvider) {
    this.executorsProvider = executorsProvider;
    this.bannerDeckDaoProvider = bannerDeckDaoProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public BannerDeckRepository get() {
    // Every call pulls a value from each provider and constructs a new repository; nothing is kept
    // between calls.
    return new BannerDeckRepository(executorsProvider.get(), bannerDeckDaoProvider.get(), contextProvider.get());
  }

  /**
   * Static creator equivalent to the constructor; arguments must keep the executors, DAO, context
   * order.
   */
  public static BannerDeckRepository_Factory create(Provider<ThreadExecutors> executorsProvider,
      Provider<BannerDeckDao> bannerDeckDaoProvider, Provider<Context> contextProvider) {
    return new BannerDeckRepository_Factory(executorsProvider, bannerDeckDaoProvider, contextProvider);
  }
}
