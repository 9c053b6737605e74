/*
 * Dagger Factory that supplies the UserDatabase by delegating to AppModule.provideUserDatabase,
 * either through an instance holding the module (create, then get) or through the static
 * provideUserDatabase call.
 */
package com.samsung.android.bixby.companion.repository.core.di;

import com.samsung.android.bixby.companion.repository.common.database.UserDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserDatabaseFactory implements Factory<UserDatabase> {
  private final AppModule module;

  public UserDatabaseFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public UserDatabase get() {
    return provideUserDatabase(module);
  }

  public static UserDatabaseFactory create(AppModule module) {
    return new UserDatabaseFactory(module);
  }

  public static UserDatabase provideUserDatabase(AppModule instance) {
    // A null database from the module fails at once with a NullPointerException and this message.
    return Preconditions.checkNotNull(instance.provideUserDatabase(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
