/*
 * Supplies a more specific error when the channel enters transient failure.
 */
package com.samsung.android.bixby.agent.connection;

import com.samsung.android.bixby.agent.connection.IChannelStateListener.EChannelError;

public interface IGrpcDetailErrorProvider {
    EChannelError getGrpcDetailError();
}
