package com.samsung.android.bixby.companion.repository.di;

import com.samsung.android.bixby.companion.repository.common.database.MemberDatabase;

import e.c.d_2;
import e.c.f_2;

/**
 * Has no provider inputs. Every get() goes straight to the module's provideMemberDatabase, whose
 * method is package-private like the others.
 */
public final class MemberDatabase_Factory implements d_2<MemberDatabase> {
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
    return f_2.c(instance.provideMemberDatabase(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
