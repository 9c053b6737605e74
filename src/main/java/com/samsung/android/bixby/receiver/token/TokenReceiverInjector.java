/*
 * Sets the Lazy cloud service on a receiver by writing its package-private field from within the
 * same package.
 */
package com.samsung.android.bixby.receiver.token;

import com.samsung.android.bixby.agent.request.CloudService;

import dagger.Lazy;

public final class TokenReceiverInjector {
    public static void injectUpdateHandler(AbstractTokenUpdateReceiver receiver, Lazy<CloudService> updateHandler) {
        receiver.updateHandler = updateHandler;
    }
}
