/*
 * Dagger Factory for UserRepository. Each get pulls a UserCategoryDao from the provider and
 * returns a new repository built from it. create wraps a provider in a factory, and newInstance
 * builds a repository directly from a DAO.
 */
package com.samsung.android.bixby.companion.repository.companionrepository.user;

import dagger.internal.Factory;
import com.samsung.android.bixby.companion.repository.companionrepository.user.local.UserCategoryDao;

import javax.inject.Provider;

public final class UserRepository_Factory implements Factory {
  private final Provider userCategoryDaoProvider;

  public UserRepository_Factory(Provider userCategoryDaoProvider) {
    this.userCategoryDaoProvider = userCategoryDaoProvider;
  }

  @Override
  public UserRepository get() {
    return newInstance((UserCategoryDao) userCategoryDaoProvider.get());
  }

  public static UserRepository_Factory create(Provider userCategoryDaoProvider) {
    return new UserRepository_Factory(userCategoryDaoProvider);
  }

  public static UserRepository newInstance(UserCategoryDao userCategoryDao) {
    return new UserRepository(userCategoryDao);
  }
}
