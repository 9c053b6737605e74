/*
 * Declares operations for sending requests, ASR metadata, raw audio bytes and an audio-end signal,
 * and for cancelling, releasing and checking the request context.
 */
package com.samsung.android.bixby.agent.connection;

import com.samsung.android.bixby.agent.connection.data.BixbyRequest;
import com.samsung.android.bixby.agent.connection.grpc.IAsrRequestCallback;

public interface IAsrRequestExecutor {
    boolean sendBixbyRequest(BixbyRequest request);

    boolean sendAudioEnd(boolean alsoSendVivRequest, String grpcId);

    boolean sendAsrMetaRequest(BixbyRequest request, IAsrRequestCallback callback);

    boolean sendAsrRequest(byte[] data);

    void cancelRequest(String reason);

    void release(boolean keepContext);

    boolean isAsrRequestContextValid();
}
