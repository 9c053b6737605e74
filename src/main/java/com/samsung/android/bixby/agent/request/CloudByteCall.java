/*
 * A gRPC stream that can also take raw binary input.
 */
package com.samsung.android.bixby.agent.request;

import com.samsung.android.bixby.agent.viv.stream.GrpcStream;

public interface CloudByteCall extends GrpcStream {
    boolean sendBinary(byte[] data);
}
