/*
 * Builds TtsUseCase from two providers: get() resolves the ConversationSource, then the TtsPlayer,
 * and passes both to the module's createRepository. The component caches this factory's output and
 * ConversationManagerFactory reads it, so one TtsUseCase serves both getRepository and the
 * AppLaunchUseCase.
 */
package com.samsung.android.bixby.agent.conversation.injection;

import com.samsung.android.bixby.agent.common.tts.TtsPlayer;
import com.samsung.android.bixby.agent.conversation.data.provider.ConversationSource;
import com.samsung.android.bixby.agent.conversation.usecase.TtsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RepositoryFactory implements Factory<TtsUseCase> {

    private final ConversationProvidesModule module;

    private final Provider<ConversationSource> dataSourceProvider;

    /**
     * Supplies the UiTtsPlayer from ConversationModule. In the component it is cached, so repeated
     * get() calls here share one player.
     */
    private final Provider<TtsPlayer> preferenceStoreProvider;

    public RepositoryFactory(ConversationProvidesModule module,
                             Provider<ConversationSource> dataSourceProvider,
                             Provider<TtsPlayer> preferenceStoreProvider) {
        this.module = module;
        this.dataSourceProvider = dataSourceProvider;
        this.preferenceStoreProvider = preferenceStoreProvider;
    }

    public static RepositoryFactory create(ConversationProvidesModule module,
                                           Provider<ConversationSource> dataSourceProvider,
                                           Provider<TtsPlayer> preferenceStoreProvider) {
        return new RepositoryFactory(module, dataSourceProvider, preferenceStoreProvider);
    }

    public static TtsUseCase createRepository(ConversationProvidesModule module,
                                              ConversationSource dataSource,
                                              TtsPlayer preferenceStore) {
        // A null TtsUseCase from the module throws NullPointerException with this message.
        return Preconditions.checkNotNull(
                module.createRepository(dataSource, preferenceStore),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public TtsUseCase get() {
        // Both providers are resolved on every call. Only the component's DoubleCheck wrapping
        // stops this from creating new objects each time.
        return createRepository(module, dataSourceProvider.get(), preferenceStoreProvider.get());
    }
}
