/*
 * Contract for a request stream that can be opened, sent to, cancelled, failed over to a handler
 * and released, and that carries an id, an auth token and an error-handling mode.
 */
package com.samsung.android.bixby.agent.viv.stream;

import com.tellerix.protos.viv.VivRequest;

import java.util.function.Consumer;

public interface GrpcStream {
    void cancel(String reason);
    boolean open();
    void setToken(String token);
    void setErrorHandlingMethod(int errorHandlingMethod);
    void failWith(Throwable t, Consumer<Throwable> onError);
    boolean send(VivRequest vivRequest);
    boolean isActive();
    void release();
    long getId();
    int getErrorHandlingMethod();
}
