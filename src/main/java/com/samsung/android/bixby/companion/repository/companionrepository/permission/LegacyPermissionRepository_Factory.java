/*
 * Dagger factory for LegacyPermissionRepository. create hands out one shared factory, built when
 * InstanceHolder is first loaded. get and newInstance construct a new repository on every call, so
 * no repository is reused.
 */
package com.samsung.android.bixby.companion.repository.companionrepository.permission;

import dagger.internal.Factory;

public final class LegacyPermissionRepository_Factory implements Factory {

    public static final class InstanceHolder {
        static final LegacyPermissionRepository_Factory INSTANCE = new LegacyPermissionRepository_Factory();

        private InstanceHolder() {}
    }

    @Override
    public LegacyPermissionRepository get() {
        return newInstance();
    }

    public static LegacyPermissionRepository_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static LegacyPermissionRepository newInstance() {
        return new LegacyPermissionRepository();
    }
}
