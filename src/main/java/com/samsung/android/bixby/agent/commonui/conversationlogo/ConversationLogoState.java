package com.samsung.android.bixby.agent.commonui.conversationlogo;

/**
 * Enumeration representing the possible states of the conversation logo animation.
 */
public enum ConversationLogoState {
    /**
     * Declaration order fixes ordinal() values, so new states go at the end.
     */
    GREETING,
    LISTENING,
    STREAMING,
    PROCESSING,
    STANDBY,
    NONE
}
