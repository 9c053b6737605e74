/*
 * Callback that receives one of three channel error kinds together with the endpoint involved.
 */
package com.samsung.android.bixby.agent.connection;

import com.samsung.android.bixby.agent.misc.Endpoint;

public interface IChannelStateListener {
    enum EChannelError {
        ERROR_ON_ESTABILISHING_CHANNEL,
        ERROR_ON_GRPC_CONNECTIVITY_TRANSIENT_FAILURE,
        ERROR_ON_GRPC_CONNECTIVITY_TRANSIENT_FAILURE_IGNORE
    }

    void onError(EChannelError error, Endpoint endpoint);
}
