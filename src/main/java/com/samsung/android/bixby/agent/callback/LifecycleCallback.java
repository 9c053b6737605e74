/*
 * Start and stop hooks that CallbackDispatcher calls; the default priority 0 selects direct,
 * same-thread delivery.
 */
package com.samsung.android.bixby.agent.callback;

public interface LifecycleCallback {
    default int getPriority() {
        return 0;
    }

    void onStart();

    void onStop();
}
