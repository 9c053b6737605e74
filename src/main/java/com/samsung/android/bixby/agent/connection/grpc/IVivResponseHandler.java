/*
 * Handles one VivResponse along with its request id, suggestion token and fetch id.
 */
package com.samsung.android.bixby.agent.connection.grpc;

import com.tellerix.protos.viv.VivResponse;

public interface IVivResponseHandler {
    void handleVivResponse(final long requestId, final VivResponse vivResponse,
                           final String suggestionToken, final String fetchId);
}
