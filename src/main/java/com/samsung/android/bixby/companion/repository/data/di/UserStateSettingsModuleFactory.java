/*
 * Supplies ProposalPreferenceDao from the same UserStateModule instance used by
 * UserStateModuleFactory, passing it the UserDatabase the provider yields. The two DAOs end up
 * together in PreferenceRepositoryImpl, and each is cached only by the component's DoubleCheck
 * wrapper.
 */
package com.samsung.android.bixby.companion.repository.data.di;

import com.samsung.android.bixby.companion.repository.common.database.UserDatabase;
import com.samsung.android.bixby.companion.repository.companionrepository.preference.local.ProposalPreferenceDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserStateSettingsModuleFactory implements Factory<ProposalPreferenceDao> {
  private final UserStateModule module;

  private final Provider<UserDatabase> databaseProvider;

  public UserStateSettingsModuleFactory(UserStateModule module,
      Provider<UserDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ProposalPreferenceDao get() {
    return provideNonNull(module, databaseProvider.get());
  }

  public static UserStateSettingsModuleFactory create(UserStateModule module,
      Provider<UserDatabase> databaseProvider) {
    return new UserStateSettingsModuleFactory(module, databaseProvider);
  }

  /**
   * Static so the DAO can be made from a module and database directly; a null result throws
   * NullPointerException with the message below.
   */
  public static ProposalPreferenceDao provideNonNull(UserStateModule instance,
      UserDatabase database) {
    return Preconditions.checkNotNull(instance.provideUserStateSettingsDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
