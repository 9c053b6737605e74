/*
 * Builds HintUseCase instances for the injection component by pairing the module's
 * createActionStore with a ConversationSource provider. The component wraps one of these in
 * DoubleCheck, so get() normally runs once per component. Each direct call here resolves the data
 * source afresh and asks the module for a new object.
 */
package com.samsung.android.bixby.agent.conversation.injection;

import com.samsung.android.bixby.agent.conversation.data.provider.ConversationSource;
import com.samsung.android.bixby.agent.conversation.usecase.HintUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ActionStoreFactory implements Factory<HintUseCase> {

    private final ConversationProvidesModule module;

    private final Provider<ConversationSource> dataSourceProvider;

    public ActionStoreFactory(ConversationProvidesModule module,
                              Provider<ConversationSource> dataSourceProvider) {
        this.module = module;
        this.dataSourceProvider = dataSourceProvider;
    }

    public static ActionStoreFactory create(ConversationProvidesModule module,
                                            Provider<ConversationSource> dataSourceProvider) {
        return new ActionStoreFactory(module, dataSourceProvider);
    }

    public static HintUseCase createActionStore(ConversationProvidesModule module,
                                                ConversationSource dataSource) {
        // Preconditions.checkNotNull throws NullPointerException with this message if the module
        // returns null, so callers never receive a null use case.
        return Preconditions.checkNotNull(
                module.createActionStore(dataSource),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public HintUseCase get() {
        return createActionStore(module, dataSourceProvider.get());
    }
}
