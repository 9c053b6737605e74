/*
 * Dagger Factory for LegacyUserRepository. get asks the provider for a UserCategoryDao on each
 * call and builds a new repository from it, so every get returns a fresh instance. create wraps a
 * provider, and newInstance builds a repository directly from a DAO.
 */
package com.samsung.android.bixby.companion.repository.companionrepository.user;

import dagger.internal.Factory;
import com.samsung.android.bixby.companion.repository.companionrepository.user.local.UserCategoryDao;

import javax.inject.Provider;

public final class LegacyUserRepository_Factory implements Factory {
  private final Provider userCategoryDaoProvider;

  public LegacyUserRepository_Factory(Provider userCategoryDaoProvider) {
    this.userCategoryDaoProvider = userCategoryDaoProvider;
  }

  @Override
  public LegacyUserRepository get() {
    return newInstance((UserCategoryDao) userCategoryDaoProvider.get());
  }

  public static LegacyUserRepository_Factory create(
      Provider userCategoryDaoProvider) {
    return new LegacyUserRepository_Factory(userCategoryDaoProvider);
  }

  public static LegacyUserRepository newInstance(UserCategoryDao userCategoryDao) {
    return new LegacyUserRepository(userCategoryDao);
  }
}
