/*
 * Builds PermissionServiceImpl for Dagger through a shared stateless singleton factory; each get
 * call returns a new instance.
 */
package com.samsung.android.bixby.agent.data.companion.permission;

import dagger.internal.Factory;

public final class PermissionServiceFactory implements Factory<PermissionServiceImpl> {

    private static final PermissionServiceFactory INSTANCE = new PermissionServiceFactory();

    public static PermissionServiceFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public PermissionServiceImpl get() {
        return new PermissionServiceImpl();
    }
}
