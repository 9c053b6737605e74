/*
 * Supplies CoreServiceUiListener by taking ICoreServiceInternal from its provider on each get and
 * passing it to the module, which wraps it in a new listener; the static helper throws
 * NullPointerException if the module returns null.
 */
package com.samsung.android.bixby.agent.coreservice.core.di;

import com.samsung.android.bixby.agent.api.ICoreServiceInternal;
import com.samsung.android.bixby.agent.coreservice.ui.CoreServiceUiListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("squid:S1192")
public final class CoreServiceModule_ProvideCoreServiceUiListenerFactory implements Factory<CoreServiceUiListener> {
    public final CoreServiceModule module;

    /**
     * Read only inside get, so the core service is resolved per request, not when the factory is
     * built.
     */
    public final Provider<ICoreServiceInternal> coreServiceInternalProvider;

    public CoreServiceModule_ProvideCoreServiceUiListenerFactory(
            CoreServiceModule module,
            Provider<ICoreServiceInternal> coreServiceInternalProvider) {
        this.module = module;
        this.coreServiceInternalProvider = coreServiceInternalProvider;
    }

    @Override
    public CoreServiceUiListener get() {
        return provideCoreServiceUiListener(module, coreServiceInternalProvider.get());
    }

    public static CoreServiceModule_ProvideCoreServiceUiListenerFactory create(
            CoreServiceModule module,
            Provider<ICoreServiceInternal> coreServiceInternalProvider) {
        return new CoreServiceModule_ProvideCoreServiceUiListenerFactory(module, coreServiceInternalProvider);
    }

    public static CoreServiceUiListener provideCoreServiceUiListener(CoreServiceModule instance,
            ICoreServiceInternal coreService) {
        // Callable directly with an existing module and core service, skipping the providers; the
        // null check applies the same way.
        return Preconditions.checkNotNull(instance.provideCoreServiceUiListener(coreService), "Cannot return null from a non-@Nullable @Provides method");
    }
}
