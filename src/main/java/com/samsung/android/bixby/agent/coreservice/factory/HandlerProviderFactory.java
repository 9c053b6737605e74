/*
 * Builds ClientEventHandlers from five collaborators: the on-device connection, the controller,
 * the renderer command requester, the history and the quick command decision handler. Each one
 * comes from its own provider and is resolved when get() runs. It is then passed by position into
 * provideInstance, which forwards it to the module in the same order. The quick command decision
 * handler has the type that ExecutorProviderFactory produces.
 */
package com.samsung.android.bixby.agent.coreservice.factory;

import com.samsung.android.bixby.agent.coreservice.eventhandler.ClientEventHandlers;
import com.samsung.android.bixby.agent.history.BixbyHistory;
import com.samsung.android.bixby.agent.ondevice.OnDeviceCesConnection;
import com.samsung.android.bixby.agent.quickcommand.QuickCommandDecisionHandler;
import com.samsung.android.bixby.agent.renderer.RendererCommandRequester;
import com.samsung.android.bixby.agent.api.ExtendedVoiceServiceController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for ClientEventHandlers. It holds no instance, so every get() goes back to
 * EventHandlerModule.createClientEventHandlers.
 */
public final class HandlerProviderFactory implements Factory<ClientEventHandlers> {
    private final EventHandlerModule module;
    private final Provider<OnDeviceCesConnection> connectionProvider;
    private final Provider<ExtendedVoiceServiceController> controllerProvider;
    private final Provider<RendererCommandRequester> rendererCommandRequesterProvider;
    private final Provider<BixbyHistory> historyProvider;
    /**
     * Resolved last in get(), after the history; the module receives it as its fifth argument.
     */
    private final Provider<QuickCommandDecisionHandler> quickCommandDecisionHandlerProvider;

    public HandlerProviderFactory(EventHandlerModule module, Provider<OnDeviceCesConnection> connectionProvider,
                           Provider<ExtendedVoiceServiceController> controllerProvider,
                           Provider<RendererCommandRequester> rendererCommandRequesterProvider,
                           Provider<BixbyHistory> historyProvider,
                           Provider<QuickCommandDecisionHandler> quickCommandDecisionHandlerProvider) {
        this.module = module;
        this.connectionProvider = connectionProvider;
        this.controllerProvider = controllerProvider;
        this.rendererCommandRequesterProvider = rendererCommandRequesterProvider;
        this.historyProvider = historyProvider;
        this.quickCommandDecisionHandlerProvider = quickCommandDecisionHandlerProvider;
    }

    /**
     * Only stores the five providers and calls none of them, so any work behind them waits until
     * get().
     */
    public static HandlerProviderFactory create(EventHandlerModule module,
                                          Provider<OnDeviceCesConnection> connectionProvider,
                                          Provider<ExtendedVoiceServiceController> controllerProvider,
                                          Provider<RendererCommandRequester> rendererCommandRequesterProvider,
                                          Provider<BixbyHistory> historyProvider,
                                          Provider<QuickCommandDecisionHandler> quickCommandDecisionHandlerProvider) {
        return new HandlerProviderFactory(
                module, connectionProvider, controllerProvider, rendererCommandRequesterProvider, historyProvider,
                quickCommandDecisionHandlerProvider);
    }

    /**
     * Unlike the fields, the parameters here are plain instances, so the construction can run with
     * values already in hand. The module result must not be null: checkNotNull throws a
     * NullPointerException with the message below.
     */
    public static ClientEventHandlers provideInstance(EventHandlerModule module,
                                                      OnDeviceCesConnection connection,
                                                      ExtendedVoiceServiceController controller,
                                                      RendererCommandRequester rendererCommandRequester,
                                                      BixbyHistory history,
                                                      QuickCommandDecisionHandler quickCommandDecisionHandler) {
        return Preconditions.checkNotNull(
                module.createClientEventHandlers(connection, controller, rendererCommandRequester, history,
                        quickCommandDecisionHandler),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ClientEventHandlers get() {
        // Providers are asked left to right: connection, controller, renderer command requester,
        // history, then the quick command decision handler. An exception from one stops the rest,
        // and no ClientEventHandlers is built.
        return provideInstance(module, connectionProvider.get(), controllerProvider.get(),
                rendererCommandRequesterProvider.get(), historyProvider.get(), quickCommandDecisionHandlerProvider.get());
    }
}
