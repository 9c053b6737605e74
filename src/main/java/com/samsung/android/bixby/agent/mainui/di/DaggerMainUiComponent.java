/*
 * Wires the main UI object graph with Dagger. build fills in default modules, the constructor runs
 * initialize once to chain one Provider per dependency, and inject hands MainUiStore a Lazy for
 * each. Every provider except the app context is wrapped in DoubleCheck, so its factory runs at
 * most once per component and later calls reuse that object. As a result, a single CesSource
 * reaches every use case, and TtsUseCase is shared with AppLaunchUseCase.
 */
package com.samsung.android.bixby.agent.mainui.di;

import android.content.Context;

import com.samsung.android.bixby.agent.mainui.data.source.CesSource;
import com.samsung.android.bixby.agent.mainui.data.source.ServerTtsSource;
import com.samsung.android.bixby.agent.mainui.domain.AppLaunchUseCase;
import com.samsung.android.bixby.agent.mainui.domain.AsrUseCase;
import com.samsung.android.bixby.agent.mainui.domain.CapsuleUseCase;
import com.samsung.android.bixby.agent.mainui.domain.ErrorUseCase;
import com.samsung.android.bixby.agent.mainui.domain.NavigationUseCase;
import com.samsung.android.bixby.agent.mainui.domain.RendererUseCase;
import com.samsung.android.bixby.agent.mainui.domain.TtsUseCase;
import com.samsung.android.bixby.agent.mainui.domain.UnderstandingUseCase;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class DaggerMainUiComponent implements MainUiComponent {
    /**
     * This provider is not memoized, so each get asks MainUiModule for the application context
     * again. Its only consumer here is the memoized CesSource provider, so the context is fetched
     * once per component.
     */
    public Provider<Context> provideAppContextProvider;
    public Provider<CesSource> provideCesServiceProvider;
    public Provider<ServerTtsSource> providerServerTtsSourceProvider;
    public Provider<TtsUseCase> provideTtsUseCaseProvider;
    public Provider<AppLaunchUseCase> provideAppLaunchUseCaseProvider;
    public Provider<AsrUseCase> provideAsrUseCaseProvider;
    public Provider<UnderstandingUseCase> provideUnderstandingUseCaseProvider;
    public Provider<CapsuleUseCase> provideCapsuleUseCaseProvider;
    public Provider<NavigationUseCase> provideNavigationUseCaseProvider;
    public Provider<RendererUseCase> providerRendererUseCaseProvider;
    public Provider<ErrorUseCase> providerErrorUseCaseProvider;

    private DaggerMainUiComponent(MainUiModule mainUiModule, UseCaseModule useCaseModule) {
        initialize(mainUiModule, useCaseModule);
    }

    /**
     * Builds with default modules, since nothing sets a module on a fresh Builder.
     */
    public static MainUiComponent create() {
        return new Builder().build();
    }

    @SuppressWarnings("unchecked")
    public final void initialize(final MainUiModule mainUiModule, final UseCaseModule useCaseModule) {
        // Order matters: each provider is built from providers assigned above it. Moving a line up
        // would pass a still-null field into a factory.
        this.provideAppContextProvider = MainUiModule_ProvideAppContextFactory.create(mainUiModule);
        this.provideCesServiceProvider =
                DoubleCheck.provider(
                        MainUiModule_ProvideCesServiceFactory.create(
                                mainUiModule, provideAppContextProvider));
        this.providerServerTtsSourceProvider =
                DoubleCheck.provider(MainUiModule_ProviderServerTtsSourceFactory.create(mainUiModule));
        // TtsUseCase draws on both memoized sources, so it gets the same CesSource instance that
        // the other use cases receive.
        this.provideTtsUseCaseProvider =
                DoubleCheck.provider(
                        UseCaseModule_ProvideTtsUseCaseFactory.create(useCaseModule, provideCesServiceProvider, providerServerTtsSourceProvider));
        // AppLaunchUseCase receives the memoized TTS provider, so it shares the TtsUseCase
        // instance that MainUiStore exposes.
        this.provideAppLaunchUseCaseProvider =
                DoubleCheck.provider(
                        UseCaseModule_ProvideAppLaunchUseCaseFactory.create(
                                useCaseModule, provideCesServiceProvider, provideTtsUseCaseProvider));
        this.provideAsrUseCaseProvider =
                DoubleCheck.provider(
                        UseCaseModule_ProvideAsrUseCaseFactory.create(useCaseModule, provideCesServiceProvider));
        this.provideUnderstandingUseCaseProvider =
                DoubleCheck.provider(
                        UseCaseModule_ProvideUnderstandingUseCaseFactory.create(
                                useCaseModule, provideCesServiceProvider));
        this.provideCapsuleUseCaseProvider =
                DoubleCheck.provider(
                        UseCaseModule_ProvideCapsuleUseCaseFactory.create(useCaseModule, provideCesServiceProvider));
        this.provideNavigationUseCaseProvider =
                DoubleCheck.provider(
                        UseCaseModule_ProvideNavigationUseCaseFactory.create(
                                useCaseModule, provideCesServiceProvider));
        this.providerRendererUseCaseProvider =
                DoubleCheck.provider(UseCaseModule_ProviderRendererUseCaseFactory.create(useCaseModule, provideCesServiceProvider));
        this.providerErrorUseCaseProvider =
                DoubleCheck.provider(UseCaseModule_ProviderErrorUseCaseFactory.create(useCaseModule, provideCesServiceProvider));
    }

    @Override
    public void inject(MainUiStore mainUiStore) {
        injectMainUiStore(mainUiStore);
    }

    /**
     * Wraps each memoized provider in DoubleCheck.lazy, so nothing is built until a store getter
     * first calls get. Repeated gets return the object that the provider holds.
     */
    public final MainUiStore injectMainUiStore(MainUiStore instance) {
        MainUiStore_MembersInjector.injectMConnector(instance, DoubleCheck.lazy(provideCesServiceProvider));
        MainUiStore_MembersInjector.injectMTtsUseCase(instance, DoubleCheck.lazy(provideTtsUseCaseProvider));
        MainUiStore_MembersInjector.injectMAppLaunchUseCase(instance, DoubleCheck.lazy(provideAppLaunchUseCaseProvider));
        MainUiStore_MembersInjector.injectMAsrUseCase(instance, DoubleCheck.lazy(provideAsrUseCaseProvider));
        MainUiStore_MembersInjector.injectMUnderstandingUseCase(
                instance, DoubleCheck.lazy(provideUnderstandingUseCaseProvider));
        MainUiStore_MembersInjector.injectMCapsuleUseCase(instance, DoubleCheck.lazy(provideCapsuleUseCaseProvider));
        MainUiStore_MembersInjector.injectMNavigationUseCase(instance, DoubleCheck.lazy(provideNavigationUseCaseProvider));
        MainUiStore_MembersInjector.injectMRendererUseCase(instance, DoubleCheck.lazy(providerRendererUseCaseProvider));
        MainUiStore_MembersInjector.injectMErrorUseCase(instance, DoubleCheck.lazy(providerErrorUseCaseProvider));
        return instance;
    }

    /**
     * Holds optional module instances. Any field left null is replaced by a default-constructed
     * module in build.
     */
    public static final class Builder {
        public MainUiModule mainUiModule;
        public UseCaseModule useCaseModule;

        /**
         * The constructor is private, so a Builder is only made through create. Its module fields
         * stay null, and build supplies the defaults.
         */
        private Builder() {
        }

        public MainUiComponent build() {
            // These null checks make a missing module fall back to its no-argument constructor
            // instead of failing.
            if (mainUiModule == null) {
                this.mainUiModule = new MainUiModule();
            }
            if (useCaseModule == null) {
                this.useCaseModule = new UseCaseModule();
            }
            return new DaggerMainUiComponent(mainUiModule, useCaseModule);
        }
    }
}
