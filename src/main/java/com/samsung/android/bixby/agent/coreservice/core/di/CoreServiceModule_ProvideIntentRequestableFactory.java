/*
 * Supplies IntentRequestable by fetching the RequestSubmitter from its provider on each get and
 * letting the module wrap its submitIntentRequest as a method reference; the static helper rejects
 * a null result with NullPointerException.
 */
package com.samsung.android.bixby.agent.coreservice.core.di;

import com.samsung.android.bixby.agent.connection.RequestSubmitter;
import com.samsung.android.bixby.agent.coreservice.subscription.viv.IntentRequestable;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("squid:S1192")
public final class CoreServiceModule_ProvideIntentRequestableFactory implements Factory<IntentRequestable> {
    public final CoreServiceModule module;

    /**
     * Resolved inside get, so the submitter is obtained only when an IntentRequestable is
     * requested.
     */
    public final Provider<RequestSubmitter> requestSubmitterProvider;

    public CoreServiceModule_ProvideIntentRequestableFactory(
            CoreServiceModule module,
            Provider<RequestSubmitter> requestSubmitterProvider) {
        this.module = module;
        this.requestSubmitterProvider = requestSubmitterProvider;
    }

    @Override
    public IntentRequestable get() {
        return provideIntentRequestable(module, requestSubmitterProvider.get());
    }

    public static CoreServiceModule_ProvideIntentRequestableFactory create(
            CoreServiceModule module,
            Provider<RequestSubmitter> requestSubmitterProvider) {
        return new CoreServiceModule_ProvideIntentRequestableFactory(module, requestSubmitterProvider);
    }

    public static IntentRequestable provideIntentRequestable(CoreServiceModule instance,
            RequestSubmitter requestSubmitter) {
        // A method reference is never null, so this check cannot fail for the current module body;
        // a null submitter would instead throw NullPointerException when the module binds the
        // method reference.
        return Preconditions.checkNotNull(instance.provideIntentRequestable(requestSubmitter), "Cannot return null from a non-@Nullable @Provides method");
    }
}
