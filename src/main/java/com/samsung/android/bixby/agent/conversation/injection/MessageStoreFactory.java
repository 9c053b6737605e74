/*
 * Produces CapsuleUseCase objects: get() fetches the current ConversationSource from its provider
 * and hands it to ConversationProvidesModule.createMessageStore. The static createMessageStore can
 * also be called directly with an explicit module and source, without providers.
 */
package com.samsung.android.bixby.agent.conversation.injection;

import com.samsung.android.bixby.agent.conversation.data.provider.ConversationSource;
import com.samsung.android.bixby.agent.conversation.usecase.CapsuleUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MessageStoreFactory implements Factory<CapsuleUseCase> {

    private final ConversationProvidesModule module;

    private final Provider<ConversationSource> dataSourceProvider;

    public MessageStoreFactory(ConversationProvidesModule module,
                               Provider<ConversationSource> dataSourceProvider) {
        this.module = module;
        this.dataSourceProvider = dataSourceProvider;
    }

    public static MessageStoreFactory create(ConversationProvidesModule module,
                                             Provider<ConversationSource> dataSourceProvider) {
        return new MessageStoreFactory(module, dataSourceProvider);
    }

    public static CapsuleUseCase createMessageStore(ConversationProvidesModule module,
                                                    ConversationSource dataSource) {
        // Rejects a null from the module by throwing NullPointerException with this message.
        return Preconditions.checkNotNull(
                module.createMessageStore(dataSource),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public CapsuleUseCase get() {
        // Because the component caches the data-source provider, the source passed here is the
        // same connector every other use case receives.
        return createMessageStore(module, dataSourceProvider.get());
    }
}
