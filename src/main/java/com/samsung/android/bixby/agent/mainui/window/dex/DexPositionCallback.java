/*
 * Events a position check reports: when the check begins and when the watched view has stopped
 * moving.
 */
package com.samsung.android.bixby.agent.mainui.window.dex;

public interface DexPositionCallback {
    void onCheckStarted();

    void onPositionStable();
}
