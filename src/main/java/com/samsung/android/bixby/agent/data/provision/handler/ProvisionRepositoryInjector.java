/*
 * Assigns the lazy handler to ProvisionRepositoryImpl's package-private field after the repository
 * is built.
 */
package com.samsung.android.bixby.agent.data.provision.handler;

import dagger.Lazy;

public final class ProvisionRepositoryInjector {
    public static void injectLocalDataSource(ProvisionRepositoryImpl provisionRepositoryImpl, Lazy<ProvisionResponseHandler> provider) {
        provisionRepositoryImpl.localDataSource = provider;
    }
}
