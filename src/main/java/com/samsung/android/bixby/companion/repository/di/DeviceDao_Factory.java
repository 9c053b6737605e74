/*
 * Produces a DeviceDao on each get() by resolving the member database and asking DatabaseModule
 * for its DAO. The component wraps this factory in DoubleCheck, so the work runs once.
 */
package com.samsung.android.bixby.companion.repository.di;

import com.samsung.android.bixby.companion.repository.common.database.MemberDatabase;
import com.samsung.android.bixby.companion.repository.device.dao.DeviceDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceDao_Factory implements Factory<DeviceDao> {
  private final DatabaseModule databaseModule;

  private final Provider<MemberDatabase> memberDatabaseProvider;

  public DeviceDao_Factory(DatabaseModule databaseModule,
      Provider<MemberDatabase> memberDatabaseProvider) {
    this.databaseModule = databaseModule;
    this.memberDatabaseProvider = memberDatabaseProvider;
  }

  @Override
  public DeviceDao get() {
    // The database is resolved at call time, not at construction, so building the factory does not
    // touch storage.
    return proxyProvideDeviceDao(databaseModule, memberDatabaseProvider.get());
  }

  public static DeviceDao_Factory create(DatabaseModule databaseModule,
      Provider<MemberDatabase> memberDatabaseProvider) {
    return new DeviceDao_Factory(databaseModule, memberDatabaseProvider);
  }

  public static DeviceDao proxyProvideDeviceDao(DatabaseModule instance,
      MemberDatabase database) {
    // A null DAO from the module fails here with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideDeviceDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
