/*
 * Builds NavigationUseCase, returned by getSuggestionStore on the entry point, from the
 * ConversationSource its provider yields and the module's createSuggestionStore. The component
 * wraps this factory in DoubleCheck. The first getSuggestionStore call creates the use case,
 * creating the shared data source too if it does not exist yet, and later calls reuse it.
 */
package com.samsung.android.bixby.agent.conversation.injection;

import com.samsung.android.bixby.agent.conversation.data.provider.ConversationSource;
import com.samsung.android.bixby.agent.conversation.usecase.NavigationUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SuggestionStoreFactory implements Factory<NavigationUseCase> {

    private final ConversationProvidesModule module;

    private final Provider<ConversationSource> dataSourceProvider;

    public SuggestionStoreFactory(ConversationProvidesModule module,
                                  Provider<ConversationSource> dataSourceProvider) {
        this.module = module;
        this.dataSourceProvider = dataSourceProvider;
    }

    public static SuggestionStoreFactory create(ConversationProvidesModule module,
                                                Provider<ConversationSource> dataSourceProvider) {
        return new SuggestionStoreFactory(module, dataSourceProvider);
    }

    public static NavigationUseCase createSuggestionStore(ConversationProvidesModule module,
                                                          ConversationSource dataSource) {
        // Throws NullPointerException with this message when the module returns null.
        return Preconditions.checkNotNull(
                module.createSuggestionStore(dataSource),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public NavigationUseCase get() {
        // Calling get() on this factory directly skips the component's cache and makes a new
        // object.
        return createSuggestionStore(module, dataSourceProvider.get());
    }
}
