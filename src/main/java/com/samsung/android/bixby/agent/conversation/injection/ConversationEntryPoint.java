/*
 * Exposes the conversation use cases and the data source through a process-wide singleton whose
 * fields DaggerConversationComponent fills during construction. Each field holds a Lazy, so a
 * getter builds its object only on first use. Later calls, and other use cases that depend on the
 * same type, get the instance the component cached. For example, the first getConversationManager
 * call creates the data source, then the TtsUseCase it needs, then the AppLaunchUseCase itself.
 */
package com.samsung.android.bixby.agent.conversation.injection;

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

import dagger.Lazy;

public class ConversationEntryPoint {

    Lazy<AppLaunchUseCase> conversationManager;

    Lazy<AsrUseCase> historyStore;

    Lazy<UnderstandingUseCase> sessionCache;

    Lazy<CapsuleUseCase> messageStore;

    Lazy<ConversationSource> dataSource;

    Lazy<ErrorUseCase> shortcutStore;

    Lazy<HintUseCase> actionStore;

    Lazy<NavigationUseCase> suggestionStore;

    Lazy<RendererUseCase> resultStore;

    Lazy<DriverCommandUseCase> settingsStore;

    Lazy<TtsUseCase> repository;

    /*package-private*/
    ConversationEntryPoint() {
        // Each construction builds its own component, so an instance created again within the
        // package would own a separate data source and separate use cases.
        DaggerConversationComponent.builder().inject(this);
    }

    public static ConversationEntryPoint getInstance() {
        return Holder.instance;
    }

    public AppLaunchUseCase getConversationManager() {
        return conversationManager.get();
    }

    public AsrUseCase getHistoryStore() {
        return historyStore.get();
    }

    public CapsuleUseCase getMessageStore() {
        return messageStore.get();
    }

    public ConversationSource getDataSource() {
        return dataSource.get();
    }

    public ErrorUseCase getShortcutStore() {
        return shortcutStore.get();
    }

    public HintUseCase getActionStore() {
        return actionStore.get();
    }

    public NavigationUseCase getSuggestionStore() {
        return suggestionStore.get();
    }

    public RendererUseCase getResultStore() {
        return resultStore.get();
    }

    public DriverCommandUseCase getSettingsStore() {
        return settingsStore.get();
    }

    public TtsUseCase getRepository() {
        return repository.get();
    }

    public UnderstandingUseCase getSessionCache() {
        return sessionCache.get();
    }

    // Holds the singleton, created on first access.
    private static class Holder {
        /**
         * The JVM initializes this field once, under its class-initialization lock, so concurrent
         * first calls to getInstance share one object. If the constructor throws, later accesses
         * fail with NoClassDefFoundError.
         */
        private static final ConversationEntryPoint instance = new ConversationEntryPoint();
    }
}
