/*
 * Returns the connector WatchManager uses, which WatchAgent.getConnector supplies.
 */
package com.samsung.android.bixby.agent.common.sap;

@SuppressWarnings({"unused"})
public class WatchAgentConnectorFactory {

    public static WatchAgentConnector getConnector() {
        return WatchAgent.getConnector();
    }
}
