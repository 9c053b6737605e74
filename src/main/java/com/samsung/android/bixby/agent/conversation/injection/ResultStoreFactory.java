/*
 * Creates RendererUseCase for the injection component: get() resolves the ConversationSource
 * provider and passes it to ConversationProvidesModule.createResultStore. The component wraps this
 * factory in DoubleCheck, so getResultStore on the entry point returns one shared instance built
 * on the shared data source.
 */
package com.samsung.android.bixby.agent.conversation.injection;

import com.samsung.android.bixby.agent.conversation.data.provider.ConversationSource;
import com.samsung.android.bixby.agent.conversation.usecase.RendererUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ResultStoreFactory implements Factory<RendererUseCase> {

    private final ConversationProvidesModule module;

    private final Provider<ConversationSource> dataSourceProvider;

    public ResultStoreFactory(ConversationProvidesModule module,
                              Provider<ConversationSource> dataSourceProvider) {
        this.module = module;
        this.dataSourceProvider = dataSourceProvider;
    }

    public static ResultStoreFactory create(ConversationProvidesModule module,
                                            Provider<ConversationSource> dataSourceProvider) {
        return new ResultStoreFactory(module, dataSourceProvider);
    }

    public static RendererUseCase createResultStore(ConversationProvidesModule module,
                                                    ConversationSource dataSource) {
        // A null result from the module throws NullPointerException with this message, so a caller
        // never receives null.
        return Preconditions.checkNotNull(
                module.createResultStore(dataSource),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public RendererUseCase get() {
        // Without that caching, each call would produce a new RendererUseCase.
        return createResultStore(module, dataSourceProvider.get());
    }
}
