/*
 * Dagger factory that builds a new ServerLogRepositoryImpl on each get() call. Because TrendStore
 * is a field rather than a constructor argument, it is set afterwards through
 * ServerLogRepositoryInjector.
 */
package com.samsung.android.bixby.agent.data.connecteddevice;

import com.samsung.android.bixby.agent.data.connecteddevice.store.TrendStore;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServerLogRepositoryFactory implements Factory<ServerLogRepositoryImpl> {

    private final Provider<TrendStore> trendStoreProvider;

    public ServerLogRepositoryFactory(Provider<TrendStore> trendStoreProvider) {
        this.trendStoreProvider = trendStoreProvider;
    }

    public static ServerLogRepositoryFactory create(Provider<TrendStore> trendStoreProvider) {
        return new ServerLogRepositoryFactory(trendStoreProvider);
    }

    @Override
    public ServerLogRepositoryImpl get() {
        ServerLogRepositoryImpl instance = new ServerLogRepositoryImpl();
        // DoubleCheck.lazy defers creating the TrendStore until the repository first asks for it,
        // then reuses that one store.
        ServerLogRepositoryInjector.injectTrendStore(instance, DoubleCheck.lazy(trendStoreProvider));
        return instance;
    }
}
