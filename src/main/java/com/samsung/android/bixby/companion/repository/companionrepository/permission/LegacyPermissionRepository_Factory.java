package com.samsung.android.bixby.companion.repository.companionrepository.permission;

import hp.c_2;

/**
 * get() builds a new repository on every call; only the factory itself is shared.
 */
public final class LegacyPermissionRepository_Factory implements c_2 {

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
