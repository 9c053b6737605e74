/*
 * A shared, argument-free Kotlin function object that returns the PermissionService from
 * ServiceLocator.getSession() each time it is invoked; the presenter wraps it in a lazy value, so
 * the lookup happens on first use.
 */
package com.samsung.android.bixby.settings.personalization;

import com.samsung.android.bixby.agent.data.companion.ServiceLocator;
import com.samsung.android.bixby.agent.data.companion.permission.PermissionService;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class PermissionRepositoryProvider extends Lambda<PermissionService> implements Function0<PermissionService> {

    public static final PermissionRepositoryProvider INSTANCE = new PermissionRepositoryProvider();

    PermissionRepositoryProvider() {
        super(0);
    }

    @Override
    public final PermissionService invoke() {
        return ServiceLocator.getSession();
    }
}
