/*
 * Turns a module and a settings provider into a RendererCommandRequester. get() resolves the
 * provider and hands the result, with the module, to the static proxyProvideSession. That method
 * calls createStateListener and null-checks the result.
 */
package com.samsung.android.bixby.agent.coreservice.factory;

import com.samsung.android.bixby.agent.renderer.RendererCommandRequester;
import com.samsung.android.bixby.agent.api.ExtendedVoiceServiceController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for RendererCommandRequester via CoreServiceModule2.createStateListener. Nothing
 * is cached, so each get() calls the module again.
 */
public final class RendererCommandRequesterFactory implements Factory<RendererCommandRequester> {
    private final CoreServiceModule2 module;

    /**
     * Not resolved at construction, only when get() runs.
     */
    private final Provider<ExtendedVoiceServiceController> settingsProvider;

    public RendererCommandRequesterFactory(CoreServiceModule2 module,
                           Provider<ExtendedVoiceServiceController> settingsProvider) {
        this.module = module;
        this.settingsProvider = settingsProvider;
    }

    /**
     * Does the same as the constructor.
     */
    public static RendererCommandRequesterFactory create(CoreServiceModule2 module,
                                         Provider<ExtendedVoiceServiceController> settingsProvider) {
        return new RendererCommandRequesterFactory(module, settingsProvider);
    }

    /**
     * Static, so a component can call it with a settings object it already holds, without a
     * factory instance.
     */
    public static RendererCommandRequester proxyProvideSession(CoreServiceModule2 instance,
                                                              ExtendedVoiceServiceController settings) {
        // A null from the module fails here with NullPointerException rather than being injected.
        return Preconditions.checkNotNull(instance.createStateListener(settings), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public RendererCommandRequester get() {
        // The provider is resolved before the module is called, once for each get().
        return proxyProvideSession(module, settingsProvider.get());
    }
}
