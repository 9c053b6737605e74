/*
 * Builds a new ProvisionResponseHandler for Dagger on every get() call, using the current Context.
 * It then sets the handler's preferences through LocalDataSourceInjector. The preferences provider
 * is wrapped with DoubleCheck.lazy, so no ProvisionPreferences is requested until the handler
 * first uses it, and that instance is then reused by that handler.
 */
package com.samsung.android.bixby.agent.data.provision.handler;

import android.content.Context;

import com.samsung.android.bixby.agent.data.provision.handler.store.ProvisionPreferences;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalDataSourceFactory implements Factory<ProvisionResponseHandler> {
    private final Provider<Context> contextProvider;
    private final Provider<ProvisionPreferences> repositoryProvider;

    public LocalDataSourceFactory(Provider<Context> provider, Provider<ProvisionPreferences> provider2) {
        this.contextProvider = provider;
        this.repositoryProvider = provider2;
    }

    public static LocalDataSourceFactory create(Provider<Context> provider, Provider<ProvisionPreferences> provider2) {
        return new LocalDataSourceFactory(provider, provider2);
    }

    @Override
    public ProvisionResponseHandler get() {
        ProvisionResponseHandler newLocalDataSource = new ProvisionResponseHandler(this.contextProvider.get());
        // Injection comes after construction because the preferences are set as a field on the
        // finished handler, not passed to its constructor.
        LocalDataSourceInjector.injectProvider(newLocalDataSource, DoubleCheck.lazy(this.repositoryProvider));
        return newLocalDataSource;
    }
}
