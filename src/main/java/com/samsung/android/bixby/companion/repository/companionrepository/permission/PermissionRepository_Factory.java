/*
 * Dagger factory for PermissionRepository. create returns one shared factory, built when
 * InstanceHolder is first loaded. get and newInstance construct a new repository each time they
 * are called.
 */
package com.samsung.android.bixby.companion.repository.companionrepository.permission;

import dagger.internal.Factory;

public final class PermissionRepository_Factory implements Factory {

    public static final class InstanceHolder {
        static final PermissionRepository_Factory INSTANCE = new PermissionRepository_Factory();

        private InstanceHolder() {}
    }

    @Override
    public PermissionRepository get() {
        return newInstance();
    }

    public static PermissionRepository_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static PermissionRepository newInstance() {
        return new PermissionRepository();
    }
}
