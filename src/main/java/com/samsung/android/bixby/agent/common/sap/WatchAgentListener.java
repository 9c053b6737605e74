/*
 * Callbacks from a connection: agent ready, connection error, and watch state events.
 */
package com.samsung.android.bixby.agent.common.sap;

interface WatchAgentListener {
    void onAgentAvailable(WatchAgentClient agent);
    void onError(int errorCode, String errorMessage);
    void onWatchStateChanged(SapEventType type);
}
