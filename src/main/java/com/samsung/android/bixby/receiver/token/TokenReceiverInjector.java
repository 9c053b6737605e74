package com.samsung.android.bixby.receiver.token;

import com.samsung.android.bixby.agent.request.CloudService;

import e.a;

public final class TokenReceiverInjector {
    public static void injectUpdateHandler(AbstractTokenUpdateReceiver receiver, a<CloudService> updateHandler) {
        // Fills the package-private field that refreshAccountInfo reads.
        receiver.updateHandler = updateHandler;
    }
}
