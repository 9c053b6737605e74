/*
 * Base for the conversation use cases: it keeps the ConversationSource whose sessions every
 * subclass reads and observes through dataSource.
 */
package com.samsung.android.bixby.agent.conversation.usecase;

import com.samsung.android.bixby.agent.conversation.data.provider.ConversationSource;

public class BaseUseCase {
    protected ConversationSource dataSource;

    public BaseUseCase(ConversationSource source) {
        dataSource = source;
    }
}
