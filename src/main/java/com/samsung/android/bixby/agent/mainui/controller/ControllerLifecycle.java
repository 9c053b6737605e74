/*
 * Optional bind, unbind and foreground-change hooks; the empty defaults let implementers override
 * only what they use.
 */
package com.samsung.android.bixby.agent.mainui.controller;

public interface ControllerLifecycle {
    default void onBind() {
    }

    default void onUnbind() {
    }

    default void onAnotherActivityResumed() {
    }
}
