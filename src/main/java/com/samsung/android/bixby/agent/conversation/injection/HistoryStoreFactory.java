/*
 * Builds AsrUseCase for the component by resolving the ConversationSource provider on each get()
 * and passing it to the module's createHistoryStore. The component wraps this factory in
 * DoubleCheck, so in practice get() runs once and the result is shared.
 */
package com.samsung.android.bixby.agent.conversation.injection;

import com.samsung.android.bixby.agent.conversation.data.provider.ConversationSource;
import com.samsung.android.bixby.agent.conversation.usecase.AsrUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class HistoryStoreFactory implements Factory<AsrUseCase> {

    private final ConversationProvidesModule module;

    private final Provider<ConversationSource> dataSourceProvider;

    public HistoryStoreFactory(ConversationProvidesModule module,
                               Provider<ConversationSource> dataSourceProvider) {
        this.module = module;
        this.dataSourceProvider = dataSourceProvider;
    }

    public static HistoryStoreFactory create(ConversationProvidesModule module,
                                             Provider<ConversationSource> dataSourceProvider) {
        return new HistoryStoreFactory(module, dataSourceProvider);
    }

    public static AsrUseCase createHistoryStore(ConversationProvidesModule module,
                                                ConversationSource dataSource) {
        // Preconditions.checkNotNull throws NullPointerException with this message when the module
        // returns null, so the error shows up when the object is created, not later in a caller.
        return Preconditions.checkNotNull(
                module.createHistoryStore(dataSource),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public AsrUseCase get() {
        return createHistoryStore(module, dataSourceProvider.get());
    }
}
