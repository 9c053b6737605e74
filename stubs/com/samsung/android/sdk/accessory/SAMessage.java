// Stand-in for the maker's accessory (watch link) SDK, which no registry serves: only the members this app calls.
package com.samsung.android.sdk.accessory;

import java.io.IOException;

/** Message channel of an agent. Without a connected peer nothing can be sent. */
public abstract class SAMessage {
    protected SAMessage(SAAgentV2 agent) {
    }

    public int send(SAPeerAgent peerAgent, byte[] data) throws IOException {
        throw new IOException("no accessory service on this device");
    }

    protected abstract void onError(SAPeerAgent peerAgent, int messageId, int errorCode);

    protected abstract void onReceive(SAPeerAgent peerAgent, byte[] message);

    protected void onSent(SAPeerAgent peerAgent, int messageId) {
    }
}
