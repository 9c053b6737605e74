/*
 * Creates PromotionRepositoryImpl instances for the Dagger graph from five providers: context,
 * executors, the SMCS data source and the two DAOs. The constructor only stores the providers, so
 * building the factory resolves none of them, and a failing provider shows up only when get runs.
 */
package com.samsung.android.bixby.agent.data.promotion;

import android.content.Context;

import com.samsung.android.bixby.agent.data.common.utils.AppExecutors;
import com.samsung.android.bixby.agent.data.promotionRepository.local.BasePromotionDao;
import com.samsung.android.bixby.agent.data.promotionRepository.local.SmcsNotificationDao;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory. Each get() builds a new PromotionRepositoryImpl from fresh provider values and
 * caches nothing.
 */
public final class PromotionRepositoryFactory implements Factory<PromotionRepositoryImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  /**
   * Supplies the concrete SmcsDataSourceImpl, which the repository keeps as its smcsManager field
   * for sign-in and enabling.
   */
  private final Provider<SmcsDataSourceImpl> smcsManagerProvider;

  private final Provider<SmcsNotificationDao> smcsNotificationDaoProvider;

  private final Provider<BasePromotionDao> basePromotionDaoProvider;

  /**
   * No argument is checked for null; a null provider causes a NullPointerException at the first
   * get, not here.
   */
  public PromotionRepositoryFactory(Provider<Context> contextProvider,
      Provider<AppExecutors> appExecutorsProvider,
      Provider<SmcsDataSourceImpl> smcsManagerProvider,
      Provider<SmcsNotificationDao> smcsNotificationDaoProvider,
      Provider<BasePromotionDao> basePromotionDaoProvider) {
    this.contextProvider = contextProvider;
    this.appExecutorsProvider = appExecutorsProvider;
    this.smcsManagerProvider = smcsManagerProvider;
    this.smcsNotificationDaoProvider = smcsNotificationDaoProvider;
    this.basePromotionDaoProvider = basePromotionDaoProvider;
  }

  /**
   * Static form of the constructor with the same parameter order; each Provider has a distinct
   * type argument, so swapping two arguments fails to compile.
   */
  public static PromotionRepositoryFactory create(
      Provider<Context> contextProvider,
      Provider<AppExecutors> appExecutorsProvider,
      Provider<SmcsDataSourceImpl> smcsManagerProvider,
      Provider<SmcsNotificationDao> smcsNotificationDaoProvider,
      Provider<BasePromotionDao> basePromotionDaoProvider) {
    return new PromotionRepositoryFactory(contextProvider, appExecutorsProvider, smcsManagerProvider, smcsNotificationDaoProvider, basePromotionDaoProvider);
  }

  @Override
  public PromotionRepositoryImpl get() {
    // The argument order must match the PromotionRepositoryImpl constructor: context, executors,
    // manager, notification DAO, promotion DAO.
    return new PromotionRepositoryImpl(contextProvider.get(), appExecutorsProvider.get(), smcsManagerProvider.get(), smcsNotificationDaoProvider.get(), basePromotionDaoProvider.get());
  }
}
