/*
 * What WatchManager calls on a connected agent: peer check, address, sending, discovery and
 * teardown.
 */
package com.samsung.android.bixby.agent.common.sap;

interface WatchAgentClient {
    @SuppressWarnings("BooleanMethodIsAlwaysInverted")
    boolean isPeerAgentAvailable();
    String getAccessoryAddress();
    boolean sendMessage(String messageId, String message, WatchMessageResultListener listener);
    void findPeerAgent();
    void destroy();
}
