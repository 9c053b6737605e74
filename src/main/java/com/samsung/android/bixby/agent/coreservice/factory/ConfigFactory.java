/*
 * Produces a VivRequestContext.ConversationSource by asking
 * RequestResponseModule.createTokenSource to build it from an ExtendedVoiceServiceController,
 * taken from the stored provider at each get().
 */
package com.samsung.android.bixby.agent.coreservice.factory;

import com.samsung.android.bixby.agent.viv.stream.VivRequestContext;
import com.samsung.android.bixby.agent.api.ExtendedVoiceServiceController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for VivRequestContext.ConversationSource via RequestResponseModule.createTokenSource.
 * Nothing is cached between get() calls.
 */
public final class ConfigFactory implements Factory<VivRequestContext.ConversationSource> {
    private final RequestResponseModule module;

    /**
     * Controller handed to createTokenSource; it is fetched anew on every get(), so its scoping
     * decides whether sources share one controller.
     */
    private final Provider<ExtendedVoiceServiceController> settingsProvider;

    public ConfigFactory(RequestResponseModule module,
                         Provider<ExtendedVoiceServiceController> settingsProvider) {
        this.module = module;
        this.settingsProvider = settingsProvider;
    }

    /**
     * Static equivalent of the constructor; it resolves nothing.
     */
    public static ConfigFactory create(RequestResponseModule module,
                                       Provider<ExtendedVoiceServiceController> settingsProvider) {
        return new ConfigFactory(module, settingsProvider);
    }

    public static VivRequestContext.ConversationSource proxyProvideConfig(RequestResponseModule instance,
                                                                          ExtendedVoiceServiceController settings) {
        // checkNotNull turns a null from createTokenSource into a NullPointerException with this
        // message instead of returning it.
        return Preconditions.checkNotNull(instance.createTokenSource(settings), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public VivRequestContext.ConversationSource get() {
        return proxyProvideConfig(module, settingsProvider.get());
    }
}
