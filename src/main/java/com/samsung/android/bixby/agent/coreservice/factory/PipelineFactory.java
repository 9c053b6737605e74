/*
 * Builds a PaymentGatewaySubscriber through CoreServiceModule.createDispatcher from an
 * HttpService, an ExtendedVoiceServiceController and a RequestSubmitter. Each get() resolves the
 * three providers in that order and calls the static proxyProvideClient, which throws a
 * NullPointerException rather than return a null subscriber. The factory holds no instance of its
 * own, so each get() asks the module again, and any reuse comes from the module or the providers.
 */
package com.samsung.android.bixby.agent.coreservice.factory;

import com.samsung.android.bixby.agent.cookie.HttpService;
import com.samsung.android.bixby.agent.coreservice.payment.PaymentGatewaySubscriber;
import com.samsung.android.bixby.agent.request.RequestSubmitter;
import com.samsung.android.bixby.agent.api.ExtendedVoiceServiceController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PipelineFactory implements Factory<PaymentGatewaySubscriber> {
    private final CoreServiceModule module;

    /**
     * Supplies the HttpService, createDispatcher's first argument.
     */
    private final Provider<HttpService> clientProvider;

    private final Provider<ExtendedVoiceServiceController> settingsProvider;

    /**
     * Supplies the RequestSubmitter, passed to createDispatcher after the controller.
     */
    private final Provider<RequestSubmitter> cacheProvider;

    public PipelineFactory(CoreServiceModule module, Provider<HttpService> clientProvider,
                           Provider<ExtendedVoiceServiceController> settingsProvider,
                           Provider<RequestSubmitter> cacheProvider) {
        this.module = module;
        this.clientProvider = clientProvider;
        this.settingsProvider = settingsProvider;
        this.cacheProvider = cacheProvider;
    }

    public static PipelineFactory create(CoreServiceModule module,
                                         Provider<HttpService> clientProvider,
                                         Provider<ExtendedVoiceServiceController> settingsProvider,
                                         Provider<RequestSubmitter> cacheProvider) {
        return new PipelineFactory(module, clientProvider, settingsProvider, cacheProvider);
    }

    /**
     * Static form usable with already resolved arguments; the module's createDispatcher does the
     * work, and only a null return is handled here.
     */
    public static PaymentGatewaySubscriber proxyProvideClient(CoreServiceModule instance,
                                                              HttpService client,
                                                              ExtendedVoiceServiceController settings,
                                                              RequestSubmitter cache) {
        return Preconditions.checkNotNull(instance.createDispatcher(client, settings, cache), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public PaymentGatewaySubscriber get() {
        return proxyProvideClient(module, clientProvider.get(), settingsProvider.get(), cacheProvider.get());
    }
}
