package com.samsung.android.bixby.agent.data.connecteddevice;

import com.samsung.android.bixby.agent.data.connecteddevice.store.TrendStore;

import e.a;

public final class ServerLogRepositoryInjector {

    /**
     * Must run before any method that reads the trend store.
     */
    public static void injectTrendStore(ServerLogRepositoryImpl instance, a<TrendStore> tStore) {
        instance.trendStore = tStore;
    }
}
