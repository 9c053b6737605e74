package com.samsung.android.bixby.companion.repository.companionrepository.user;

import com.samsung.android.bixby.companion.repository.companionrepository.user.local.UserCategoryDao;

import hp.e_2;

/**
 * Builds UserRepository instances. Each get() creates a new repository, reading the
 * UserCategoryDao from the provider at that moment.
 */
public final class UserRepository_Factory implements hp.c_2 {
  private final e_2 userCategoryDaoProvider;

  public UserRepository_Factory(e_2 userCategoryDaoProvider) {
    this.userCategoryDaoProvider = userCategoryDaoProvider;
  }

  @Override
  public UserRepository get() {
    return newInstance((UserCategoryDao) userCategoryDaoProvider.get());
  }

  public static UserRepository_Factory create(e_2 userCategoryDaoProvider) {
    return new UserRepository_Factory(userCategoryDaoProvider);
  }

  public static UserRepository newInstance(UserCategoryDao userCategoryDao) {
    return new UserRepository(userCategoryDao);
  }
}
