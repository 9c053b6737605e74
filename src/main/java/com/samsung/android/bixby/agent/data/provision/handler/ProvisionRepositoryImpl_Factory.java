/*
 * Supplies ProvisionRepositoryImpl instances for Dagger: each get() builds a new repository from
 * the Context and then sets its handler through ProvisionRepositoryInjector. The handler provider
 * is wrapped in DoubleCheck.lazy, so no ProvisionResponseHandler is created until the repository
 * first maps a response, and that instance is then reused.
 */
package com.samsung.android.bixby.agent.data.provision.handler;

import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProvisionRepositoryImpl_Factory implements Factory<ProvisionRepositoryImpl> {
    private final Provider<Context> contextProvider;
    private final Provider<ProvisionResponseHandler> localDataSourceProvider;

    public ProvisionRepositoryImpl_Factory(Provider<Context> provider, Provider<ProvisionResponseHandler> provider2) {
        this.contextProvider = provider;
        this.localDataSourceProvider = provider2;
    }

    public static ProvisionRepositoryImpl_Factory create(Provider<Context> provider, Provider<ProvisionResponseHandler> provider2) {
        return new ProvisionRepositoryImpl_Factory(provider, provider2);
    }

    @Override
    public ProvisionRepositoryImpl get() {
        ProvisionRepositoryImpl provisionRepositoryImpl = new ProvisionRepositoryImpl(this.contextProvider.get());
        ProvisionRepositoryInjector.injectLocalDataSource(provisionRepositoryImpl, DoubleCheck.lazy(this.localDataSourceProvider));
        return provisionRepositoryImpl;
    }
}
