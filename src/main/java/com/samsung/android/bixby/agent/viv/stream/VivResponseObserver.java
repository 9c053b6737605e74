/*
 * Receives the response stream's events: the stream it belongs to, each response, completion,
 * errors and cancellation.
 */
package com.samsung.android.bixby.agent.viv.stream;

import com.tellerix.protos.viv.VivResponse;

public interface VivResponseObserver {

    void setStream(GrpcStream grpcStream);

    void onNext(VivResponse vivResponse);

    void onComplete();

    void onError(Throwable t);

    void onCancel(String reason);
}
