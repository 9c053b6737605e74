/*
 * Provides a ResponseListener by passing the RequestSubmitter from its provider to
 * CoreServiceModule2.createUpdateProvider on each get(), and throws if the module returns null.
 */
package com.samsung.android.bixby.agent.coreservice.factory;

import com.samsung.android.bixby.agent.coreservice.subscriber.ResponseListener;
import com.samsung.android.bixby.agent.request.RequestSubmitter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PolicyProviderFactory implements Factory<ResponseListener> {
    private final CoreServiceModule2 module;
    private final Provider<RequestSubmitter> requestSubmitterProvider;

    public PolicyProviderFactory(CoreServiceModule2 module, Provider<RequestSubmitter> requestSubmitterProvider) {
        this.module = module;
        this.requestSubmitterProvider = requestSubmitterProvider;
    }

    public static PolicyProviderFactory create(CoreServiceModule2 module, Provider<RequestSubmitter> requestSubmitterProvider) {
        return new PolicyProviderFactory(module, requestSubmitterProvider);
    }

    public static ResponseListener provideInstance(CoreServiceModule2 module, RequestSubmitter requestSubmitterProvider) {
        return Preconditions.checkNotNull(
                module.createUpdateProvider(requestSubmitterProvider),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ResponseListener get() {
        // Resolves the submitter anew and calls the module again on each call; nothing is cached
        // here.
        return provideInstance(module, requestSubmitterProvider.get());
    }
}
