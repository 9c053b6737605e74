/*
 * Declares the injection contract: a component fills a ConversationEntryPoint's dependency fields.
 */
package com.samsung.android.bixby.agent.conversation.injection;

public interface ConversationComponent {

    void inject(ConversationEntryPoint instance);
}
