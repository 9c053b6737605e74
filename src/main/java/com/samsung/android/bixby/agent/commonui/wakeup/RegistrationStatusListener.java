/*
 * Callbacks that tell a registration host about stage changes, completion and enrollment failure.
 */
package com.samsung.android.bixby.agent.commonui.wakeup;

public interface RegistrationStatusListener {
    void onStageChanged(int stage);

    void onComplete();

    void onEnrollFailed();
}
