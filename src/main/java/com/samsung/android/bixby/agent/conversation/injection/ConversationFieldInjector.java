/*
 * Assigns Lazy dependency holders to the package-private fields of a ConversationEntryPoint, with
 * one static setter per field. DaggerConversationComponent calls all eleven setters during
 * injection. A field left unset would make its getter throw NullPointerException. The setters only
 * store the reference: they neither check for null nor resolve the Lazy, so nothing is constructed
 * here.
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

public final class ConversationFieldInjector {

    public static void setConversationManager(ConversationEntryPoint instance,
                                              Lazy<AppLaunchUseCase> conversationManager) {
        // getConversationManager resolves the Lazy stored here. Resolving it also builds the data
        // source and the TtsUseCase that AppLaunchUseCase takes.
        instance.conversationManager = conversationManager;
    }

    public static void setHistoryStore(ConversationEntryPoint instance,
                                       Lazy<AsrUseCase> historyStore) {
        instance.historyStore = historyStore;
    }

    public static void setMessageStore(ConversationEntryPoint instance,
                                              Lazy<CapsuleUseCase> messageStore) {
        instance.messageStore = messageStore;
    }

    public static void setDataSource(ConversationEntryPoint instance,
                                     Lazy<ConversationSource> dataSource) {
        // This holder and every use case draw on the same cached provider, so the
        // ConversationSource a caller gets is the one the use cases were built with.
        instance.dataSource = dataSource;
    }

    public static void setShortcutStore(ConversationEntryPoint instance,
                                        Lazy<ErrorUseCase> shortcutStore) {
        instance.shortcutStore = shortcutStore;
    }

    public static void setActionStore(ConversationEntryPoint instance,
                                      Lazy<HintUseCase> actionStore) {
        instance.actionStore = actionStore;
    }

    public static void setSuggestionStore(ConversationEntryPoint instance,
                                          Lazy<NavigationUseCase> suggestionStore) {
        instance.suggestionStore = suggestionStore;
    }

    public static void setResultStore(ConversationEntryPoint instance,
                                      Lazy<RendererUseCase> resultStore) {
        instance.resultStore = resultStore;
    }

    public static void setSettingsStore(ConversationEntryPoint instance,
                                        Lazy<DriverCommandUseCase> settingsStore) {
        instance.settingsStore = settingsStore;
    }

    public static void setRepository(ConversationEntryPoint instance,
                                     Lazy<TtsUseCase> repository) {
        // Resolving this holder builds a TtsUseCase from the shared data source and the cached
        // TtsPlayer. The conversation manager reuses the same object.
        instance.repository = repository;
    }

    public static void setSessionCache(ConversationEntryPoint instance,
                                       Lazy<UnderstandingUseCase> sessionCache) {
        // Calling a setter again replaces the previous holder. Any instance already taken from the
        // old holder stays with whoever holds it.
        instance.sessionCache = sessionCache;
    }
}
