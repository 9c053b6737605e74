/*
 * Supplies a SettingsDataManagerObserver built by
 * CoreServiceModule.createSettingsDataManagerObserver from an Android Context and the on-device
 * CES connection. Each get() resolves both providers, context first, then delegates to the static
 * proxy method, which rejects a null result; nothing is cached here.
 */
package com.samsung.android.bixby.agent.coreservice.factory;

import android.content.Context;

import com.samsung.android.bixby.agent.coreservice.lifecycle.SettingsDataManagerObserver;
import com.samsung.android.bixby.agent.ondevice.OnDeviceCesConnection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContextAwareFactory implements Factory<SettingsDataManagerObserver> {
    private final CoreServiceModule module;

    /**
     * Context passed unchanged to the module; which Context it is depends on the provider bound
     * here.
     */
    private final Provider<Context> contextProvider;

    private final Provider<OnDeviceCesConnection> connectionProvider;

    public ContextAwareFactory(CoreServiceModule module, Provider<Context> contextProvider,
                               Provider<OnDeviceCesConnection> connectionProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.connectionProvider = connectionProvider;
    }

    public static ContextAwareFactory create(CoreServiceModule module,
                                             Provider<Context> contextProvider,
                                             Provider<OnDeviceCesConnection> connectionProvider) {
        return new ContextAwareFactory(module, contextProvider, connectionProvider);
    }

    /**
     * Can be called directly with resolved dependencies; beyond forwarding to the module it only
     * throws a NullPointerException with the message below if the module returns null.
     */
    public static SettingsDataManagerObserver proxyProvideSettingsDataManagerObserver(CoreServiceModule instance,
                                                                                      Context context,
                                                                                      OnDeviceCesConnection connection) {
        return Preconditions.checkNotNull(instance.createSettingsDataManagerObserver(context, connection), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public SettingsDataManagerObserver get() {
        return proxyProvideSettingsDataManagerObserver(module, contextProvider.get(), connectionProvider.get());
    }
}
