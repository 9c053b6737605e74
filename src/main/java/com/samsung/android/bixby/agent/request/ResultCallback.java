/*
 * Callback that receives an offline-preference flag and a gRPC stream.
 */
package com.samsung.android.bixby.agent.request;

import com.samsung.android.bixby.agent.viv.stream.GrpcStream;

@FunctionalInterface
public interface ResultCallback {
    void onResult(boolean preferOffline, GrpcStream stream);
}
