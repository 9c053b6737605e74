/*
 * Callback that ExecutionHelper fires after each disconnect, even when nothing was bound.
 */
package com.samsung.android.bixby.agent.launch;

public interface UnbindListener {
    void onUnbind();
}
