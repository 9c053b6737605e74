/*
 * Receives one server response together with its stream id, request id and session id.
 */
package com.samsung.android.bixby.agent.viv.stream;

import com.tellerix.protos.viv.VivResponse;

public interface ResponseHandler {
    void handle(long currentStreamId, VivResponse vivResponse, String currentRequestId, String sessionId);
}
