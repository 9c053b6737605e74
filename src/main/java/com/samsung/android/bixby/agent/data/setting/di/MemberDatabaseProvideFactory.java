/*
 * Dagger factory that turns DatabaseModule.provideDatabase into a provider with no caching of its
 * own: every get() asks the module again.
 */
package com.samsung.android.bixby.agent.data.setting.di;

import com.samsung.android.bixby.agent.data.common.database.MemberDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MemberDatabaseProvideFactory implements Factory<MemberDatabase> {
  private final DatabaseModule module;

  public MemberDatabaseProvideFactory(DatabaseModule module) {
    this.module = module;
  }

  @Override
  public MemberDatabase get() {
    return provideDatabase(module);
  }

  public static MemberDatabaseProvideFactory create(DatabaseModule module) {
    return new MemberDatabaseProvideFactory(module);
  }

  /**
   * Preconditions.checkNotNull throws NullPointerException with this message when the module
   * returns null.
   */
  public static MemberDatabase provideDatabase(DatabaseModule instance) {
    return Preconditions.checkNotNull(instance.provideDatabase(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
