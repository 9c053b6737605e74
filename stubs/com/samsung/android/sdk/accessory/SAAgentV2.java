// Stand-in for the maker's accessory (watch link) SDK, which no registry serves: only the members this app calls.
package com.samsung.android.sdk.accessory;

import android.content.Context;

/**
 * Base of an app's accessory agent. With no accessory service on this device, requestAgent builds
 * the agent and a peer search reports that no peer was found.
 */
public abstract class SAAgentV2 {
    /** Result code of a peer search with no device connected (0x0701, as the app maps it). */
    public static final int FINDPEER_DEVICE_NOT_CONNECTED = 0x0701;

    private final String name;
    private final Context context;

    protected SAAgentV2(String name, Context context) {
        this.name = name;
        this.context = context;
    }

    /** Creates the agent class with its (Context) constructor and hands it to the callback. */
    public static void requestAgent(Context context, String agentClassName, RequestAgentCallback callback) {
        try {
            SAAgentV2 agent = (SAAgentV2) Class.forName(agentClassName)
                    .getConstructor(Context.class).newInstance(context);
            callback.onAgentAvailable(agent);
        } catch (ReflectiveOperationException | ClassCastException e) {
            callback.onError(1, e.toString());
        }
    }

    protected void findPeerAgents() {
        onFindPeerAgentsResponse(null, FINDPEER_DEVICE_NOT_CONNECTED);
    }

    public void releaseAgent() {
    }

    protected void onFindPeerAgentsResponse(SAPeerAgent[] peerAgents, int result) {
    }

    protected void onPeerAgentsUpdated(SAPeerAgent[] peerAgents, int result) {
    }

    protected void onError(SAPeerAgent peerAgent, String errorMessage, int errorCode) {
    }

    public interface RequestAgentCallback {
        void onAgentAvailable(SAAgentV2 agent);

        void onError(int errorCode, String message);
    }
}
