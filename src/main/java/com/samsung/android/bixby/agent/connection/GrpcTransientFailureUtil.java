/*
 * Decides from the response types received so far whether a transient gRPC failure should be
 * reported or ignored.
 */
package com.samsung.android.bixby.agent.connection;

import com.samsung.android.bixby.agent.connection.IChannelStateListener.EChannelError;
import com.tellerix.protos.viv.VivResponse;

import java.util.concurrent.ConcurrentHashMap;

public class GrpcTransientFailureUtil {
    public static EChannelError getDetailError(ConcurrentHashMap<String, VivResponse> responses) {
        // Keys are TypeCase names. If the renderer-event, message or connection-finished entry is
        // missing, the failure counts as real. Only when all three are present is the ignore
        // variant returned.
        if (isUiEventNotReceived(responses)) {
            return EChannelError.ERROR_ON_GRPC_CONNECTIVITY_TRANSIENT_FAILURE;
        }
        return EChannelError.ERROR_ON_GRPC_CONNECTIVITY_TRANSIENT_FAILURE_IGNORE;
    }

    public static boolean isUiEventNotReceived(ConcurrentHashMap<String, VivResponse> responses) {
        return responses.get(VivResponse.TypeCase.RENDEREREVENT.name()) == null ||
                responses.get(VivResponse.TypeCase.MESSAGE.name()) == null ||
                responses.get(VivResponse.TypeCase.BOSCONNECTIONFINISHED.name()) == null;
    }
}
