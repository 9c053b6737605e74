/*
 * Wires the conversation object graph and injects it into ConversationEntryPoint. builder()
 * creates the default modules, the constructor runs initialize to chain one provider per type, and
 * inject gives the entry point a Lazy over each provider. Every provider except the context one is
 * wrapped in DoubleCheck, so each type keeps its first created instance per component and shares
 * it with all dependants. Nothing is constructed until an entry-point getter first resolves its
 * Lazy.
 */
package com.samsung.android.bixby.agent.conversation.injection;

import android.content.Context;

import com.samsung.android.bixby.agent.conversation.data.provider.ConversationSource;
import com.samsung.android.bixby.agent.conversation.usecase.AppLaunchUseCase;
import com.samsung.android.bixby.agent.conversation.usecase.AsrUseCase;
import com.samsung.android.bixby.agent.conversation.usecase.CapsuleUseCase;
import com.samsung.android.bixby.agent.conversation.usecase.DriverCommandUseCase;
import com.samsung.android.bixby.agent.conversation.usecase.ErrorUseCase;
import com.samsung.android.bixby.agent.conversation.usecase.HintUseCase;
import com.samsung.android.bixby.agent.conversation.usecase.NavigationUseCase;
import com.samsung.android.bixby.agent.conversation.usecase.RendererUseCase;
import com.samsung.android.bixby.agent.conversation.usecase.TtsUseCase;
import com.samsung.android.bixby.agent.conversation.usecase.UnderstandingUseCase;
import com.samsung.android.bixby.agent.common.tts.TtsPlayer;

import dagger.internal.DoubleCheck;
import javax.inject.Provider;

public final class DaggerConversationComponent implements ConversationComponent {

    /**
     * Provider fields are assigned only in initialize and then read by inject. Each caching one
     * holds the single instance for this component.
     */
    private Provider<TtsUseCase> repositoryProvider;

    private Provider<AppLaunchUseCase> conversationManagerProvider;

    private Provider<AsrUseCase> historyStoreProvider;

    private Provider<CapsuleUseCase> messageStoreProvider;

    private Provider<Context> contextProvider;

    private Provider<ConversationSource> dataSourceProvider;

    private Provider<ErrorUseCase> shortcutStoreProvider;

    private Provider<HintUseCase> actionStoreProvider;

    private Provider<NavigationUseCase> suggestionStoreProvider;

    private Provider<RendererUseCase> resultStoreProvider;

    private Provider<DriverCommandUseCase> settingsStoreProvider;

    private Provider<TtsPlayer> preferenceStoreProvider;

    private Provider<UnderstandingUseCase> sessionCacheProvider;

    private DaggerConversationComponent(ConversationModule module, ConversationProvidesModule objectModule) {
        initialize(module, objectModule);
    }

    /**
     * Returns an already built component with default modules, not a Builder.
     * ConversationEntryPoint calls inject on it directly.
     */
    public static ConversationComponent builder() {
        return new Builder().build();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ConversationModule module, final ConversationProvidesModule objectModule) {
        // The context is looked up on every request; all other dependencies are cached once created.
        this.contextProvider = ContextFactory.create(module);
        // Each factory captures the provider fields as they stand when create is called, so each
        // line must come after the providers it passes. Moving the repository line below the
        // conversation manager's would give ConversationManagerFactory a null provider, which
        // throws NullPointerException on first use.
        this.dataSourceProvider = DoubleCheck.provider(ConversationDataSourceFactory.create(module, contextProvider));
        // One TtsPlayer is cached and shared by the single TtsUseCase.
        this.preferenceStoreProvider = DoubleCheck.provider(PreferenceStoreFactory.create(module));
        this.repositoryProvider = DoubleCheck.provider(RepositoryFactory.create(objectModule, dataSourceProvider, preferenceStoreProvider));
        // AppLaunchUseCase receives the same cached data source and TtsUseCase instances that
        // getDataSource and getRepository return.
        this.conversationManagerProvider =
                DoubleCheck.provider(ConversationManagerFactory.create(objectModule, dataSourceProvider, repositoryProvider));
        // The remaining use cases depend only on the data source, so their order among themselves
        // does not matter.
        this.historyStoreProvider =
                DoubleCheck.provider(HistoryStoreFactory.create(objectModule, dataSourceProvider));
        this.sessionCacheProvider = DoubleCheck.provider(
                SessionCacheFactory.create(objectModule, dataSourceProvider));
        this.messageStoreProvider =
                DoubleCheck.provider(MessageStoreFactory.create(objectModule, dataSourceProvider));
        this.suggestionStoreProvider =
                DoubleCheck.provider(SuggestionStoreFactory.create(objectModule, dataSourceProvider));
        this.resultStoreProvider =
                DoubleCheck.provider(ResultStoreFactory.create(objectModule, dataSourceProvider));
        this.shortcutStoreProvider =
                DoubleCheck.provider(ShortcutStoreFactory.create(objectModule, dataSourceProvider));
        this.actionStoreProvider =
                DoubleCheck.provider(ActionStoreFactory.create(objectModule, dataSourceProvider));
        this.settingsStoreProvider =
                DoubleCheck.provider(SettingsStoreFactory.create(objectModule, dataSourceProvider));
    }

    @Override
    public void inject(ConversationEntryPoint conversationEntryPoint) {
        injectConversationEntryPoint(conversationEntryPoint);
    }

    private ConversationEntryPoint injectConversationEntryPoint(ConversationEntryPoint instance) {
        // Each setter receives DoubleCheck.lazy over a caching provider. Creation waits until the
        // getter runs, and every Lazy for a type yields the same instance. For example, the
        // dataSource field's Lazy returns the same connector the use cases were built with.
        ConversationFieldInjector.setDataSource(instance, DoubleCheck.lazy(dataSourceProvider));
        ConversationFieldInjector.setRepository(instance, DoubleCheck.lazy(repositoryProvider));
        ConversationFieldInjector.setConversationManager(instance, DoubleCheck.lazy(conversationManagerProvider));
        ConversationFieldInjector.setHistoryStore(instance, DoubleCheck.lazy(historyStoreProvider));
        ConversationFieldInjector.setSessionCache(instance, DoubleCheck.lazy(sessionCacheProvider));
        ConversationFieldInjector.setMessageStore(instance, DoubleCheck.lazy(messageStoreProvider));
        ConversationFieldInjector.setSuggestionStore(instance, DoubleCheck.lazy(suggestionStoreProvider));
        ConversationFieldInjector.setResultStore(instance, DoubleCheck.lazy(resultStoreProvider));
        ConversationFieldInjector.setShortcutStore(instance, DoubleCheck.lazy(shortcutStoreProvider));
        ConversationFieldInjector.setActionStore(instance, DoubleCheck.lazy(actionStoreProvider));
        ConversationFieldInjector.setSettingsStore(instance, DoubleCheck.lazy(settingsStoreProvider));
        return instance;
    }

    /**
     * Holds the two modules. It has no setters, so build always falls back to new default
     * instances.
     */
    public static final class Builder {

        private ConversationModule module;

        private ConversationProvidesModule objectModule;

        private Builder() {
        }

        public ConversationComponent build() {
            // A null module means none was supplied, so a default ConversationModule is created;
            // the same holds for the provides module below.
            if (module == null) {
                this.module = new ConversationModule();
            }
            if (objectModule == null) {
                this.objectModule = new ConversationProvidesModule();
            }
            return new DaggerConversationComponent(module, objectModule);
        }
    }
}
