/*
 * Dagger factory kept as one shared instance, whose get call builds a new, stateless
 * PermissionRepositoryImpl each time.
 */
package com.samsung.android.bixby.companion.repository.service.permission;

import dagger.internal.Factory;

public final class PermissionRepositoryFactory implements Factory<PermissionRepositoryImpl> {

    private static final PermissionRepositoryFactory instance = new PermissionRepositoryFactory();

    public static PermissionRepositoryFactory getInstance() {
        return instance;
    }

    @Override
    public PermissionRepositoryImpl get() {
        return new PermissionRepositoryImpl();
    }

}
