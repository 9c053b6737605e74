/*
 * Supplies the Android Context by calling ConversationModule.provideContext on every get(), caches
 * nothing itself, and rejects a null result.
 */
package com.samsung.android.bixby.agent.conversation.injection;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextFactory implements Factory<Context> {

    private final ConversationModule module;

    public ContextFactory(ConversationModule module) {
        this.module = module;
    }

    public static ContextFactory create(ConversationModule module) {
        return new ContextFactory(module);
    }

    public static Context provideContext(ConversationModule module) {
        // A null context from the module fails here with NullPointerException rather than reaching
        // CesServiceConnector.
        return Preconditions.checkNotNull(module.provideContext(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Context get() {
        return provideContext(module);
    }
}
