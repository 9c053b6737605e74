package com.samsung.android.bixby.agent.connection.grpc;

import com.samsung.android.bixby.agent.common.log.Log;

/**
 * Observer a stream falls back to once it is released: callbacks that still arrive are logged and
 * dropped.
 */
public class DefaultGrpcStreamObserver implements IStreamObserver {
    private static final String TAG = "DefaultGrpcStreamObserver";

    @Override
    public void onError(final Throwable t) {
        Log.CoreSvc.w(TAG, "onError after release: " + t);
    }

    @Override
    public void onCancel(final String description) {
        Log.CoreSvc.v(TAG, "onCancel after release: " + description);
    }

    @Override
    public void onNext(final Object response) {
        Log.CoreSvc.v(TAG, "onNext after release, dropped");
    }

    @Override
    public void onComplete() {
        Log.CoreSvc.v(TAG, "onComplete after release");
    }

    @Override
    public void setStream(final IBixbyStream stream) {
    }
}
