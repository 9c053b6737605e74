/*
 * Callback run by an AppLaunchEvent on its executor; onCancel defaults to nothing.
 */
package com.samsung.android.bixby.agent.applaunch;

public interface AppLaunchAction {
    void doAction();

    default void onCancel(long timeoutMs, boolean isAllowed) {}
}
