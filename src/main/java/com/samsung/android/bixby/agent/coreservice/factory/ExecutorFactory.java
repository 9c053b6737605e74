/*
 * Assembles a ResponseDispatcher by passing a TTS manager, a platform response handler, a
 * quick-command decision handler and a quick-command delegator to
 * RequestResponseModule.createResponseHandler. get() resolves the four providers in that order and
 * forwards them, together with the module, to the static provideResponseDispatcher, where a null
 * module result becomes a NullPointerException. create is a static equivalent of the constructor.
 */
package com.samsung.android.bixby.agent.coreservice.factory;

import com.samsung.android.bixby.agent.coreservice.conversation.QuickCommandDelegator;
import com.samsung.android.bixby.agent.platform.PlatformResponseHandler;
import com.samsung.android.bixby.agent.quickcommand.QuickCommandDecisionHandler;
import com.samsung.android.bixby.agent.viv.stream.ResponseDispatcher;
import com.samsung.android.bixby.agent.tts.TtsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for ResponseDispatcher via RequestResponseModule.createResponseHandler. All four
 * handlers are required up front, and nothing is cached between get() calls.
 */
public final class ExecutorFactory implements Factory<ResponseDispatcher> {
    private final RequestResponseModule module;

    private final Provider<TtsManager> ttsManagerProvider;

    /**
     * Supplies the PlatformResponseHandler that createResponseHandler receives as its second
     * argument.
     */
    private final Provider<PlatformResponseHandler> responseHandlerProvider;

    private final Provider<QuickCommandDecisionHandler> decisionHandlerProvider;

    /**
     * Supplies the QuickCommandDelegator, the last argument to createResponseHandler.
     */
    private final Provider<QuickCommandDelegator> delegatorProvider;

    public ExecutorFactory(RequestResponseModule module, Provider<TtsManager> ttsManagerProvider,
                           Provider<PlatformResponseHandler> responseHandlerProvider,
                           Provider<QuickCommandDecisionHandler> decisionHandlerProvider,
                           Provider<QuickCommandDelegator> delegatorProvider) {
        this.module = module;
        this.ttsManagerProvider = ttsManagerProvider;
        this.responseHandlerProvider = responseHandlerProvider;
        this.decisionHandlerProvider = decisionHandlerProvider;
        this.delegatorProvider = delegatorProvider;
    }

    public static ExecutorFactory create(RequestResponseModule module, Provider<TtsManager> ttsManagerProvider,
                                         Provider<PlatformResponseHandler> responseHandlerProvider,
                                         Provider<QuickCommandDecisionHandler> decisionHandlerProvider,
                                         Provider<QuickCommandDelegator> delegatorProvider) {
        return new ExecutorFactory(module, ttsManagerProvider, responseHandlerProvider, decisionHandlerProvider, delegatorProvider);
    }

    /**
     * Takes each dependency already resolved, so a caller holding instances can skip the providers
     * entirely.
     */
    public static ResponseDispatcher provideResponseDispatcher(RequestResponseModule instance,
                                                               TtsManager ttsManager,
                                                               PlatformResponseHandler responseHandler,
                                                               QuickCommandDecisionHandler decisionHandler,
                                                               QuickCommandDelegator delegator) {
        return Preconditions.checkNotNull(instance.createResponseHandler(ttsManager, responseHandler, decisionHandler, delegator), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ResponseDispatcher get() {
        // Every call resolves all four providers before the module runs, so an exception from any
        // of them, for example the delegator's, prevents the dispatcher from being built.
        return provideResponseDispatcher(module, ttsManagerProvider.get(), responseHandlerProvider.get(), decisionHandlerProvider.get(), delegatorProvider.get());
    }
}
