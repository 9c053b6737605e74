/*
 * Enumerates action lifecycle states, where ERROR, STOP and DONE count as terminal.
 */
package com.samsung.android.bixby.agent.conversation.data;

public enum ActionStatus {
    STARTED,
    ERROR,
    STOP,
    DONE;

    public boolean isTerminal() {
        return this == ERROR || this == STOP || this == DONE;
    }
}
