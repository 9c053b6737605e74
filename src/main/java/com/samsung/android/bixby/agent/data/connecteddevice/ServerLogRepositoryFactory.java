package com.samsung.android.bixby.agent.data.connecteddevice;

import com.samsung.android.bixby.agent.data.connecteddevice.store.TrendStore;

import e.c.c_2;
import e.c.d_2;

import g.a.a;

public final class ServerLogRepositoryFactory implements d_2<ServerLogRepositoryImpl> {

    private final a<TrendStore> trendStoreProvider;

    public ServerLogRepositoryFactory(a<TrendStore> trendStoreProvider) {
        this.trendStoreProvider = trendStoreProvider;
    }

    public static ServerLogRepositoryFactory create(a<TrendStore> trendStoreProvider) {
        return new ServerLogRepositoryFactory(trendStoreProvider);
    }

    @Override
    public ServerLogRepositoryImpl get() {
        // Fields are injected after construction; an instance built without injection leaves
        // trendStore null, and getTrendStore throws.
        ServerLogRepositoryImpl instance = new ServerLogRepositoryImpl();
        ServerLogRepositoryInjector.injectTrendStore(instance, c_2.a(trendStoreProvider));
        return instance;
    }
}
