/*
 * Produces DriverCommandUseCase, which the entry point exposes as getSettingsStore: get() obtains
 * a ConversationSource from its provider and passes it to
 * ConversationProvidesModule.createSettingsStore. The static method lets the same construction run
 * without providers.
 */
package com.samsung.android.bixby.agent.conversation.injection;

import com.samsung.android.bixby.agent.conversation.data.provider.ConversationSource;
import com.samsung.android.bixby.agent.conversation.usecase.DriverCommandUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SettingsStoreFactory implements Factory<DriverCommandUseCase> {

    private final ConversationProvidesModule module;

    private final Provider<ConversationSource> dataSourceProvider;

    public SettingsStoreFactory(ConversationProvidesModule module,
                                Provider<ConversationSource> dataSourceProvider) {
        this.module = module;
        this.dataSourceProvider = dataSourceProvider;
    }

    public static SettingsStoreFactory create(ConversationProvidesModule module,
                                              Provider<ConversationSource> dataSourceProvider) {
        return new SettingsStoreFactory(module, dataSourceProvider);
    }

    public static DriverCommandUseCase createSettingsStore(ConversationProvidesModule module,
                                                           ConversationSource dataSource) {
        // Throws NullPointerException with this message if the module returns null instead of an
        // instance.
        return Preconditions.checkNotNull(
                module.createSettingsStore(dataSource),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public DriverCommandUseCase get() {
        // In the component this provider is cached, so the source is the same connector passed to
        // every other use case.
        return createSettingsStore(module, dataSourceProvider.get());
    }
}
