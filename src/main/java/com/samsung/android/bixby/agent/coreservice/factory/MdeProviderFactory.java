/*
 * Supplies an MdeMessageExecutor through CoreServiceModule.createMdeMessageExecutor. On each get()
 * the request submitter, controller and history are resolved straight away. The CloudService
 * provider is wrapped in a Lazy instead, so the cloud service is obtained only when the executor
 * first asks for it.
 */
package com.samsung.android.bixby.agent.coreservice.factory;

import com.samsung.android.bixby.agent.coreservice.mde.MdeMessageExecutor;
import com.samsung.android.bixby.agent.history.BixbyHistory;
import com.samsung.android.bixby.agent.request.CloudService;
import com.samsung.android.bixby.agent.request.RequestSubmitter;
import com.samsung.android.bixby.agent.api.ExtendedVoiceServiceController;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MdeProviderFactory implements Factory<MdeMessageExecutor> {
    private final CoreServiceModule module;
    private final Provider<CloudService> cloudServiceProvider;
    private final Provider<RequestSubmitter> requestSubmitterProvider;
    private final Provider<ExtendedVoiceServiceController> controllerProvider;
    private final Provider<BixbyHistory> historyProvider;

    /**
     * The parameter names differ from the fields: actionGatewayProvider is stored as
     * requestSubmitterProvider and bixbyHistoryProvider as historyProvider.
     */
    public MdeProviderFactory(CoreServiceModule module, Provider<CloudService> cloudServiceProvider,
                              Provider<RequestSubmitter> actionGatewayProvider, Provider<ExtendedVoiceServiceController> controllerProvider,
                              Provider<BixbyHistory> bixbyHistoryProvider) {
        this.module = module;
        this.cloudServiceProvider = cloudServiceProvider;
        this.requestSubmitterProvider = actionGatewayProvider;
        this.controllerProvider = controllerProvider;
        this.historyProvider = bixbyHistoryProvider;
    }

    public static MdeProviderFactory create(CoreServiceModule module, Provider<CloudService> cloudServiceProvider,
                                            Provider<RequestSubmitter> actionGatewayProvider, Provider<ExtendedVoiceServiceController> controllerProvider,
                                            Provider<BixbyHistory> bixbyHistoryProvider) {
        return new MdeProviderFactory(module, cloudServiceProvider, actionGatewayProvider,
                controllerProvider, bixbyHistoryProvider);
    }

    /**
     * Takes the cloud service as a Lazy and the rest as values; a null executor from the module
     * causes a NullPointerException with the message below.
     */
    public static MdeMessageExecutor provideInstance(CoreServiceModule module, Lazy<CloudService> cloudServiceProvider,
                                                     RequestSubmitter actionGatewayProvider, ExtendedVoiceServiceController controllerProvider,
                                                     BixbyHistory bixbyHistoryProvider) {
        return Preconditions.checkNotNull(
                module.createMdeMessageExecutor(cloudServiceProvider, actionGatewayProvider, controllerProvider, bixbyHistoryProvider),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public MdeMessageExecutor get() {
        // DoubleCheck.lazy makes a new wrapper on each call, so every executor built here gets its
        // own Lazy, which calls the CloudService provider at most once.
        return provideInstance(module, DoubleCheck.lazy(cloudServiceProvider), requestSubmitterProvider.get(),
                controllerProvider.get(), historyProvider.get());
    }
}
