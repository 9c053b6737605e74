/*
 * Produces EaEventHandlers on demand: get() resolves the controller provider and then the history
 * provider and passes both values through provideInstance to the event handler module, failing if
 * the module gives back null.
 */
package com.samsung.android.bixby.agent.coreservice.factory;

import com.samsung.android.bixby.agent.coreservice.eventhandler.EaEventHandlers;
import com.samsung.android.bixby.agent.history.BixbyHistory;
import com.samsung.android.bixby.agent.api.ExtendedVoiceServiceController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for EaEventHandlers, built by EventHandlerModule.createEaEventHandlers. Unlike the
 * ClientEventHandlers factory, it takes only the controller and the history.
 */
public final class ModuleProviderFactory implements Factory<EaEventHandlers> {
    private final EventHandlerModule module;
    private final Provider<ExtendedVoiceServiceController> controllerProvider;
    private final Provider<BixbyHistory> historyProvider;

    public ModuleProviderFactory(EventHandlerModule module, Provider<ExtendedVoiceServiceController> controllerProvider,
                                 Provider<BixbyHistory> historyProvider) {
        this.module = module;
        this.controllerProvider = controllerProvider;
        this.historyProvider = historyProvider;
    }

    /**
     * Static counterpart of the constructor; it stores the providers without resolving or checking
     * them.
     */
    public static ModuleProviderFactory create(EventHandlerModule module,
                                               Provider<ExtendedVoiceServiceController> controllerProvider,
                                               Provider<BixbyHistory> historyProvider) {
        return new ModuleProviderFactory(module, controllerProvider, historyProvider);
    }

    public static EaEventHandlers provideInstance(EventHandlerModule module,
                                                         ExtendedVoiceServiceController controllerProvider,
                                                         BixbyHistory historyProvider) {
        return Preconditions.checkNotNull(
                module.createEaEventHandlers(controllerProvider, historyProvider),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public EaEventHandlers get() {
        // The controller provider is called before the history provider, and each call to get()
        // goes back to both providers and to the module.
        return provideInstance(module, controllerProvider.get(), historyProvider.get());
    }
}
