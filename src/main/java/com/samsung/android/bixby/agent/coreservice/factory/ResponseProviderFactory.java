/*
 * Provides a RecognitionSession by handing a PlatformResponseHandler, resolved from its provider
 * on each get(), to CoreServiceModule2.asRendererCallback. The handler has the type that
 * RequestResponseModule.createStreamHandler builds, and provideInstance rejects a null result from
 * the module.
 */
package com.samsung.android.bixby.agent.coreservice.factory;

import com.samsung.android.bixby.agent.platform.PlatformResponseHandler;
import com.samsung.android.bixby.agent.platform.RecognitionSession;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ResponseProviderFactory implements Factory<RecognitionSession> {
    private final CoreServiceModule2 module;
    private final Provider<PlatformResponseHandler> platformResponseHandlerProvider;

    public ResponseProviderFactory(CoreServiceModule2 module, Provider<PlatformResponseHandler> platformResponseHandlerProvider) {
        this.module = module;
        this.platformResponseHandlerProvider = platformResponseHandlerProvider;
    }

    public static ResponseProviderFactory create(CoreServiceModule2 module,
                                                 Provider<PlatformResponseHandler> platformResponseHandlerProvider) {
        return new ResponseProviderFactory(module, platformResponseHandlerProvider);
    }

    public static RecognitionSession provideInstance(CoreServiceModule2 module, PlatformResponseHandler platformResponseHandlerProvider) {
        return Preconditions.checkNotNull(
                module.asRendererCallback(platformResponseHandlerProvider),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public RecognitionSession get() {
        // Resolves the handler and calls the module anew on every call; no RecognitionSession is
        // kept here.
        return provideInstance(module, platformResponseHandlerProvider.get());
    }
}
