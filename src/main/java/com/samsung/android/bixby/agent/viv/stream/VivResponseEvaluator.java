/*
 * Picks which gRPC connectivity error to report, based on the responses seen so far, which are
 * keyed by VivResponse type-case name.
 */
package com.samsung.android.bixby.agent.viv.stream;

import com.samsung.android.bixby.agent.request2.ChannelError;
import com.tellerix.protos.viv.VivResponse;

import java.util.concurrent.ConcurrentHashMap;

public class VivResponseEvaluator {

    public static ChannelError resolveConnectivityError(ConcurrentHashMap<String, VivResponse> responseTypeMap) {
        // Returns the transient failure when at least one of the renderer event, message or
        // BOS-connection-finished entries is missing, and the ignore variant once all three are
        // present.
        if (hasAllRequiredResponses(responseTypeMap)) {
            return ChannelError.ERROR_ON_GRPC_CONNECTIVITY_TRANSIENT_FAILURE;
        }

        return ChannelError.ERROR_ON_GRPC_CONNECTIVITY_TRANSIENT_FAILURE_IGNORE;
    }

    public static ChannelError ignoredConnectivityError() {
        return ChannelError.ERROR_ON_GRPC_CONNECTIVITY_TRANSIENT_FAILURE_IGNORE;
    }

    // True when any of the renderer event, message or BOS-connection-finished responses is missing
    private static boolean hasAllRequiredResponses(ConcurrentHashMap<String, VivResponse> responseTypeMap) {
        return (responseTypeMap.get(VivResponse.TypeCase.RENDEREREVENT.name()) == null
                || responseTypeMap.get(VivResponse.TypeCase.MESSAGE.name()) == null
                || responseTypeMap.get(VivResponse.TypeCase.BOSCONNECTIONFINISHED.name()) == null);
    }

}
