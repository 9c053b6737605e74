/*
 * Dagger factory whose shared stateless instance, from getInstance(), creates a new
 * ConversationHintRepositoryImpl on every get() call.
 */
package com.samsung.android.bixby.agent.data.capsule;

import dagger.internal.Factory;

public final class ConversationHintRepositoryFactory implements Factory<ConversationHintRepositoryImpl> {

    private static final ConversationHintRepositoryFactory INSTANCE = new ConversationHintRepositoryFactory();

    public static ConversationHintRepositoryFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public ConversationHintRepositoryImpl get() {
        return new ConversationHintRepositoryImpl();
    }
}
