/*
 * Observer whose five callbacks all do nothing, including setStream, so responses, completion,
 * errors and cancellation are ignored; AbstractVivCall keeps one as defaultListener.
 */
package com.samsung.android.bixby.agent.viv.stream;

import com.tellerix.protos.viv.VivResponse;

public final class NoOpVivResponseObserver implements VivResponseObserver {

    @Override
    public void onNext(VivResponse vivResponse) {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onError(Throwable t) {

    }

    @Override
    public void onCancel(String id) { }

    @Override
    public void setStream(GrpcStream stream) {

    }
}
