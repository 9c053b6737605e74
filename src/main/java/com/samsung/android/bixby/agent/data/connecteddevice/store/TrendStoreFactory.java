package com.samsung.android.bixby.agent.data.connecteddevice.store;

import android.content.Context;

import e.c.d_2;

public final class TrendStoreFactory implements d_2<TrendStore> {

    private final g.a.a<Context> contextProvider;

    public TrendStoreFactory(g.a.a<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static TrendStoreFactory create(g.a.a<Context> contextProvider) {
        return new TrendStoreFactory(contextProvider);
    }

    @Override
    public TrendStore get() {
        // Each call builds a new store, but all share one preferences file, so state persists.
        return new TrendStore(contextProvider.get());
    }
}
