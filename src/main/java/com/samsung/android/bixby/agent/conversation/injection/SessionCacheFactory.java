/*
 * Builds UnderstandingUseCase, the object behind getSessionCache on the entry point, by resolving
 * a ConversationSource and passing it to the module's createSessionCache. The component caches
 * this factory through DoubleCheck, so the use case is made on the first getSessionCache call,
 * using the shared data source.
 */
package com.samsung.android.bixby.agent.conversation.injection;

import com.samsung.android.bixby.agent.conversation.data.provider.ConversationSource;
import com.samsung.android.bixby.agent.conversation.usecase.UnderstandingUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SessionCacheFactory implements Factory<UnderstandingUseCase> {

    private final ConversationProvidesModule module;

    private final Provider<ConversationSource> dataSourceProvider;

    public SessionCacheFactory(ConversationProvidesModule module,
                               Provider<ConversationSource> dataSourceProvider) {
        this.module = module;
        this.dataSourceProvider = dataSourceProvider;
    }

    public static SessionCacheFactory create(ConversationProvidesModule module,
                                             Provider<ConversationSource> dataSourceProvider) {
        return new SessionCacheFactory(module, dataSourceProvider);
    }

    public static UnderstandingUseCase createSessionCache(ConversationProvidesModule module,
                                                          ConversationSource dataSource) {
        // Preconditions.checkNotNull turns a null from the module into a NullPointerException with
        // this message.
        return Preconditions.checkNotNull(
                module.createSessionCache(dataSource),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public UnderstandingUseCase get() {
        // The provider is resolved first; if creating the data source throws, no use case is
        // built.
        return createSessionCache(module, dataSourceProvider.get());
    }
}
