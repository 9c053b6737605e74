/*
 * Work that an app launch event runs on its executor. Implementing cancel is optional; the default
 * does nothing.
 */
package com.samsung.android.bixby.agent.punchout;

public interface IAppLaunchAction {
    void doAction();
    default void cancel(boolean mayInterruptIfRunning) {}
}
