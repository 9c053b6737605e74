/*
 * Supplies a ConversationViewStateChecker by taking a Context from its provider on each get() and
 * passing it to ServiceModule.createConversationViewStateChecker. provideInstance holds the module
 * call and its null check, so the same construction can run with a Context already in hand.
 */
package com.samsung.android.bixby.agent.coreservice.factory;

import android.content.Context;

import com.samsung.android.bixby.agent.coreservice.conversation.ConversationViewStateChecker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConversationViewStateCheckerProviderFactory implements Factory<ConversationViewStateChecker> {
    private final ServiceModule module;
    private final Provider<Context> contextProvider;

    public ConversationViewStateCheckerProviderFactory(ServiceModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static ConversationViewStateCheckerProviderFactory create(ServiceModule module,
                                          Provider<Context> contextProvider) {
        return new ConversationViewStateCheckerProviderFactory(module, contextProvider);
    }

    public static ConversationViewStateChecker provideInstance(ServiceModule module,
                                                                      Context contextProvider) {
        return Preconditions.checkNotNull(
                module.createConversationViewStateChecker(contextProvider),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ConversationViewStateChecker get() {
        // Nothing is cached here: each call resolves the Context again and calls the module again.
        return provideInstance(module, contextProvider.get());
    }
}
