/*
 * Base class for gRPC-backed Bixby streams. It holds the service stub, a timestamp-based id, the
 * observers, an active flag and the channel info, and it links the supplied observer back to this
 * stream when the stream is built. Subclasses supply isActive and release, and cancel depends on
 * both.
 */
package com.samsung.android.bixby.agent.connection.grpc;

import com.tellerix.protos.service.VivServiceGrpc;

public abstract class AbstractGrpcStream implements IBixbyStream {

    public final VivServiceGrpc.VivServiceStub serviceStub;
    public final long streamId;
    public IStreamObserver grpcStreamObserver;
    public IStreamObserver defaultGrpcStreamObserver;
    public boolean active;
    public String channelInfo;

    public AbstractGrpcStream(IStreamObserver grpcStreamObserver, final VivServiceGrpc.VivServiceStub serviceStub) {
        // The id is the creation time in milliseconds since the epoch.
        streamId = System.currentTimeMillis();
        this.defaultGrpcStreamObserver = new DefaultGrpcStreamObserver();
        this.active = false;
        this.grpcStreamObserver = grpcStreamObserver;

        if (this.grpcStreamObserver != null) {
            this.grpcStreamObserver.setStream(this);
        }

        this.serviceStub = serviceStub;
    }

    public void cancel(String description) {
        // Cancelling an inactive stream does nothing: no onCancel is sent and release is not
        // called.
        if (!isActive()) {
            return;
        }

        // The field is copied to a local so that the null check and the onCancel call use the same
        // observer, even if the field is reassigned in between.
        IStreamObserver grpcStreamObserver = this.grpcStreamObserver;
        if (grpcStreamObserver != null) {
            grpcStreamObserver.onCancel(description);
        }

        release();
    }

    @Override
    public void setChannelInfo(String channelInfo) {
        this.channelInfo = channelInfo;
    }
}
