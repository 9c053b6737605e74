/*
 * Provides PermissionRepository instances for injection through one shared factory. Because the
 * repository has no dependencies, get simply constructs a new one each time.
 */
package com.samsung.android.bixby.agent.data.companionrepository.permission;

import dagger.internal.Factory;

public final class PermissionRepository_Factory implements Factory<PermissionRepository> {
  public static final PermissionRepository_Factory INSTANCE = new PermissionRepository_Factory();

  @Override
  public PermissionRepository get() {
    return new PermissionRepository();
  }

  public static PermissionRepository_Factory create() {
    return INSTANCE;
  }
}
