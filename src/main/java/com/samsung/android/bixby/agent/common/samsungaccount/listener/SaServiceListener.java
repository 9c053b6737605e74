/*
 * Listener interface with two no-argument callbacks, onBound and onUnbound.
 */
package com.samsung.android.bixby.agent.common.samsungaccount.listener;

public interface SaServiceListener {
    void onBound();

    void onUnbound();
}
