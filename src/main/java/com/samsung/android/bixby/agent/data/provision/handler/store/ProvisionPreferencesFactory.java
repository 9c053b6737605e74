/*
 * Dagger factory that builds a new ProvisionPreferences on every get. It asks the context provider
 * for a Context at that moment rather than at construction, and does no caching of its own.
 */
package com.samsung.android.bixby.agent.data.provision.handler.store;

import android.content.Context;

import dagger.internal.Factory;

public final class ProvisionPreferencesFactory implements Factory<ProvisionPreferences> {
    private final javax.inject.Provider<Context> contextProvider;

    public ProvisionPreferencesFactory(javax.inject.Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static ProvisionPreferencesFactory create(javax.inject.Provider<Context> contextProvider) {
        return new ProvisionPreferencesFactory(contextProvider);
    }

    @Override
    public ProvisionPreferences get() {
        return new ProvisionPreferences(contextProvider.get());
    }
}
