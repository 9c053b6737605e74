package com.samsung.android.bixby.agent.data.capsule;

import e.c.d_2;

public final class ConversationHintRepositoryFactory implements d_2<ConversationHintRepositoryImpl> {

    private static final ConversationHintRepositoryFactory INSTANCE = new ConversationHintRepositoryFactory();

    public static ConversationHintRepositoryFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public ConversationHintRepositoryImpl get() {
        return new ConversationHintRepositoryImpl();
    }
}
