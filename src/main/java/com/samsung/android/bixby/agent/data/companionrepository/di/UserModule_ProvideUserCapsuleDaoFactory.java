/*
 * Supplies a UserCapsuleDao to Dagger by taking a UserDatabase from the provider on each get()
 * call and passing it to UserModule.provideUserCapsuleDao. The static create builds the factory,
 * and the static provideUserCapsuleDao lets a caller pass the database directly; both paths reject
 * a null result.
 */
package com.samsung.android.bixby.agent.data.companionrepository.di;

import com.samsung.android.bixby.agent.data.common.database.UserDatabase;
import com.samsung.android.bixby.agent.data.companionrepository.user.local.UserCapsuleDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvideUserCapsuleDaoFactory implements Factory<UserCapsuleDao> {
  public final UserModule module;

  public final Provider<UserDatabase> databaseProvider;

  public UserModule_ProvideUserCapsuleDaoFactory(UserModule module,
      Provider<UserDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public UserCapsuleDao get() {
    // Nothing is cached here, so each call asks the provider and then the module again.
    return provideUserCapsuleDao(module, databaseProvider.get());
  }

  public static UserModule_ProvideUserCapsuleDaoFactory create(UserModule module,
      Provider<UserDatabase> databaseProvider) {
    return new UserModule_ProvideUserCapsuleDaoFactory(module, databaseProvider);
  }

  public static UserCapsuleDao provideUserCapsuleDao(UserModule instance, UserDatabase db) {
    // Dagger's checkNotNull throws NullPointerException with this message if the module returns
    // null.
    return Preconditions.checkNotNull(instance.provideUserCapsuleDao(db), "Cannot return null from a non-@Nullable @Provides method");
  }
}
