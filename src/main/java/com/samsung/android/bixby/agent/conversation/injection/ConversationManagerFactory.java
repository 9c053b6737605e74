/*
 * Builds AppLaunchUseCase, the one use case here with two dependencies. get() resolves the
 * ConversationSource provider and then the TtsUseCase provider, and passes both to the module's
 * createConversationManager. In the component both providers cache, so the manager shares the same
 * data source that the TtsUseCase was built from.
 */
package com.samsung.android.bixby.agent.conversation.injection;

import com.samsung.android.bixby.agent.conversation.data.provider.ConversationSource;
import com.samsung.android.bixby.agent.conversation.usecase.AppLaunchUseCase;
import com.samsung.android.bixby.agent.conversation.usecase.TtsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ConversationManagerFactory implements Factory<AppLaunchUseCase> {

    private final ConversationProvidesModule module;

    private final Provider<ConversationSource> dataSourceProvider;

    private final Provider<TtsUseCase> repositoryProvider;

    public ConversationManagerFactory(ConversationProvidesModule module,
                                      Provider<ConversationSource> dataSourceProvider,
                                      Provider<TtsUseCase> repositoryProvider) {
        this.module = module;
        this.dataSourceProvider = dataSourceProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static ConversationManagerFactory create(ConversationProvidesModule module,
                                                    Provider<ConversationSource> dataSourceProvider,
                                                    Provider<TtsUseCase> repositoryProvider) {
        return new ConversationManagerFactory(module, dataSourceProvider, repositoryProvider);
    }

    public static AppLaunchUseCase createConversationManager(ConversationProvidesModule module,
                                                             ConversationSource dataSource,
                                                             TtsUseCase repository) {
        // A null from the module throws NullPointerException with this message instead of being
        // returned.
        return Preconditions.checkNotNull(
                module.createConversationManager(dataSource, repository),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public AppLaunchUseCase get() {
        // The data source is resolved before the repository. RepositoryFactory asks the same
        // cached data-source provider, so the first call creates the connector once and both
        // arguments refer to it.
        return createConversationManager(module, dataSourceProvider.get(), repositoryProvider.get());
    }
}
