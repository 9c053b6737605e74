/*
 * Supplies a NavigationBack through CoreServiceModule2.createSessionManager, which takes the
 * history, the controller and the on-device connection. get() resolves the three providers in that
 * order on each call and passes them to provideInstance. provideInstance performs the module call
 * and turns a null result into an exception.
 */
package com.samsung.android.bixby.agent.coreservice.factory;

import com.samsung.android.bixby.agent.history.BixbyHistory;
import com.samsung.android.bixby.agent.history.NavigationBack;
import com.samsung.android.bixby.agent.ondevice.OnDeviceCesConnection;
import com.samsung.android.bixby.agent.api.ExtendedVoiceServiceController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SessionProviderFactory implements Factory<NavigationBack> {
    private final CoreServiceModule2 module;
    private final Provider<BixbyHistory> historyProvider;
    private final Provider<ExtendedVoiceServiceController> controllerProvider;
    private final Provider<OnDeviceCesConnection> connectionProvider;

    /**
     * Stores the providers without calling them, so nothing they supply is created until get()
     * runs.
     */
    public SessionProviderFactory(CoreServiceModule2 module, Provider<BixbyHistory> historyProvider, Provider<ExtendedVoiceServiceController> controllerProvider, Provider<OnDeviceCesConnection> connectionProvider) {
        this.module = module;
        this.historyProvider = historyProvider;
        this.controllerProvider = controllerProvider;
        this.connectionProvider = connectionProvider;
    }

    public static SessionProviderFactory create(CoreServiceModule2 module, Provider<BixbyHistory> historyProvider,
                                                Provider<ExtendedVoiceServiceController> controllerProvider, Provider<OnDeviceCesConnection> connectionProvider) {
        return new SessionProviderFactory(module, historyProvider, controllerProvider, connectionProvider);
    }

    /**
     * The parameters are resolved values despite their Provider suffix; a null NavigationBack from
     * the module causes a NullPointerException with the message below.
     */
    public static NavigationBack provideInstance(CoreServiceModule2 module, BixbyHistory historyProvider,
                                                     ExtendedVoiceServiceController controllerProvider, OnDeviceCesConnection connectionProvider) {
        return Preconditions.checkNotNull(
                module.createSessionManager(historyProvider, controllerProvider, connectionProvider),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public NavigationBack get() {
        // History is resolved first, then the controller, then the connection; if one provider
        // throws, the later ones are not called.
        return provideInstance(module, historyProvider.get(), controllerProvider.get(), connectionProvider.get());
    }
}
