package com.samsung.android.bixby.companion.repository.companionrepository.user;

import com.samsung.android.bixby.companion.repository.companionrepository.user.local.UserCategoryDao;

import hp.e_2;

/**
 * Builds LegacyUserRepository instances. Each get() creates a new repository, reading the
 * UserCategoryDao from the provider at that moment.
 */
public final class LegacyUserRepository_Factory implements hp.c_2 {
  private final e_2 userCategoryDaoProvider;

  public LegacyUserRepository_Factory(e_2 userCategoryDaoProvider) {
    this.userCategoryDaoProvider = userCategoryDaoProvider;
  }

  @Override
  public LegacyUserRepository get() {
    return newInstance((UserCategoryDao) userCategoryDaoProvider.get());
  }

  public static LegacyUserRepository_Factory create(
      e_2 userCategoryDaoProvider) {
    return new LegacyUserRepository_Factory(userCategoryDaoProvider);
  }

  public static LegacyUserRepository newInstance(UserCategoryDao userCategoryDao) {
    return new LegacyUserRepository(userCategoryDao);
  }
}
