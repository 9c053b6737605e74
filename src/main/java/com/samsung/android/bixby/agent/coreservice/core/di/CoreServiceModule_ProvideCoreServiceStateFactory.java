/*
 * Creates CoreServiceState from the core service and speech recognizer, each obtained from its own
 * provider during get, then built by the module and checked non-null by the static helper.
 */
package com.samsung.android.bixby.agent.coreservice.core.di;

import com.samsung.android.bixby.agent.api.ICoreServiceInternal;
import com.samsung.android.bixby.agent.coreservice.delegator.SpeechRecognizer;
import com.samsung.android.bixby.agent.coreservice.state.CoreServiceState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("squid:S1192")
public final class CoreServiceModule_ProvideCoreServiceStateFactory implements Factory<CoreServiceState> {
    public final CoreServiceModule module;

    /**
     * Holding providers instead of instances defers resolving both dependencies until get runs;
     * the constructor never asks either provider for a value.
     */
    public final Provider<ICoreServiceInternal> coreServiceProvider;

    public final Provider<SpeechRecognizer> speechRecognizerProvider;

    public CoreServiceModule_ProvideCoreServiceStateFactory(
            CoreServiceModule module,
            Provider<ICoreServiceInternal> coreServiceProvider,
            Provider<SpeechRecognizer> speechRecognizerProvider) {
        this.module = module;
        this.coreServiceProvider = coreServiceProvider;
        this.speechRecognizerProvider = speechRecognizerProvider;
    }

    @Override
    public CoreServiceState get() {
        // The core service is fetched before the speech recognizer, following argument evaluation
        // order; an exception from the first provider stops the second from being asked.
        return provideCoreServiceState(module, coreServiceProvider.get(), speechRecognizerProvider.get());
    }

    public static CoreServiceModule_ProvideCoreServiceStateFactory create(
            CoreServiceModule module,
            Provider<ICoreServiceInternal> coreServiceProvider,
            Provider<SpeechRecognizer> speechRecognizerProvider) {
        return new CoreServiceModule_ProvideCoreServiceStateFactory(module, coreServiceProvider, speechRecognizerProvider);
    }

    public static CoreServiceState provideCoreServiceState(CoreServiceModule instance,
            ICoreServiceInternal coreService, SpeechRecognizer speechRecognizer) {
        return Preconditions.checkNotNull(instance.provideCoreServiceState(coreService, speechRecognizer), "Cannot return null from a non-@Nullable @Provides method");
    }
}
