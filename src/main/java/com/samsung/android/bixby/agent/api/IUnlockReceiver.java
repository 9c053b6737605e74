/*
 * Registers and unregisters an unlock receiver, and takes an unlockNL string.
 */
package com.samsung.android.bixby.agent.api;

public interface IUnlockReceiver {
    void registerUnlockReceiver();

    void unregisterUnlockReceiver();

    void setUnlockNL(String unlockNL);
}
