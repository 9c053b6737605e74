/*
 * Failure kinds passed to WatchMessageResultListener.onFailure; WatchAgent itself reports
 * ERROR_UNKNOWN_MESSAGE for rejected or unrecognised replies.
 */
package com.samsung.android.bixby.agent.common.sap;

public enum WatchError {
    ERROR_PEER_AGENT_UNREACHABLE,
    ERROR_PEER_AGENT_NO_RESPONSE,
    ERROR_PEER_AGENT_NOT_SUPPORTED,
    ERROR_PEER_SERVICE_NOT_SUPPORTED,
    ERROR_SERVICE_NOT_SUPPORTED,
    ERROR_RECEIVE_JSON,
    ERROR_UNKNOWN_MESSAGE,
    ERROR_UNKNOWN
}
