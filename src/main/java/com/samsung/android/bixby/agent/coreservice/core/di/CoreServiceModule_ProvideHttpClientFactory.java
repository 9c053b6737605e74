/*
 * Factory for the HTTP client: get calls the static helper, which asks the module for a client and
 * throws NullPointerException with the non-@Nullable message if it gets null.
 */
package com.samsung.android.bixby.agent.coreservice.core.di;

import com.samsung.android.bixby.agent.http.IHttpClientWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("squid:S1192")
public final class CoreServiceModule_ProvideHttpClientFactory implements Factory<IHttpClientWrapper> {
    public final CoreServiceModule module;

    public CoreServiceModule_ProvideHttpClientFactory(CoreServiceModule module) {
        this.module = module;
    }

    @Override
    public IHttpClientWrapper get() {
        // The module builds a new OkHttpClientWrapper each time, so repeated get calls return
        // separate clients.
        return provideHttpClient(module);
    }

    public static CoreServiceModule_ProvideHttpClientFactory create(CoreServiceModule module) {
        return new CoreServiceModule_ProvideHttpClientFactory(module);
    }

    public static IHttpClientWrapper provideHttpClient(CoreServiceModule instance) {
        return Preconditions.checkNotNull(instance.provideHttpClient(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
