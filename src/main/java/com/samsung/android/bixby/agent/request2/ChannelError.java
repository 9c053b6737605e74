/*
 * Kinds of channel failure that can be reported for the request connection.
 */
package com.samsung.android.bixby.agent.request2;

public enum ChannelError {
    ERROR_ON_ESTABILISHING_CHANNEL,
    ERROR_ON_GRPC_CONNECTIVITY_TRANSIENT_FAILURE,
    ERROR_ON_GRPC_CONNECTIVITY_TRANSIENT_FAILURE_IGNORE
}
