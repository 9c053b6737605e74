package com.samsung.android.bixby.agent.common.serverlog;

import com.google.gson.annotations.SerializedName;

/**
 * This class has logging environment settings and is used in server logging
 */
public class LoggingEnvironment {
    /**
     * Serialized as the "env" object of LogRequestBody. The client version becomes a nested object
     * under "clientVersion", and a null region is left out under Gson's defaults.
     */
    @SerializedName("clientVersion")
    private ClientVersion mClientVersion;
    @SerializedName("serverRegion")
    private String mServerRegion;

    /**
     * Get Client Version which would be logged to server
     * @return client version
     */
    public ClientVersion getClientVersion() {
        return mClientVersion;
    }

    /**
     * Get the server region of the logging server
     */
    public String getServerRegion() {
        return mServerRegion;
    }

    /**
     * Set client version which want to be logged to server
     */
    public void setClientVersion(ClientVersion clientVersion) {
        mClientVersion = clientVersion;
    }

    /**
     * Set the server region for the logging server
     */
    public void setServerRegion(String serverRegion) {
        mServerRegion = serverRegion;
    }
}
