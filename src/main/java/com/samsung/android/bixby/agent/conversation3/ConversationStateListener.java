/*
 * Defines a receiver of state changes, each with an optional Bundle, that also holds a readable
 * and writable current state. NOOP is a do-nothing instance that always reports NONE and ignores
 * updates.
 */
package com.samsung.android.bixby.agent.conversation3;

import android.os.Bundle;

public interface ConversationStateListener {
    void onStateChanged(ConversationState state, Bundle bundle);

    ConversationState getState();

    void setState(ConversationState state);

    /**
     * Implementations are disabled unless they override this, and NOOP keeps the default.
     */
    default boolean isEnabled() {
        return false;
    }

    ConversationStateListener NOOP = new ConversationStateListener() {
        @Override
        public void onStateChanged(ConversationState state, Bundle bundle) { }
        @Override
        public ConversationState getState() { return ConversationState.NONE; }
        @Override
        public void setState(ConversationState state) { }
    };
}
