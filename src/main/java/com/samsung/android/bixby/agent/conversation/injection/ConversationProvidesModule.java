/*
 * Constructs each conversation use case from its dependencies; the injection component calls these
 * through the per-type factories and caches each result. Every method returns a new object on each
 * call and stores nothing, so any sharing comes from the component's caching. Most use cases take
 * only the ConversationSource. TtsUseCase also takes a TtsPlayer, and AppLaunchUseCase takes a
 * TtsUseCase, which fixes the build order: data source, then TtsUseCase, then AppLaunchUseCase.
 */
package com.samsung.android.bixby.agent.conversation.injection;

import com.samsung.android.bixby.agent.common.tts.TtsPlayer;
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

public class ConversationProvidesModule {

    /**
     * Both arguments come from the component's caches, so the repository passed here was built on
     * the same dataSource.
     */
    AppLaunchUseCase createConversationManager(ConversationSource dataSource,
                                               TtsUseCase repository) {
        return new AppLaunchUseCase(dataSource, repository);
    }

    /**
     * The data source passed here is the component-wide one, shared with all other use cases.
     */
    AsrUseCase createHistoryStore(ConversationSource dataSource) {
        return new AsrUseCase(dataSource);
    }

    CapsuleUseCase createMessageStore(ConversationSource dataSource) {
        return new CapsuleUseCase(dataSource);
    }

    NavigationUseCase createSuggestionStore(ConversationSource dataSource) {
        return new NavigationUseCase(dataSource);
    }

    /**
     * The TtsPlayer argument is the UiTtsPlayer from ConversationModule.providePreferenceStore.
     */
    TtsUseCase createRepository(ConversationSource dataSource,
                                TtsPlayer preferenceStore) {
        return new TtsUseCase(dataSource, preferenceStore);
    }

    UnderstandingUseCase createSessionCache(ConversationSource dataSource) {
        return new UnderstandingUseCase(dataSource);
    }

    ErrorUseCase createShortcutStore(ConversationSource dataSource) {
        return new ErrorUseCase(dataSource);
    }

    HintUseCase createActionStore(ConversationSource dataSource) {
        return new HintUseCase(dataSource);
    }

    RendererUseCase createResultStore(ConversationSource dataSource) {
        return new RendererUseCase(dataSource);
    }

    DriverCommandUseCase createSettingsStore(ConversationSource dataSource) {
        return new DriverCommandUseCase(dataSource);
    }
}
