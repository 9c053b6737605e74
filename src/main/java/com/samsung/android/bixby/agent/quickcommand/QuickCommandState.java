/*
 * States recorded by QuickCommandManager; IDLE is its initial and reset state.
 */
package com.samsung.android.bixby.agent.quickcommand;

public enum QuickCommandState {
    IDLE,
    READY,
    PAUSED,
    RESUMED
}
