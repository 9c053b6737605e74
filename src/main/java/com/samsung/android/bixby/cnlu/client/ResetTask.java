/*
 * Runnable that releases the given client and throws ServiceDiedException through
 * handleBindingDied.
 */
package com.samsung.android.bixby.cnlu.client;

public final class ResetTask implements Runnable {
    public final CnluClient service;

    public ResetTask(CnluClient client) {
        this.service = client;
    }

    public final void run() {
        this.service.handleBindingDied();
    }
}
