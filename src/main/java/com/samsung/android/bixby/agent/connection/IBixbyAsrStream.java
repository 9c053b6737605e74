package com.samsung.android.bixby.agent.connection;

import com.samsung.android.bixby.agent.connection.grpc.IBixbyStream;

public interface IBixbyAsrStream extends IBixbyStream {
    boolean sendData(byte[] data);

    /**
     * Cancel the stream with the given reason; AbstractGrpcStream does nothing when inactive.
     */
    void cancel(String description);
}
