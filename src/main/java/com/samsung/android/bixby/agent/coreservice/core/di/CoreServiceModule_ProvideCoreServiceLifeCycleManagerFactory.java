/*
 * Builds CoreServiceLifeCycleManager through the module, taking the core Handler from its provider
 * at each get; the static helper calls the module and turns a null result into
 * NullPointerException.
 */
package com.samsung.android.bixby.agent.coreservice.core.di;

import android.os.Handler;

import com.samsung.android.bixby.agent.lifecycle.CoreServiceLifeCycleManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("squid:S1192")
public final class CoreServiceModule_ProvideCoreServiceLifeCycleManagerFactory implements Factory<CoreServiceLifeCycleManager> {
    public final CoreServiceModule module;

    /**
     * Resolved only in get, so constructing the factory does not look up the Handler.
     */
    public final Provider<Handler> coreHandlerProvider;

    public CoreServiceModule_ProvideCoreServiceLifeCycleManagerFactory(
            CoreServiceModule module,
            Provider<Handler> coreHandlerProvider) {
        this.module = module;
        this.coreHandlerProvider = coreHandlerProvider;
    }

    @Override
    public CoreServiceLifeCycleManager get() {
        // Each call constructs a new manager around the handler obtained now, since the module
        // method uses new each time.
        return provideCoreServiceLifeCycleManager(module, coreHandlerProvider.get());
    }

    public static CoreServiceModule_ProvideCoreServiceLifeCycleManagerFactory create(
            CoreServiceModule module,
            Provider<Handler> coreHandlerProvider) {
        return new CoreServiceModule_ProvideCoreServiceLifeCycleManagerFactory(module, coreHandlerProvider);
    }

    public static CoreServiceLifeCycleManager provideCoreServiceLifeCycleManager(
            CoreServiceModule instance,
            Handler coreHandler) {
        return Preconditions.checkNotNull(instance.provideCoreServiceLifeCycleManager(coreHandler), "Cannot return null from a non-@Nullable @Provides method");
    }
}
