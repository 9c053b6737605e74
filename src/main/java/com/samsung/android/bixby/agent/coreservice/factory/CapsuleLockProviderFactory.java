/*
 * Supplies a CapsuleLock by resolving the controller, history and on-device connection providers
 * on each get() and passing them, in that order, to ServiceModule.createCapsuleLock. create and
 * the constructor only hold the providers, and provideInstance carries out the module call with a
 * null check.
 */
package com.samsung.android.bixby.agent.coreservice.factory;

import com.samsung.android.bixby.agent.coreservice.conversation.CapsuleLock;
import com.samsung.android.bixby.agent.history.BixbyHistory;
import com.samsung.android.bixby.agent.ondevice.OnDeviceCesConnection;
import com.samsung.android.bixby.agent.api.ExtendedVoiceServiceController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CapsuleLockProviderFactory implements Factory<CapsuleLock> {
    /**
     * The three provider fields mirror the createCapsuleLock parameters one to one.
     */
    private final ServiceModule module;
    private final Provider<ExtendedVoiceServiceController> controllerProvider;
    private final Provider<BixbyHistory> historyProvider;
    private final Provider<OnDeviceCesConnection> connectionProvider;

    public CapsuleLockProviderFactory(ServiceModule module, Provider<ExtendedVoiceServiceController> controllerProvider,
                            Provider<BixbyHistory> historyProvider, Provider<OnDeviceCesConnection> connectionProvider) {
        this.module = module;
        this.controllerProvider = controllerProvider;
        this.historyProvider = historyProvider;
        this.connectionProvider = connectionProvider;
    }

    public static CapsuleLockProviderFactory create(ServiceModule module, Provider<ExtendedVoiceServiceController> controllerProvider,
                                          Provider<BixbyHistory> historyProvider, Provider<OnDeviceCesConnection> connectionProvider) {
        return new CapsuleLockProviderFactory(module, controllerProvider, historyProvider, connectionProvider);
    }

    public static CapsuleLock provideInstance(ServiceModule module,
                                                         ExtendedVoiceServiceController controllerProvider,
                                                         BixbyHistory historyProvider,
                                                         OnDeviceCesConnection connectionProvider) {
        return Preconditions.checkNotNull(
                module.createCapsuleLock(controllerProvider, historyProvider, connectionProvider),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public CapsuleLock get() {
        // Every call asks all three providers again and calls the module again; this class keeps
        // no instance between calls.
        return provideInstance(module, controllerProvider.get(), historyProvider.get(), connectionProvider.get());
    }
}
