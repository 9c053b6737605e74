/*
 * Plain mutable holder that pairs a server name with its URL string, with no validation.
 */
package com.samsung.android.bixby.agent.common.util.provisiondata;

public class ServerUrl {

    private String serverName;
    private String url;

    public String getServerName() {
        return serverName;
    }

    public String getUrl() {
        return url;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
