/*
 * Sets the package-private trendStore field after construction; the factory calls it before
 * returning the repository.
 */
package com.samsung.android.bixby.agent.data.connecteddevice;

import com.samsung.android.bixby.agent.data.connecteddevice.store.TrendStore;

import dagger.Lazy;

public final class ServerLogRepositoryInjector {

    public static void injectTrendStore(ServerLogRepositoryImpl instance, Lazy<TrendStore> tStore) {
        instance.trendStore = tStore;
    }
}
