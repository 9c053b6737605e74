/*
 * Builds the JSON request sent to the watch from an endpoint's method and URI, a request id taken
 * from the current time in milliseconds, and an optional client message. The request id is
 * serialized under the key requestTime, and the watch echoes it back so WatchAgent can find the
 * listener.
 */
package com.samsung.android.bixby.agent.common.sap;

import com.samsung.android.bixby.agent.common.contract.PushContract;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class WatchAgentMessage {
    @SerializedName("requestType") final String requestType;
    @SerializedName("requestUri") final String requestUri;
    /**
     * Two messages populated in the same millisecond get the same id.
     */
    @SerializedName("requestTime") final String requestId;

    @SerializedName("clientMessage") final PushContract.ClientPushMessage clientMessage;

    private WatchAgentMessage(Endpoint endpoint, long requestId, PushContract.ClientPushMessage clientPushMessage) {
        this.requestType = endpoint.requestType;
        this.requestUri = endpoint.requestUri;
        this.requestId = Long.toString(requestId);
        this.clientMessage = clientPushMessage;
    }

    public static WatchAgentMessage populate(Endpoint endpoint, PushContract.ClientPushMessage clientPushMessage) {
        return new WatchAgentMessage(endpoint, System.currentTimeMillis(), clientPushMessage);
    }

    public String toJson() {
        // Gson by default omits null fields, so clientMessage is left out of the JSON when none
        // was given.
        return new Gson().toJson(this);
    }

    enum Endpoint {
        GET_WATCH_ID(
                "GET",
                "/bixby/bixbyvoice/provider2/watchId"),
        NOTIFY_SETTING_CHANGES(
                "POST",
                "/bixby/bixbyvoice/provider2/settings"),
        NOTIFY_CLIENT_MESSAGE(
                "POST",
                "/bixby/bixbyvoice/provider2/client-message");

        final String requestType;
        final String requestUri;

        Endpoint(String requestType, String requestUri) {
            this.requestType = requestType;
            this.requestUri = requestUri;
        }
    }
}
