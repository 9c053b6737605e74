/*
 * Declares a one-constant enum, INSTANCE, which serves as a single shared instance.
 */
package com.samsung.android.bixby.agent.conversation.core;

public enum ConversationSingleton {

    INSTANCE

}
