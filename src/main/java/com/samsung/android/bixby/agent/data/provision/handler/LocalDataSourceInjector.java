/*
 * Sets the preferences field of a ProvisionResponseHandler after it is built;
 * LocalDataSourceFactory calls it on each new handler.
 */
package com.samsung.android.bixby.agent.data.provision.handler;

import com.samsung.android.bixby.agent.data.provision.handler.store.ProvisionPreferences;

import dagger.Lazy;

public final class LocalDataSourceInjector {
    public static void injectProvider(ProvisionResponseHandler provisionResponseHandler, Lazy<ProvisionPreferences> provider) {
        provisionResponseHandler.preferencesProvider = provider;
    }
}
