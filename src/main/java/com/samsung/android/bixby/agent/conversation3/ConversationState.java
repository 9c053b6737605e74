/*
 * Names the stages a voice conversation can be in. Each stage carries a flag saying whether it
 * counts as a conversation stage, and that flag is true only for LISTENING through
 * DEEPLINK_PROCESSING. Two predicates group the stages as ongoing or interactive.
 */
package com.samsung.android.bixby.agent.conversation3;

public enum ConversationState {
    NONE,
    PREPARE,
    LISTENING(true),
    STREAMING(true),
    PROCESSING(true),
    PROCESSING_MOMENT(true),
    DEEPLINK_PROCESSING(true),
    STAND_BY,
    CAPSULE_WINDOW,
    MESSAGE,
    UNLOCK,
    AUTH_ACTIVITY,
    RESULT_PROCESSING,
    RESULT_DONE,
    CANCELED,
    ERROR,
    EDGE_CASE,
    QUICK_COMMAND,
    QUICK_COMMAND_DONE,
    TIMEOUT,
    FINISH,;

    private final boolean mIsConversationState;

    ConversationState() {
        this(false);
    }

    ConversationState(boolean isConversation) {
        mIsConversationState = isConversation;
    }

    /**
     * Every state not in this terminal list counts as ongoing, so PREPARE, STAND_BY and
     * CAPSULE_WINDOW return true, while TIMEOUT and RESULT_DONE return false.
     */
    public boolean isOngoing() {
        return this != NONE
                && this != FINISH
                && this != CANCELED
                && this != ERROR
                && this != EDGE_CASE
                && this != TIMEOUT
                && this != RESULT_DONE
                && this != QUICK_COMMAND_DONE;
    }

    public boolean isConversation() { return mIsConversationState; }
    /**
     * This is isOngoing minus PREPARE, so PREPARE is ongoing but not interactive.
     */
    public boolean isInteractive() { return isOngoing() && this != PREPARE; }
}
