/*
 * Supplies SectionDao by giving the provided UserDatabase to
 * UserAccountModule.provideUserAccountDao through provideNonNull. It shares its module with
 * UserAccountTokenModuleFactory and caches nothing itself; the component's DoubleCheck keeps the
 * first DAO.
 */
package com.samsung.android.bixby.companion.repository.data.di;

import com.samsung.android.bixby.companion.repository.common.database.UserDatabase;
import com.samsung.android.bixby.companion.repository.local.dao.SectionDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserAccountModuleFactory implements Factory<SectionDao> {
  private final UserAccountModule module;

  private final Provider<UserDatabase> databaseProvider;

  public UserAccountModuleFactory(UserAccountModule module, Provider<UserDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public SectionDao get() {
    return provideNonNull(module, databaseProvider.get());
  }

  public static UserAccountModuleFactory create(UserAccountModule module,
      Provider<UserDatabase> databaseProvider) {
    return new UserAccountModuleFactory(module, databaseProvider);
  }

  /**
   * Static so the DAO can be made from a module and database directly; a null DAO throws
   * NullPointerException with the message below.
   */
  public static SectionDao provideNonNull(UserAccountModule instance, UserDatabase database) {
    return Preconditions.checkNotNull(instance.provideUserAccountDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
