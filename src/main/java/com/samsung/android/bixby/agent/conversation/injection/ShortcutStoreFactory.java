/*
 * Creates ErrorUseCase, which the entry point exposes through getShortcutStore, by resolving a
 * ConversationSource and passing it to the module's createShortcutStore. Because the component
 * wraps it in DoubleCheck, this normally runs once per component, on first use.
 */
package com.samsung.android.bixby.agent.conversation.injection;

import com.samsung.android.bixby.agent.conversation.data.provider.ConversationSource;
import com.samsung.android.bixby.agent.conversation.usecase.ErrorUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ShortcutStoreFactory implements Factory<ErrorUseCase> {

    private final ConversationProvidesModule module;

    private final Provider<ConversationSource> dataSourceProvider;

    public ShortcutStoreFactory(ConversationProvidesModule module,
                                Provider<ConversationSource> dataSourceProvider) {
        this.module = module;
        this.dataSourceProvider = dataSourceProvider;
    }

    public static ShortcutStoreFactory create(ConversationProvidesModule module,
                                              Provider<ConversationSource> dataSourceProvider) {
        return new ShortcutStoreFactory(module, dataSourceProvider);
    }

    public static ErrorUseCase createShortcutStore(ConversationProvidesModule module,
                                                   ConversationSource dataSource) {
        // A null from the module raises NullPointerException with this message, so the failure
        // shows up when the use case is first requested.
        return Preconditions.checkNotNull(
                module.createShortcutStore(dataSource),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ErrorUseCase get() {
        // Each call resolves the provider again; without the component's cache it would give a new
        // ErrorUseCase every time.
        return createShortcutStore(module, dataSourceProvider.get());
    }
}
