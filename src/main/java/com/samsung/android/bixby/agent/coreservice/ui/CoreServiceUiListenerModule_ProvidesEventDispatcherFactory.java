/*
 * Calls the module's provider and passes the result through Dagger's Preconditions.checkNotNull,
 * which throws with the given message if the result is null.
 */
package com.samsung.android.bixby.agent.coreservice.ui;

import com.samsung.android.bixby.agent.api.ICoreServiceInternal;

import dagger.internal.Preconditions;

public final class CoreServiceUiListenerModule_ProvidesEventDispatcherFactory {

    public static CoreServiceUiEventDispatcher providesEventDispatcher(
            CoreServiceUiListenerModule instance, ICoreServiceInternal coreService ) {
        return Preconditions.checkNotNull(
                instance.providesEventDispatcher(coreService), "Cannot return null from a non-@Nullable @Provides method");
    }
}
