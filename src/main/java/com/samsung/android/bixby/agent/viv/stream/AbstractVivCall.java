package com.samsung.android.bixby.agent.viv.stream;

import com.tellerix.protos.service.VivServiceGrpc;

/**
 * Base for one stream call. It records the start time and binds the listener to this stream at
 * construction.
 */
abstract class AbstractVivCall implements GrpcStream {

    final VivServiceGrpc.VivServiceStub stub;
    final long startTime;
    boolean released = false;

    VivResponseObserver listener;
    VivResponseObserver defaultListener = new NoOpVivResponseObserver();

    String sessionId;

    protected AbstractVivCall(VivServiceGrpc.VivServiceStub stub,
                              VivResponseObserver listener){
        this.startTime = System.currentTimeMillis();
        this.listener = listener;
        // listener must be non-null, and setStream runs before stub is assigned.
        listener.setStream(this);
        this.stub = stub;
    }

    @Override
    public void cancel(String reason) {
        // Cancels the call. On an inactive call this does nothing; otherwise the listener gets
        // onCancel with the reason before release().
        if (!this.isActive()) {
            return;
        }
        listener.onCancel(reason);
        release();
    }

    @Override
    public void setToken(String token) {
        this.sessionId = token;
    }

}
