/*
 * Listener notified, without arguments, through onStateChanged.
 */
package com.samsung.android.bixby.agent.sps;

public interface StateCallback {
    void onStateChanged();
}
