/*
 * Creates the ConversationSource that every use case in the component shares. get() pulls a
 * Context from its provider and hands it to ConversationModule.provideDataSource, which builds a
 * CesServiceConnector. The component caches this factory's output, so the connector is made once
 * and the context is read only on that first call.
 */
package com.samsung.android.bixby.agent.conversation.injection;

import android.content.Context;

import com.samsung.android.bixby.agent.conversation.data.provider.ConversationSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ConversationDataSourceFactory implements Factory<ConversationSource> {

    private final ConversationModule module;

    private final Provider<Context> contextProvider;

    public ConversationDataSourceFactory(ConversationModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static ConversationDataSourceFactory create(ConversationModule module, Provider<Context> contextProvider) {
        return new ConversationDataSourceFactory(module, contextProvider);
    }

    public static ConversationSource provideDataSource(ConversationModule module, Context context) {
        // Throws NullPointerException with this message if the module yields null.
        return Preconditions.checkNotNull(module.provideDataSource(context),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ConversationSource get() {
        return provideDataSource(module, contextProvider.get());
    }
}
