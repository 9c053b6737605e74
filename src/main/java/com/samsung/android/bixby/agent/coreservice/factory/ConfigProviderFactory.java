/*
 * Provides a LocationProvider through CoreServiceModule.createScheduler, resolving only the
 * Android Context on each get() and rejecting a null result from the module.
 */
package com.samsung.android.bixby.agent.coreservice.factory;

import android.content.Context;

import com.samsung.android.bixby.agent.location.LocationProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConfigProviderFactory implements Factory<LocationProvider> {
    private final CoreServiceModule module;
    private final Provider<Context> contextProvider;

    public ConfigProviderFactory(CoreServiceModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static ConfigProviderFactory create(CoreServiceModule module, Provider<Context> contextProvider) {
        return new ConfigProviderFactory(module, contextProvider);
    }

    /**
     * A null from createScheduler raises a NullPointerException with the message below, so callers
     * of get() never receive null.
     */
    public static LocationProvider provideInstance(CoreServiceModule module, Context contextProvider) {
        return Preconditions.checkNotNull(
                module.createScheduler(contextProvider),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public LocationProvider get() {
        // The Context provider is consulted anew on every call.
        return provideInstance(module, contextProvider.get());
    }
}
