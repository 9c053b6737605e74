/*
 * Dagger factory that builds a new TrendStore from the injected Context on each get(). Callers
 * that need one shared store wrap it, as ServerLogRepositoryFactory does with DoubleCheck.lazy.
 */
package com.samsung.android.bixby.agent.data.connecteddevice.store;

import android.content.Context;

import dagger.internal.Factory;

public final class TrendStoreFactory implements Factory<TrendStore> {

    private final javax.inject.Provider<Context> contextProvider;

    public TrendStoreFactory(javax.inject.Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static TrendStoreFactory create(javax.inject.Provider<Context> contextProvider) {
        return new TrendStoreFactory(contextProvider);
    }

    @Override
    public TrendStore get() {
        return new TrendStore(contextProvider.get());
    }
}
