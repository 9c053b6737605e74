/*
 * Builds a ReadyListener through CoreServiceModule.createReadyListener from eleven collaborators.
 * These include the Context, the renderer manager and command requester, an Android Handler, the
 * recognition session, the controller, the history, the request creator, the switchable supplier,
 * the thread pool manager and the request submitter. create and the constructor only keep the
 * providers. get() resolves each of them once per call and hands the values to provideInstance,
 * which makes the module call and rejects null. The argument order is the same in get(),
 * provideInstance and the module method, so adding or moving a dependency means changing all three
 * together.
 */
package com.samsung.android.bixby.agent.coreservice.factory;

import android.content.Context;
import android.os.Handler;

import com.samsung.android.bixby.agent.coreservice.lifecycle.ReadyListener;
import com.samsung.android.bixby.agent.coreservice.lifecycle.ThreadPoolManager;
import com.samsung.android.bixby.agent.renderer2.RendererManager;
import com.samsung.android.bixby.agent.history.BixbyHistory;
import com.samsung.android.bixby.agent.platform.RecognitionSession;
import com.samsung.android.bixby.agent.renderer.RendererCommandRequester;
import com.samsung.android.bixby.agent.request.BixbyRequestCreator;
import com.samsung.android.bixby.agent.request.RequestSubmitter;
import com.samsung.android.bixby.agent.provider.SwitchableSupplier;
import com.samsung.android.bixby.agent.api.ExtendedVoiceServiceController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ManagerProviderFactory implements Factory<ReadyListener> {
    /**
     * The module instance that owns createReadyListener; every ReadyListener this factory returns
     * comes from it.
     */
    private final CoreServiceModule module;
    private final Provider<Context> contextProvider;
    private final Provider<RendererManager> rendererManagerProvider;
    private final Provider<RendererCommandRequester> rendererCommandRequesterProvider;
    /**
     * Supplies an android.os.Handler; this class does not decide which thread it posts to.
     */
    private final Provider<Handler> handlerProvider;
    private final Provider<RecognitionSession> recognitionSessionProvider;
    private final Provider<ExtendedVoiceServiceController> controllerProvider;
    private final Provider<BixbyHistory> historyProvider;
    /**
     * Gives the BixbyRequestCreator, the type that RequestResponseModule.createInformationService
     * assembles.
     */
    private final Provider<BixbyRequestCreator> requestCreatorProvider;
    /**
     * Gives the SwitchableSupplier, the type that RequestResponseModule.createPairProvider returns
     * over two lazily created cloud request senders.
     */
    private final Provider<SwitchableSupplier> switchableSupplierProvider;
    private final Provider<ThreadPoolManager> threadPoolManagerProvider;
    private final Provider<RequestSubmitter> requestSubmitterProvider;

    /**
     * Assignment only: the twelve arguments are stored unchecked, so a null provider fails later,
     * when get() calls it.
     */
    public ManagerProviderFactory(CoreServiceModule module,
                           Provider<Context> contextProvider,
                           Provider<RendererManager> rendererManagerProvider,
                           Provider<RendererCommandRequester> rendererCommandRequesterProvider,
                           Provider<Handler> handlerProvider,
                           Provider<RecognitionSession> recognitionSessionProvider,
                           Provider<ExtendedVoiceServiceController> controllerProvider,
                           Provider<BixbyHistory> historyProvider,
                           Provider<BixbyRequestCreator> requestCreatorProvider,
                           Provider<SwitchableSupplier> switchableSupplierProvider,
                           Provider<ThreadPoolManager> threadPoolManagerProvider,
                           Provider<RequestSubmitter> requestSubmitterProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.rendererManagerProvider = rendererManagerProvider;
        this.rendererCommandRequesterProvider = rendererCommandRequesterProvider;
        this.handlerProvider = handlerProvider;
        this.recognitionSessionProvider = recognitionSessionProvider;
        this.controllerProvider = controllerProvider;
        this.historyProvider = historyProvider;
        this.requestCreatorProvider = requestCreatorProvider;
        this.switchableSupplierProvider = switchableSupplierProvider;
        this.threadPoolManagerProvider = threadPoolManagerProvider;
        this.requestSubmitterProvider = requestSubmitterProvider;
    }


    /**
     * Static counterpart of the constructor with the same parameter order; it adds no validation.
     */
    public static ManagerProviderFactory create(CoreServiceModule module,
                                                Provider<Context> contextProvider,
                                                Provider<RendererManager> rendererManagerProvider,
                                                Provider<RendererCommandRequester> rendererCommandRequesterProvider,
                                                Provider<Handler> handlerProvider,
                                                Provider<RecognitionSession> recognitionSessionProvider,
                                                Provider<ExtendedVoiceServiceController> controllerProvider,
                                                Provider<BixbyHistory> historyProvider,
                                                Provider<BixbyRequestCreator> requestCreatorProvider,
                                                Provider<SwitchableSupplier> switchableSupplierProvider,
                                                Provider<ThreadPoolManager> threadPoolManagerProvider,
                                                Provider<RequestSubmitter> requestSubmitterProvider) {
        return new ManagerProviderFactory(module, contextProvider, rendererManagerProvider,
                rendererCommandRequesterProvider, handlerProvider, recognitionSessionProvider, controllerProvider, historyProvider,
                requestCreatorProvider, switchableSupplierProvider, threadPoolManagerProvider, requestSubmitterProvider);
    }

    public static ReadyListener provideInstance(CoreServiceModule module,
                                                Context contextProvider,
                                                RendererManager rendererManagerProvider,
                                                RendererCommandRequester rendererCommandRequesterProvider,
                                                Handler handlerProvider,
                                                RecognitionSession recognitionSessionProvider,
                                                ExtendedVoiceServiceController controllerProvider,
                                                BixbyHistory historyProvider,
                                                BixbyRequestCreator requestCreatorProvider,
                                                SwitchableSupplier switchableSupplierProvider,
                                                ThreadPoolManager threadPoolManagerProvider,
                                                RequestSubmitter requestSubmitterProvider) {
        return Preconditions.checkNotNull(
                module.createReadyListener(contextProvider, rendererManagerProvider, rendererCommandRequesterProvider, handlerProvider,
                        recognitionSessionProvider, controllerProvider, historyProvider,
                        requestCreatorProvider, switchableSupplierProvider, threadPoolManagerProvider,
                        requestSubmitterProvider),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ReadyListener get() {
        // All eleven providers are resolved before the module runs, left to right in field order,
        // starting with the Context and ending with the request submitter. If any provider throws,
        // the remaining ones are not asked and no ReadyListener is made. Unlike the
        // SummaryReporter in the error handler factory, none of these dependencies is wrapped
        // lazily.
        return provideInstance(module, contextProvider.get(), rendererManagerProvider.get(), rendererCommandRequesterProvider.get(),
                handlerProvider.get(), recognitionSessionProvider.get(), controllerProvider.get(), historyProvider.get(),
                requestCreatorProvider.get(), switchableSupplierProvider.get(), threadPoolManagerProvider.get(), requestSubmitterProvider.get());
    }
}
