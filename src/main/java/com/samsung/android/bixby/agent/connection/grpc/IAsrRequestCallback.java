/*
 * Callback for ASR request outcomes: error, cancel, next response, completion.
 */
package com.samsung.android.bixby.agent.connection.grpc;

public interface IAsrRequestCallback {

    void onError(final Throwable t);

    void onCancel();

    void onNext();

    void onComplete();
}
