package com.samsung.android.bixby.agent.data.promotion;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new SmcsDataSourceImpl on every get(), using the context taken from the provider at that
 * moment.
 */
public final class SmcsManagerFactory implements Factory<SmcsDataSourceImpl> {
    private final Provider<Context> contextProvider;

    public SmcsManagerFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static SmcsManagerFactory create(Provider<Context> contextProvider) {
        return new SmcsManagerFactory(contextProvider);
    }

    @Override
    public SmcsDataSourceImpl get() {
        return new SmcsDataSourceImpl(contextProvider.get());
    }
}
