/*
 * Dagger factory that keeps one Provider for each UserRepository constructor argument and builds
 * repositories from them. Each call to get asks every provider for its current value and passes
 * the seven values in constructor order. Every call therefore produces a new UserRepository rather
 * than returning a shared one. The static create method is equivalent to calling the constructor.
 */
package com.samsung.android.bixby.agent.data.companionrepository.user;

import android.content.Context;

import com.samsung.android.bixby.agent.data.common.database.UserDatabase;
import com.samsung.android.bixby.agent.data.common.utils.ThreadExecutors;
import com.samsung.android.bixby.agent.data.companionrepository.hint.local.HintDao;
import com.samsung.android.bixby.agent.data.companionrepository.service.local.SectionDao;
import com.samsung.android.bixby.agent.data.companionrepository.user.local.UserCapsuleDao;
import com.samsung.android.bixby.agent.data.companionrepository.user.local.UserCategoryDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserRepository_Factory implements Factory<UserRepository> {
  /**
   * The providers themselves are stored, not their values, so each dependency is resolved only
   * when get runs.
   */
  public final Provider<ThreadExecutors> executorProvider;

  public final Provider<UserDatabase> databaseProvider;

  public final Provider<UserCapsuleDao> userCapsuleDaoProvider;

  public final Provider<UserCategoryDao> userCategoryDaoProvider;

  public final Provider<SectionDao> sectionDaoProvider;

  public final Provider<HintDao> hintDaoProvider;

  public final Provider<Context> contextProvider;

  public UserRepository_Factory(Provider<ThreadExecutors> executorProvider,
      Provider<UserDatabase> databaseProvider, Provider<UserCapsuleDao> userCapsuleDaoProvider,
      Provider<UserCategoryDao> userCategoryDaoProvider, Provider<SectionDao> sectionDaoProvider,
      Provider<HintDao> hintDaoProvider, Provider<Context> contextProvider) {
    this.executorProvider = executorProvider;
    this.databaseProvider = databaseProvider;
    this.userCapsuleDaoProvider = userCapsuleDaoProvider;
    this.userCategoryDaoProvider = userCategoryDaoProvider;
    this.sectionDaoProvider = sectionDaoProvider;
    this.hintDaoProvider = hintDaoProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public UserRepository get() {
    // Argument order must follow the UserRepository constructor: executors, database, capsule DAO,
    // category DAO, section DAO, hint DAO, context. Each provider's get is called once per
    // repository built.
    return new UserRepository(executorProvider.get(), databaseProvider.get(), userCapsuleDaoProvider.get(), userCategoryDaoProvider.get(), sectionDaoProvider.get(), hintDaoProvider.get(), contextProvider.get());
  }

  public static UserRepository_Factory create(Provider<ThreadExecutors> executorProvider,
      Provider<UserDatabase> databaseProvider, Provider<UserCapsuleDao> userCapsuleDaoProvider,
      Provider<UserCategoryDao> userCategoryDaoProvider, Provider<SectionDao> sectionDaoProvider,
      Provider<HintDao> hintDaoProvider, Provider<Context> contextProvider) {
    // Adds no caching or scoping; it only forwards the seven providers to the constructor.
    return new UserRepository_Factory(executorProvider, databaseProvider, userCapsuleDaoProvider, userCategoryDaoProvider, sectionDaoProvider, hintDaoProvider, contextProvider);
  }
}
