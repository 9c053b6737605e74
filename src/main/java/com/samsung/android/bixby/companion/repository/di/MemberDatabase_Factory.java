/*
 * Returns the member database from DatabaseModule on every get(), with no caching of its own. The
 * component uses this factory unwrapped, so repeated calls reach MemberDatabase.getInstance() each
 * time.
 */
package com.samsung.android.bixby.companion.repository.di;

import com.samsung.android.bixby.companion.repository.common.database.MemberDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MemberDatabase_Factory implements Factory<MemberDatabase> {
  private final DatabaseModule databaseModule;

  public MemberDatabase_Factory(DatabaseModule databaseModule) {
    this.databaseModule = databaseModule;
  }

  @Override
  public MemberDatabase get() {
    return proxyProvideMemberDatabase(databaseModule);
  }

  public static MemberDatabase_Factory create(DatabaseModule databaseModule) {
    return new MemberDatabase_Factory(databaseModule);
  }

  public static MemberDatabase proxyProvideMemberDatabase(DatabaseModule instance) {
    // A null from getInstance() is turned into a NullPointerException here.
    return Preconditions.checkNotNull(instance.provideMemberDatabase(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
